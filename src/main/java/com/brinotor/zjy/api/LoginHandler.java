/*
 * Handles the login reply. On JSON code 200 it stores the username, token and uid in the "user"
 * preferences and then reports success with a null map. Codes 501 and 502 go to onFailure with the
 * server's "descrp", and other codes call nothing. Parse errors and transport failures report -1
 * with a fixed login-failed message.
 */
package com.brinotor.zjy.api;

import cz.msebera.android.httpclient.Header;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;

final class LoginHandler extends AsyncHttpResponseHandler {
	final Context context;
	final String password;
	final ResponseCallback callback;
	final String username;

	/**
	 * The argument order is username, context, password, callback, which differs from
	 * ZjyApi.login.
	 */
	LoginHandler(String username, Context context, String password, ResponseCallback callback) {
		this.username = username;
		this.context = context;
		this.password = password;
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			if (statusCode == 200) {
				JSONObject object = JSON.parseObject(new String(responseBody, "UTF-8"));
				final int code = object.getIntValue("code");
				final String descrp = object.getString("descrp");
				if (code == 200) {
					final String token = object.getString("token");
					final String uid = object.getString("uid");
					LogUtil.logInfo("ApiUtils=user=" + this.username);
					// the token itself is not written to the log
					LogUtil.logInfo("ApiUtils=token=" + (token == null ? "null" : "***"));
					LogUtil.logInfo("ApiUtils=uid=" + uid);
					// The preferences are written before the callback fires, so the callback and
					// later ZjyApi calls already read the new token.
					PreferenceUtil.putPreference(this.context, "user", "username", this.username);
					PreferenceUtil.putPreference(this.context, "user", "token", token);
					PreferenceUtil.putPreference(this.context, "user", "uid", uid);
					// the password is not kept: this clears one that an earlier version saved in plain text
					PreferenceUtil.putPreference(this.context, "user", "password", "");
					if (this.callback != null) {
						// Success carries no data; readers fetch the username, token and uid from
						// preferences instead.
						this.callback.onSuccess(code, null);
					}
				} else if (code == 501) {
					if (this.callback != null) {
						this.callback.onFailure(code, descrp);
					}
				} else if (code == 502 && this.callback != null) {
					this.callback.onFailure(code, descrp);
				}
			}
		} catch (Exception e) {
			LogUtil.logErrorTagged("ApiUtils", "Exception", e);
			if (this.callback != null) {
				this.callback.onFailure(-1, "登录失败");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
		if (this.callback != null) {
			this.callback.onFailure(-1, "登录失败");
		}
	}
}
