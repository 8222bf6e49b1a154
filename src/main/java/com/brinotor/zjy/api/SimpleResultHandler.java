package com.brinotor.zjy.api;

import a.a.a.a.e_2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;

final class SimpleResultHandler extends com.a.a.a.g {

    final ResponseCallback listener;

    SimpleResultHandler(ResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody) {
        try {
            if (statusCode == 200) {
                String data = new String(responseBody, "UTF-8");
                JSONObject object = JSON.parseObject(data);
                int code = object.getIntValue("code");
                if (code == 200) {
                    if (listener != null) {
                        listener.onResult(code, null);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(code, "");
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logErrorTagged("ApiUtils", "Exception", e);
        }
    }

    @Override
    public void a(int i, e_2[] headers, byte[] bytes, Throwable throwable) {

        if (listener != null) {
            listener.onError(-1, "");
        }
    }

}
