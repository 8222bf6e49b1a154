/*
 * Binds the password-change screen's three input fields and its loading overlay into the
 * activity's fields, and attaches a click listener to the modify button. bind first lets the base
 * binder bind its own views, and unbind nulls the same fields after the base unbind.
 */
package com.brinotor.zjy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brinotor.zjy.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error naming this field if the layout lacks the id, and
        // castView fails if the view is of another type, so a layout mismatch shows up at bind
        // time instead of as a null later.
        view = finder.findRequiredView(source, R.id.editText_old_password, "field 'mEditOldPassword'");
        target.mEditOldPassword = finder.castView(view, R.id.editText_old_password, "field 'mEditOldPassword'");
        view = finder.findRequiredView(source, R.id.editText_new_password, "field 'mEditNewPassword'");
        target.mEditNewPassword = finder.castView(view, R.id.editText_new_password, "field 'mEditNewPassword'");
        view = finder.findRequiredView(source, R.id.editText_confirm_password, "field 'mEditConfirmPassword'");
        target.mEditConfirmPassword = finder.castView(view, R.id.editText_confirm_password, "field 'mEditConfirmPassword'");
        view = finder.findRequiredView(source, R.id.linear_buffer, "field 'mLinearBuffer'");
        target.mLinearBuffer = finder.castView(view, R.id.linear_buffer, "field 'mLinearBuffer'");
        // The button is looked up only to attach the listener; no field of the activity keeps it.
        view = finder.findRequiredView(source, R.id.button_modify_password, "method 'modify'");
        view.setOnClickListener(
            new ModifyClickListener(this,target)
        );
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mEditOldPassword = null;
        target.mEditNewPassword = null;
        target.mEditConfirmPassword = null;
        target.mLinearBuffer = null;
    }
}
