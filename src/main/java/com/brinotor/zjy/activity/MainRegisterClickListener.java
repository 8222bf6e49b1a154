/*
 * Sends a debounced click on the main screen to MainActivity.register, after
 * DebouncingOnClickListener has dropped rapid repeated clicks.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 注册
 */
class MainRegisterClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    MainRegisterClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.register(view);
    }
}
