/*
 * Shares the course as a link through the activity's shareHelper, built from the title, share URL
 * and picture in the shareModel that ShareInfoCallback stored.
 */
package com.brinotor.zjy.activity;

import android.view.View;

class ShareLinkClickListener implements View.OnClickListener {
  final CourseDetailActivity activity;

  ShareLinkClickListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Until share info has loaded, shareModel is null and the click is ignored, leaving the dialog
    // open.
    if (activity.shareModel != null) {
      activity.shareHelper.setTitle(activity.shareModel.getTitle());
      activity.shareHelper.setText(activity.shareModel.getTitle());
      activity.shareHelper.setUrl(activity.shareModel.getShareUrl());
      activity.shareHelper.setContentType(3);
      activity.shareHelper.setImageUrl(activity.shareModel.getPic());
      activity.shareHelper.shareLink();
      activity.shareDialog.cancel();
    }
  }
}
