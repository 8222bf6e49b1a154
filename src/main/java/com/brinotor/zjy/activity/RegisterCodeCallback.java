/*
 * Handles the reply to a verification-code send from RegisterCodeTask, starting the activity's
 * countdown on success and reporting failures.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.LogUtil;
import com.brinotor.zjy.callback.ResponseCallback;

import java.util.HashMap;

class RegisterCodeCallback implements ResponseCallback {
    final RegisterCodeTask task;

    RegisterCodeCallback(RegisterCodeTask registerCodeTask) {
        this.task = registerCodeTask;
    }

    @Override
    public void onSuccess(int code, HashMap<Object, Object> hashMap) {
        if (code == 200) {
            // The countdown timer starts only on a 200 reply, before the success toast.
            this.task.activity.varCodeTimer.start();
            this.task.activity.showToast("验证码发送成功√");
        }
    }

    @Override
    public void onFailure(int failureCode, String msg) {
        // Codes -1, 500, 502 and 503 are shown to the user; 504 and 505 are only logged; any other
        // code is ignored.
        switch (failureCode) {
            case -1:
                this.task.activity.showToast("网络请求异常!");
                return;
            case 500:
                this.task.activity.showToast("验证码发送失败!");
                return;
            case 502:
                this.task.activity.showToast("该手机号已经注册!");
                return;
            case 503:
                this.task.activity.showToast("手机号码不合法");
                return;
            case 504:
                LogUtil.logError("请指明操作类别");
                return;
            case 505:
                LogUtil.logError("该手机号未注册");
                return;
            default:
                return;
        }
    }
}
