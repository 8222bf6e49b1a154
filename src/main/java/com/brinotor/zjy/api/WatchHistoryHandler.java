/*
 * Parses a page of watch history into WatchHistory items. On JSON code 200 each element of "data"
 * is bound to WatchHistory, and the list goes out with "limit_end". Codes 500 and 503 to 506 pass
 * "descrp" to onFailure. Other codes and non-200 HTTP statuses call nothing; parse errors and
 * transport failures report -1.
 */
package com.brinotor.zjy.api;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.WatchHistory;

import java.util.ArrayList;
import java.util.HashMap;

final class WatchHistoryHandler extends AsyncHttpResponseHandler {
	/**
	 * Optional; when it is null, every report is skipped.
	 */
	final ResponseCallback callback;

	WatchHistoryHandler(ResponseCallback callback) {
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
					ArrayList<WatchHistory> watchHistory = new ArrayList<WatchHistory>();
					// Read before the array check but sent only when the page has rows; a missing
					// value reads as 0.
					int limit_end = object.getIntValue("limit_end");
					JSONArray dataArray = object.getJSONArray("data");
					if (dataArray != null && dataArray.size() > 0) {
						for (int i = 0; i < dataArray.size(); i++) {
							JSONObject simpleVideoObject = dataArray
									.getJSONObject(i);
							// Each element makes a round trip through JSON text so that fastjson
							// binds it to WatchHistory by field name.
							WatchHistory item = JSON.parseObject(
									simpleVideoObject.toJSONString(),
									WatchHistory.class);
							watchHistory.add(item);
						}
						final HashMap<Object, Object> map = new HashMap<Object, Object>();
						map.put("watchHistory", watchHistory);
						map.put("limit_end", limit_end);
						if (callback != null) {
							// A map is built only for a non-empty page, so in this handler a null
							// map always means no rows came back, with "data" either missing or
							// empty.
							callback.onSuccess(code, map);
						}
					} else {
						if (callback != null) {
							callback.onSuccess(code, null);
						}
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
