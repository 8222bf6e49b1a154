/*
 * Reports the outcome of a password reset from ResetPasswordTask. On a 200 code it hides the
 * buffer view, shows a confirmation and schedules FinishAfterResetTask to close
 * NewPasswordActivity 500 ms later.
 */
package com.brinotor.zjy.activity;

import android.os.Handler;
import android.view.View;

import com.brinotor.zjy.callback.ResponseCallback;

import java.util.HashMap;

class ResetPasswordCallback implements ResponseCallback {
    final ResetPasswordTask task;

    ResetPasswordCallback(ResetPasswordTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int code, HashMap<Object, Object> data) {
        // Other success codes do nothing and leave the buffer view on screen.
        if (code == 200) {
            task.activity.mLinearBuffer.setVisibility(View.GONE);
            task.activity.showToast("密码重置成功√");
            new Handler().postDelayed(new FinishAfterResetTask(this), 500);
        }
    }

    @Override
    public void onFailure(int code, String response) {
        task.activity.mLinearBuffer.setVisibility(View.GONE);
        // Every failure hides the buffer view first. Listed codes map to messages, for example 506
        // for a password outside 5 to 20 characters. Codes not listed show nothing.
        switch (code) {
            case -1:
                task.activity.showToast("网络请求异常!");
                break;
            case 506:
                task.activity.showToast("密码长度至少5位，最多20位");
                break;
            case 500:
                task.activity.showToast("密码重置失败");
                break;
            case 502:
                task.activity.showToast("密码未填写");
                break;
            case 503:
                task.activity.showToast("确认密码未填写");
                break;
            case 504:
                task.activity.showToast("确认密码不正确");
                break;
        }
    }
}
