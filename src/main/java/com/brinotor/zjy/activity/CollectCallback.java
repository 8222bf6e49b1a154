package com.brinotor.zjy.activity;

import com.brinotor.zjy.R;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.api.PreferenceUtil;

import java.util.HashMap;

class CollectCallback implements ResponseCallback {
  final CollectLoader activity;

  CollectCallback(CollectLoader activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int c, HashMap<Object, Object> data) {
    switch (c) {
      case 200:
        if (data != null && data.size() > 0) {
          activity.activity.showToast("收藏成功√");
          activity.activity.favoriteState = "1";
          activity.activity.mImageFavorite.setImageResource(R.drawable.icon_collect_selected);
          activity.activity.mTextFavorite.setTextColor(0xff14c882);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onFailure(int c, String s) {
    switch (c) {
      case -1:
        activity.activity.showToast("网络请求失败!");
        break;
      case 500:
        activity.activity.showToast("收藏失败!");
        break;
      case 508:
        activity.activity.showToast("已收藏过!");
        break;
      case 506:
        activity.activity.showToast("课程ID未填写!");
        break;
      case 507:
        activity.activity.showToast("请指明查询类别!");
        break;
      case 503:
        activity.activity.showToast("登录已失效,请重新登录!");
        PreferenceUtil.putPreference(activity.activity.context, "user", "username", "");
        PreferenceUtil.putPreference(activity.activity.context, "user", "token", "");
        break;
      case 504:
        activity.activity.showToast("登录已失效,请重新登录!");
        PreferenceUtil.putPreference(activity.activity.context, "user", "username", "");
        PreferenceUtil.putPreference(activity.activity.context, "user", "token", "");
        break;
      case 505:
        activity.activity.showToast("登录已失效,请重新登录!");
        PreferenceUtil.putPreference(activity.activity.context, "user", "username", "");
        PreferenceUtil.putPreference(activity.activity.context, "user", "token", "");
        break;
      default:
        break;
    }
  }
}
