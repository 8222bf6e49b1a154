/*
 * Binds the forgotten-password screen's phone input, code input and code button to a
 * ForgetPasswordActivity, and adds listeners for the code button and the next button. unbind
 * clears the three fields but leaves the listeners attached.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class ForgetPasswordActivity$$ViewBinder<T extends com.brinotor.zjy.activity.ForgetPasswordActivity> extends com.brinotor.zjy.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.editText_forget_password_phone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.editText_forget_password_phone, "field 'mEditPhone'");
    view = finder.findRequiredView(source, R.id.editText_forget_password_verCode, "field 'mEditVerCode'");
    target.mEditVerCode = finder.castView(view, R.id.editText_forget_password_verCode, "field 'mEditVerCode'");
    // One lookup serves both the field and the listener, since the description names both. The
    // activity needs the button as a field for its countdown timer.
    view = finder.findRequiredView(source, R.id.button_forget_password_getVarCode, "field 'mButtonVarCode' and method 'getVerCode'");
    target.mButtonVarCode = finder.castView(view, R.id.button_forget_password_getVarCode, "field 'mButtonVarCode'");
    view.setOnClickListener(new GetVerCodeClickListener(this, target));
    // The next button gets a listener only, so unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.btn_forget_password_next, "method 'next'");
    view.setOnClickListener(new NextClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEditPhone = null;
    target.mEditVerCode = null;
    target.mButtonVarCode = null;
  }
}
