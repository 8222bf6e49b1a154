/*
 * Receives a ShareSDK Platform's share result: completed, failed or cancelled.
 */
package com.smart.share;

import cn.sharesdk.framework.Platform;

/**
 * Description : 分享结果回调
 */
public interface ShareListener {

    void onComplete(Platform platform);

    void onError(Platform platform);

    void onCancel(Platform platform);
}
