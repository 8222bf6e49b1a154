/*
 * Turns the login reply into changes on LoginActivity. On success it closes the screen with result
 * code 11. On failure it hides the buffer view and shows a message for each known code.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import com.brinotor.zjy.callback.ResponseCallback;

import java.util.HashMap;

class LoginResponseCallback implements ResponseCallback {
    final LoginRequestTask task;

    LoginResponseCallback(LoginRequestTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int code, HashMap<Object, Object> data) {
        // Any success code other than 200 does nothing, so the buffer view stays visible.
        if (code == 200) {
            task.activity.mLinearBuffer.setVisibility(View.GONE);
            task.activity.showToast("登录成功√");
            task.activity.setResult(11);
            task.activity.finish();
        }
    }

    @Override
    public void onFailure(int code, String response) {
        task.activity.mLinearBuffer.setVisibility(View.GONE);
        switch (code) {
            case -1:
                task.activity.showToast("登录失败");
                break;
            case 501:
                task.activity.showToast("用户名或密码未填写");
                break;
            case 502:
                task.activity.showToast("用户名或密码错误");
                break;
        }
    }
}
