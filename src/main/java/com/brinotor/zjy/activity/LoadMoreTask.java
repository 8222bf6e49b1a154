/*
 * Moves MyCollectActivity to the next page and reloads; page is raised before loadData so that
 * LoadCollectCallback appends instead of replacing.
 */
package com.brinotor.zjy.activity;

class LoadMoreTask implements Runnable {
    final RefreshListener listener;

    LoadMoreTask(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.page++;
        listener.activity.loadData();
    }
}
