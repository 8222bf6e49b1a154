/*
 * Handles the result of an update check: status 0 shows the update dialog over the fragment's
 * activity and stores "true" under "update", status 1 stores "false", and any other status changes
 * nothing.
 */
package com.brinotor.zjy.fragment;

import com.brinotor.zjy.api.PreferenceUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AppUpdateListener implements UmengUpdateListener {
    final MainFragment fragment;

    AppUpdateListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(fragment.getActivity(), updateInfo);    // 显示更新对话框
                PreferenceUtil.putPreference(fragment.getActivity(), "update", "update", "true");
                break;
            case 1:
                PreferenceUtil.putPreference(fragment.getActivity(), "update", "update", "false");
                break;
            // Statuses 2 and 3 do nothing, so the stored flag keeps whatever the last status 0 or
            // 1 wrote.
            case 2:
                break;
            case 3:
                break;
        }
    }
}
