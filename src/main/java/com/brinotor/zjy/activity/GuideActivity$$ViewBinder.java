/*
 * Binds the guide ViewPager and the three indicator dot images into GuideActivity as required
 * views, on top of the views bound by the base binder; unbind nulls the same four fields.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView raises an error when the id is absent, so all four ids must exist in the
    // guide layout.
    view = finder.findRequiredView(source, R.id.viewPager_guide, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager_guide, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.dot01, "field 'mDot01'");
    target.mDot01 = finder.castView(view, R.id.dot01, "field 'mDot01'");
    view = finder.findRequiredView(source, R.id.dot02, "field 'mDot02'");
    target.mDot02 = finder.castView(view, R.id.dot02, "field 'mDot02'");
    view = finder.findRequiredView(source, R.id.dot03, "field 'mDot03'");
    target.mDot03 = finder.castView(view, R.id.dot03, "field 'mDot03'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mViewPager = null;
    target.mDot01 = null;
    target.mDot02 = null;
    target.mDot03 = null;
  }
}
