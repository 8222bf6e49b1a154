/*
 * Finishes the SettingPasswordActivity reached through the callback's task; RegisterCallback posts
 * it 500 ms after a successful registration.
 */
package com.brinotor.zjy.activity;

class FinishActivityRunnable implements Runnable {
    final RegisterCallback callback;

    FinishActivityRunnable(RegisterCallback registerCallback) {
        this.callback = registerCallback;
    }

    @Override
    public void run() {
        this.callback.task.activity.finish();
    }
}
