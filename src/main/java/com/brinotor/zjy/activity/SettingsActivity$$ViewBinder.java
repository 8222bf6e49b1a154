/*
 * Binds SettingsActivity's logged-in container, account text, exit button and update dot into the
 * target's fields after the BaseActivity binding. It attaches click listeners to the exit button
 * and to the feedback, modify-password and update rows. unbind clears only the four fields,
 * because the three rows are never stored on the target.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class SettingsActivity$$ViewBinder<T extends com.brinotor.zjy.activity.SettingsActivity> extends com.brinotor.zjy.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.linear_setting_logined_container, "field 'mLinearLoginedContainer'");
    target.mLinearLoginedContainer = finder.castView(view, R.id.linear_setting_logined_container, "field 'mLinearLoginedContainer'");
    view = finder.findRequiredView(source, R.id.text_setting_logined_account, "field 'mTextLoginAccount'");
    target.mTextLoginAccount = finder.castView(view, R.id.text_setting_logined_account, "field 'mTextLoginAccount'");
    // The exit button is both a field and a click target, so the view from this one lookup is cast
    // into the field and then given the listener.
    view = finder.findRequiredView(source, R.id.button_setting_exit, "field 'mButtonExit' and method 'exit'");
    target.mButtonExit = finder.castView(view, R.id.button_setting_exit, "field 'mButtonExit'");
    view.setOnClickListener(new ExitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.image_update_dots, "field 'mImageUpdateDots'");
    target.mImageUpdateDots = finder.castView(view, R.id.image_update_dots, "field 'mImageUpdateDots'");
    // From here on, views are fetched only to attach listeners, and each label names the matching
    // @OnClick method for error messages.
    view = finder.findRequiredView(source, R.id.relative_feedback_container, "method 'feedback'");
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.relative_setting_modify_password, "method 'modifyPassword'");
    view.setOnClickListener(new ModifyPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.relative_setting_update, "method 'update'");
    view.setOnClickListener(new CheckUpdateClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLinearLoginedContainer = null;
    target.mTextLoginAccount = null;
    target.mButtonExit = null;
    target.mImageUpdateDots = null;
  }
}
