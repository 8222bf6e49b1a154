package com.brinotor.zjy.activity;

class FinishActivityTask
  implements Runnable
{
  final FeedbackCallback callback;
  
  FinishActivityTask(FeedbackCallback paramFeedbackCallback)
  {
    this.callback = paramFeedbackCallback;
  }
  
  @Override
  public void run()
  {
    this.callback.task.activity.finish();
  }
}
