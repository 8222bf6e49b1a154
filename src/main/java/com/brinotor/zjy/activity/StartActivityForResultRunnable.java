/*
 * Starts the stored intent from a BaseActivity with the given request code when run, so the launch
 * can be posted or delayed as a Runnable.
 */
package com.brinotor.zjy.activity;

import android.content.Intent;

class StartActivityForResultRunnable implements Runnable {
    final BaseActivity activity;
    final int requestCode;
    final Intent intent;

    StartActivityForResultRunnable(BaseActivity baseActivity, Intent intent, int requestCode) {
        this.activity = baseActivity;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        this.activity.startActivityForResult(this.intent, this.requestCode);
    }
}
