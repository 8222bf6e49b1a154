/*
 * Butterknife debouncing click listener that forwards each accepted click on its bound view to the
 * feedback activity's send method, passing the clicked view along.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSendClickListener extends DebouncingOnClickListener {
  final FeedbackActivity$$ViewBinder viewBinder;
  final FeedbackActivity activity;

  FeedbackSendClickListener(FeedbackActivity$$ViewBinder viewBinder, FeedbackActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.send(view);
  }
}
