package com.brinotor.zjy.activity;

import android.widget.Toast;

import com.brinotor.zjy.api.PreferenceUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UmengUpdateResultListener implements UmengUpdateListener {
    final SettingsActivity target;

    UmengUpdateResultListener(SettingsActivity settingsActivity) {
        this.target = settingsActivity;
    }

    @Override
    public void onUpdateReturned(int status, UpdateResponse response) {
        switch (status) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(this.target.context, response);
                this.target.mImageUpdateDots.setVisibility(0);
                PreferenceUtil.putPreference(this.target.context, "update", "update", "true");
                return;
            case 1:
                this.target.mImageUpdateDots.setVisibility(8);
                PreferenceUtil.putPreference(this.target.context, "update", "update", "false");
                Toast.makeText(this.target.context, "暂无更新", 0).show();
                return;
            default:
                return;
        }
    }
}
