package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics SDK (MobclickAgent), a service of its own that no registry serves:
 * it takes the app's page and session reports and records nothing.
 */
public class MobclickAgent {

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }
}
