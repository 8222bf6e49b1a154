/*
 * Stores each status reported through ShareCallback in the fragment's status field, which
 * ClassItemClickListener reads on every tap, and logs the value.
 */
package com.brinotor.zjy.fragment;

import com.brinotor.zjy.api.LogUtil;
import com.brinotor.zjy.callback.ShareCallback;

class ClassStatusCallback implements ShareCallback {
  final ClassInfoFragment target;

  ClassStatusCallback(ClassInfoFragment target) {
    this.target = target;
  }

  @Override
  public void onStatusChanged(int status) {
    target.status = status;
    LogUtil.logInfoTagged("class", "===status=s=" + status);
  }
}
