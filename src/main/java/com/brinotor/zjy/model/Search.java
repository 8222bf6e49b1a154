/*
 * Search result item filled from JSON by fastjson, which maps each field from the key named in its
 * annotation, such as pic_url to picUrl and coursenum to courseNum. Every field is a String,
 * including lookpoint, mins and coursenum, so values are kept as sent and any numeric use needs
 * parsing first. The class only stores values through getters and setters.
 */
package com.brinotor.zjy.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 搜索实体类
 */
public class Search {

    /**
     * The key keeps the lower-case name movid, unlike Banner's movId, so callers read it with
     * getMovid.
     */
    @JSONField(name = "movid")
    private String movid;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "pic_url")
    private String picUrl;

    @JSONField(name = "lookpoint")
    private String lookPoint;

    @JSONField(name = "mins")
    private String mins;

    @JSONField(name = "area")
    private String area;

    @JSONField(name = "coursenum")
    private String courseNum;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public String getLookPoint() {
        return lookPoint;
    }

    public void setLookPoint(String lookPoint) {
        this.lookPoint = lookPoint;
    }

    public String getMins() {
        return mins;
    }

    public void setMins(String mins) {
        this.mins = mins;
    }

    public String getMovid() {
        return movid;
    }

    public void setMovid(String movid) {
        this.movid = movid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
