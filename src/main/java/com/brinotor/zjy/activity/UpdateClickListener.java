/*
 * Sends a debounced click on the new-password screen to NewPasswordActivity.update, after
 * DebouncingOnClickListener has dropped rapid repeated clicks.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateClickListener extends DebouncingOnClickListener {
    final NewPasswordActivity$$ViewBinder binder;
    final NewPasswordActivity activity;

    UpdateClickListener(NewPasswordActivity$$ViewBinder binder, NewPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.update(view);
    }
}
