/*
 * Parses a page of favorites into MyCollect items. On JSON code 200 each element of "favoritedata"
 * becomes a MyCollect, and the list goes out with "limit_end" in a map. Codes 500 and 503 to 506
 * pass "descrp" to onFailure. Other codes and non-200 HTTP statuses call nothing, while parse
 * errors and transport failures report -1.
 */
package com.brinotor.zjy.api;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.MyCollect;

import java.util.ArrayList;
import java.util.HashMap;

final class MyCollectHandler extends AsyncHttpResponseHandler {

	final ResponseCallback callback;

	MyCollectHandler(final ResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			if (statusCode == 200) {
				JSONObject object = JSON.parseObject(new String(responseBody,
						"UTF-8"));
				final int code = object.getIntValue("code");
				final String descrp = object.getString("descrp");
				if (code == 200) {
					ArrayList<MyCollect> myCollect = new ArrayList<MyCollect>();
					// getIntValue yields 0 when "limit_end" is absent.
					int limit_end = object.getIntValue("limit_end");
					JSONArray dataArray = object.getJSONArray("favoritedata");
					if (dataArray != null && dataArray.size() > 0) {
						for (int i = 0; i < dataArray.size(); i++) {
							JSONObject simpleVideoObject = dataArray
									.getJSONObject(i);
							// Each element is turned back into JSON text and bound to MyCollect by
							// field name.
							MyCollect item = JSON.parseObject(simpleVideoObject.toJSONString(), MyCollect.class);
							myCollect.add(item);
						}
					}
					final HashMap<Object, Object> map = new HashMap<Object, Object>();
					map.put("myCollect", myCollect);
					map.put("limit_end", limit_end);
					if (callback != null) {
						// An empty page, whether the array is missing or has no elements, gives a
						// null map. The caller then gets no limit_end and must test for null
						// before reading either key.
						callback.onSuccess(code, myCollect.isEmpty() ? null : map);
					}
				} else if (code == 500) {
					if (callback != null) {
						callback.onFailure(code, descrp);
					}
				} else if (code == 503) {
					if (callback != null) {
						callback.onFailure(code, descrp);
					}
				} else if (code == 504) {
					if (callback != null) {
						callback.onFailure(code, descrp);
					}
				} else if (code == 505) {
					if (callback != null) {
						callback.onFailure(code, descrp);
					}
				} else if (code == 506) {
					if (callback != null) {
						callback.onFailure(code, descrp);
					}
				}
			}
		} catch (Exception e) {
			LogUtil.logErrorTagged("ApiUtils", "Exception", e);
			if (callback != null) {
				callback.onFailure(-1, "网络请求失败");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		if (callback != null) {
			callback.onFailure(-1, "网络请求失败");
		}
	}
}
