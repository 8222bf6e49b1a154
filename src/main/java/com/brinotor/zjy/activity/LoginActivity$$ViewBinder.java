/*
 * Binds the phone, password and buffer overlay views into LoginActivity and attaches click
 * listeners to the login, forgot-password and register controls. Each listener is built from this
 * binder and the target. The clicked views are not stored, so unbind only nulls the three field
 * references.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.editText_login_phone, "field 'mEditLoginPhone'");
    target.mEditLoginPhone = finder.castView(view, R.id.editText_login_phone, "field 'mEditLoginPhone'");
    view = finder.findRequiredView(source, R.id.editText_login_password, "field 'mEditLoginPassword'");
    target.mEditLoginPassword = finder.castView(view, R.id.editText_login_password, "field 'mEditLoginPassword'");
    view = finder.findRequiredView(source, R.id.linear_buffer, "field 'mLinearBuffer'");
    target.mLinearBuffer = finder.castView(view, R.id.linear_buffer, "field 'mLinearBuffer'");
    // The description string names the handler method and appears only in the error raised when
    // the view is missing.
    view = finder.findRequiredView(source, R.id.button_login, "method 'login'");
    view.setOnClickListener(new LoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_login_forgetPassword, "method 'forget'");
    view.setOnClickListener(new ForgetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_login2register, "method 'register'");
    view.setOnClickListener(new RegisterClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEditLoginPhone = null;
    target.mEditLoginPassword = null;
    target.mLinearBuffer = null;
  }
}
