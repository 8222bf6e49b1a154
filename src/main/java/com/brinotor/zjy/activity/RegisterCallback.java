/*
 * Handles the registration reply for RegisterRunnable, hiding the activity's loading view and
 * showing a toast for the outcome.
 */
package com.brinotor.zjy.activity;

import android.os.Handler;
import android.view.View;

import com.brinotor.zjy.callback.ResponseCallback;

import java.util.HashMap;

class RegisterCallback implements ResponseCallback {
    final RegisterRunnable task;

    RegisterCallback(RegisterRunnable registerRunnable) {
        this.task = registerRunnable;
    }

    @Override
    public void onSuccess(int code, HashMap<Object, Object> hashMap) {
        // On 200 the screen is finished 500 ms later through FinishActivityRunnable; any other
        // success code leaves the loading view visible and the screen open.
        if (code == 200) {
            this.task.activity.mLinearBuffer.setVisibility(View.GONE);
            this.task.activity.showToast("注册成功√");
            new Handler().postDelayed(new FinishActivityRunnable(this), 500);
        }
    }

    @Override
    public void onFailure(int failureCode, String msg) {
        // The loading view is hidden before the switch, so every failure code, including unlisted
        // ones, clears it.
        this.task.activity.mLinearBuffer.setVisibility(View.GONE);
        // Codes -1 and 500 to 506 each map to their own toast; any other code hides the loader
        // silently.
        switch (failureCode) {
            case -1:
                this.task.activity.showToast("网络请求异常!");
                return;
            case 500:
                this.task.activity.showToast("注册失败");
                return;
            case 501:
                this.task.activity.showToast("手机号码不合法");
                return;
            case 502:
                this.task.activity.showToast("密码未填写");
                return;
            case 503:
                this.task.activity.showToast("确认密码未填写");
                return;
            case 504:
                this.task.activity.showToast("确认密码不正确");
                return;
            case 505:
                this.task.activity.showToast("此用户名禁止使用");
                return;
            case 506:
                this.task.activity.showToast("密码长度至少5位，最多20位");
                return;
            default:
                return;
        }
    }
}
