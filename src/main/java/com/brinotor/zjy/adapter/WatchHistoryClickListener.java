/*
 * Tap handler for a watch-history row that logs the shared swipe state, then either collapses open
 * menus or reports the item one below the row's layout position.
 */
package com.brinotor.zjy.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.brinotor.zjy.api.LogUtil;

class WatchHistoryClickListener implements View.OnClickListener {
    final WatchHistoryAdapter.CollectVideoViewHolder itemHolder;
    final WatchHistoryAdapter adapter;
    final ViewHolder viewHolder;

    WatchHistoryClickListener(WatchHistoryAdapter watchHistoryAdapter, WatchHistoryAdapter.CollectVideoViewHolder collectVideoViewHolder, ViewHolder viewHolder) {
        adapter = watchHistoryAdapter;
        itemHolder = collectVideoViewHolder;
        this.viewHolder = viewHolder;
    }

    public void onClick(View v) {
        LogUtil.logError("---------on====close=" + adapter.closePosition + "====open=" + adapter.openPosition);
        // Differing values mean a row was opened without a matching close, e.g. open 2 and close
        // -1; equal values, including both -1, let the tap through.
        if (adapter.closePosition != adapter.openPosition) {

            adapter.closePosition = adapter.openPosition = -1;
            itemHolder.mSwipeLayout.close();
            adapter.mItemManger.closeAllItems();
        } else {

            int position = viewHolder.getLayoutPosition() - 1;
            adapter.itemListener.onItemClick(v, position);
        }

    }
}
