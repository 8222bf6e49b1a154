/*
 * Lets the user enter a new password twice on the forgotten-password screen and reads a phone
 * value from the launching intent. update checks the two entries and, if they pass, shows the
 * loading overlay and queues a ResetPasswordTask with the new password. Page start and end are
 * reported to analytics on resume and pause.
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
import com.umeng.analytics.MobclickAgent;

public class NewPasswordActivity extends BaseActivity {

    private final String TAG = "NewPasswordActivity";
    @Bind(R.id.editText_forget_new_password)
    EditText mEditNewPassword;
    @Bind(R.id.editText_forget_confirm_password)
    EditText mEditConfirmPassword;
    @Bind(R.id.linear_buffer)
    LinearLayout mLinearBuffer;
    /**
     * Set from the "phone" extra in onCreate; stays null when the intent carries no extras.
     */
    String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_password;
    }

    @OnClick(R.id.button_forget_update_password)
    public void update(View view){
        String newPassword = mEditNewPassword.getText().toString();
        String confirmPassword = mEditConfirmPassword.getText().toString();
        // The first failing check shows its toast and returns: empty password, empty confirmation,
        // mismatch, then a minimum length of 5, so "1234" typed twice is rejected.
        if (TextUtils.isEmpty(newPassword)){
            showToast("密码不能为空!");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)){
            showToast("请填写确认密码!");
            return;
        }
        if (!newPassword.equals(confirmPassword)){
            showToast("两次密码不一致!");
            return;
        }
        if (newPassword.length()<5){
            showToast("密码长度至少5位，最多20位!");
            return;
        }
        mLinearBuffer.setVisibility(View.VISIBLE);
        // The Handler uses the UI thread's Looper here, so the task runs after update returns,
        // once the overlay has been set visible.
        new Handler().post(new ResetPasswordTask(this,newPassword));
    }

    @Override
    public void customLeftBackClick(View v) {
        super.customLeftBackClick(v);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("忘记密码");
        showBackButton(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // getString gives null when the bundle has no "phone" key.
            phone = bundle.getString("phone");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
