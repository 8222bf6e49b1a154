/*
 * Click handler that cancels the activity's shareDialog without setting up or starting any share.
 */
package com.brinotor.zjy.activity;

import android.view.View;

class ShareCancelClickListener implements View.OnClickListener {
  final CourseDetailActivity activity;

  ShareCancelClickListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.shareDialog.cancel();
  }
}
