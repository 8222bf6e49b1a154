/*
 * Click handler for the video list: a tap logs the chosen movie id, then opens
 * CourseDetailActivity with that id under "movid"; long presses do nothing.
 */
package com.brinotor.zjy.fragment;

import android.os.Bundle;
import android.view.View;

import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.activity.CourseDetailActivity;
import com.brinotor.zjy.api.LogUtil;
import com.brinotor.zjy.model.Video;

class VideoItemClickListener implements ItemListener {
    final VideoFragment fragment;

    VideoItemClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes fragment.videos, the same list VideoResultCallback fills before it
        // notifies the adapter.
        Video video = fragment.videos.get(position);
        Bundle bundle = new Bundle();
        LogUtil.logInfoTagged("VideoFragment", "movid=" + video.getMovId());
        bundle.putString("movid", video.getMovId());
        fragment.launchActivity(CourseDetailActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
