package com.brinotor.zjy.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The course catalogue of the stand-in server, read from catalogue.json (categories with their
 * courses and chapters, banners). Picture, video and share addresses, chapter ids, minutes and
 * chapter counts are derived here; a category's "generate" template adds numbered courses.
 */
final class Catalogue {

	static final String BASE = "http://lessons.example/";
	static final String FILE = "stubs/server/com/brinotor/zjy/server/catalogue.json";

	static final class Chapter {
		final Course course;
		final String urlid;
		final String title;
		final int duration;

		Chapter(Course course, String urlid, String title, int duration) {
			this.course = course;
			this.urlid = urlid;
			this.title = title;
			this.duration = duration;
		}

		String movurl() {
			return BASE + "video/" + urlid + ".mp4";
		}
	}

	static final class Course {
		final String movid;
		final String title;
		final String lookpoint;
		final String area;
		final String content;
		final List<Chapter> chapters = new ArrayList<Chapter>();
		final List<String> related = new ArrayList<String>();

		Course(String movid, String title, String lookpoint, String area, String content) {
			this.movid = movid;
			this.title = title;
			this.lookpoint = lookpoint;
			this.area = area;
			this.content = content;
		}

		boolean free() {
			return "0".equals(lookpoint);
		}

		String picUrl() {
			return BASE + "pic/" + movid + ".jpg";
		}

		/** The course as secondCategory and searchCourse list it. */
		JSONObject brief() {
			int seconds = 0;
			for (Chapter chapter : chapters) {
				seconds += chapter.duration;
			}
			return new JSONObject(true).fluentPut("movid", movid).fluentPut("title", title).fluentPut("pic_url", picUrl())
					.fluentPut("lookpoint", lookpoint).fluentPut("mins", String.valueOf((seconds + 59) / 60))
					.fluentPut("coursenum", String.valueOf(chapters.size())).fluentPut("area", area);
		}
	}

	final Map<String, List<Course>> categories = new LinkedHashMap<String, List<Course>>();
	final Map<String, Course> courses = new LinkedHashMap<String, Course>();
	final Map<String, Chapter> chapters = new HashMap<String, Chapter>();
	final JSONArray ads = new JSONArray();
	final JSONArray movies = new JSONArray();

	private static Catalogue instance;

	/** The catalogue from the classpath resource, else from {@link #FILE} under the working directory. */
	static synchronized Catalogue get() throws IOException {
		if (instance == null) {
			InputStream in = Catalogue.class.getResourceAsStream("catalogue.json");
			if (in == null) {
				File file = new File(FILE);
				if (!file.isFile()) {
					throw new IOException("catalogue.json neither on the classpath nor at " + file.getAbsolutePath());
				}
				in = new FileInputStream(file);
			}
			instance = new Catalogue(JSON.parseObject(new String(LessonsServer.readAll(in), "UTF-8")));
		}
		return instance;
	}

	private Catalogue(JSONObject root) {
		JSONArray cats = root.getJSONArray("categories");
		for (int i = 0; i < cats.size(); i++) {
			JSONObject cat = cats.getJSONObject(i);
			String id = cat.getString("id");
			List<Course> list = new ArrayList<Course>();
			JSONArray given = cat.getJSONArray("courses");
			for (int j = 0; j < given.size(); j++) {
				list.add(course(given.getJSONObject(j), null));
			}
			JSONObject template = cat.getJSONObject("generate");
			if (template != null) {
				int from = template.getIntValue("from");
				for (int k = 1; k <= template.getIntValue("count"); k++) {
					list.add(course(template, String.valueOf(from + k - 1)));
				}
			}
			categories.put(id, Collections.unmodifiableList(list));
		}
		for (Course course : courses.values()) {
			for (String movid : course.related) {
				if (!courses.containsKey(movid)) {
					throw new IllegalStateException("course " + course.movid + ": unknown related course " + movid);
				}
			}
		}
		JSONArray banners = root.getJSONArray("banners");
		for (int i = 0; i < banners.size(); i++) {
			JSONObject b = banners.getJSONObject(i);
			JSONObject banner = new JSONObject(true);
			if ("movie".equals(b.getString("type"))) {
				Course course = courses.get(b.getString("movid"));
				if (course == null) {
					throw new IllegalStateException("banner: unknown course " + b.getString("movid"));
				}
				movies.add(banner.fluentPut("movid", course.movid).fluentPut("pic_url", course.picUrl()).fluentPut("h5_address", ""));
			} else {
				ads.add(banner.fluentPut("movid", "").fluentPut("pic_url", BASE + "pic/banner_" + b.getString("h5") + ".jpg")
						.fluentPut("h5_address", BASE + "h5/" + b.getString("h5") + ".html"));
			}
			banner.fluentPut("title", b.getString("title")).fluentPut("type", b.getString("type"));
		}
	}

	/** A course from its entry, or (movid given) from a template whose %d is the running number. */
	private Course course(JSONObject o, String movid) {
		String title = o.getString("title");
		String content = o.getString("content");
		if (movid == null) {
			movid = o.getString("movid");
		} else {
			int number = Integer.parseInt(movid) - o.getIntValue("from") + 1;
			title = String.format(title, number);
			content = String.format(content, number);
		}
		String area = o.containsKey("area") ? o.getString("area") : "全国";
		Course course = new Course(movid, title, o.getString("lookpoint"), area, content);
		if (courses.put(movid, course) != null) {
			throw new IllegalStateException("duplicate course " + movid);
		}
		JSONArray list = o.getJSONArray("chapters");
		for (int i = 0; i < list.size(); i++) {
			JSONArray c = list.getJSONArray(i);
			Chapter chapter = new Chapter(course, movid + String.format("%02d", i + 1), c.getString(0), c.getIntValue(1));
			course.chapters.add(chapter);
			chapters.put(chapter.urlid, chapter);
		}
		if (o.containsKey("related")) {
			for (Object related : o.getJSONArray("related")) {
				if (!movid.equals(related)) {
					course.related.add(String.valueOf(related));
				}
			}
		}
		return course;
	}
}
