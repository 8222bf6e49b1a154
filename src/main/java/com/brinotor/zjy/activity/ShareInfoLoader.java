/*
 * Runnable that fetches share details for the activity's movieId; ShareInfoCallback saves them as
 * shareModel for the share click listeners.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class ShareInfoLoader implements Runnable {
  final CourseDetailActivity activity;

  ShareInfoLoader(CourseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ZjyApi.getShareInfo(activity.context, activity.movieId, new ShareInfoCallback(this));
  }
}
