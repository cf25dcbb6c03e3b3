/*
 * Application class that installs MultiDex on the base context before passing that context to the
 * superclass.
 */
package com.brivator.urdu.poetry.on.photo.latest;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class MainApplication extends MultiDexApplication {
    @Override
    protected void attachBaseContext(Context base) {
        MultiDex.install(base);
        super.attachBaseContext(base);
    }
}
