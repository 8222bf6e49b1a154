/*
 * Login screen. login checks the phone and password fields in a fixed order; once both pass, it
 * shows the buffer overlay and posts a LoginRequestTask with the trimmed phone and the raw
 * password. The other click handlers open the forgot-password and register screens, and the back
 * control finishes the activity.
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

import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.editText_login_phone)
    EditText mEditLoginPhone;
    @Bind(R.id.editText_login_password)
    EditText mEditLoginPassword;
    @Bind(R.id.linear_buffer)
    LinearLayout mLinearBuffer;

    private final String pageName = "LoginActivity";

    @OnClick(R.id.button_login)
    public void login(View view) {
        String phone = mEditLoginPhone.getText().toString().trim();
        String password = mEditLoginPassword.getText().toString();
        // The checks run in order and stop at the first failure, and the literal text "null"
        // counts as an empty phone. The password is not trimmed, so spaces count toward its
        // length.
        if (TextUtils.isEmpty(phone) || "null".equals(phone)) {
            showToast("手机号不能为空!");
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空!");
        } else if (password.length() < 5) {
            showToast("密码长度至少5位，最多20位!");
        } else if (!isValidPhone(phone)) {
            showToast("手机号码无效");
        } else {
            // This branch is reached only when every check passes, so invalid input shows a toast
            // and never starts a request.
            mLinearBuffer.setVisibility(View.VISIBLE);
            //开启登录请求
            new Handler().post(new LoginRequestTask(this, phone, password));
        }
    }

    @OnClick(R.id.text_login_forgetPassword)
    public void forget(View view) {
        openActivity(ForgetPasswordActivity.class, null);
    }

    @OnClick(R.id.button_login2register)
    public void register(View view) {
        openActivity(RegisterActivity.class, null);
    }

    @Override
    public void customLeftBackClick(View view) {
        super.customLeftBackClick(view);
        finish();
    }

    /**
     * 正则验证手机号
     *
     * @param phone 手机号码
     * @return true：有效，false：无效
     */
    public static boolean isValidPhone(String phone) {
        // The whole string must match: 11 digits, a first digit of 1 and a second digit of 3 to 9.
        // A number starting 13 with 11 digits matches, while one starting 12, or one with 10
        // digits, fails.
        String regex = "^1[3-9]\\d{9}$";
        return Pattern.compile(regex).matcher(phone).matches();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("登录");
        showBackButton(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }

}
