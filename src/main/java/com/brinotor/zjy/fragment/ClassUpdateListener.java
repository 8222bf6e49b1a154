/*
 * Receives the Umeng update-check result for ClassInfoFragment and records it under key "update"
 * in the "update" preference file. Status 0 shows Umeng's update dialog and stores "true". Status
 * 1 stores "false". Any other status changes nothing.
 */
package com.brinotor.zjy.fragment;

import com.brinotor.zjy.api.PreferenceUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class ClassUpdateListener implements UmengUpdateListener {
  final ClassInfoFragment target;

  ClassUpdateListener(ClassInfoFragment target) {
    this.target = target;
  }

  @Override
  public void onUpdateReturned(int status, UpdateResponse response) {
    switch (status) {
    case 0:
      UmengUpdateAgent.showUpdateDialog(target.getActivity(), response);
      PreferenceUtil.putPreference(target.getActivity(), "update", "update", "true");
      break;
    case 1:
      PreferenceUtil.putPreference(target.getActivity(), "update", "update", "false");
      break;
    }
  }
}
