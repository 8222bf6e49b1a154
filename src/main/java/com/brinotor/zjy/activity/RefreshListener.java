package com.brinotor.zjy.activity;

import android.os.Handler;

import com.jcodecraeer.xrecyclerview.j;

class RefreshListener implements j {

    final MyCollectActivity activity;

    RefreshListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        new Handler().postDelayed(new RefreshTopTask(this), 2000);
    }

    @Override
    public void b() {
        new Handler().postDelayed(new LoadMoreTask(this), 2000);
    }
}
