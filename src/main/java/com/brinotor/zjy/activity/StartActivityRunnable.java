/*
 * Starts the stored intent from a BaseActivity when run, so the launch can be posted or delayed.
 */
package com.brinotor.zjy.activity;

import android.content.Intent;

class StartActivityRunnable implements Runnable {
    final BaseActivity activity;
    final Intent intent;

    StartActivityRunnable(BaseActivity baseActivity, Intent intent) {
        this.activity = baseActivity;
        this.intent = intent;
    }

    @Override
    public void run() {
        this.activity.startActivity(this.intent);
    }
}
