/*
 * Debounced click listener that forwards each accepted click, with its view, to
 * SettingsActivity.modifyPassword; the Butter Knife base class ignores clicks that follow too
 * closely.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPasswordClickListener extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity target;

    ModifyPasswordClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity settingsActivity) {
        this.binder = binder;
        this.target = settingsActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.modifyPassword(view);
    }
}
