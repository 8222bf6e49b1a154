/*
 * A column's video course filled by fastjson from the keys movid, title, pic_url, lookpoint, mins
 * and coursenum, and storable as a LitePal row through DataSupport. Every value, numeric-looking
 * ones included, is kept as the string received.
 */
package com.brinotor.zjy.model;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.crud.DataSupport;

/**
 * 栏目视频课程实体类
 */
public class Video extends DataSupport {

    @JSONField(name = "movid")
    private String movId;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "pic_url")
    private String picUrl;

    @JSONField(name = "lookpoint")
    private String lookpoint;

    /**
     * A string, so any arithmetic on it needs parsing first.
     */
    @JSONField(name = "mins")
    private String mins;

    /**
     * Also a string as received from the JSON.
     */
    @JSONField(name = "coursenum")
    private String coursenum;

    /**
     * No JSONField name: fastjson matches it only by a categoryId key; otherwise it stays null
     * until setCategoryId is called, which also decides what LitePal stores.
     */
    private String categoryId;

    public String getMovId() {
        return movId;
    }

    public void setMovId(String movId) {
        this.movId = movId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLookpoint() {
        return lookpoint;
    }

    public void setLookpoint(String lookpoint) {
        this.lookpoint = lookpoint;
    }

    public String getMins() {
        return mins;
    }

    public void setMins(String mins) {
        this.mins = mins;
    }

    public String getCoursenum() {
        return coursenum;
    }

    public void setCoursenum(String coursenum) {
        this.coursenum = coursenum;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
