/*
 * Stores the share data returned for ShareInfoLoader in the activity's shareModel on a 200 reply.
 * The share click listeners do nothing while shareModel is null, and failures leave it unchanged.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.ShareModel;

import java.util.HashMap;

class ShareInfoCallback implements ResponseCallback {
  final ShareInfoLoader loader;

  ShareInfoCallback(ShareInfoLoader loader) {
    this.loader = loader;
  }

  @Override
  public void onSuccess(int code, HashMap<Object, Object> data) {
    switch (code) {
      case 200:
        loader.activity.shareModel = (ShareModel) data.get("share");
        break;
      default:
        break;
    }
  }

  @Override
  public void onFailure(int code, String message) {
    switch (code) {
      default:
        break;
    }
  }
}
