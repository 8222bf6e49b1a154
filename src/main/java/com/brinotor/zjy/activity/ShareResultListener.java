/*
 * Reports the outcome of a share: completion, error and cancellation each show a short toast on
 * the activity's context. The message text is the same whichever platform is passed in.
 */
package com.brinotor.zjy.activity;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;

class ShareResultListener implements com.smart.share.ShareListener {
  final CourseDetailActivity activity;

  ShareResultListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(Platform plat) {
    plat.getName();
    Toast.makeText(activity.context, "分享成功!", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onError(Platform platform) {
    platform.getName();
    Toast.makeText(activity.context, "分享失败!", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onCancel(Platform platform) {
    platform.getName();
    Toast.makeText(activity.context, "分享取消!", Toast.LENGTH_SHORT).show();
  }
}
