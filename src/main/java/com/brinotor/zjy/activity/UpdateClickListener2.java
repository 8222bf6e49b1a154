package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateClickListener2 extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity target;

    UpdateClickListener2(SettingsActivity$$ViewBinder binder, SettingsActivity settingsActivity) {
        this.binder = binder;
        this.target = settingsActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.update(view);
    }
}
