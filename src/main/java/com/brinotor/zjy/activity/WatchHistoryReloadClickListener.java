/*
 * Debounced click listener that forwards each accepted click, with its view, to
 * WatchHistoryActivity.reLoad; the Butter Knife base class ignores clicks that follow too closely.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WatchHistoryReloadClickListener extends DebouncingOnClickListener {
    final WatchHistoryActivity$$ViewBinder binder;
    final WatchHistoryActivity target;

    WatchHistoryReloadClickListener(WatchHistoryActivity$$ViewBinder binder, WatchHistoryActivity watchHistoryActivity) {
        this.binder = binder;
        this.target = watchHistoryActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.reLoad(view);
    }
}
