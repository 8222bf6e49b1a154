/*
 * Reruns the search 2 seconds after a pull-to-refresh on the results list; load-more does nothing,
 * so results arrive as a single page.
 */
package com.brinotor.zjy.activity;

import android.os.Handler;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class SearchLoadListener implements XRecyclerView.LoadingListener {
    final SearchActivity target;

    SearchLoadListener(SearchActivity searchActivity) {
        this.target = searchActivity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new DelayedSearchRunnable(this), 2000);
    }

    @Override
    public void onLoadMore() {
    }
}
