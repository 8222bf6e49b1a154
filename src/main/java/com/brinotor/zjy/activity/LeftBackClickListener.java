/*
 * Forwards a tap on the back control to customLeftBackClick, so subclasses that override it, such
 * as those that call finish(), get the tap; the base class debounces repeated taps.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftBackClickListener
  extends DebouncingOnClickListener
{
  final BaseActivity$$ViewBinder binder;
  final BaseActivity activity;
  
  LeftBackClickListener(BaseActivity$$ViewBinder binder, BaseActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.customLeftBackClick(view);
  }
}
