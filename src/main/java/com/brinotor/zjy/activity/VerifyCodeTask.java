package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class VerifyCodeTask
  implements Runnable
{
  final ForgetPasswordActivity activity;
  final String phone;
  final String varCode;
  
  VerifyCodeTask(ForgetPasswordActivity paramForgetPasswordActivity, String paramString1, String paramString2)
  {
    this.activity = paramForgetPasswordActivity;
    this.phone = paramString1;
    this.varCode = paramString2;
  }
  
  @Override
  public void run()
  {
    ZjyApi.checkVarcode(this.activity.context, this.phone, this.varCode, new VerifyCodeCallback(this));
  }
}
