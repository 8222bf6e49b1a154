/*
 * Wires RegisterActivity's views and clicks. bind runs the BaseActivity binder first, then finds
 * the phone and code edit texts and the get-code button by id and stores them in the target's
 * fields. It also attaches click listeners to the get-code and next buttons. unbind clears the
 * same three fields after the parent's unbind, so bind must run before those fields are read.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class RegisterActivity$$ViewBinder<T extends com.brinotor.zjy.activity.RegisterActivity> extends com.brinotor.zjy.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from source and uses the quoted label in the
    // error; castView likewise fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.editText_register_phone, "field 'mEditRegisterPhone'");
    target.mEditRegisterPhone = finder.castView(view, R.id.editText_register_phone, "field 'mEditRegisterPhone'");
    view = finder.findRequiredView(source, R.id.editText_register_varCode, "field 'mEditRegisterVarCode'");
    target.mEditRegisterVarCode = finder.castView(view, R.id.editText_register_varCode, "field 'mEditRegisterVarCode'");
    view = finder.findRequiredView(source, R.id.button_register_getVarCode, "field 'mButtonVarCode' and method 'getVarCode'");
    target.mButtonVarCode = finder.castView(view, R.id.button_register_getVarCode, "field 'mButtonVarCode'");
    view.setOnClickListener(new GetVarCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_register_next, "method 'registerNext'");
    view.setOnClickListener(new RegisterNextClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEditRegisterPhone = null;
    target.mEditRegisterVarCode = null;
    target.mButtonVarCode = null;
  }
}
