/*
 * Requests one batch of favorites, passing MyCollectActivity's current lastId and the fixed string
 * "20", and hands the reply to LoadCollectCallback.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class LoadCollectTask implements Runnable {
    final MyCollectActivity activity;

    LoadCollectTask(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ZjyApi.getFavorites(activity.context, activity.lastId, "20", new LoadCollectCallback(this));
    }
}
