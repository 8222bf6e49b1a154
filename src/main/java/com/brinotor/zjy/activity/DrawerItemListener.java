/*
 * Handles taps on the main screen's drawer menu: it marks the tapped row as selected, closes the
 * drawer and opens the matching screen. Rows 1 to 3 need a signed-in user, and anyone else is sent
 * to LoginActivity instead. Row 4 opens settings without that check, and row 0 only closes the
 * drawer.
 */
package com.brinotor.zjy.activity;

import android.text.TextUtils;
import android.view.View;

import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.api.PreferenceUtil;

class DrawerItemListener implements ItemListener {
    final MainActivity activity;

    DrawerItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.menuAdapter.selectMenu(position);
        // String.valueOf turns a null preference into the text "null", so the checks below test
        // for both that and an empty string. An empty value is also what the 503 to 505 handlers
        // in LoadCollectCallback and VideoUrlCallback store on logout.
        String username = String.valueOf(PreferenceUtil.getPreference(activity.context, "user", "username", ""));
        String token = String.valueOf(PreferenceUtil.getPreference(activity.context, "user", "token", ""));
        // A position outside 0 to 4 matches no case, so only the menu selection changes.
        switch (position) {
            case 0:
                activity.mDrawerLayout.closeDrawers();
                break;
            case 1:
                activity.mDrawerLayout.closeDrawers();
                if (TextUtils.isEmpty(username) || "null".equals(username) || TextUtils.isEmpty(token) || "null".equals(token)) {
                    activity.openActivityForResult(LoginActivity.class, null, 10, 300);
                    return;
                }
                activity.openActivityDelayed(MyShoppingActivity.class, null, 300);
                break;
            case 2:
                activity.mDrawerLayout.closeDrawers();
                if (TextUtils.isEmpty(username) || "null".equals(username) || TextUtils.isEmpty(token) || "null".equals(token)) {
                    activity.openActivityForResult(LoginActivity.class, null, 10, 300);
                    return;
                }
                activity.openActivityDelayed(WatchHistoryActivity.class, null, 300);
                break;
            case 3:
                activity.mDrawerLayout.closeDrawers();
                if (TextUtils.isEmpty(username) || "null".equals(username) || TextUtils.isEmpty(token) || "null".equals(token)) {
                    activity.openActivityForResult(LoginActivity.class, null, 10, 300);
                    return;
                }
                activity.openActivityDelayed(MyCollectActivity.class, null, 300);
                break;
            case 4:
                activity.mDrawerLayout.closeDrawers();
                activity.openActivityDelayed(SettingsActivity.class, null, 300);
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
