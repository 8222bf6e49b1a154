package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (ShareSDK is a service of its own, not served by any registry):
 * a plain platform named after its target ("Wechat", "WechatMoments", "QZone", ...) that takes a share
 * and reports its completion (action 9, share) to its listener.
 */
public class Platform {

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(HashMap<String, Object> params) {
        if (listener != null) {
            listener.onComplete(this, 9, params); // 9: the share action
        }
    }
}
