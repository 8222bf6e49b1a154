/*
 * Checks an old password and a new password typed twice, then shows a loading overlay and queues a
 * ModifyPasswordTask with the old password, the saved username and the new password. Every failed
 * check shows a toast and returns before anything is queued. Lifecycle hooks set the title and
 * back button and report page start and end to Umeng analytics.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.brinotor.zjy.R;
import com.brinotor.zjy.api.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

public class ModifyPasswordActivity extends BaseActivity {


    private final String TAG = "ModifyPasswordActivity";
    @Bind(R.id.editText_old_password)
    EditText mEditOldPassword;
    @Bind(R.id.editText_new_password)
    EditText mEditNewPassword;
    @Bind(R.id.editText_confirm_password)
    EditText mEditConfirmPassword;
    @Bind(R.id.linear_buffer)
    LinearLayout mLinearBuffer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @OnClick(R.id.button_modify_password)
    public void modify(View view){
        String mOldPassword = mEditOldPassword.getText().toString();
        String mNewPassword = mEditNewPassword.getText().toString();
        String mConfirmPassword = mEditConfirmPassword.getText().toString();
        // Checks run in a fixed order and stop at the first failure: empty old, empty new, empty
        // confirmation, mismatch, then length.
        if (TextUtils.isEmpty(mOldPassword)){
            showToast("就密码不能为空!");
            return;
        }
        if (TextUtils.isEmpty(mNewPassword)){
            showToast("新密码不能为空!");
            return;
        }
        if (TextUtils.isEmpty(mConfirmPassword)){
            showToast("确认密码不能为空!");
            return;
        }
        if (!mNewPassword.equals(mConfirmPassword)){
            showToast("新密码和确认密码不能为空!");
            return;
        }
        // Only a lower bound is checked here: "abcd" (length 4) is rejected, "abcde" (length 5)
        // passes.
        if (mNewPassword.length()<5){
            showToast("密码长度至少5位，最多20位!");
            return;
        }
        // Falls back to an empty string when no username is saved, so the task always gets a
        // non-null value.
        String username = String.valueOf(PreferenceUtil.getPreference(context, "user", "username", ""));
        mLinearBuffer.setVisibility(View.VISIBLE);
        // A Handler built with no Looper uses the current thread's one; from this click handler
        // the task runs on the UI thread after modify returns, with the overlay already set
        // visible.
        new Handler().post(new ModifyPasswordTask(this,mOldPassword,username,mNewPassword));
    }
    @Override
    public void customLeftBackClick(View v) {
        super.customLeftBackClick(v);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("修改密码");
        showBackButton(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same TAG, so analytics counts the time
        // between resume and pause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(context);
    }
}
