package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class ModifyPasswordTask implements Runnable {
    final ModifyPasswordActivity activity;
    final String oldPassword;
    final String newPassword;
    final String confirmPassword;

    ModifyPasswordTask(ModifyPasswordActivity activity, String oldPassword, String newPassword, String confirmPassword) {
        this.activity = activity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public void run() {
        ZjyApi.changePassword(activity.context, oldPassword, newPassword, confirmPassword, new ModifyPasswordCallback(this));
    }
}
