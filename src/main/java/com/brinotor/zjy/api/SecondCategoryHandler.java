/*
 * Loads one page of videos for a category and reports them together with the server's paging
 * position. On server code 200 the "data" array is mapped to Video objects, each stamped with the
 * category id passed to the constructor. The list is sent under "secondCategory", with "limit_end"
 * under "limitEnd". An empty or missing array gives onSuccess with a null result; codes 500 and
 * 506 to 508 go to onFailure with "descrp", and exceptions or transport failures report -1.
 */
package com.brinotor.zjy.api;

import cz.msebera.android.httpclient.Header;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查看类别的影片
 */

final class SecondCategoryHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    /**
     * Copied into every parsed Video so that each item records this handler's category id.
     */
    final String categoryId;
    final ResponseCallback listener;

    SecondCategoryHandler(String categoryId, ResponseCallback listener) {

        this.categoryId = categoryId;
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
                    // Read before the array and read as 0 when absent; the value is passed through
                    // unchanged, so any paging arithmetic is left to the caller.
                    int end = object.getIntValue("limit_end");
                    JSONArray jsonArray = object.getJSONArray("data");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        // Logs the item count, for example "===data!=null=20" for a page of 20.
                        LogUtil.logInfoTagged("ApiUtils", "===data!=null=" + jsonArray.size());
                        HashMap<Object, Object> result = new HashMap<Object, Object>();
                        List<Video> videos = new ArrayList<Video>();

                        for (int i = 0; i < jsonArray.size(); i++) {
                            Video video = JSON.parseObject(jsonArray.getJSONObject(i).toJSONString(),
                                    Video.class);
                            // Replaces whatever value parsing left in the item's category id
                            // field.
                            video.setCategoryId(categoryId);
                            videos.add(video);
                        }
                        result.put("secondCategory", videos);
                        // Stored as a boxed Integer in the map, so callers cast the value back
                        // when reading it.
                        result.put("limitEnd", end);
                        if (listener != null) {
                            listener.onSuccess(code, result);
                        }
                    } else {
                        LogUtil.logInfoTagged("ApiUtils", "===data==null=0");
                        if (listener != null) {
                            // The null result also means limitEnd is not delivered for an empty
                            // page.
                            listener.onSuccess(code, null);
                        }
                    }
                } else if (code == 500) {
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
                } else if (code == 508) {
                    if (listener != null) {
                        listener.onFailure(code, descrp);
                    }
                }
            }
        } catch (Exception e) {
            // A Video that fails to bind aborts the whole page, which is then reported as -1.
            LogUtil.logErrorTagged("ApiUtils", "Exception", e);
            if (listener != null) {
                listener.onFailure(-1, "网络请求失败");
            }
        }
    }

    /**
     * Transport failures report -1 with the fixed message, regardless of the HTTP status.
     */
    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

        if (listener != null) {
            listener.onFailure(-1, "网络请求失败");
        }
    }
}
