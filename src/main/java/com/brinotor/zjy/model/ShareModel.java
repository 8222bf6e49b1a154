/*
 * Share content as fastjson parses it: title, picture address and share link, from the keys title,
 * pic and share_url.
 */
package com.brinotor.zjy.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分享信息实体类
 */
public class ShareModel {

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "pic")
    private String pic;

    /**
     * The JSON key share_url maps onto the camel-case field shareUrl.
     */
    @JSONField(name = "share_url")
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
