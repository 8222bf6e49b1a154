/*
 * Shows settings and the current login. onCreate reads an update flag and the stored username and
 * token from preferences, toggles the update dot, and shows the account row and exit button only
 * when both values are present. The rows open the feedback and modify-password screens or start a
 * forced update check. exit blanks the stored username and token and closes the screen, so the
 * next onCreate treats the user as logged out.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brinotor.zjy.R;
import com.brinotor.zjy.api.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

/**
 * Description : 设置
 */
public class SettingsActivity extends BaseActivity {

    private final String logTag = "SettingsActivity";

    @Bind(R.id.linear_setting_logined_container)
    LinearLayout mLinearLoginedContainer;
    @Bind(R.id.text_setting_logined_account)
    TextView mTextLoginAccount;

    @Bind(R.id.button_setting_exit)
    Button mButtonExit;

    /**
     * 更新提示小点
     */
    @Bind(R.id.image_update_dots)
    ImageView mImageUpdateDots;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @OnClick(R.id.relative_feedback_container)
    public void feedback(View view) {
        openActivity(FeedbackActivity.class, null);
    }

    @OnClick(R.id.relative_setting_modify_password)
    public void modifyPassword(View view) {
        openActivity(ModifyPasswordActivity.class, null);
    }

    @OnClick(R.id.relative_setting_update)
    public void update(View view) {
        // 检查更新
        UmengUpdateAgent.forceUpdate(context);
        // The result listener is registered after the check is started and receives this activity.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateResultListener(this));
    }

    @OnClick(R.id.button_setting_exit)
    public void exit(View v){
        // Empty strings, not removal, mark a logout; onCreate's isEmpty checks treat them as no
        // account.
        PreferenceUtil.putPreference(context, "user", "username", "");
        PreferenceUtil.putPreference(context, "user", "token", "");

        showToast("退出登录成功√");
        finish();
    }

    @Override
    public void customLeftBackClick(View view) {
        super.customLeftBackClick(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("设置");
        showBackButton(true);


        // String.valueOf turns a null preference into "null". Only "false" and "true" change the
        // dot; any other value leaves the layout's visibility as it is.
        String meetingUpdate = String.valueOf(PreferenceUtil.getPreference(context, "update", "update", "false"));
        if("false".equals(meetingUpdate)){
            mImageUpdateDots.setVisibility(View.GONE);
        }else if("true".equals(meetingUpdate)){
            mImageUpdateDots.setVisibility(View.VISIBLE);
        }

        String username = String.valueOf(PreferenceUtil.getPreference(context, "user", "username", ""));
        String token = String.valueOf(PreferenceUtil.getPreference(context, "user", "token", ""));
        // 如果账号不存在
        if(TextUtils.isEmpty(username) || "null".equals(username)
                || TextUtils.isEmpty(token) || "null".equals(token)){
            // Either value empty or the text "null" counts as logged out. For example, username
            // "u1" with token "" hides both the row and the exit button.
            mLinearLoginedContainer.setVisibility(View.GONE);
            mButtonExit.setVisibility(View.GONE);
        }else{
            mLinearLoginedContainer.setVisibility(View.VISIBLE);
            mTextLoginAccount.setText(username);
            mButtonExit.setVisibility(View.VISIBLE);
        }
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
