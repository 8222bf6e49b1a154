/*
 * Debounced click listener that forwards each accepted click, with its view, to
 * SettingsActivity.update; the Butter Knife base class ignores clicks that follow too closely.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckUpdateClickListener extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity target;

    CheckUpdateClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity settingsActivity) {
        this.binder = binder;
        this.target = settingsActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.update(view);
    }
}
