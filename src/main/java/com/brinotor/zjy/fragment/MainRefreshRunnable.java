/*
 * Runs after MainLoadingListener's delay and reloads banners through the fragment's loadBanners.
 */
package com.brinotor.zjy.fragment;

class MainRefreshRunnable implements Runnable {
  final MainLoadingListener listener;

  MainRefreshRunnable(MainLoadingListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    this.listener.fragment.loadBanners();
  }
}
