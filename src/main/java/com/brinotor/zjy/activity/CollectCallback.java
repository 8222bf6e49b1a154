/*
 * Handles the reply to an add-favorite request started by CollectLoader, acting on the course
 * detail screen through the loader's activity. A 200 reply with a non-empty map sets favoriteState
 * to "1" and gives the icon and label the selected look that DetailCallback also uses for "1".
 * Failure codes are turned into toasts.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.R;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.api.PreferenceUtil;

import java.util.HashMap;

class CollectCallback implements ResponseCallback {
  final CollectLoader loader;

  CollectCallback(CollectLoader loader) {
    this.loader = loader;
  }

  @Override
  public void onSuccess(int code, HashMap<Object, Object> data) {
    switch (code) {
      case 200:
        // A null or empty map on 200 leaves favoriteState and the controls as they were.
        if (data != null && data.size() > 0) {
          loader.activity.showToast("收藏成功√");
          loader.activity.favoriteState = "1";
          loader.activity.mImageFavorite.setImageResource(R.drawable.icon_collect_selected);
          loader.activity.mTextFavorite.setTextColor(0xff14c882);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onFailure(int code, String message) {
    switch (code) {
      case -1:
        loader.activity.showToast("网络请求失败!");
        break;
      case 500:
        loader.activity.showToast("收藏失败!");
        break;
      // 508 gets its own message, separate from the generic 500 failure, and does not touch
      // favoriteState.
      case 508:
        loader.activity.showToast("已收藏过!");
        break;
      case 506:
        loader.activity.showToast("课程ID未填写!");
        break;
      case 507:
        loader.activity.showToast("请指明查询类别!");
        break;
      // 503, 504 and 505 share one path: a toast plus empty username and token passed under
      // "user".
      case 503:
        loader.activity.showToast("登录已失效,请重新登录!");
        PreferenceUtil.putPreference(loader.activity.context, "user", "username", "");
        PreferenceUtil.putPreference(loader.activity.context, "user", "token", "");
        break;
      case 504:
        loader.activity.showToast("登录已失效,请重新登录!");
        PreferenceUtil.putPreference(loader.activity.context, "user", "username", "");
        PreferenceUtil.putPreference(loader.activity.context, "user", "token", "");
        break;
      case 505:
        loader.activity.showToast("登录已失效,请重新登录!");
        PreferenceUtil.putPreference(loader.activity.context, "user", "username", "");
        PreferenceUtil.putPreference(loader.activity.context, "user", "token", "");
        break;
      default:
        break;
    }
  }
}
