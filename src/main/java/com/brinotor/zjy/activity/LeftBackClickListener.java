package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftBackClickListener
  extends DebouncingOnClickListener
{
  final BaseActivity$$ViewBinder binder;
  final BaseActivity activity;
  
  LeftBackClickListener(BaseActivity$$ViewBinder paramBaseActivity$$ViewBinder, BaseActivity paramBaseActivity)
  {
    this.binder = paramBaseActivity$$ViewBinder;
    this.activity = paramBaseActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.customLeftBackClick(paramView);
  }
}
