/*
 * Configures the activity's shareHelper for the moments platform constant. It uses the shareModel
 * title as both title and text, its picture as the image and its share URL as the site URL, then
 * starts the share and closes the dialog.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import com.smart.share.ShareHelper;

class ShareWeixinClickListener implements View.OnClickListener {
  final CourseDetailActivity activity;

  ShareWeixinClickListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A null shareModel means share info has not arrived yet, so the click does nothing and the
    // dialog stays open.
    if (activity.shareModel != null) {
      activity.shareHelper.setTitle(activity.shareModel.getTitle());
      activity.shareHelper.setText(activity.shareModel.getTitle());
      activity.shareHelper.setPlatform(ShareHelper.PLATFORM_WECHAT_MOMENTS);
      activity.shareHelper.setContentType(3);
      activity.shareHelper.setImageUrl(activity.shareModel.getPic());
      activity.shareHelper.setSiteUrl(activity.shareModel.getShareUrl());
      activity.shareHelper.shareWeixin();
      activity.shareDialog.cancel();
    }
  }
}
