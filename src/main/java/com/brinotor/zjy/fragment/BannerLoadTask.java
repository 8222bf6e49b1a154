/*
 * Runnable that asks ZjyApi for the banner list and passes the reply to a BannerResultCallback,
 * which reaches the fragment through this task's fragment field.
 */
package com.brinotor.zjy.fragment;

import com.brinotor.zjy.api.ZjyApi;

class BannerLoadTask implements Runnable {
    final MainFragment fragment;

    BannerLoadTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ZjyApi.getBanners(fragment.getActivity(), new BannerResultCallback(this));
    }
}
