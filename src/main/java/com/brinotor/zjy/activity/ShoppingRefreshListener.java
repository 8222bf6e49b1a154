package com.brinotor.zjy.activity;

import android.os.Handler;

import com.jcodecraeer.xrecyclerview.j;

class ShoppingRefreshListener implements j {
    final MyShoppingActivity activity;

    ShoppingRefreshListener(MyShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        new Handler().postDelayed(new DelayedRefreshTask(this), 2000);
    }

    @Override
    public void b() {
        new Handler().postDelayed(new DelayedLoadMoreTask(this), 2000);
    }
}
