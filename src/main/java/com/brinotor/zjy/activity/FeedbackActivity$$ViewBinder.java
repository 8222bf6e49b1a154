/*
 * Binds the feedback screen's three text inputs and loading container to a FeedbackActivity and
 * attaches the send button's listener, after the parent binder has bound inherited views. unbind
 * clears the same four fields.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class FeedbackActivity$$ViewBinder<T extends com.brinotor.zjy.activity.FeedbackActivity> extends com.brinotor.zjy.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.editText_feedback_content, "field 'mFeedBackContent'");
    target.mFeedBackContent = finder.castView(view, R.id.editText_feedback_content, "field 'mFeedBackContent'");
    view = finder.findRequiredView(source, R.id.editText_qq_num, "field 'mFeedBackQQNum'");
    target.mFeedBackQQNum = finder.castView(view, R.id.editText_qq_num, "field 'mFeedBackQQNum'");
    view = finder.findRequiredView(source, R.id.editText_phone_num, "field 'mFeedBackPhoneNum'");
    target.mFeedBackPhoneNum = finder.castView(view, R.id.editText_phone_num, "field 'mFeedBackPhoneNum'");
    view = finder.findRequiredView(source, R.id.linear_buffer, "field 'mLinearBuffer'");
    target.mLinearBuffer = finder.castView(view, R.id.linear_buffer, "field 'mLinearBuffer'");
    // The send button has no field; only a listener is attached, and the description names the
    // send method.
    view = finder.findRequiredView(source, R.id.button_feedback_send, "method 'send'");
    view.setOnClickListener(new FeedbackSendClickListener(this, target));
  }

  /**
   * Clears the four fields after the parent's. The send listener stays on its button.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mFeedBackContent = null;
    target.mFeedBackQQNum = null;
    target.mFeedBackPhoneNum = null;
    target.mLinearBuffer = null;
  }
}
