package com.brinotor.zjy.activity;

import android.os.Handler;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class WatchHistoryLoadListener implements XRecyclerView.LoadingListener {
    final WatchHistoryActivity target;

    WatchHistoryLoadListener(WatchHistoryActivity watchHistoryActivity) {
        this.target = watchHistoryActivity;
    }

    // Reloads the history from the first page
    @Override
    public void onRefresh() {
        // Waits 2 s. The list itself is reset only when the runnable runs.
        new Handler().postDelayed(new ResetAndLoadRunnable(this), 2000);
    }

    // Loads the next page of the history
    @Override
    public void onLoadMore() {
        // pageIndex goes up only when the delayed runnable runs, so two quick load-more calls
        // raise it twice.
        new Handler().postDelayed(new NextPageLoadRunnable(this), 2000);
    }
}
