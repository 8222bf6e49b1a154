/*
 * Drives paging for MyCollectActivity's list. A pull to refresh or a scroll to the end waits 2000
 * ms, then runs RefreshTopTask or LoadMoreTask.
 */
package com.brinotor.zjy.activity;

import android.os.Handler;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class RefreshListener implements XRecyclerView.LoadingListener {

    final MyCollectActivity activity;

    RefreshListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new RefreshTopTask(this), 2000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new LoadMoreTask(this), 2000);
    }
}
