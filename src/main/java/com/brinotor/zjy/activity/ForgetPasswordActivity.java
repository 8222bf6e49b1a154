/*
 * Handles the first step of password recovery: asking for a verification code for a phone number,
 * then submitting that number with the code. getVerCode and next trim their inputs, validate them,
 * and post SendVerCodeTask or VerifyCodeTask to the main thread's queue with this activity. A
 * CodeCountDownTimer built around the code button in onCreate is cancelled in onDestroy.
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

public class ForgetPasswordActivity extends BaseActivity{
	private final String TAG = "ForgetPasswordActivity";

	@Bind(R.id.editText_forget_password_phone)
	EditText mEditPhone;
	@Bind(R.id.editText_forget_password_verCode)
	EditText mEditVerCode;
	@Bind(R.id.button_forget_password_getVarCode)
	Button mButtonVarCode;
	
	CodeCountDownTimer verCodeTimer;
	
	@OnClick(R.id.button_forget_password_getVarCode)
	public void getVerCode(View v){
		// Trimming makes input of only spaces count as empty.
		String phone = mEditPhone.getText().toString().trim();
		if (TextUtils.isEmpty(phone) || "null".equals(phone)) {
			showToast("手机号不能为空!");
		} else {
			if (!isValidPhone(phone)) {
				showToast("手机号码无效");
			} else {
				new Handler().post(new SendVerCodeTask(this, phone));
			}
		}
	}

	@OnClick(R.id.btn_forget_password_next)
	public void next(View v){
		String phone = mEditPhone.getText().toString().trim();
		String code = mEditVerCode.getText().toString().trim();
		// The checks run in this order, which decides the message. For example, phone "123" with
		// an empty code shows the empty-code message, not the invalid-phone one.
		if (TextUtils.isEmpty(phone) || "null".equals(phone)) {
			showToast("手机号不能为空!");
		} else {
			if (TextUtils.isEmpty(code) || "null".equals(code)) {
				showToast("验证码不能为空!");
			} else {
				if (!isValidPhone(phone)) {
					showToast("手机号码无效");
				} else {
					new Handler().post(new VerifyCodeTask(this, phone, code));
				}
			}
		}
	}
	
	/**
	 * Same rule as in FeedbackActivity: 11 digits, starting with 1 and then a digit from 3 to 9.
	 */
	public static boolean isValidPhone(String mobiles) {
		Pattern p = Pattern
				.compile("^1[3-9]\\d{9}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_forget_password;
	}
	
	@Override
	public void customLeftBackClick(View v) {
		super.customLeftBackClick(v);
		this.finish();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText("忘记密码");
		showBackButton(true);
		// The timer gets a 61000 ms total, a 1000 ms interval and the code button. It is built
		// after super.onCreate, because the button field must be bound first.
		verCodeTimer = new CodeCountDownTimer(61000, 1000, mButtonVarCode);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG); //统计页面
		MobclickAgent.onResume(context);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(context);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers an onDestroy that follows an onCreate which never reached the
		// assignment.
		if (verCodeTimer != null) {
			verCodeTimer.cancel();
		}
	}
	
}
