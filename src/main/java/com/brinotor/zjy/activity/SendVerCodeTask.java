/*
 * Runnable that requests a verification code for the phone number through ZjyApi.requestVarcode,
 * tagged with the "forgetPassword0" operation string, and routes the reply to SendVerCodeCallback.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class SendVerCodeTask
  implements Runnable
{
  final ForgetPasswordActivity activity;
  final String phone;
  
  SendVerCodeTask(ForgetPasswordActivity activity, String phone)
  {
    this.activity = activity;
    this.phone = phone;
  }
  
  @Override
  public void run()
  {
    ZjyApi.requestVarcode(this.activity.context, this.phone, "forgetPassword0", new SendVerCodeCallback(this));
  }
}
