/*
 * Splash screen that posts InitAppRunnable at once and, 3000 ms later, LaunchRouteRunnable with
 * the splash "first" preference (default "true"), both on this thread's Handler.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.os.Handler;

import com.brinotor.zjy.R;
import com.brinotor.zjy.api.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {

    private final String logTag = "SplashActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler().post(new InitAppRunnable(this));
        // Read now, before the delay. The runnable gets this string, so changes to the preference
        // during the 3 s wait don't reach it.
        String first = String.valueOf(PreferenceUtil.getPreference(context,"splash","first","true"));
        new Handler().postDelayed(new LaunchRouteRunnable(this, first),3000);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(logTag);
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(logTag);
        MobclickAgent.onPause(context);
    }
}
