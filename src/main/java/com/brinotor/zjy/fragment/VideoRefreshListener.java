package com.brinotor.zjy.fragment;

import android.os.Handler;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Drives XRecyclerView paging. Each action runs two seconds later on a Handler bound to the Looper
 * of the thread that created it.
 */
class VideoRefreshListener implements XRecyclerView.LoadingListener {
    final VideoFragment fragment;

    VideoRefreshListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    // Pull-down refresh: reload from the first page after a delay
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new RefreshResetTask(this), 2000);
    }

    // Load more: request the next page after a delay
    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new LoadMoreTask(this), 2000);
    }
}
