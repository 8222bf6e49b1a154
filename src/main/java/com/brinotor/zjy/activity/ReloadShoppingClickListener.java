/*
 * Sends a debounced click on the shopping screen to MyShoppingActivity.reLoad, after
 * DebouncingOnClickListener has dropped rapid repeated clicks.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReloadShoppingClickListener extends DebouncingOnClickListener {
    final MyShoppingActivity$$ViewBinder binder;
    final MyShoppingActivity activity;

    ReloadShoppingClickListener(MyShoppingActivity$$ViewBinder binder, MyShoppingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.reLoad(view);
    }
}
