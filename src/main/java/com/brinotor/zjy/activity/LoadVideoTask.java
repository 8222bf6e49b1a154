/*
 * Runnable that asks ZjyApi.watchCourse for the given video id on behalf of FullVideoActivity, and
 * hands the reply to a VideoUrlCallback built around this task.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class LoadVideoTask
  implements Runnable
{
  final FullVideoActivity activity;
  final String videoId;
  
  LoadVideoTask(FullVideoActivity activity, String videoId)
  {
    this.activity = activity;
    this.videoId = videoId;
  }
  
  @Override
  public void run()
  {
    ZjyApi.watchCourse(this.activity.context, this.videoId, new VideoUrlCallback(this));
  }
}
