package com.brinotor.zjy.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopClickListener extends DebouncingOnClickListener {
  final ClassInfoFragment$$ViewBinder binder;

  final ClassInfoFragment target;

  ShopClickListener(ClassInfoFragment$$ViewBinder binder, ClassInfoFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.shop(view);
  }
}
