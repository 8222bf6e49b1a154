/*
 * Delete-button handler for a watch-history row: when the network is available it posts a
 * DeleteHistoryTask holding this listener, which carries the adapter, entry and holder; otherwise
 * it shows a toast.
 */
package com.brinotor.zjy.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.Toast;

import com.brinotor.zjy.model.WatchHistory;
import com.brinotor.zjy.api.NetworkUtil;

class WatchHistoryDeleteClickListener implements View.OnClickListener {
    final WatchHistoryAdapter adapter;
    final WatchHistory history;
    final ViewHolder viewHolder;

    WatchHistoryDeleteClickListener(WatchHistoryAdapter watchHistoryAdapter, WatchHistory watchHistory, ViewHolder viewHolder) {
        adapter = watchHistoryAdapter;
        history = watchHistory;
        this.viewHolder = viewHolder;
    }

    public void onClick(View v) {

        boolean isNetOK = NetworkUtil.isNetworkAvailable(adapter.context);
        // Posting defers the task until after this click handler returns, on the same thread's
        // looper.
        if (isNetOK) new Handler().post(new DeleteHistoryTask(this));
        else Toast.makeText(adapter.context, "网络开小差啦!", Toast.LENGTH_SHORT).show();

    }
}
