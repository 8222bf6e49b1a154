/*
 * Long-press handler for a video-list row that passes the layout position minus one to
 * itemListener's long-click callback and returns true, so no click event follows.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

class VideoListLongClickListener implements View.OnLongClickListener {
    final VideoListAdapter adapter;
    final VideoListAdapter.VideoListViewHolder holder;

    VideoListLongClickListener(VideoListAdapter videoListAdapter, VideoListAdapter.VideoListViewHolder videoListViewHolder) {
        adapter = videoListAdapter;
        holder = videoListViewHolder;
    }

    public boolean onLongClick(View v) {

        int position = holder.getLayoutPosition() - 1;
        adapter.itemListener.onItemLongClick(v, position);
        return true;

    }
}
