package com.brinotor.zjy.activity;

import android.os.Handler;

class WatchHistoryLoadListener implements com.jcodecraeer.xrecyclerview.j {
    final WatchHistoryActivity target;

    WatchHistoryLoadListener(WatchHistoryActivity watchHistoryActivity) {
        this.target = watchHistoryActivity;
    }

    // Reloads the history from the first page
    @Override
    public void a() {
        new Handler().postDelayed(new ResetAndLoadRunnable(this), 2000);
    }

    // Loads the next page of the history
    @Override
    public void b() {
        new Handler().postDelayed(new NextPageLoadRunnable(this), 2000);
    }
}
