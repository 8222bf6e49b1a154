/*
 * Runnable that requests the course details for the activity's movieId, handing the reply to
 * DetailCallback, which fills the detail screen.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class DetailLoader implements Runnable {
  final CourseDetailActivity activity;

  DetailLoader(CourseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ZjyApi.getCourseDetails(activity.context, activity.movieId, new DetailCallback(this));
  }
}
