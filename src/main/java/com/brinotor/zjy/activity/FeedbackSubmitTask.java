/*
 * Runnable that holds the feedback text and contact fields. When run, it submits them through
 * ZjyApi.submitFeedback with a FeedbackCallback built around this task, so the callback can reach
 * the activity.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class FeedbackSubmitTask
  implements Runnable
{
  final FeedbackActivity activity;
  final String content;
  final String qq;
  final String phone;
  
  FeedbackSubmitTask(FeedbackActivity activity, String content, String qq, String phone)
  {
    this.activity = activity;
    this.content = content;
    this.qq = qq;
    this.phone = phone;
  }
  
  @Override
  public void run()
  {
    ZjyApi.submitFeedback(this.activity.context, this.content, this.qq, this.phone, new FeedbackCallback(this));
  }
}
