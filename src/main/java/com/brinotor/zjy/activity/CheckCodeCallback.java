/*
 * Handles the server reply to a verification-code check started by CheckCodeRunnable, reading the
 * phone, code and activity back from that runnable.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;

import com.brinotor.zjy.callback.ResponseCallback;

import java.util.HashMap;

class CheckCodeCallback implements ResponseCallback {
    final CheckCodeRunnable request;

    CheckCodeCallback(CheckCodeRunnable checkCodeRunnable) {
        this.request = checkCodeRunnable;
    }

    @Override
    public void onSuccess(int code, HashMap<Object, Object> hashMap) {
        // Only a 200 reply moves on: the phone and code go in the bundle to
        // SettingPasswordActivity, and the current screen is finished.
        if (code == 200) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", this.request.phone);
            bundle.putString("varCode", this.request.varCode);
            this.request.activity.openActivity(SettingPasswordActivity.class, bundle);
            this.request.activity.finish();
        }
    }

    @Override
    public void onFailure(int failureCode, String msg) {
        // -1 is a network error, 501 and 502 show the same not-filled message, and any other code
        // is dropped without feedback.
        switch (failureCode) {
            case -1:
                this.request.activity.showToast("网络请求异常!");
                return;
            case 501:
                this.request.activity.showToast("手机号或验证码未填写");
                return;
            case 502:
                this.request.activity.showToast("手机号或验证码未填写");
                return;
            default:
                return;
        }
    }
}
