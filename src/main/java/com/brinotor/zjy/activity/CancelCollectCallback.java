/*
 * Handles the reply to a remove-favorite request started by CancelCollectLoader, acting on the
 * course detail screen through the loader's activity field. A 200 reply with a non-empty map sets
 * favoriteState to "0" and gives the favorite icon and label their unselected look, the same look
 * DetailCallback uses for "0". Failure codes are turned into toasts.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.R;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.api.PreferenceUtil;

import java.util.HashMap;

class CancelCollectCallback implements ResponseCallback {
  final CancelCollectLoader loader;

  CancelCollectCallback(CancelCollectLoader loader) {
    this.loader = loader;
  }

  @Override
  public void onSuccess(int code, HashMap<Object, Object> data) {
    switch (code) {
      case 200:
        // A 200 reply with a null or empty map changes nothing, so favoriteState and the icon keep
        // their selected state.
        if (data != null && data.size() > 0) {
          loader.activity.showToast("已取消");
          loader.activity.favoriteState = "0";
          loader.activity.mImageFavorite.setImageResource(R.drawable.icon_collect_normal);
          loader.activity.mTextFavorite.setTextColor(0xffb1afaf);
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
        loader.activity.showToast("删除收藏失败!");
        break;
      case 507:
        loader.activity.showToast("请指明查询类别!");
        break;
      // Codes 503, 504 and 505 take the same path: a toast, then empty strings passed for username
      // and token under the "user" preference group.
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
      case 506:
        loader.activity.showToast("课程ID未填写!");
        break;
      default:
        break;
    }
  }
}
