/*
 * Updates the stored login state in the "user" preferences from a token-refresh reply, without
 * notifying any callback. Server code 200 stores the new "token" and "uid" along with the username
 * given to the constructor. Codes 503, 504 and 505 blank out the stored token and username while
 * leaving "uid" as it was. Any other code, a non-200 HTTP status or a transport failure leaves the
 * preferences untouched.
 */
package com.brinotor.zjy.api;

import cz.msebera.android.httpclient.Header;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 刷新token
 */

final class RefreshTokenHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final Context context;
    /**
     * Saved as the current username when the refresh succeeds; the reply itself is not read for
     * it.
     */
    final String username;

    RefreshTokenHandler(Context context, String username) {
        this.context = context;
        this.username = username;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            if (statusCode == 200) {
                String data = new String(responseBody, "UTF-8");
                JSONObject object = JSON.parseObject(data);
                int code = object.getIntValue("code");
                String descrp = object.getString("descrp");
                if (code == 200) {
                    String token = object.getString("token");
                    String uid = object.getString("uid");
                    PreferenceUtil.putPreference(context, "user", "token", token);
                    PreferenceUtil.putPreference(context, "user", "username", username);
                    PreferenceUtil.putPreference(context, "user", "uid", uid);
                } else if (code == 503) {
                    PreferenceUtil.putPreference(context, "user", "token", "");
                    PreferenceUtil.putPreference(context, "user", "username", "");
                } else if (code == 504) {
                    PreferenceUtil.putPreference(context, "user", "token", "");
                    PreferenceUtil.putPreference(context, "user", "username", "");
                } else if (code == 505) {
                    PreferenceUtil.putPreference(context, "user", "username", "");
                    PreferenceUtil.putPreference(context, "user", "token", "");
                }
            }

        } catch (Exception e) {
            // Errors are only logged, since this handler has no listener to notify.
            LogUtil.logErrorTagged("ApiUtils", "Exception", e);
        }
    }

    /**
     * Transport failures are ignored, so the stored token and username stay as they were.
     */
    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

    }

}
