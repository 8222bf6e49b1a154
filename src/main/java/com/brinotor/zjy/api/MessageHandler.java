package com.brinotor.zjy.api;

import a.a.a.a.e_2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;

import java.util.HashMap;

final class MessageHandler extends com.a.a.a.g {

    final ResponseCallback listener;

    MessageHandler(ResponseCallback listener) {

        this.listener = listener;
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody) {
        try {
            if (statusCode == 200) {
                String data = new String(responseBody, "UTF-8");
                JSONObject object = JSON.parseObject(data);
                int code = object.getIntValue("code");
                String descrp = object.getString("descrp");
                if (code == 200) {
                    HashMap<String, Object> result = new HashMap<String, Object>();
                    result.put("msg", descrp);
                    if (listener != null) {
                        listener.onResult(code, result);
                    }
                } else if (code == 500) {
                    if (listener != null) {
                        listener.onError(code, descrp);
                    }
                } else if (code == 502) {
                    if (listener != null) {
                        listener.onError(code, descrp);
                    }
                } else if (code == 503) {
                    if (listener != null) {
                        listener.onError(code, descrp);
                    }
                } else if (code == 504) {
                    if (listener != null) {
                        listener.onError(code, descrp);
                    }
                } else if (code == 505) {
                    if (listener != null) {
                        listener.onError(code, descrp);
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
            listener.onError(-1, "网络请求失败");
        }
    }
}
