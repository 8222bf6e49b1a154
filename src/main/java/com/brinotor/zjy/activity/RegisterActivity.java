/*
 * Collects a phone number and a verification code for registration. getVarCode and registerNext
 * trim the input, reject empty or literal "null" text and check the phone with isValidPhone. Only
 * then do they post a task to a new main-thread Handler: RegisterCodeTask with the phone, or
 * CheckCodeRunnable with the phone and code. onCreate builds the countdown timer over the get-code
 * button, and onDestroy cancels it.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.brinotor.zjy.R;
import com.brinotor.zjy.api.CodeCountDownTimer;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity {
    private final String logTag = "RegisterActivity";

    @Bind(R.id.editText_register_phone)
    EditText mEditRegisterPhone;
    @Bind(R.id.editText_register_varCode)
    EditText mEditRegisterVarCode;
    @Bind(R.id.button_register_getVarCode)
    Button mButtonVarCode;

    // 注册验证码定时器
    CodeCountDownTimer varCodeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void customLeftBackClick(View view) {
        super.customLeftBackClick(view);
        finish();
    }

    @OnClick(R.id.button_register_getVarCode)
    public void getVarCode(View view){
        String phone = mEditRegisterPhone.getText().toString().trim();
        // A literal "null" is rejected like empty input, and the format check comes after it, so
        // the toast reports empty rather than invalid.
        if(TextUtils.isEmpty(phone) || "null".equals(phone)){
            showToast("手机号不能为空!");
        }else{
            if(isValidPhone(phone)){
                // Handler() binds to this thread's looper, so the task runs after this click
                // callback returns, not inline.
                new Handler().post(new RegisterCodeTask(this, phone)); // 请求验证码
            }else{
                showToast("手机号码无效");
            }
        }
    }

    @OnClick(R.id.button_register_next)
    public void registerNext(View view){
        final String phone = mEditRegisterPhone.getText().toString().trim();
        final String varCode = mEditRegisterVarCode.getText().toString().trim();
        if(TextUtils.isEmpty(phone) || "null".equals(phone)){
            showToast("手机号不能为空!");
        }else if(TextUtils.isEmpty(varCode) || "null".equals(varCode)){
            showToast("验证码不能为空!");
        }else{
            if(isValidPhone(phone)){
                new Handler().post(new CheckCodeRunnable(this, phone, varCode)); // 检查验证码
            }else{
                showToast("手机号码无效");
            }
        }
    }

    /**
     * 检测手机号码是否正确
     */
    public static boolean isValidPhone(String mobiles) {
        // Requires exactly 11 digits, a leading 1 and a second digit from 3 to 9. "13812345678"
        // matches, "12812345678" fails on the 2, and a 10-digit string fails on length, since
        // matches() must cover the whole string.
        Pattern p = Pattern
                .compile("^1[3-9]\\d{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("注册");
        showBackButton(true);

        // 61000 ms in total with 1000 ms ticks. It is built after super.onCreate, by which point
        // the bound button field has to be set.
        varCodeTimer =  new CodeCountDownTimer(61000, 1000,
                mButtonVarCode);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy pass even if the timer was never assigned.
        if (varCodeTimer != null) {
            varCodeTimer.cancel();
        }
    }
}
