/*
 * Handles the reply to a video address request from LoadVideoTask. On success it sets the player's
 * source to the returned address, and on failure it shows a message for each known code.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.api.PreferenceUtil;
import com.brinotor.zjy.model.SimpleVideo;

import java.util.HashMap;

/**
 * 获取视频地址回调
 */
class VideoUrlCallback implements ResponseCallback {
    final LoadVideoTask task;

    VideoUrlCallback(LoadVideoTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int code, HashMap<Object, Object> data) {
        // Only a 200 code with a non-empty map changes the player. The map must hold a SimpleVideo
        // under "simpleVideo", and its getMovurl value becomes the video path.
        if (code == 200) {
            if (data != null && data.size() > 0) {
                SimpleVideo video = (SimpleVideo) data.get("simpleVideo");
                //设置播放源
                task.activity.mVideoPlayer.setVideoPath(video.getMovurl());
            }
        }
    }

    @Override
    public void onFailure(int code, String response) {
        // Codes 503, 504 and 505 clear the stored username and token, which DrawerItemListener
        // then reads as signed out. Codes 508 and 509 share one message, any code not listed shows
        // nothing, and no loading view is touched here.
        switch (code) {
            case -1:
                task.activity.showToast("网络请求失败");
                break;
            case 503:
                task.activity.showToast("登录已失效,请重新登录!");
                PreferenceUtil.putPreference(task.activity.context, "user", "username", "");
                PreferenceUtil.putPreference(task.activity.context, "user", "token", "");
                break;
            case 504:
                task.activity.showToast("登录已失效,请重新登录!");
                PreferenceUtil.putPreference(task.activity.context, "user", "username", "");
                PreferenceUtil.putPreference(task.activity.context, "user", "token", "");
                break;
            case 505:
                task.activity.showToast("登录已失效,请重新登录!");
                PreferenceUtil.putPreference(task.activity.context, "user", "username", "");
                PreferenceUtil.putPreference(task.activity.context, "user", "token", "");
                break;
            case 506:
                task.activity.showToast("视频urlID未填写");
                break;
            case 507:
                task.activity.showToast("视频urlID不存在");
                break;
            case 508:
                task.activity.showToast("观看记录写入失败");
                break;
            case 509:
                task.activity.showToast("观看记录写入失败");
                break;
            case 500:
                task.activity.showToast("视频地址查询失败");
                break;
        }
    }
}
