/*
 * Binds BaseActivity's toolbar, title text, back image and search image fields from views found in
 * source. Every lookup is optional, so a layout may lack any of them and the field is then left
 * null. The back and search views get click listeners only when found, and unbind nulls the four
 * fields.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinotor.zjy.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findOptionalView(source, R.id.text_title, null);
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findOptionalView(source, R.id.image_left_back, null);
    target.mImageLeftBack = finder.castView(view, R.id.image_left_back, "field 'mImageLeftBack'");
    // view still holds the back image here, so no listener is attached when that layout has no
    // back button.
    if (view != null) {
      view.setOnClickListener(new LeftBackClickListener(this, target));
    }
    view = finder.findOptionalView(source, R.id.image_search, null);
    target.mImageSearch = finder.castView(view, R.id.image_search, "field 'mImageSearch'");
    if (view != null) {
      view.setOnClickListener(new CustomSearchClickListener(this, target));
    }
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTextTitle = null;
    target.mImageLeftBack = null;
    target.mImageSearch = null;
  }
}
