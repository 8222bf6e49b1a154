package com.brinotor.zjy.fragment;

import android.os.Handler;

import com.jcodecraeer.xrecyclerview.j;

class MainLoadingListener implements j {
  final MainFragment fragment;

  MainLoadingListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a() {
    new Handler().postDelayed(new MainRefreshRunnable(this), 2000);
  }

  @Override
  public void b() {
  }
}
