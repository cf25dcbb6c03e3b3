/*
 * Reads and writes two integers, a pager position and an image position, in the app's default
 * SharedPreferences. Each setter commits synchronously. Each getter returns 0 when the value was
 * never stored.
 */
package com.brivator.urdu.poetry.on.photo.latest.TabView;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivator.urdu.poetry.on.photo.latest.constant.Constant;

public class PreferenceData {

	public static SharedPreferences getsharedpreferences(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx);
	}

	public static void setPAGERposition(Context ctx, int position) {
		SharedPreferences.Editor editor = getsharedpreferences(ctx).edit();
		editor.putInt(Constant.POSITION, position);
		// commit writes to storage before returning, so a getter called right afterwards sees the
		// new value.
		editor.commit();
	}

	public static int getPAGERposition(Context ctx) {
		return getsharedpreferences(ctx).getInt(Constant.POSITION, 0);
	}

	public static void setIMAGEPOS(Context ctx, int position) {
		SharedPreferences.Editor editor = getsharedpreferences(ctx).edit();
		editor.putInt(Constant.IMAGEPOSITION, position);
		editor.commit();
	}

	public static int getIMAGEPOS(Context ctx) {
		return getsharedpreferences(ctx)
				.getInt(Constant.IMAGEPOSITION, 0);
	}
}
