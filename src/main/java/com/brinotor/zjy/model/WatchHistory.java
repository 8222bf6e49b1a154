/*
 * A watch record filled by fastjson from the keys movid, urlid, title, content and lasttime, and
 * storable as a LitePal row through DataSupport.
 */
package com.brinotor.zjy.model;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.crud.DataSupport;

/**
 * 观看记录实体类
 */
public class WatchHistory extends DataSupport {

    @JSONField(name = "movid")
    private String movId;

    /**
     * Uses the same urlid key that CourseMovie maps, next to the record's movId.
     */
    @JSONField(name = "urlid")
    private String urlId;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "content")
    private String content;

    /**
     * Kept as the raw string received, with no date parsing.
     */
    @JSONField(name = "lasttime")
    private String lastTime;

    public String getMovId() {
        return movId;
    }

    public void setMovId(String movId) {
        this.movId = movId;
    }

    public String getUrlId() {
        return urlId;
    }

    public void setUrlId(String urlId) {
        this.urlId = urlId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
