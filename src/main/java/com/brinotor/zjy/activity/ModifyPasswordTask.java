/*
 * Sends a password change for a phone number, with the reply going to ModifyPasswordCallback.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class ModifyPasswordTask implements Runnable {
    final ModifyPasswordActivity activity;
    final String oldPassword;
    final String phone;
    final String newPassword;

    /**
     * All three values are Strings, so swapping oldPassword, phone and newPassword at a call site
     * still compiles but sends the wrong fields.
     */
    ModifyPasswordTask(ModifyPasswordActivity activity, String oldPassword, String phone, String newPassword) {
        this.activity = activity;
        this.oldPassword = oldPassword;
        this.phone = phone;
        this.newPassword = newPassword;
    }

    @Override
    public void run() {
        ZjyApi.changePassword(activity.context, oldPassword, phone, newPassword, new ModifyPasswordCallback(this));
    }
}
