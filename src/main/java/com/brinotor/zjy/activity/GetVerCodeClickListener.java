package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetVerCodeClickListener
  extends DebouncingOnClickListener
{
  final ForgetPasswordActivity$$ViewBinder binder;
  final ForgetPasswordActivity activity;
  
  GetVerCodeClickListener(ForgetPasswordActivity$$ViewBinder paramForgetPasswordActivity$$ViewBinder, ForgetPasswordActivity paramForgetPasswordActivity)
  {
    this.binder = paramForgetPasswordActivity$$ViewBinder;
    this.activity = paramForgetPasswordActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.getVerCode(paramView);
  }
}
