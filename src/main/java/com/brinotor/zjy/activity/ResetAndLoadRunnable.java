/*
 * Resets the history cursor to "0" and pageIndex to 0 before loading, so WatchHistoryCallback
 * treats the reply as a fresh first page.
 */
package com.brinotor.zjy.activity;

class ResetAndLoadRunnable implements Runnable {
    final WatchHistoryLoadListener listener;

    ResetAndLoadRunnable(WatchHistoryLoadListener watchHistoryLoadListener) {
        this.listener = watchHistoryLoadListener;
    }

    @Override
    public void run() {
        this.listener.target.lastId = "0";
        this.listener.target.pageIndex = 0;
        this.listener.target.loadHistory();
    }
}
