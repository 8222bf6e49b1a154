/*
 * Reports the result of a password change from ModifyPasswordTask. On success it hides the buffer
 * view, shows a confirmation and closes the screen 500 ms later through FinishDelayedTask. On
 * failure it hides the buffer view and shows a message chosen by code.
 */
package com.brinotor.zjy.activity;

import android.os.Handler;
import android.view.View;

import com.brinotor.zjy.callback.ResponseCallback;

import java.util.HashMap;

class ModifyPasswordCallback implements ResponseCallback {
    final ModifyPasswordTask task;

    ModifyPasswordCallback(ModifyPasswordTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int code, HashMap<Object, Object> data) {
        // Both a 200 code and a non-null map are needed; otherwise nothing happens and the buffer
        // view stays on screen.
        if (code == 200) {
            if (data != null) {
                task.activity.mLinearBuffer.setVisibility(View.GONE);
                task.activity.showToast("密码修改成功√");
                new Handler().postDelayed(new FinishDelayedTask(this), 500);
            }
        }
    }

    @Override
    public void onFailure(int code, String response) {
        task.activity.mLinearBuffer.setVisibility(View.GONE);
        // Codes 501 to 503 each name an empty field, 504 a confirmation that doesn't match and 505
        // a wrong old password; other codes show nothing.
        switch (code) {
            case -1:
                task.activity.showToast("网络请求失败");
                break;
            case 500:
                task.activity.showToast("密码修改失败");
                break;
            case 501:
                task.activity.showToast("旧密码未填写");
                break;
            case 502:
                task.activity.showToast("新密码未填写");
                break;
            case 503:
                task.activity.showToast("确认密码未填写");
                break;
            case 504:
                task.activity.showToast("确认密码不正确");
                break;
            case 505:
                task.activity.showToast("旧密码不正确");
                break;
        }
    }
}
