package com.brinotor.zjy.api;

import android.content.Context;
import android.text.TextUtils;

import com.a.a.a.a_2;
import com.a.a.a.x;
import com.brinotor.zjy.callback.ResponseCallback;

public class ZjyApi {

	public static void login(final Context context, final String phoneNum,
			final String password, final ResponseCallback callback) {
		x params = new x();
		params.a("username", phoneNum);
		params.a("password", password);
		new a_2().a(context, "http://lessons.example/Api/Lessons/login", params,
				new LoginHandler(phoneNum, context, password, callback));
	}

	public static void refreshToken(final Context context) {
		x params = new x();
		String username = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "username", ""));
		String token = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "token", ""));
		if (TextUtils.isEmpty(username) || "null".equals(username)
				|| TextUtils.isEmpty(token) || "null".equals(token)) {
			return;
		}
		params.a("username", username);
		params.a("token", token);
		new a_2().a(context, "http://lessons.example/Api/Lessons/refreshToken",
				params, new LoginHandler2(context, username));
	}

	public static void requestVarcode(final Context context,
			final String phoneNum, final String status,
			final ResponseCallback callback) {
		x params = new x();
		params.a("mobile_num", phoneNum);
		params.a("status", status);
		new a_2().a(context,
				"http://lessons.example/Api/Lessons/get_phone_varcode", params,
				new MessageHandler(callback));
	}

	public static void checkVarcode(final Context context,
			final String phoneNum, final String varcode,
			final ResponseCallback callback) {
		x params = new x();
		params.a("mobile_num", phoneNum);
		params.a("varcode", varcode);
		new a_2().a(context,
				"http://lessons.example/Api/Lessons/check_varcode", params,
				new StatusMessageHandler(callback));
	}

	public static void register(final Context context, final String phoneNum,
			final String password, final ResponseCallback callback) {
		x params = new x();
		params.a("mobile_num", phoneNum);
		params.a("password", password);
		params.a("repassword", password);
		new a_2().a(context, "http://lessons.example/Api/Lessons/register", params,
				new TokenHandler(callback));
	}

	public static void changePassword(final Context context,
			final String oldPw, final String phoneNum, final String newPw, final ResponseCallback callback) {
		x params = new x();
		params.a("mobile_num", phoneNum);
		params.a("oldpassword", oldPw);
		params.a("password", newPw);
		params.a("repassword", newPw);
		new a_2().a(context, "http://lessons.example/Api/Lessons/changePassword", params,
				new SavedTokenHandler(callback, context));
	}

	public static void retrievePassword(final Context context, final String phoneNum, final String password, final ResponseCallback callback) {
		x params = new x();
		params.a("mobile_num", phoneNum);
		params.a("password", password);
		params.a("repassword", password);
		new a_2().a(context, "http://lessons.example/Api/Lessons/retrievePassword", params,
				new TokenFetchHandler(callback));
	}

	public static void getSecondCategory(final Context context, final String categoryFirst, final String begin, final String eachNum, final ResponseCallback callback) {
		x params = new x();
		params.a("category_id", categoryFirst);
		params.a("limit_begin", begin);
		params.a("limit_num", eachNum);
		new a_2().a(context, "http://lessons.example/Api/Lessons/secondCategory", params,
				new SecondCategoryHandler(categoryFirst, callback));
	}

	public static void getCourseDetails(final Context context, final String movid, final ResponseCallback callback) {
		x params = new x();
		params.a("mobile_num", String.valueOf(PreferenceUtil.getPreference(context,
				"user", "username", "")));
		params.a("token", String.valueOf(PreferenceUtil.getPreference(context,
				"user", "token", "")));
		params.a("movid", movid);
		new a_2().a(context, "http://lessons.example/Api/Lessons/courseDetails", params,
				new ApiResponseHandler(callback));
	}

	public static void watchCourse(final Context context, final String urlid, final ResponseCallback callback) {
		x params = new x();
		params.a("mobile_num", PreferenceUtil.getPreference(context,
				"user", "username", ""));
		params.a("token", PreferenceUtil.getPreference(context,
				"user", "token", ""));
		params.a("urlid", urlid);
		new a_2().a(context, "http://lessons.example/Api/Lessons/watchCourse", params,
				new VideoDetailHandler(callback));
	}

	public static void getWatchLog(final Context context, final String begin, final String eachNum, final ResponseCallback callback) {
		x params = new x();
		params.a("mobile_num", PreferenceUtil.getPreference(context,
				"user", "username", ""));
		params.a("token", PreferenceUtil.getPreference(context,
				"user", "token", ""));
		params.a("watchLog", "watchLog0");
		params.a("limit_begin", begin);
		params.a("limit_num", eachNum);
		new a_2().a(context, "http://lessons.example/Api/Lessons/watchLog", params,
				new WatchHistoryHandler(callback));
	}

	public static void addFavorite(final Context context, final String movid, final ResponseCallback callback) {
		x params = new x();
		params.a("mobile_num", PreferenceUtil.getPreference(context,
				"user", "username", ""));
		params.a("token", PreferenceUtil.getPreference(context,
				"user", "token", ""));
		params.a("movid", movid);
		params.a("doFavorite", "doFavorite0");
		new a_2().a(context, "http://lessons.example/Api/Lessons/doFavorite", params,
				new AddFavoriteHandler(callback));
	}

	public static void getFavorites(final Context context, final String begin, final String eachNum, final ResponseCallback callback) {
		x params = new x();
		params.a("mobile_num", PreferenceUtil.getPreference(context,
				"user", "username", ""));
		params.a("token", PreferenceUtil.getPreference(context,
				"user", "token", ""));
		params.a("watchFavorite", "watchFavorite0");
		params.a("limit_begin", begin);
		params.a("limit_num", eachNum);
		new a_2().a(context, "http://lessons.example/Api/Lessons/watchFavorite", params,
				new MyCollectHandler(callback));
	}

	public static void removeFavorite(final Context context, final String movid, final ResponseCallback callback) {
		x params = new x();
		params.a("mobile_num", PreferenceUtil.getPreference(context,
				"user", "username", ""));
		params.a("token", PreferenceUtil.getPreference(context,
				"user", "token", ""));
		params.a("movid", movid);
		params.a("delFavorite", "delFavorite0");
		new a_2().a(context, "http://lessons.example/Api/Lessons/delFavorite", params,
				new RemoveFavoriteHandler(callback));
	}

	public static void getBanners(final Context context, final ResponseCallback callback) {
		x params = new x();
		params.a("bannerAll", "bannerAll0");
		new a_2().a(context, "http://lessons.example/Api/Lessons/bannerAll", params,
				new BannerListHandler(callback));
	}

	public static void searchCourses(final Context context, final String cateId, final String keyword, final ResponseCallback callback) {
		x params = new x();
		params.a("category_id", cateId);
		params.a("keyword", keyword);
		params.a("searchCourse", "searchCourse0");
		new a_2().a(context, "http://lessons.example/Api/Lessons/searchCourse", params,
				new SearchHandler(callback));
	}

	public static void deleteWatchLog(final Context context, final String urlid, final ResponseCallback callback) {
		x params = new x();
		params.a("mobile_num", PreferenceUtil.getPreference(context,
				"user", "username", ""));
		params.a("token", PreferenceUtil.getPreference(context,
				"user", "token", ""));
		params.a("urlid", urlid);
		params.a("delWatchLog", "delWatchLog0");
		new a_2().a(context, "http://lessons.example/Api/Lessons/delWatchLog", params,
				new ContentHandler(callback));
	}

	public static void submitFeedback(final Context context, final String contact, final String qq,
	                                  final String phone, final ResponseCallback callback) {
		x params = new x();
		String username = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "username", ""));
		String token = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "token", ""));
		if (TextUtils.isEmpty(username) || "null".equals(username)) {
			params.a("mobile_num", "");
		} else {
			params.a("mobile_num", username);
		}
		if (TextUtils.isEmpty(token) || "null".equals(token)) {
			params.a("token", "");
		} else {
			params.a("token", token);
		}
		params.a("content", contact);
		params.a("qq_num", qq);
		params.a("mob_num", phone);
		new a_2().a(context, "http://lessons.example/Api/Lessons/FeedBack", params,
				new SimpleResultHandler(callback));
	}

	public static void getShareInfo(final Context context, final String movid, final ResponseCallback callback) {
		String username = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "username", ""));
		String token = String.valueOf(PreferenceUtil.getPreference(context,
				"user", "token", ""));
		x params = new x();
		params.a("mobile_num", username);
		params.a("movid", movid);
		params.a("token", token);
		params.a("type", "android0");
		params.a("getShareInfo", "getShareInfo0");
		new a_2().a(context, "http://lessons.example/Api/Lessons/getShareInfo", params,
				new ShareHandler(callback));
	}

}
