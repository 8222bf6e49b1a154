/*
 * Converts a search reply into a list of Search objects for the listener. On server code 200 each
 * element of the "data" array is mapped to Search, and the list is sent under the key "search". A
 * missing or empty array instead yields onSuccess with a null result. Codes 500 and 505 to 507
 * pass "descrp" to onFailure; other codes and non-200 HTTP statuses give no callback, and
 * exceptions or transport failures report -1.
 */
package com.brinotor.zjy.api;

import cz.msebera.android.httpclient.Header;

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

final class SearchHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    /**
     * Optional; each use is null-checked.
     */
    final ResponseCallback listener;

    SearchHandler(ResponseCallback listener) {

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

                    JSONArray jsonArray = object.getJSONArray("data");
                    // Created before the size check, but only delivered when at least one result
                    // exists.
                    HashMap<Object, Object> result = new HashMap<Object, Object>();
                    // An empty search is a success, not a failure: the listener sees code 200 with
                    // a null map rather than an empty list.
                    if (jsonArray != null && jsonArray.size() > 0) {
                        List<Search> searchList = new ArrayList<Search>();

                        for (int i = 0; i < jsonArray.size(); i++) {
                            // Round-trips each element through its JSON text so fastjson can bind
                            // it to the Search fields.
                            Search search = JSON.parseObject(jsonArray.getJSONObject(i).toJSONString(),
                                    Search.class);
                            searchList.add(search);
                        }

                        result.put("search", searchList);
                        if (listener != null) {
                            listener.onSuccess(code, result);
                        }
                    } else {
                        if (listener != null) {
                            // Callers must handle this null result separately from the non-empty
                            // case.
                            listener.onSuccess(code, null);
                        }
                    }
                } else if (code == 500) {
                    if (listener != null) {
                        listener.onFailure(code, descrp);
                    }
                } else if (code == 505) {
                    if (listener != null) {
                        listener.onFailure(code, descrp);
                    }
                } else if (code == 506) {
                    if (listener != null) {
                        listener.onFailure(code, descrp);
                    }
                } else if (code == 507) {
                    if (listener != null) {
                        listener.onFailure(code, descrp);
                    }
                }
            }
        } catch (Exception e) {
            // A single element that fails to bind aborts the whole list, and the reply becomes a
            // -1 failure.
            LogUtil.logErrorTagged("ApiUtils", "Exception", e);
            if (listener != null) {
                listener.onFailure(-1, "网络请求失败");
            }
        }
    }

    /**
     * Reports -1 with the same fixed message as the exception path.
     */
    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

        if (listener != null) {
            listener.onFailure(-1, "网络请求失败");
        }
    }
}
