/*
 * Requests watch history starting from the activity's current lastId and passing "20", with
 * WatchHistoryCallback handling the reply through this runnable.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class FetchWatchHistoryRunnable implements Runnable {
    final WatchHistoryActivity activity;

    FetchWatchHistoryRunnable(WatchHistoryActivity watchHistoryActivity) {
        this.activity = watchHistoryActivity;
    }

    @Override
    public void run() {
        ZjyApi.getWatchLog(this.activity.context, this.activity.lastId, "20", new WatchHistoryCallback(this));
    }
}
