/*
 * Handles the server reply to a feedback submission started by FeedbackSubmitTask, and reaches the
 * screen through the task's activity field. On code 200 it thanks the user, hides mLinearBuffer
 * and closes the activity half a second later through FinishActivityTask. On failure it shows a
 * toast for each known code, and codes 503 to 505 also blank the stored login.
 */
package com.brinotor.zjy.activity;

import android.os.Handler;
import android.view.View;

import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.api.PreferenceUtil;

import java.util.HashMap;

class FeedbackCallback
  implements ResponseCallback
{
  final FeedbackSubmitTask task;
  
  FeedbackCallback(FeedbackSubmitTask task)
  {
    this.task = task;
  }
  
  @Override
  public void onFailure(int code, String response)
  {
    // This runs before the switch, so the view is hidden for every failure code, including codes
    // that fall to default.
    this.task.activity.mLinearBuffer.setVisibility(View.GONE);
    switch (code)
    {
    case -1: 
      this.task.activity.showToast("网络请求异常!");
      return;
    case 500: 
      this.task.activity.showToast("提交失败");
      return;
    case 503: 
    case 504: 
    case 505: 
      // 登录失效，清除本地登录信息
      this.task.activity.showToast("登录已失效,请重新登录!");
      // Both values are overwritten with empty strings in the "user" preferences, not removed.
      PreferenceUtil.putPreference(this.task.activity.context, "user", "username", "");
      PreferenceUtil.putPreference(this.task.activity.context, "user", "token", "");
      return;
    case 506: 
      this.task.activity.showToast("反馈内容不能为空");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public void onSuccess(int code, HashMap<Object, Object> map)
  {
    if (code == 200)
    {
      this.task.activity.showToast("感谢您的反馈!");
      this.task.activity.mLinearBuffer.setVisibility(View.GONE);
      // The 500 ms delay lets the thank-you toast appear before the activity closes; new Handler()
      // binds to the calling thread's Looper.
      new Handler().postDelayed(new FinishActivityTask(this), 500L);
    }
  }
}
