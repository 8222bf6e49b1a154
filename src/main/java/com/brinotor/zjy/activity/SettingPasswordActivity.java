/*
 * Lets the user choose a password, with the phone number and code arriving as intent extras.
 * register checks the two boxes in order (empty password, empty confirmation, mismatch, then
 * length) and shows one toast for the first failure. Otherwise it makes the buffer layout visible
 * and posts RegisterRunnable with this activity and the password to a main-thread Handler.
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

/**
 * Description : 注册-设置密码
 */
public class SettingPasswordActivity extends BaseActivity {

    private final String logTag = "SettingPasswordActivity";

    @Bind(R.id.editText_register_password)
    EditText mEditRegisterPassword;
    @Bind(R.id.editText_register_confirmPassword)
    EditText mEditRegisterConfirmPassword;
    @Bind(R.id.linear_buffer)
    LinearLayout mLinearBuffer;

    String phone;
    private String varCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @OnClick(R.id.button_register)
    public void register(View v) {
        // Passwords are not trimmed, so spaces count toward both length and matching.
        String password = mEditRegisterPassword.getText().toString();
        String confirmPassword = mEditRegisterConfirmPassword.getText().toString();
        if(TextUtils.isEmpty(password)){
            showToast("密码不能为空!");
        }else if(TextUtils.isEmpty(confirmPassword)){
            showToast("请填写确认密码!");
        }else if(!password.equals(confirmPassword)){
            showToast("两次密码不一致!");
        }else{
            // Only a minimum length is checked: "abcd" (4 chars) is rejected and "abcde" passes. A
            // mismatch such as "abc" against "abd" is reported before any length check.
            if(password.length() < 5){
                showToast("密码长度至少5位，最多20位!");
            }else{
                // Made visible before the post, so the buffer shows while RegisterRunnable is
                // queued and running.
                mLinearBuffer.setVisibility(View.VISIBLE);
                new Handler().post(new RegisterRunnable(this,password));
            }

        }
    }

    @Override
    public void customLeftBackClick(View view) {
        super.customLeftBackClick(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("注册");
        showBackButton(true);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Both stay null when the activity is opened without extras.
            phone = bundle.getString("phone");
            varCode = bundle.getString("varCode");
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
