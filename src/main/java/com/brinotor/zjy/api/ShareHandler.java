package com.brinotor.zjy.api;

import a.a.a.a.e_2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.ShareModel;

import java.util.HashMap;

final class ShareHandler extends com.a.a.a.g {

    final ResponseCallback listener;

    ShareHandler(ResponseCallback listener) {

        this.listener = listener;
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody) {
        try {
            String data = new String(responseBody, "UTF-8");
            JSONObject object = JSON.parseObject(data);
            int code = object.getIntValue("code");
            if (code == 200) {
                ShareModel shareModel = JSON.parseObject(object.toJSONString(), ShareModel.class);
                HashMap<String, Object> result = new HashMap<String, Object>();
                result.put("share", shareModel);
                if (listener != null) {
                    listener.onResult(code, result);
                }
            } else {
                if (listener != null) {
                    listener.onError(code, "");
                }
            }

        } catch (Exception e) {
            LogUtil.logErrorTagged("ApiUtils", "Exception", e);
            if (listener != null) {
                listener.onError(-1, "");
            }
        }
    }

    @Override
    public void a(int i, e_2[] headers, byte[] bytes, Throwable throwable) {

        if (listener != null) {
            listener.onError(-1, "");
        }
    }

}
