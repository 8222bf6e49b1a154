/*
 * Answers a watch-course request with the video's details. On JSON code 200 the whole top-level
 * response object is bound to SimpleVideo and sent under "simpleVideo". Codes 500 and 503 to 509
 * pass "descrp" to onFailure. Other codes and non-200 HTTP statuses call nothing, and parse errors
 * or transport failures report -1.
 */
package com.brinotor.zjy.api;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.SimpleVideo;

import java.util.HashMap;

final class VideoDetailHandler extends AsyncHttpResponseHandler {

	/**
	 * Optional; each report is guarded by a null check.
	 */
	final ResponseCallback callback;

	VideoDetailHandler(final ResponseCallback callback) {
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
					// The video fields sit beside "code" and "descrp" at the top level, so the
					// response object itself is serialized again and bound, not a nested field.
					final SimpleVideo simpleVideo = JSON.parseObject(
							object.toJSONString(), SimpleVideo.class);
					final HashMap<Object, Object> map = new HashMap<Object, Object>();
					map.put("simpleVideo", simpleVideo);
					if (callback != null) {
						callback.onSuccess(code, map);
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
				} else if (code == 507) {
					if (callback != null) {
						callback.onFailure(code, descrp);
					}
				} else if (code == 508) {
					if (callback != null) {
						callback.onFailure(code, descrp);
					}
				} else if (code == 509) {
					if (callback != null) {
						callback.onFailure(code, descrp);
					}
				}
			}
		} catch (Exception e) {
			LogUtil.logErrorTagged("ApiUtils", "Exception", e);
			// -1 is shared with transport failures, so a caller cannot tell a bad body from a lost
			// connection.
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
