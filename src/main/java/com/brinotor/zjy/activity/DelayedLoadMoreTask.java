/*
 * Runs after the shopping list's load-more delay, ends the load-more spinner, and then marks the
 * list as having nothing more to load.
 */
package com.brinotor.zjy.activity;

class DelayedLoadMoreTask implements Runnable {
    final ShoppingRefreshListener listener;

    DelayedLoadMoreTask(ShoppingRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mXRecyclerView.loadMoreComplete();
        listener.activity.mXRecyclerView.noMoreLoading();
    }
}
