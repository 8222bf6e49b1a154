/*
 * Fetches a token, hands it to the listener and also saves it under "token" in the "user"
 * preferences. On server code 200 the listener gets the token in a map keyed "token", and only
 * then is the preference written. Code 502 is reported through onSuccess with a null result, while
 * 500, 501 and 503 to 505 go to onFailure with "descrp". Other codes and non-200 HTTP statuses
 * yield nothing; exceptions and transport failures report -1.
 */
package com.brinotor.zjy.api;

import cz.msebera.android.httpclient.Header;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;

import java.util.HashMap;

final class SavedTokenHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final ResponseCallback listener;
    /**
     * Used only to write the token into the preferences.
     */
    final Context context;

    SavedTokenHandler(ResponseCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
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
                    HashMap<Object, Object> result = new HashMap<Object, Object>();
                    result.put("token", token);
                    if (listener != null) {
                        listener.onSuccess(code, result);
                    }

                    // Runs after the listener returns, so code in onSuccess that reads the "token"
                    // preference still sees the value stored before this reply.
                    PreferenceUtil.putPreference(context, "user", "token", token);
                } else if (code == 500) {
                    if (listener != null) {
                        listener.onFailure(code, descrp);
                    }
                } else if (code == 501) {
                    if (listener != null) {
                        listener.onFailure(code, descrp);
                    }
                } else if (code == 502) {
                    if (listener != null) {
                        // 502 counts as a success without data, so callers must check the code
                        // before using the result, which is null here.
                        listener.onSuccess(code, null);
                    }
                } else if (code == 503) {
                    if (listener != null) {
                        listener.onFailure(code, descrp);
                    }
                } else if (code == 504) {
                    if (listener != null) {
                        listener.onFailure(code, descrp);
                    }
                } else if (code == 505) {
                    if (listener != null) {
                        listener.onFailure(code, descrp);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception raised before or during the preference write is reported as -1 with a
            // fixed message.
            LogUtil.logErrorTagged("ApiUtils", "Exception", e);
            if (listener != null) {
                listener.onFailure(-1, "网络请求失败");
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

        if (listener != null) {
            listener.onFailure(-1, "网络请求失败");
        }
    }
}
