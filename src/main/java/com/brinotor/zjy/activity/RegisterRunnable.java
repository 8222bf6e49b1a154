/*
 * Sends the phone held on SettingPasswordActivity with the given password to register;
 * RegisterCallback handles the reply through this runnable's activity.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class RegisterRunnable implements Runnable {
    final SettingPasswordActivity activity;
    final String password;

    RegisterRunnable(SettingPasswordActivity settingPasswordActivity, String password) {
        this.activity = settingPasswordActivity;
        this.password = password;
    }

    @Override
    public void run() {
        ZjyApi.register(this.activity.context, this.activity.phone, this.password, new RegisterCallback(this));
    }
}
