/*
 * Click listener that forwards a tap to ForgetPasswordActivity.next, with repeated quick taps
 * dropped by the ButterKnife DebouncingOnClickListener base.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener
  extends DebouncingOnClickListener
{
  final ForgetPasswordActivity$$ViewBinder binder;
  final ForgetPasswordActivity activity;
  
  NextClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.next(view);
  }
}
