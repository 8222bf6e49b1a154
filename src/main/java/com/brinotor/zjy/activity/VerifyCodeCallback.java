/*
 * Handles the reply to a code check made by VerifyCodeTask. On 200 it opens NewPasswordActivity
 * with the phone and code under "phone" and "varCode", then finishes this screen. Codes 501, 502
 * and -1 show toasts, and any other code is ignored.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;

import com.brinotor.zjy.callback.ResponseCallback;

import java.util.HashMap;

class VerifyCodeCallback
  implements ResponseCallback
{
  final VerifyCodeTask task;
  
  VerifyCodeCallback(VerifyCodeTask task)
  {
    this.task = task;
  }
  
  @Override
  public void onFailure(int code, String response)
  {
    switch (code)
    {
    default: 
      return;
    case 501: 
    case 502: 
      this.task.activity.showToast("手机号或验证码未填写");
      return;
    case -1: 
      this.task.activity.showToast("网络请求异常!");
      return;
    }
  }
  
  @Override
  public void onSuccess(int code, HashMap<Object, Object> map)
  {
    if (code == 200)
    {
      Bundle bundle = new Bundle();
      bundle.putString("phone", this.task.phone);
      bundle.putString("varCode", this.task.varCode);
      this.task.activity.openActivity(NewPasswordActivity.class, bundle);
      this.task.activity.finish();
    }
  }
}
