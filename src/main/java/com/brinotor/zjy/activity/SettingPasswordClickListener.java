/*
 * Debounced click listener that forwards each accepted click, with its view, to
 * SettingPasswordActivity.register; the Butter Knife base class ignores clicks that follow too
 * closely.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPasswordClickListener extends DebouncingOnClickListener {
    final SettingPasswordActivity$$ViewBinder binder;
    final SettingPasswordActivity target;

    SettingPasswordClickListener(SettingPasswordActivity$$ViewBinder binder, SettingPasswordActivity settingPasswordActivity) {
        this.binder = binder;
        this.target = settingPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.register(view);
    }
}
