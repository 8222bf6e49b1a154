/*
 * ButterKnife binder that fills SubMainDetailActivity's view fields from the layout and attaches
 * the tab click listeners, after the BaseActivity binder has done its part. Only the ViewPager is
 * required. The icon and label views are looked up as optional, so a layout without them leaves
 * those fields null instead of failing. unbind clears the same fields after the base class clears
 * its own.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class SubMainDetailActivity$$ViewBinder<T extends SubMainDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the layout, which matches mViewPager being
    // the only field without @Nullable in the activity.
    view = finder.findRequiredView(source, R.id.viewPager_sub_main, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager_sub_main, "field 'mViewPager'");
    view = finder.findOptionalView(source, R.id.image_sub_test, null);
    target.mImageSubTest = finder.castView(view, R.id.image_sub_test, "field 'mImageSubTest'");
    view = finder.findOptionalView(source, R.id.image_sub_video, null);
    target.mImageSubVideo = finder.castView(view, R.id.image_sub_video, "field 'mImageSubVideo'");
    view = finder.findOptionalView(source, R.id.image_sub_ebook, null);
    target.mImageSubEBook = finder.castView(view, R.id.image_sub_ebook, "field 'mImageSubEBook'");
    view = finder.findOptionalView(source, R.id.text_sub_test, null);
    target.mTextSubTest = finder.castView(view, R.id.text_sub_test, "field 'mTextSubTest'");
    view = finder.findOptionalView(source, R.id.text_sub_video, null);
    target.mTextSubVideo = finder.castView(view, R.id.text_sub_video, "field 'mTextSubVideo'");
    view = finder.findOptionalView(source, R.id.text_sub_ebook, null);
    target.mTextSubEBook = finder.castView(view, R.id.text_sub_ebook, "field 'mTextSubEBook'");
    // The three containers have no field of their own; each view is used only to attach a click
    // listener, and that step is skipped when the layout lacks the view.
    view = finder.findOptionalView(source, R.id.linear_sub_test_container, null);
    if (view != null) {
      view.setOnClickListener(new TestClickListener(this, target));
    }
    view = finder.findOptionalView(source, R.id.linear_sub_video_container, null);
    if (view != null) {
      view.setOnClickListener(new VideoClickListener(this, target));
    }
    view = finder.findOptionalView(source, R.id.linear_sub_ebook_container, null);
    if (view != null) {
      view.setOnClickListener(new EBookClickListener(this, target));
    }
  }

  @Override public void unbind(T target) {
    // The base unbind runs first, then this class nulls the fields it set; the click listeners
    // stay on the views.
    super.unbind(target);

    target.mViewPager = null;
    target.mImageSubTest = null;
    target.mImageSubVideo = null;
    target.mImageSubEBook = null;
    target.mTextSubTest = null;
    target.mTextSubVideo = null;
    target.mTextSubEBook = null;
  }
}
