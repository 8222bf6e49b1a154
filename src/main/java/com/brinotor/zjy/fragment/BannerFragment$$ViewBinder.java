/*
 * ButterKnife view binder for BannerFragment: it looks up the required R.id.image view, stores it
 * in mImageBanner and attaches a BannerClickListener built from this binder and the fragment.
 */
package com.brinotor.zjy.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinotor.zjy.R;

public class BannerFragment$$ViewBinder<T extends BannerFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImageBanner' and method 'banner'");
    target.mImageBanner = finder.castView(view, R.id.image, "field 'mImageBanner'");
    view.setOnClickListener(
        new BannerClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the click listener set in bind stays on the view.
    target.mImageBanner = null;
  }
}
