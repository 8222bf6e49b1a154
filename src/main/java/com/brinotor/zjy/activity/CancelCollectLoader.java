/*
 * Runnable that sends the remove-favorite request for the activity's movieId, with
 * CancelCollectCallback updating that same activity's favorite controls.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class CancelCollectLoader implements Runnable {
  final CourseDetailActivity activity;

  CancelCollectLoader(CourseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    //取消收藏
    ZjyApi.removeFavorite(activity.context, activity.movieId, new CancelCollectCallback(this));
  }
}
