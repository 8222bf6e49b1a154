/*
 * Runs after the shopping list's refresh delay and only ends the pull-to-refresh spinner; no data
 * is reloaded.
 */
package com.brinotor.zjy.activity;

class DelayedRefreshTask implements Runnable {
    final ShoppingRefreshListener listener;

    DelayedRefreshTask(ShoppingRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mXRecyclerView.refreshComplete();
    }
}
