/*
 * Runnable that closes the feedback activity, reached through the callback's task;
 * FeedbackCallback posts it after a successful submit.
 */
package com.brinotor.zjy.activity;

class FinishActivityTask
  implements Runnable
{
  final FeedbackCallback callback;
  
  FinishActivityTask(FeedbackCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void run()
  {
    this.callback.task.activity.finish();
  }
}
