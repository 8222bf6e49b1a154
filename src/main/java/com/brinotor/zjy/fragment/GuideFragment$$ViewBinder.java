/*
 * ButterKnife view binder for GuideFragment: it stores the required R.id.image_fragment_guide view
 * in mImageView and clears that field again in unbind.
 */
package com.brinotor.zjy.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinotor.zjy.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_fragment_guide, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image_fragment_guide, "field 'mImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
  }
}
