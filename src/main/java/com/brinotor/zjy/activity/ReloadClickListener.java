/*
 * Sends a debounced click on the collection screen to MyCollectActivity.reLoad, after
 * DebouncingOnClickListener has dropped rapid repeated clicks.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 重新加载
 */
class ReloadClickListener extends DebouncingOnClickListener {
    final MyCollectActivity$$ViewBinder binder;
    final MyCollectActivity activity;

    ReloadClickListener(MyCollectActivity$$ViewBinder binder, MyCollectActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.reLoad(view);
    }
}
