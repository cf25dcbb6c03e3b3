/*
 * Reads and writes two integer positions in the app's default shared preferences, keyed by
 * Constant.POSITION and Constant.IMAGEPOSITION.
 */
package com.fenvotec.pmln.flex.maker.urdu.TabView;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvotec.pmln.flex.maker.urdu.constant.Constant;

public class PreferenceData {

	public static SharedPreferences getsharedpreferences(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx);
	}

	public static void setPAGERposition(Context ctx, int position) {
		SharedPreferences.Editor editor = getsharedpreferences(ctx).edit();
		editor.putInt(Constant.POSITION, position);
		// commit writes synchronously before returning; its success flag is ignored.
		editor.commit();

	}

	public static int getPAGERposition(Context ctx) {
		// Returns 0 when nothing has been stored yet.
		return getsharedpreferences(ctx).getInt(Constant.POSITION, 0);
	}

	public static void setIMAGEPOS(Context ctx, int position) {
		SharedPreferences.Editor editor = getsharedpreferences(ctx).edit();
		editor.putInt(Constant.IMAGEPOSITION, position);
		editor.commit();
	}

	public static int getIMAGEPOS(Context ctx) {
		// The same 0 default applies here before setIMAGEPOS is ever called.
		return getsharedpreferences(ctx).getInt(Constant.IMAGEPOSITION, 0);
	}

}
