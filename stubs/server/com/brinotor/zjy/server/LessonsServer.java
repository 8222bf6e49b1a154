/*
 * A stand-in for the course server (http://lessons.example/Api/Lessons/), which can't be had.
 * It answers the calls of com.brinotor.zjy.api.ZjyApi the way the app's handlers read them
 * (see LESSONS_API.md in ../shared): every call is a form POST to /Api/Lessons/<name>, every
 * answer HTTP 200 with JSON {"code": N, "descrp": "...", ...}. The answers are computed from
 * in-memory state (users, tokens, SMS codes, favorites, watch log, feedback) and the catalogue
 * (catalogue.json, see Catalogue).
 */
package com.brinotor.zjy.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class LessonsServer implements HttpHandler {

	static final String PREFIX = "/Api/Lessons/";
	static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Logger LOG = Logger.getLogger(LessonsServer.class.getName());

	private static final class User {
		final String phone;
		final String uid;
		String password;
		/** The current token; tokens issued before it are in oldTokens (505). */
		String token;
		final Set<String> oldTokens = new HashSet<String>();
		/** {movid, title, createtime}, newest first. */
		final List<JSONObject> favorites = new ArrayList<JSONObject>();
		/** {movid, urlid, title, content, lasttime}, most recent first, one per urlid. */
		final List<JSONObject> watchLog = new ArrayList<JSONObject>();
		/** Paid courses bought; the app has no way to buy, so nothing fills it. */
		final Set<String> bought = new HashSet<String>();

		User(String phone, String uid) {
			this.phone = phone;
			this.uid = uid;
		}
	}

	private final HttpServer server;
	private final Catalogue catalogue;
	private final Random random = new SecureRandom();
	private final Map<String, User> users = new HashMap<String, User>();
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Set<String> verified = new HashSet<String>();
	private final List<JSONObject> feedback = new ArrayList<JSONObject>();
	private int nextUid = 10001;

	private LessonsServer(HttpServer server, Catalogue catalogue) {
		this.server = server;
		this.catalogue = catalogue;
	}

	/** Starts a server on host:port (port 0: any free port, see {@link #port()}). */
	public static LessonsServer start(String host, int port) throws IOException {
		Catalogue catalogue = Catalogue.get();
		HttpServer http = HttpServer.create();
		http.bind(new InetSocketAddress(host, port), 0);
		LessonsServer lessons = new LessonsServer(http, catalogue);
		http.createContext("/", lessons);
		http.start();
		LOG.info("course server stand-in on " + lessons.url());
		return lessons;
	}

	public void stop() {
		server.stop(0);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The base of the calls, e.g. http://127.0.0.1:8080/Api/Lessons/ */
	public String url() {
		return "http://" + server.getAddress().getHostString() + ":" + port() + PREFIX;
	}

	/** The last SMS code "sent" to phone and not yet used, or null. */
	public synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** The feedback received so far: {mobile_num, content, qq_num, mob_num, time}. */
	public synchronized List<JSONObject> feedback() {
		return new ArrayList<JSONObject>(feedback);
	}

	public static void main(String[] args) throws Exception {
		String host = args.length > 0 ? args[0] : "127.0.0.2";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
		final LessonsServer lessons = start(host, port);
		final CountDownLatch done = new CountDownLatch(1);
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				lessons.stop();
				done.countDown();
			}
		});
		done.await();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		JSONObject answer;
		try {
			String path = exchange.getRequestURI().getPath();
			String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
			Map<String, String> p = form(exchange.getRequestURI().getRawQuery());
			p.putAll(form(new String(readAll(exchange.getRequestBody()), "UTF-8")));
			synchronized (this) {
				answer = call(name, p);
			}
		} catch (RuntimeException e) {
			LOG.log(Level.WARNING, "call failed", e);
			answer = reply(500, "服务器错误");
		}
		byte[] body = answer.toJSONString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/** application/x-www-form-urlencoded, UTF-8. */
	private static Map<String, String> form(String encoded) throws UnsupportedEncodingException {
		Map<String, String> fields = new HashMap<String, String>();
		if (encoded == null || encoded.isEmpty()) {
			return fields;
		}
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			if (!key.isEmpty()) {
				fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			}
		}
		return fields;
	}

	/** Calls that need mobile_num + the current token: 503/504/505 otherwise. */
	private static final Set<String> SIGNED_IN = new HashSet<String>(Arrays.asList("watchCourse", "watchLog",
			"doFavorite", "watchFavorite", "delFavorite", "delWatchLog", "FeedBack", "getShareInfo"));

	private JSONObject call(String name, Map<String, String> p) {
		User user = null;
		if (SIGNED_IN.contains(name)) {
			JSONObject no = denied(arg(p, "mobile_num"), arg(p, "token"));
			if (no != null) {
				return no;
			}
			user = users.get(arg(p, "mobile_num"));
		}
		switch (name) {
			case "login": return login(p);
			case "refreshToken": return refreshToken(p);
			case "get_phone_varcode": return getPhoneVarcode(p);
			case "check_varcode": return checkVarcode(p);
			case "register": return register(p);
			case "changePassword": return changePassword(p);
			case "retrievePassword": return retrievePassword(p);
			case "secondCategory": return secondCategory(p);
			case "courseDetails": return courseDetails(p);
			case "bannerAll": return bannerAll();
			case "searchCourse": return searchCourse(p);
			case "getShareInfo": return getShareInfo(p);
			case "watchCourse": return watchCourse(user, p);
			case "watchLog": return page(p, user.watchLog, "data");
			case "doFavorite": return doFavorite(user, p);
			case "watchFavorite": return page(p, user.favorites, "favoritedata");
			case "delFavorite": return delFavorite(user, p);
			case "delWatchLog": return delWatchLog(user, p);
			case "FeedBack": return feedBack(p);
			default: return reply(500, "未知接口");
		}
	}

	// ---- helpers

	/** An ordered JSON object from key, value, key, value... */
	private static JSONObject obj(Object... keyValues) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < keyValues.length; i += 2) {
			o.put((String) keyValues[i], keyValues[i + 1]);
		}
		return o;
	}

	private static JSONObject reply(int code, String descrp) {
		return obj("code", code, "descrp", descrp);
	}

	private static JSONObject ok() {
		return reply(200, "成功");
	}

	/** The field, "" when missing; the app sends "null" for an unset preference. */
	private static String arg(Map<String, String> p, String name) {
		String value = p.get(name);
		return value == null || "null".equals(value) ? "" : value;
	}

	/** A password field as sent, "" when missing. */
	private static String raw(Map<String, String> p, String name) {
		return p.containsKey(name) ? p.get(name) : "";
	}

	/** A non-negative integer field, or -1. */
	private static int number(Map<String, String> p, String name) {
		try {
			return Math.max(-1, Integer.parseInt(arg(p, name).trim()));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static String now() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	private static int indexOf(List<JSONObject> list, String key, String value) {
		for (int i = 0; i < list.size(); i++) {
			if (value.equals(list.get(i).getString(key))) {
				return i;
			}
		}
		return -1;
	}

	private String newToken(User user) {
		if (user.token != null) {
			user.oldTokens.add(user.token);
		}
		StringBuilder token = new StringBuilder();
		for (int i = 0; i < 32; i++) {
			token.append(Character.forDigit(random.nextInt(16), 16));
		}
		user.token = token.toString();
		return user.token;
	}

	/** null when token is the phone's current token, else the 503/504/505 answer. */
	private JSONObject denied(String phone, String token) {
		if (phone.isEmpty() || token.isEmpty()) {
			return reply(503, "token未填写");
		}
		User user = users.get(phone);
		if (user == null || !token.equals(user.token) && !user.oldTokens.contains(token)) {
			return reply(504, "用户不存在或token错误");
		} else if (!token.equals(user.token)) {
			return reply(505, "token已过期");
		}
		return null;
	}

	/** register and retrievePassword: 502/503 empty, 504 mismatch, 506 length not 5-20; else null. */
	private static JSONObject badPassword(String password, String repassword) {
		if (password.isEmpty()) {
			return reply(502, "密码未填写");
		} else if (repassword.isEmpty()) {
			return reply(503, "确认密码未填写");
		} else if (!password.equals(repassword)) {
			return reply(504, "确认密码不正确");
		} else if (password.length() < 5 || password.length() > 20) {
			return reply(506, "密码长度至少5位，最多20位");
		}
		return null;
	}

	// ---- accounts

	private JSONObject login(Map<String, String> p) {
		String phone = arg(p, "username");
		String password = raw(p, "password");
		if (phone.isEmpty() || password.isEmpty()) {
			return reply(501, "用户名或密码未填写");
		}
		User user = users.get(phone);
		if (user == null || !password.equals(user.password)) {
			return reply(502, "用户名或密码错误");
		}
		return ok().fluentPut("token", newToken(user)).fluentPut("uid", user.uid);
	}

	private JSONObject refreshToken(Map<String, String> p) {
		JSONObject no = denied(arg(p, "username"), arg(p, "token"));
		if (no != null) {
			return no;
		}
		User user = users.get(arg(p, "username"));
		return ok().fluentPut("token", newToken(user)).fluentPut("uid", user.uid);
	}

	private JSONObject getPhoneVarcode(Map<String, String> p) {
		String phone = arg(p, "mobile_num");
		String status = arg(p, "status");
		if (!PHONE.matcher(phone).matches()) {
			return reply(503, "手机号码不合法");
		} else if (!"register0".equals(status) && !"forgetPassword0".equals(status)) {
			return reply(504, "请指明操作类别");
		} else if ("register0".equals(status) && users.containsKey(phone)) {
			return reply(502, "该手机号已经注册");
		} else if ("forgetPassword0".equals(status) && !users.containsKey(phone)) {
			return reply(505, "该手机号未注册");
		}
		String code = String.valueOf(100000 + random.nextInt(900000));
		smsCodes.put(phone, code);
		LOG.info("SMS to " + phone + " (" + status + "): 您的验证码是 " + code);
		return reply(200, "验证码已发送");
	}

	/** A right code lets the phone register or reset its password once. */
	private JSONObject checkVarcode(Map<String, String> p) {
		String phone = arg(p, "mobile_num");
		String varcode = arg(p, "varcode").trim();
		if (phone.isEmpty()) {
			return reply(501, "手机号未填写");
		} else if (varcode.isEmpty()) {
			return reply(502, "验证码未填写");
		} else if (!varcode.equals(smsCodes.get(phone))) {
			return reply(502, "验证码错误");
		}
		smsCodes.remove(phone);
		verified.add(phone);
		return reply(200, "验证成功");
	}

	private JSONObject register(Map<String, String> p) {
		String phone = arg(p, "mobile_num");
		String password = raw(p, "password");
		JSONObject bad = badPassword(password, raw(p, "repassword"));
		if (!PHONE.matcher(phone).matches()) {
			return reply(501, "手机号码不合法");
		} else if (bad != null) {
			return bad;
		} else if (users.containsKey(phone)) {
			return reply(500, "注册失败：该手机号已经注册");
		} else if (!verified.remove(phone)) {
			return reply(500, "注册失败：手机号未验证");
		}
		User user = new User(phone, String.valueOf(nextUid++));
		user.password = password;
		users.put(phone, user);
		return reply(200, "注册成功").fluentPut("token", newToken(user)).fluentPut("uid", user.uid);
	}

	/** No token is sent: mobile_num and the old password identify the user. */
	private JSONObject changePassword(Map<String, String> p) {
		String oldPassword = raw(p, "oldpassword");
		String password = raw(p, "password");
		String repassword = raw(p, "repassword");
		User user = users.get(arg(p, "mobile_num"));
		if (oldPassword.isEmpty()) {
			return reply(501, "旧密码未填写");
		} else if (password.isEmpty()) {
			return reply(502, "新密码未填写");
		} else if (repassword.isEmpty()) {
			return reply(503, "确认密码未填写");
		} else if (!password.equals(repassword)) {
			return reply(504, "确认密码不正确");
		} else if (user == null) {
			return reply(500, "密码修改失败：用户不存在");
		} else if (!oldPassword.equals(user.password)) {
			return reply(505, "旧密码不正确");
		} else if (password.length() < 5 || password.length() > 20) {
			return reply(500, "密码修改失败：密码长度至少5位，最多20位");
		}
		user.password = password;
		return reply(200, "密码修改成功").fluentPut("token", newToken(user));
	}

	private JSONObject retrievePassword(Map<String, String> p) {
		String password = raw(p, "password");
		JSONObject bad = badPassword(password, raw(p, "repassword"));
		User user = users.get(arg(p, "mobile_num"));
		if (bad != null) {
			return bad;
		} else if (user == null || !verified.remove(user.phone)) {
			return reply(500, "密码重置失败：手机号未验证");
		}
		user.password = password;
		return reply(200, "密码重置成功").fluentPut("token", newToken(user));
	}

	// ---- catalogue

	private JSONObject secondCategory(Map<String, String> p) {
		List<Catalogue.Course> courses = catalogue.categories.get(arg(p, "category_id"));
		int begin = number(p, "limit_begin");
		int num = number(p, "limit_num");
		if (arg(p, "category_id").isEmpty()) {
			return reply(506, "请指明查询类别");
		} else if (begin < 0) {
			return reply(507, "limit_begin不合法");
		} else if (num <= 0) {
			return reply(508, "limit_num不合法");
		} else if (courses == null) {
			return reply(500, "栏目不存在");
		}
		JSONArray data = new JSONArray();
		for (int i = begin; i < courses.size() && i < begin + num; i++) {
			data.add(courses.get(i).brief());
		}
		return ok().fluentPut("limit_end", begin + data.size()).fluentPut("data", data);
	}

	/** Not logged in (no mobile_num or token) still gets the course, with status 3. */
	private JSONObject courseDetails(Map<String, String> p) {
		User user = null;
		if (!arg(p, "mobile_num").isEmpty() && !arg(p, "token").isEmpty()) {
			JSONObject no = denied(arg(p, "mobile_num"), arg(p, "token"));
			if (no != null) {
				return no;
			}
			user = users.get(arg(p, "mobile_num"));
		}
		String movid = arg(p, "movid");
		Catalogue.Course course = catalogue.courses.get(movid);
		if (movid.isEmpty()) {
			return reply(506, "课程ID未填写");
		} else if (course == null) {
			return reply(507, "课程ID不存在");
		}
		JSONArray chapters = new JSONArray();
		for (Catalogue.Chapter chapter : course.chapters) {
			chapters.add(obj("urlid", chapter.urlid, "title", chapter.title));
		}
		JSONArray related = new JSONArray();
		for (String id : course.related) {
			related.add(obj("movid", id, "title", catalogue.courses.get(id).title));
		}
		int status = user == null ? 3 : course.free() ? 0 : user.bought.contains(movid) ? 2 : 1;
		int favorite = user != null && indexOf(user.favorites, "movid", movid) >= 0 ? 1 : 0;
		return ok().fluentPut("content", course.content).fluentPut("status", status).fluentPut("favorite", favorite)
				.fluentPut("course_movie", chapters).fluentPut("relative_course", related);
	}

	private JSONObject bannerAll() {
		if (catalogue.ads.isEmpty() && catalogue.movies.isEmpty()) {
			return reply(500, "查询失败");
		}
		return ok().fluentPut("ad", catalogue.ads).fluentPut("movie", catalogue.movies);
	}

	private JSONObject searchCourse(Map<String, String> p) {
		List<Catalogue.Course> courses = catalogue.categories.get(arg(p, "category_id"));
		String keyword = arg(p, "keyword").trim();
		if (arg(p, "category_id").isEmpty()) {
			return reply(505, "请指明查询类别");
		} else if (keyword.isEmpty()) {
			return reply(506, "关键字未填写");
		} else if (courses == null) {
			return reply(507, "栏目不存在");
		}
		JSONArray data = new JSONArray();
		for (Catalogue.Course course : courses) {
			if (course.title.contains(keyword)) {
				data.add(course.brief());
			}
		}
		return data.isEmpty() ? reply(500, "没有搜索到相关信息") : ok().fluentPut("data", data);
	}

	// ---- signed in (call() has checked the token)

	private JSONObject getShareInfo(Map<String, String> p) {
		String movid = arg(p, "movid");
		Catalogue.Course course = catalogue.courses.get(movid);
		if (movid.isEmpty()) {
			return reply(506, "课程ID未填写");
		} else if (course == null) {
			return reply(507, "课程ID不存在");
		}
		return ok().fluentPut("title", course.title).fluentPut("pic", course.picUrl())
				.fluentPut("share_url", Catalogue.BASE + "share/" + movid + ".html");
	}

	/** The video of a chapter; writes the watch log (one entry per chapter, latest first). */
	private JSONObject watchCourse(User user, Map<String, String> p) {
		String urlid = arg(p, "urlid");
		Catalogue.Chapter chapter = catalogue.chapters.get(urlid);
		if (urlid.isEmpty()) {
			return reply(506, "视频urlID未填写");
		} else if (chapter == null) {
			return reply(507, "视频urlID不存在");
		} else if (!chapter.course.free() && !user.bought.contains(chapter.course.movid)) {
			return reply(507, "该课程购买后才能观看");
		}
		int at = indexOf(user.watchLog, "urlid", urlid);
		if (at >= 0) {
			user.watchLog.remove(at);
		}
		user.watchLog.add(0, obj("movid", chapter.course.movid, "urlid", urlid, "title", chapter.course.title,
				"content", chapter.title, "lasttime", now()));
		return ok().fluentPut("movurl", chapter.movurl()).fluentPut("duration", String.valueOf(chapter.duration));
	}

	/** watchLog and watchFavorite: a page of the user's list. */
	private static JSONObject page(Map<String, String> p, List<JSONObject> list, String key) {
		int begin = number(p, "limit_begin");
		int num = number(p, "limit_num");
		if (begin < 0 || num <= 0) {
			return reply(506, "limit_begin或limit_num不合法");
		}
		JSONArray data = new JSONArray();
		for (int i = begin; i < list.size() && i < begin + num; i++) {
			data.add(list.get(i));
		}
		return ok().fluentPut("limit_end", begin + data.size()).fluentPut(key, data);
	}

	private static JSONObject delWatchLog(User user, Map<String, String> p) {
		int at = indexOf(user.watchLog, "urlid", arg(p, "urlid"));
		if (at < 0) {
			return reply(500, "观看记录不存在");
		}
		user.watchLog.remove(at);
		return ok().fluentPut("content", "删除成功");
	}

	private JSONObject doFavorite(User user, Map<String, String> p) {
		String movid = arg(p, "movid");
		Catalogue.Course course = catalogue.courses.get(movid);
		if (movid.isEmpty()) {
			return reply(506, "课程ID未填写");
		} else if (course == null) {
			return reply(507, "课程ID不存在");
		} else if (indexOf(user.favorites, "movid", movid) >= 0) {
			return reply(508, "已收藏过");
		}
		user.favorites.add(0, obj("movid", movid, "title", course.title, "createtime", now()));
		return ok().fluentPut("content", "收藏成功");
	}

	private static JSONObject delFavorite(User user, Map<String, String> p) {
		String movid = arg(p, "movid");
		int at = indexOf(user.favorites, "movid", movid);
		if (movid.isEmpty()) {
			return reply(506, "课程ID未填写");
		} else if (at < 0) {
			return reply(506, "该课程未收藏");
		}
		user.favorites.remove(at);
		return ok().fluentPut("content", "已取消收藏");
	}

	private JSONObject feedBack(Map<String, String> p) {
		String content = arg(p, "content").trim();
		if (content.isEmpty()) {
			return reply(506, "反馈内容不能为空");
		}
		feedback.add(obj("mobile_num", arg(p, "mobile_num"), "content", content, "qq_num", arg(p, "qq_num"),
				"mob_num", arg(p, "mob_num"), "time", now()));
		return reply(200, "感谢您的反馈");
	}
}
