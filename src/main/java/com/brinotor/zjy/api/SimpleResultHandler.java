/*
 * Reports only whether a request succeeded. With HTTP status 200, server code 200 calls onSuccess
 * with a null result, and any other code calls onFailure with that code and an empty message.
 * Other statuses give no callback. Exceptions and transport failures report -1.
 */
package com.brinotor.zjy.api;

import cz.msebera.android.httpclient.Header;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;

final class SimpleResultHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final ResponseCallback listener;

    SimpleResultHandler(ResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            if (statusCode == 200) {
                String data = new String(responseBody, "UTF-8");
                JSONObject object = JSON.parseObject(data);
                // A missing "code" reads as 0 and so lands in the failure branch here.
                int code = object.getIntValue("code");
                if (code == 200) {
                    if (listener != null) {
                        // The result is always null; the code is the only information passed.
                        listener.onSuccess(code, null);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure(code, "");
                    }
                }
            }
        } catch (Exception e) {
            // A body that is not a JSON object is reported as -1 rather than as a server code.
            LogUtil.logErrorTagged("ApiUtils", "Exception", e);
            if (listener != null) {
                listener.onFailure(-1, "");
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

        if (listener != null) {
            listener.onFailure(-1, "");
        }
    }

}
