/*
 * Handles pull-to-refresh and load-more on MyShoppingActivity's list by waiting 2000 ms and then
 * only ending the spinner. Load-more also marks the list as finished, and neither path requests
 * data.
 */
package com.brinotor.zjy.activity;

import android.os.Handler;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class ShoppingRefreshListener implements XRecyclerView.LoadingListener {
    final MyShoppingActivity activity;

    ShoppingRefreshListener(MyShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new DelayedRefreshTask(this), 2000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new DelayedLoadMoreTask(this), 2000);
    }
}
