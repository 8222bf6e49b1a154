/*
 * When run, asks ZjyApi to refresh the token using the splash activity's context.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class InitAppRunnable implements Runnable {
    final SplashActivity activity;

    InitAppRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ZjyApi.refreshToken(this.activity.context);
    }
}
