/*
 * Handles the reply to a verification-code request made by SendVerCodeTask. On code 200 it starts
 * the activity's verCodeTimer and shows a success toast. Codes 502, 503, 500 and -1 show a toast,
 * 504 and 505 are only logged as errors, and any other code is ignored.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.api.LogUtil;

import java.util.HashMap;

class SendVerCodeCallback
  implements ResponseCallback
{
  final SendVerCodeTask task;
  
  SendVerCodeCallback(SendVerCodeTask task)
  {
    this.task = task;
  }
  
  @Override
  public void onFailure(int code, String msg)
  {
    switch (code)
    {
    default: 
      return;
    case 504: 
      LogUtil.logError("请指明操作类别");
      return;
    case 505: 
      LogUtil.logError("该手机号未注册");
      return;
    case 502: 
      this.task.activity.showToast("该手机号已经注册!");
      return;
    case 503: 
      this.task.activity.showToast("手机号码不合法");
      return;
    case 500: 
      this.task.activity.showToast("验证码发送失败!");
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
      this.task.activity.verCodeTimer.start();
      this.task.activity.showToast("验证码发送成功√");
    }
  }
}
