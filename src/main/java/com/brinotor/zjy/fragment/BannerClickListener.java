/*
 * Forwards a click on a banner view to the fragment's banner(view) handler, going through
 * ButterKnife's debouncing base class, which decides whether doClick runs.
 */
package com.brinotor.zjy.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BannerClickListener extends DebouncingOnClickListener {
  final BannerFragment$$ViewBinder binder;

  final BannerFragment target;

  BannerClickListener(BannerFragment$$ViewBinder binder, BannerFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.banner(view);
  }
}
