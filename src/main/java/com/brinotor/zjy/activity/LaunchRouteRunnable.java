/*
 * Chooses the screen to open after the splash from a first-launch flag string, then always
 * finishes the splash.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.PreferenceUtil;

class LaunchRouteRunnable implements Runnable {
    final SplashActivity activity;
    final String firstFlag;

    LaunchRouteRunnable(SplashActivity activity, String firstFlag) {
        this.activity = activity;
        this.firstFlag = firstFlag;
    }

    @Override
    public void run() {
        // "true" stores "false" under splash/first before opening GuideActivity; a value other
        // than "true" or "false" opens nothing, yet the splash still finishes.
        if ("true".equals(this.firstFlag)) {
            PreferenceUtil.putPreference(this.activity.context, "splash", "first", "false");
            this.activity.openActivity(GuideActivity.class, null);
        } else if ("false".equals(this.firstFlag)) {
            this.activity.openActivity(MainActivity.class, null);
        }
        this.activity.finish();
    }
}
