/*
 * Runnable that sends the phone number and the entered code to ZjyApi.checkVarcode, and routes the
 * reply to a VerifyCodeCallback that reads both values back from this task.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class VerifyCodeTask
  implements Runnable
{
  final ForgetPasswordActivity activity;
  final String phone;
  final String varCode;
  
  VerifyCodeTask(ForgetPasswordActivity activity, String phone, String varCode)
  {
    this.activity = activity;
    this.phone = phone;
    this.varCode = varCode;
  }
  
  @Override
  public void run()
  {
    ZjyApi.checkVarcode(this.activity.context, this.phone, this.varCode, new VerifyCodeCallback(this));
  }
}
