/*
 * Butterknife debouncing click listener that passes each accepted click on its bound view to the
 * course detail activity's share method, so rapid repeat taps are not all forwarded.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {
  final CourseDetailActivity$$ViewBinder viewBinder;
  final CourseDetailActivity activity;

  ShareClickListener(CourseDetailActivity$$ViewBinder viewBinder, CourseDetailActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.share(view);
  }
}
