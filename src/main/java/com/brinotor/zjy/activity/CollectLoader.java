/*
 * Runnable that sends the add-favorite request for the activity's movieId; CollectCallback
 * receives this loader so it can reach the activity.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class CollectLoader implements Runnable {
  final CourseDetailActivity activity;

  CollectLoader(CourseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    //加入收藏
    ZjyApi.addFavorite(activity.context, activity.movieId, new CollectCallback(this));
  }
}
