package com.brinotor.zjy.api;

import a.a.a.a.e_2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.Search;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索
 */

final class SearchHandler extends com.a.a.a.g {

    final ResponseCallback listener;

    SearchHandler(ResponseCallback listener) {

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

                    JSONArray jsonArray = object.getJSONArray("data");
                    HashMap<String, Object> result = new HashMap<String, Object>();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        List<Search> searchList = new ArrayList<Search>();

                        for (int i = 0; i < jsonArray.size(); i++) {
                            Search search = JSON.parseObject(jsonArray.getJSONObject(i).toJSONString(),
                                    Search.class);
                            searchList.add(search);
                        }

                        result.put("search", searchList);
                        if (listener != null) {
                            listener.onResult(code, result);
                        }
                    } else {
                        if (listener != null) {
                            listener.onResult(code, null);
                        }
                    }
                } else if (code == 500) {
                    if (listener != null) {
                        listener.onError(code, descrp);
                    }
                } else if (code == 505) {
                    if (listener != null) {
                        listener.onError(code, descrp);
                    }
                } else if (code == 506) {
                    if (listener != null) {
                        listener.onError(code, descrp);
                    }
                } else if (code == 507) {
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
