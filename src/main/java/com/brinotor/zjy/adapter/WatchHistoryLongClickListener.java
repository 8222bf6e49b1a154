/*
 * Long-press handler for a watch-history row that gives itemListener's long-click callback the
 * layout position minus one, layout 4 giving index 3, and returns true to consume the press.
 */
package com.brinotor.zjy.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

class WatchHistoryLongClickListener implements View.OnLongClickListener {
    final WatchHistoryAdapter adapter;
    final ViewHolder viewHolder;

    WatchHistoryLongClickListener(WatchHistoryAdapter watchHistoryAdapter, ViewHolder viewHolder) {
        adapter = watchHistoryAdapter;
        this.viewHolder = viewHolder;
    }

    public boolean onLongClick(View v) {

        int position = viewHolder.getLayoutPosition() - 1;
        adapter.itemListener.onItemLongClick(v, position);
        return true;

    }
}
