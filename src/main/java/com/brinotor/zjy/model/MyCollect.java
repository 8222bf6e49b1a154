/*
 * A favorite record that fastjson fills from the keys movid, title and createtime and that LitePal
 * can save as a row through DataSupport.
 */
package com.brinotor.zjy.model;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.crud.DataSupport;

/**
 * 我的收藏实体类
 */
public class MyCollect extends DataSupport {

    @JSONField(name = "movid")
    private String movId;

    @JSONField(name = "title")
    private String title;

    /**
     * Kept as the raw string received; no date parsing happens here.
     */
    @JSONField(name = "createtime")
    private String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
