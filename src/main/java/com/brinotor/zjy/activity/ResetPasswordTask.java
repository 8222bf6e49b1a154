/*
 * Sends a password reset with the new password, using the phone number held by
 * NewPasswordActivity. That number is read when run is called, not when the task is built.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class ResetPasswordTask implements Runnable {
    final NewPasswordActivity activity;
    final String password;

    ResetPasswordTask(NewPasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void run() {
        ZjyApi.retrievePassword(activity.context, activity.phone, password, new ResetPasswordCallback(this));
    }
}
