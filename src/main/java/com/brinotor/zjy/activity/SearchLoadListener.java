package com.brinotor.zjy.activity;

import android.os.Handler;

class SearchLoadListener implements com.jcodecraeer.xrecyclerview.j {
    final SearchActivity target;

    SearchLoadListener(SearchActivity searchActivity) {
        this.target = searchActivity;
    }

    @Override
    public void a() {
        new Handler().postDelayed(new DelayedLoadMoreRunnable(this), 2000);
    }

    @Override
    public void b() {
    }
}
