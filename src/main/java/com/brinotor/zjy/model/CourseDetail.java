/*
 * Holds one course's detail as fastjson parses it: content, status and favorite come from the JSON
 * keys of the same names, alongside a list of chapter movies and a list of related movies.
 * favorite is kept as a string, not a boolean, and both lists stay null when the JSON lacks them.
 */
package com.brinotor.zjy.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * 课程详情实体类
 */
public class CourseDetail {

    @JSONField(name = "content")
    private String content;

    @JSONField(name = "status")
    private int status;

    @JSONField(name = "favorite")
    private String favorite;

    /**
     * Without a JSONField name, fastjson matches this list by its property name courseMovieList.
     */
    private ArrayList<CourseMovie> courseMovieList;

    /**
     * Likewise matched by the property name relativeMovieList.
     */
    private ArrayList<RelativeMovie> relativeMovieList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public ArrayList<CourseMovie> getCourseMovieList() {
        return courseMovieList;
    }

    public void setCourseMovieList(ArrayList<CourseMovie> courseMovieList) {
        this.courseMovieList = courseMovieList;
    }

    public ArrayList<RelativeMovie> getRelativeMovieList() {
        return relativeMovieList;
    }

    public void setRelativeMovieList(ArrayList<RelativeMovie> relativeMovieList) {
        this.relativeMovieList = relativeMovieList;
    }
}
