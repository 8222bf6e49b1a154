/*
 * Turns the JSON reply of a banner request into a ResponseCallback result. onSuccess decodes the
 * body as UTF-8 and reads the server's own "code" field. On 200 it merges the "ad" and "movie"
 * arrays into one Banner list stored under the key "banner". Codes 500 and 507 pass "descrp" to
 * onFailure along with the code. Transport failures, and any exception while decoding or parsing,
 * both end in onFailure with -1 and a fixed message.
 */
package com.brinotor.zjy.api;

import cz.msebera.android.httpclient.Header;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 获取Banner
 */

final class BannerListHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    /**
     * May be null; every callback below is skipped when it is.
     */
    final ResponseCallback listener;

    BannerListHandler(ResponseCallback listener) {

        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Only HTTP status 200 is parsed; any other status that reaches onSuccess produces no
            // callback at all.
            if (statusCode == 200) {
                String data = new String(responseBody, "UTF-8");
                JSONObject object = JSON.parseObject(data);
                // getIntValue yields 0 when "code" is absent, which matches no branch, so no
                // callback is made.
                int code = object.getIntValue("code");
                String descrp = object.getString("descrp");
                if (code == 200) {
                    HashMap<Object, Object> result = new HashMap<Object, Object>();
                    List<Banner> banners = new ArrayList<Banner>();

                    // Ads are added before movies, so with 2 ads and 3 movies the list holds 5
                    // items, with the ads at indices 0 and 1.
                    JSONArray ads = object.getJSONArray("ad");
                    if (ads != null && ads.size() > 0) {//广告
                        for (int i = 0; i < ads.size(); i++) {
                            // Each element is serialized back to text and parsed again so fastjson
                            // can map it onto the Banner fields.
                            Banner banner = JSON.parseObject(ads.getJSONObject(i).toJSONString(),
                                    Banner.class);
                            banners.add(banner);
                        }
                    }

                    JSONArray movies = object.getJSONArray("movie");
                    if (movies != null && movies.size() > 0) {//电影
                        for (int i = 0; i < movies.size(); i++) {
                            Banner banner = JSON.parseObject(movies.getJSONObject(i).toJSONString(),
                                    Banner.class);
                            banners.add(banner);
                        }
                    }
                    // The list is stored even when both arrays are missing, so a 200 reply always
                    // yields a non-null, possibly empty list.
                    result.put("banner", banners);
                    if (listener != null) {
                        listener.onSuccess(code, result);
                    }
                } else if (code == 500) {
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
            // A body that fails to decode or parse, or a failing conversion, ends here and is
            // reported as code -1.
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
