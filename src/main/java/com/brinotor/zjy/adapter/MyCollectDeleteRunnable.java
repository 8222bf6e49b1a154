/*
 * Runs the favorite-removal request for the clicked row's movId, passing a callback that reaches
 * back through this runnable to the click listener's adapter and holder.
 */
package com.brinotor.zjy.adapter;

import com.brinotor.zjy.api.ZjyApi;

class MyCollectDeleteRunnable implements Runnable {
    final MyCollectDeleteClickListener clickListener;

    MyCollectDeleteRunnable(MyCollectDeleteClickListener myCollectDeleteClickListener) {
        clickListener = myCollectDeleteClickListener;
    }

    public void run() {
        ZjyApi.removeFavorite(clickListener.adapter.context, clickListener.collect.getMovId(), new MyCollectDeleteCallback(this));
    }
}
