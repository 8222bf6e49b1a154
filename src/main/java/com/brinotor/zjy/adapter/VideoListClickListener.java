/*
 * Click handler for a video-list row: it reads the row's layout position when tapped and gives
 * itemListener that value minus one as the item index.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

class VideoListClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final VideoListAdapter.VideoListViewHolder holder;

    VideoListClickListener(VideoListAdapter videoListAdapter, VideoListAdapter.VideoListViewHolder videoListViewHolder) {
        adapter = videoListAdapter;
        holder = videoListViewHolder;
    }

    public void onClick(View v) {

        int position = holder.getLayoutPosition() - 1;
        adapter.itemListener.onItemClick(v, position);
    }
}
