/*
 * Moves the watch-history page index up by one and loads; WatchHistoryCallback then appends the
 * reply instead of replacing the list.
 */
package com.brinotor.zjy.activity;

class NextPageLoadRunnable implements Runnable {
    final WatchHistoryLoadListener listener;

    NextPageLoadRunnable(WatchHistoryLoadListener watchHistoryLoadListener) {
        this.listener = watchHistoryLoadListener;
    }

    @Override
    public void run() {
        this.listener.target.pageIndex = this.listener.target.pageIndex + 1;
        this.listener.target.loadHistory();
    }
}
