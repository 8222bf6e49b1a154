/*
 * Receives a urlId from the class info fragment that DetailCallback builds, and writes it to both
 * the activity's urlId and firstUrlId. A later detail load then checks that movie instead of the
 * first one.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.callback.UrlCallback;
import com.brinotor.zjy.api.LogUtil;

class FirstUrlCallback implements UrlCallback {
  final DetailCallback detailCallback;

  FirstUrlCallback(DetailCallback detailCallback) {
    this.detailCallback = detailCallback;
  }

  @Override
  public void onUrlId(String urlId) {
    LogUtil.logInfoTagged("CourseDetail", "=====" + "urlid" + "=" + urlId);
    detailCallback.loader.activity.urlId = urlId;
    detailCallback.loader.activity.firstUrlId = urlId;
    LogUtil.logInfoTagged("CourseDetail",
        "=====" + "urlid" + "====" + "mFirstUrlId" + "=" + detailCallback.loader.activity.firstUrlId);
  }
}
