/*
 * Static entry points for the lessons server. Each method fills RequestParams, POSTs them with a
 * new AsyncHttpClient, and passes a handler class that parses the JSON reply and reports to the
 * caller's ResponseCallback. Methods that act for a user read "username" and "token" from the
 * "user" preferences, which LoginHandler writes, so they send whatever the last login stored, or
 * the empty default. Every call returns at once, and results arrive later through the handler.
 */
package com.brinotor.zjy.api;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.brinotor.zjy.callback.ResponseCallback;

public class ZjyApi {

	/**
	 * The phone number goes up as "username", and it is also what LoginHandler stores under that
	 * key on success.
	 */
	public static void login(final Context context, final String phoneNum,
			final String password, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("username", phoneNum);
		params.put("password", password);
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/login", params,
				new LoginHandler(phoneNum, context, password, callback));
	}

	/**
	 * Renews the stored token only when a username and a token are both saved; otherwise it
	 * returns without sending a request.
	 */
	public static void refreshToken(final Context context) {
		RequestParams params = new RequestParams();
		String username = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "username", ""));
		String token = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "token", ""));
		// String.valueOf turns a null preference into the text "null", so that text is treated as
		// missing, just like an empty string.
		if (TextUtils.isEmpty(username) || "null".equals(username)
				|| TextUtils.isEmpty(token) || "null".equals(token)) {
			return;
		}
		params.put("username", username);
		params.put("token", token);
		// There is no ResponseCallback here; RefreshTokenHandler gets the context and the username
		// instead.
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/refreshToken",
				params, new RefreshTokenHandler(context, username));
	}

	/**
	 * Forwards the phone number and status unchanged; MessageHandler parses the reply.
	 */
	public static void requestVarcode(final Context context,
			final String phoneNum, final String status,
			final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile_num", phoneNum);
		params.put("status", status);
		new AsyncHttpClient().post(context,
				"http://lessons.example/Api/Lessons/get_phone_varcode", params,
				new MessageHandler(callback));
	}

	public static void checkVarcode(final Context context,
			final String phoneNum, final String varcode,
			final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile_num", phoneNum);
		params.put("varcode", varcode);
		new AsyncHttpClient().post(context,
				"http://lessons.example/Api/Lessons/check_varcode", params,
				new StatusMessageHandler(callback));
	}

	/**
	 * The same password fills "password" and "repassword", so the two fields can never differ.
	 */
	public static void register(final Context context, final String phoneNum,
			final String password, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile_num", phoneNum);
		params.put("password", password);
		params.put("repassword", password);
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/register", params,
				new TokenHandler(callback));
	}

	/**
	 * The arguments come as old password, phone number, new password, an order that differs from
	 * register and retrievePassword; swapping them sends the wrong field.
	 */
	public static void changePassword(final Context context,
			final String oldPw, final String phoneNum, final String newPw, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile_num", phoneNum);
		params.put("oldpassword", oldPw);
		params.put("password", newPw);
		// The new password is doubled into "repassword", as in register.
		params.put("repassword", newPw);
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/changePassword", params,
				new SavedTokenHandler(callback, context));
	}

	public static void retrievePassword(final Context context, final String phoneNum, final String password, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile_num", phoneNum);
		params.put("password", password);
		params.put("repassword", password);
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/retrievePassword", params,
				new TokenFetchHandler(callback));
	}

	/**
	 * categoryFirst goes to the server as "category_id" and is also given to
	 * SecondCategoryHandler; begin and eachNum pass through unchanged as strings.
	 */
	public static void getSecondCategory(final Context context, final String categoryFirst, final String begin, final String eachNum, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("category_id", categoryFirst);
		params.put("limit_begin", begin);
		params.put("limit_num", eachNum);
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/secondCategory", params,
				new SecondCategoryHandler(categoryFirst, callback));
	}

	public static void getCourseDetails(final Context context, final String movid, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// The stored values are wrapped with String.valueOf, so a null preference is sent as the
		// text "null" rather than left out.
		params.put("mobile_num", String.valueOf(PreferenceUtil.getPreference(context,
				"user", "username", "")));
		params.put("token", String.valueOf(PreferenceUtil.getPreference(context,
				"user", "token", "")));
		params.put("movid", movid);
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/courseDetails", params,
				new ApiResponseHandler(callback));
	}

	public static void watchCourse(final Context context, final String urlid, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		// The stored values are passed as they come from preferences, without the String.valueOf
		// wrapping that getCourseDetails uses.
		params.put("mobile_num", PreferenceUtil.getPreference(context,
				"user", "username", ""));
		params.put("token", PreferenceUtil.getPreference(context,
				"user", "token", ""));
		params.put("urlid", urlid);
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/watchCourse", params,
				new VideoDetailHandler(callback));
	}

	/**
	 * begin and eachNum go up as "limit_begin" and "limit_num"; WatchHistoryHandler returns
	 * "limit_end" in its result map only for a non-empty page.
	 */
	public static void getWatchLog(final Context context, final String begin, final String eachNum, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile_num", PreferenceUtil.getPreference(context,
				"user", "username", ""));
		params.put("token", PreferenceUtil.getPreference(context,
				"user", "token", ""));
		params.put("watchLog", "watchLog0");
		params.put("limit_begin", begin);
		params.put("limit_num", eachNum);
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/watchLog", params,
				new WatchHistoryHandler(callback));
	}

	/**
	 * The reply goes through AddFavoriteHandler, whose success map holds the server's "content"
	 * string.
	 */
	public static void addFavorite(final Context context, final String movid, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile_num", PreferenceUtil.getPreference(context,
				"user", "username", ""));
		params.put("token", PreferenceUtil.getPreference(context,
				"user", "token", ""));
		params.put("movid", movid);
		params.put("doFavorite", "doFavorite0");
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/doFavorite", params,
				new AddFavoriteHandler(callback));
	}

	/**
	 * Paged like getWatchLog. MyCollectHandler gives a null map for an empty page, so callers test
	 * for null before reading "limit_end".
	 */
	public static void getFavorites(final Context context, final String begin, final String eachNum, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile_num", PreferenceUtil.getPreference(context,
				"user", "username", ""));
		params.put("token", PreferenceUtil.getPreference(context,
				"user", "token", ""));
		params.put("watchFavorite", "watchFavorite0");
		params.put("limit_begin", begin);
		params.put("limit_num", eachNum);
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/watchFavorite", params,
				new MyCollectHandler(callback));
	}

	/**
	 * Mirrors addFavorite, with the delete endpoint and RemoveFavoriteHandler.
	 */
	public static void removeFavorite(final Context context, final String movid, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile_num", PreferenceUtil.getPreference(context,
				"user", "username", ""));
		params.put("token", PreferenceUtil.getPreference(context,
				"user", "token", ""));
		params.put("movid", movid);
		params.put("delFavorite", "delFavorite0");
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/delFavorite", params,
				new RemoveFavoriteHandler(callback));
	}

	/**
	 * Reads no preferences, so it sends the same request whether or not a user is stored.
	 */
	public static void getBanners(final Context context, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("bannerAll", "bannerAll0");
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/bannerAll", params,
				new BannerListHandler(callback));
	}

	/**
	 * Also sends no credentials; cateId and keyword go up unchanged.
	 */
	public static void searchCourses(final Context context, final String cateId, final String keyword, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("category_id", cateId);
		params.put("keyword", keyword);
		params.put("searchCourse", "searchCourse0");
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/searchCourse", params,
				new SearchHandler(callback));
	}

	/**
	 * Called by DeleteHistoryTask; on success, DeleteHistoryCallback removes the row and the local
	 * WatchHistory copy.
	 */
	public static void deleteWatchLog(final Context context, final String urlid, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile_num", PreferenceUtil.getPreference(context,
				"user", "username", ""));
		params.put("token", PreferenceUtil.getPreference(context,
				"user", "token", ""));
		params.put("urlid", urlid);
		params.put("delWatchLog", "delWatchLog0");
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/delWatchLog", params,
				new ContentHandler(callback));
	}

	/**
	 * Unlike the other calls that send credentials, a blank or "null" username or token is
	 * replaced by an empty string, so feedback is still sent with no stored login.
	 */
	public static void submitFeedback(final Context context, final String content, final String qq,
	                                  final String phone, final ResponseCallback callback) {
		RequestParams params = new RequestParams();
		String username = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "username", ""));
		String token = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "token", ""));
		if (TextUtils.isEmpty(username) || "null".equals(username)) {
			params.put("mobile_num", "");
		} else {
			params.put("mobile_num", username);
		}
		if (TextUtils.isEmpty(token) || "null".equals(token)) {
			params.put("token", "");
		} else {
			params.put("token", token);
		}
		params.put("content", content);
		// The qq and phone arguments map to "qq_num" and "mob_num", separate from the account's
		// "mobile_num".
		params.put("qq_num", qq);
		params.put("mob_num", phone);
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/FeedBack", params,
				new SimpleResultHandler(callback));
	}

	/**
	 * Sends the String.valueOf forms of the stored username and token without the blank check used
	 * in submitFeedback, so a null preference goes up as the text "null".
	 */
	public static void getShareInfo(final Context context, final String movid, final ResponseCallback callback) {
		String username = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "username", ""));
		String token = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "token", ""));
		RequestParams params = new RequestParams();
		params.put("mobile_num", username);
		params.put("movid", movid);
		params.put("token", token);
		params.put("type", "android0");
		params.put("getShareInfo", "getShareInfo0");
		new AsyncHttpClient().post(context, "http://lessons.example/Api/Lessons/getShareInfo", params,
				new ShareHandler(callback));
	}

}
