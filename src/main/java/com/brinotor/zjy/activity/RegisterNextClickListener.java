/*
 * Sends a debounced click on the registration screen to RegisterActivity.registerNext, after
 * DebouncingOnClickListener has dropped rapid repeated clicks.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterNextClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterNextClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.registerNext(view);
    }
}
