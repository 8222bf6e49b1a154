package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class FeedbackSubmitTask
  implements Runnable
{
  final FeedbackActivity activity;
  final String content;
  final String contact;
  final String feedbackType;
  
  FeedbackSubmitTask(FeedbackActivity paramFeedbackActivity, String paramString1, String paramString2, String paramString3)
  {
    this.activity = paramFeedbackActivity;
    this.content = paramString1;
    this.contact = paramString2;
    this.feedbackType = paramString3;
  }
  
  @Override
  public void run()
  {
    ZjyApi.submitFeedback(this.activity.context, this.content, this.contact, this.feedbackType, new FeedbackCallback(this));
  }
}
