package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener2 extends DebouncingOnClickListener {
    final SettingPasswordActivity$$ViewBinder binder;
    final SettingPasswordActivity target;

    RegisterClickListener2(SettingPasswordActivity$$ViewBinder binder, SettingPasswordActivity settingPasswordActivity) {
        this.binder = binder;
        this.target = settingPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.register(view);
    }
}
