/*
 * Acts on the result of an Umeng update check for the settings screen, setting the update dot and
 * saving the result under update/update in preferences.
 */
package com.brinotor.zjy.activity;

import android.view.View;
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
        // Status 0 shows the update dialog, shows the dot and stores "true"; status 1 hides the
        // dot, stores "false" and toasts; any other status changes nothing.
        switch (status) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(this.target.context, response);
                this.target.mImageUpdateDots.setVisibility(View.VISIBLE);
                PreferenceUtil.putPreference(this.target.context, "update", "update", "true");
                return;
            case 1:
                this.target.mImageUpdateDots.setVisibility(View.GONE);
                PreferenceUtil.putPreference(this.target.context, "update", "update", "false");
                Toast.makeText(this.target.context, "暂无更新", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
