/*
 * Restarts paging from the beginning: lastId goes back to "0" and page to 0 before loadData, so
 * LoadCollectCallback replaces the list.
 */
package com.brinotor.zjy.activity;

class RefreshTopTask implements Runnable {
    final RefreshListener listener;

    RefreshTopTask(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.lastId = "0";
        listener.activity.page = 0;
        listener.activity.loadData();
    }

}
