/*
 * Gathers the share content through setters and hands it to a ShareSDK Platform chosen by the
 * share method called. share reads the fields at call time, so each setter must come before
 * shareWeixin or shareLink. The helper registers itself as the platform's listener and passes each
 * of the three outcomes on to the ShareListener, along with the platform.
 */
package com.smart.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Description : 分享帮助类, 收集分享内容交给ShareSDK平台
 */
public class ShareHelper implements PlatformActionListener {

    /**
     * 微信朋友圈
     */
    public static final int PLATFORM_WECHAT_MOMENTS = 3;

    private Context context;
    private String title;
    private String text;
    private String url;
    private String siteUrl;
    private String imageUrl;
    /**
     * Only compared with PLATFORM_WECHAT_MOMENTS; any other value, including the default 0, means
     * the "Wechat" platform.
     */
    private int platform;
    private int contentType;
    private boolean editable;
    private ShareListener shareListener;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * 分享到微信(好友或朋友圈)
     */
    public void shareWeixin() {
        // For example, setPlatform(3) shares to "WechatMoments", and setPlatform(0) shares to
        // "Wechat".
        share(new Platform(platform == PLATFORM_WECHAT_MOMENTS ? "WechatMoments" : "Wechat"));
    }

    /**
     * 分享链接到QQ空间
     */
    public void shareLink() {
        // Ignores platform: this method always targets "QZone".
        share(new Platform("QZone"));
    }

    private void share(Platform plat) {
        // A new map is built on every call, so fields never set go in as null, and contentType as
        // 0.
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("text", text);
        params.put("url", url);
        params.put("siteUrl", siteUrl);
        params.put("imageUrl", imageUrl);
        // contentType travels under the key "shareType".
        params.put("shareType", contentType);
        // The listener is set before share so that the outcome callbacks reach this object.
        plat.setPlatformActionListener(this);
        plat.share(params);
    }

    /**
     * Drops action and res, and passes only the platform on.
     */
    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        shareListener.onComplete(plat);
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        shareListener.onError(plat);
    }

    @Override
    public void onCancel(Platform plat, int action) {
        shareListener.onCancel(plat);
    }
}
