package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener
  extends DebouncingOnClickListener
{
  final ForgetPasswordActivity$$ViewBinder binder;
  final ForgetPasswordActivity activity;
  
  NextClickListener(ForgetPasswordActivity$$ViewBinder paramForgetPasswordActivity$$ViewBinder, ForgetPasswordActivity paramForgetPasswordActivity)
  {
    this.binder = paramForgetPasswordActivity$$ViewBinder;
    this.activity = paramForgetPasswordActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.next(paramView);
  }
}
