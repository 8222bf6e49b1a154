/*
 * Prepares a text share on the activity's shareHelper, joining the title and share URL on two
 * lines with the picture as the image, then closes the share dialog.
 */
package com.brinotor.zjy.activity;

import android.view.View;

class ShareTextClickListener implements View.OnClickListener {
  final CourseDetailActivity activity;

  ShareTextClickListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.shareModel != null) {
      activity.shareHelper.setText(
          activity.shareModel.getTitle() + "\n" + activity.shareModel.getShareUrl());
      activity.shareHelper.setImageUrl(activity.shareModel.getPic());
      activity.shareHelper.setEditable(false);
      activity.shareDialog.cancel();
    }
  }
}
