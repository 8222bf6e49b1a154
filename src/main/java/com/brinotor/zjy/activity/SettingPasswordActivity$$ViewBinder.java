/*
 * Binds SettingPasswordActivity's password and confirm-password boxes and the buffer layout into
 * the target's fields after the BaseActivity binding. It also gives the register button a click
 * listener built from this binder and the target. unbind, after the parent's, nulls the three
 * fields; the button is never stored on the target, so nothing of it is cleared.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class SettingPasswordActivity$$ViewBinder<T extends com.brinotor.zjy.activity.SettingPasswordActivity> extends com.brinotor.zjy.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.editText_register_password, "field 'mEditRegisterPassword'");
    target.mEditRegisterPassword = finder.castView(view, R.id.editText_register_password, "field 'mEditRegisterPassword'");
    view = finder.findRequiredView(source, R.id.editText_register_confirmPassword, "field 'mEditRegisterConfirmPassword'");
    target.mEditRegisterConfirmPassword = finder.castView(view, R.id.editText_register_confirmPassword, "field 'mEditRegisterConfirmPassword'");
    view = finder.findRequiredView(source, R.id.linear_buffer, "field 'mLinearBuffer'");
    target.mLinearBuffer = finder.castView(view, R.id.linear_buffer, "field 'mLinearBuffer'");
    // The button is looked up only to attach the listener; a missing id still throws, labelled
    // with method 'register'.
    view = finder.findRequiredView(source, R.id.button_register, "method 'register'");
    view.setOnClickListener(new SettingPasswordClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEditRegisterPassword = null;
    target.mEditRegisterConfirmPassword = null;
    target.mLinearBuffer = null;
  }
}
