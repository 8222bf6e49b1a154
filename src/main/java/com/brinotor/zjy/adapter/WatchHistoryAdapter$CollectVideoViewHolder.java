package com.brinotor.zjy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.brinotor.zjy.R;

class WatchHistoryAdapter$CollectVideoViewHolder extends RecyclerView.ViewHolder {

    final WatchHistoryAdapter adapter;

    @Bind(R.id.swipeLayout_item_watch_history)
    SwipeLayout mSwipeLayout;
    @Bind(R.id.linear_item_watch_history_video_container)
    LinearLayout mLinearItemWatchHistoryVideoContainer;
    @Bind(R.id.linear_item_delete_container)
    LinearLayout mLinearItemDeleteContainer;
    @Bind(R.id.text_watch_history_title)
    TextView mTextWatchHistoryTitle;
    @Bind(R.id.text_watch_history_time)
    TextView mTextWatchHistoryTime;
    @Bind(R.id.text_watch_history_course)
    TextView mTextWatchHistoryCourse;

    public WatchHistoryAdapter$CollectVideoViewHolder(WatchHistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
