/*
 * Static helpers that write and read two integer settings, a pager position and an image position,
 * in the app's default shared preferences under keys defined in Constant.
 */
package com.almenex.anp.flex.maker.urdu2018.TabView;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.almenex.anp.flex.maker.urdu2018.constant.Constant;

public class PreferenceData {
    public static  SharedPreferences getsharedpreferences(Context ctx)
    {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }
    public static void setPAGERposition(Context ctx,int value)
    {
        SharedPreferences.Editor editor=getsharedpreferences(ctx).edit();
        editor.putInt(Constant.POSITION,value);
        // commit writes synchronously, so a following read sees the new value.
        editor.commit();
    }
    public static int getPAGERposition(Context ctx)
    {
        // Returns 0 when no value has been stored yet.
        return getsharedpreferences(ctx).getInt(Constant.POSITION,0);
    }
    public static void setIMAGEPOS(Context ctx,int value)
    {
        SharedPreferences.Editor editor=getsharedpreferences(ctx).edit();
        editor.putInt(Constant.IMAGEPOSITION,value);
        editor.commit();
    }
    public static int getIMAGEPOS(Context ctx)
    {
        // Returns 0 when no value has been stored yet.
        return getsharedpreferences(ctx).getInt(Constant.IMAGEPOSITION,0);
    }
}
