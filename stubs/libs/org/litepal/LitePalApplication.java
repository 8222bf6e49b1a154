package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for LitePalApplication (org.litepal.android:core), which no registry serves: the application
 * class the manifest names; it gives the local database (org.litepal.crud.DataSupport) its Context.
 */
public class LitePalApplication extends Application {

    private static Context context;

    public LitePalApplication() {
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
