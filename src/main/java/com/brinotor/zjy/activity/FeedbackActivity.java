/*
 * Collects feedback text, with an optional QQ number and phone number, and submits it for a
 * logged-in user. send checks the stored username and token and requires non-empty content. It
 * validates the phone with isValidPhone only when one is given, then shows the loading container
 * and posts a FeedbackSubmitTask holding the three values.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity extends BaseActivity {
	private final String TAG = "FeedbackActivity";
	@Bind(R.id.editText_feedback_content)
	EditText mFeedBackContent;
	@Bind(R.id.editText_qq_num)
	EditText mFeedBackQQNum;
	@Bind(R.id.editText_phone_num)
	EditText mFeedBackPhoneNum;
	@Bind(R.id.linear_buffer)
	LinearLayout mLinearBuffer;

	@OnClick(R.id.button_feedback_send)
	public void send(View v) {
		String username = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "username", ""));
		String token = String.valueOf(PreferenceUtil.getPreference(context, "user",
				"token", ""));
		// String.valueOf makes a missing preference the text "null", which this test also treats
		// as logged out.
		if (TextUtils.isEmpty(username) || "null".equals(username)
				|| TextUtils.isEmpty(token) || "null".equals(token)) {
			openActivity(LoginActivity.class, null);
		} else {
			String mFeedBack = mFeedBackContent.getText().toString();
			String mFeedBackQQ = mFeedBackQQNum.getText().toString();
			String mFeedBackPhone = mFeedBackPhoneNum.getText().toString();
			if (TextUtils.isEmpty(mFeedBack)) {
				showToast("意见内容不能为空!");
			} else {
				// The QQ number is only checked for emptiness, never for format.
				if (TextUtils.isEmpty(mFeedBackQQ)) {
					mFeedBackQQ = "";
				}
				if (TextUtils.isEmpty(mFeedBackPhone)) {
					mFeedBackPhone = "";
				} else {
					// On an invalid phone the early return leaves the loading container hidden and
					// submits nothing.
					if (!isValidPhone(mFeedBackPhone)) {
						showToast("手机号码无效");
						return;
					}
				}
				// The container is shown before the task is posted. The task runs on the main
				// thread after send returns.
				mLinearBuffer.setVisibility(View.VISIBLE);
				new Handler().post(new FeedbackSubmitTask(this, mFeedBack,
						mFeedBackQQ, mFeedBackPhone));
			}
		}
	}

	/**
	 * matches() requires the whole string to be 11 digits: 1, then a digit from 3 to 9, then nine
	 * more. A number beginning with 12, or one with only 10 digits, fails. A null argument throws
	 * from matcher, and the pattern is compiled again on every call.
	 */
	public static boolean isValidPhone(String mobiles) {
		Pattern p = Pattern
				.compile("^1[3-9]\\d{9}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_feedback;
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
		setTitleText("意见反馈");
		showBackButton(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG); // 统计页面
		MobclickAgent.onResume(context);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(context);
	}

}
