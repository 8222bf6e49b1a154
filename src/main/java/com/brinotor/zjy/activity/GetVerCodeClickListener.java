/*
 * Click listener that forwards a tap to ForgetPasswordActivity.getVerCode; the ButterKnife
 * DebouncingOnClickListener base drops extra taps that come in quick succession.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetVerCodeClickListener
  extends DebouncingOnClickListener
{
  final ForgetPasswordActivity$$ViewBinder binder;
  final ForgetPasswordActivity activity;
  
  GetVerCodeClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.getVerCode(view);
  }
}
