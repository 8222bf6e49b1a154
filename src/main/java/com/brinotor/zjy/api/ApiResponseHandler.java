/*
 * Turns the course-detail HTTP reply into a CourseDetail and reports it to a ResponseCallback. The
 * async HTTP library calls onSuccess or onFailure. onSuccess decodes the body as UTF-8 JSON and
 * reads the server's own "code" field. For code 200 it builds a CourseDetail with its movie and
 * related-course lists and passes it on in a map under "courseDetail". Any other server code goes
 * to the callback's onFailure, and so do transport failures and exceptions thrown while parsing,
 * which use -1 as their code.
 */
package com.brinotor.zjy.api;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.CourseDetail;
import com.brinotor.zjy.model.CourseMovie;
import com.brinotor.zjy.model.RelativeMovie;

import java.util.ArrayList;
import java.util.HashMap;

final class ApiResponseHandler extends AsyncHttpResponseHandler {
    /**
     * May be null; every callback call below checks it first, so a missing listener just drops the
     * result.
     */
    final ResponseCallback listener;

    ApiResponseHandler(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (this.listener != null) {
            // Transport failures carry no server code, so -1 and a fixed message are reported, the
            // same pair used when parsing throws.
            this.listener.onFailure(-1, "网络请求失败");
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Only HTTP 200 bodies are parsed; the server's own result lives in the JSON "code",
            // which is checked separately below.
            if (statusCode == 200) {
                JSONObject rootBean;
                rootBean = JSON.parseObject(new String(responseBody, "UTF-8"));
                int code = rootBean.getIntValue("code");
                // descrp holds the server's message text, which is handed to onFailure for every
                // non-200 code.
                String message = rootBean.getString("descrp");
                LogUtil.logInfoTagged("ApiUtils", "json=" + rootBean.toJSONString());
                if (code == 200) {
                    // The whole root object is serialised again and bound to CourseDetail; content
                    // is then set from the root explicitly, and both lists are filled by hand
                    // below.
                    CourseDetail courseDetail = JSON.parseObject(rootBean.toJSONString(), CourseDetail.class);
                    courseDetail.setContent(rootBean.getString("content"));
                    ArrayList<CourseMovie> courseMovieList = new ArrayList<>();
                    ArrayList<RelativeMovie> relativeMovieList = new ArrayList<>();
                    JSONArray courseMovieJsonArray = rootBean.getJSONArray("course_movie");
                    // A missing or empty array leaves the list empty, so CourseDetail always
                    // receives non-null lists.
                    if (courseMovieJsonArray != null && courseMovieJsonArray.size() > 0) {
                        for (int i = 0; i < courseMovieJsonArray.size(); i++) {
                            CourseMovie courseMovie = JSON.parseObject(courseMovieJsonArray.getJSONObject(i).toJSONString(), CourseMovie.class);
                            courseMovieList.add(courseMovie);
                        }
                    }
                    JSONArray relativeJsonArray = rootBean.getJSONArray("relative_course");
                    if (relativeJsonArray != null && relativeJsonArray.size() > 0) {
                        for (int i = 0; i < relativeJsonArray.size(); i++) {
                            RelativeMovie relativeMovie = JSON.parseObject(relativeJsonArray.getJSONObject(i).toJSONString(), RelativeMovie.class);
                            relativeMovieList.add(relativeMovie);
                        }
                    }
                    courseDetail.setCourseMovieList(courseMovieList);
                    courseDetail.setRelativeMovieList(relativeMovieList);
                    HashMap<Object, Object> dataMap = new HashMap<>();
                    dataMap.put("courseDetail", courseDetail);

                    if (listener != null) {
                        listener.onSuccess(code, dataMap);
                    }
                } else if (code == 500) {
                    if (listener != null) {
                        listener.onFailure(code, message);
                    }
                } else if (code == 503) {
                    if (listener != null) {
                        listener.onFailure(code, message);
                    }
                } else if (code == 504) {
                    if (listener != null) {
                        listener.onFailure(code, message);
                    }
                } else if (code == 505) {
                    if (listener != null) {
                        listener.onFailure(code, message);
                    }

                } else if (code == 506) {
                    if (listener != null) {
                        listener.onFailure(code, message);
                    }

                } else if (code == 507) {
                    if (listener != null) {
                        listener.onFailure(code, message);
                    }
                } else if (listener != null) {
                    listener.onFailure(code, message);
                }
            }

        } catch (Exception e) {
            LogUtil.logErrorTagged("ApiUtils", "Exception", e);
            if (this.listener != null) {
                this.listener.onFailure(-1, "网络请求失败");
            }
        }

    }
}
