/*
 * Answers XRecyclerView's pull-to-refresh for MainFragment by posting a MainRefreshRunnable two
 * seconds later. onLoadMore is empty because MainFragment turns load-more off.
 */
package com.brinotor.zjy.fragment;

import android.os.Handler;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class MainLoadingListener implements XRecyclerView.LoadingListener {
  final MainFragment fragment;

  MainLoadingListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    new Handler().postDelayed(new MainRefreshRunnable(this), 2000);
  }

  @Override
  public void onLoadMore() {
  }
}
