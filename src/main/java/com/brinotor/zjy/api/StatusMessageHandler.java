/*
 * Delivers the server's "descrp" text for a status-style reply. Server code 200 sends it to
 * onSuccess under "msg", and codes 501 and 502 send it to onFailure. Any other code, including
 * 500, and any non-200 HTTP status ends without a callback. Exceptions and transport failures
 * report -1 with a fixed message.
 */
package com.brinotor.zjy.api;

import cz.msebera.android.httpclient.Header;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;

import java.util.HashMap;

final class StatusMessageHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final ResponseCallback listener;

    StatusMessageHandler(ResponseCallback listener) {

        this.listener = listener;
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
                    HashMap<Object, Object> result = new HashMap<Object, Object>();
                    // As in the failure branches, the text comes from "descrp"; there is no
                    // separate message field.
                    result.put("msg", descrp);
                    if (listener != null) {
                        listener.onSuccess(code, result);
                    }
                } else if (code == 501) {
                    if (listener != null) {
                        listener.onFailure(code, descrp);
                    }
                } else if (code == 502) {
                    if (listener != null) {
                        listener.onFailure(code, descrp);
                    }
                }
            }

        } catch (Exception e) {
            // Decoding and parsing errors are logged, then reported as -1.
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
