/*
 * Keeps WatchHistoryAdapter's openPosition and closePosition up to date as a row's SwipeLayout
 * opens and closes, logging each event; the click listener compares the two to decide whether a
 * tap closes menus or opens an item.
 */
package com.brinotor.zjy.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;

import com.daimajia.swipe.SwipeLayout;
import com.brinotor.zjy.api.LogUtil;

class WatchHistorySwipeListener implements SwipeLayout.SwipeListener {
    final WatchHistoryAdapter adapter;
    final WatchHistoryAdapter.CollectVideoViewHolder itemHolder;
    final ViewHolder viewHolder;

    WatchHistorySwipeListener(WatchHistoryAdapter watchHistoryAdapter, ViewHolder viewHolder, WatchHistoryAdapter.CollectVideoViewHolder collectVideoViewHolder) {
        adapter = watchHistoryAdapter;
        this.viewHolder = viewHolder;
        itemHolder = collectVideoViewHolder;
    }

    public void onStartOpen(SwipeLayout layout) {
    }

    public void onOpen(SwipeLayout layout) {
        LogUtil.logError("---------onOpen==" + viewHolder.getLayoutPosition());
        // Only open is written, so opening row 2 after a full open-close of row 5 leaves open 2,
        // close 5.
        adapter.openPosition = viewHolder.getLayoutPosition();
    }

    public void onStartClose(SwipeLayout layout) {
    }

    public void onClose(SwipeLayout layout) {
        LogUtil.logError("---------onClose==" + viewHolder.getLayoutPosition());
        LogUtil.logError("---------onClose==openPosition=" + adapter.openPosition);
        LogUtil.logError("---------onClose==closePosition=" + adapter.closePosition);
        // Both -1 means a click just reset the state, so the row is closed again rather than
        // recorded; otherwise closing row 2 sets close to 2, matching open.
        if (adapter.closePosition == adapter.openPosition && adapter.closePosition == -1) {

            itemHolder.mSwipeLayout.close();
        } else {

            adapter.closePosition = viewHolder.getLayoutPosition();
        }

    }

    @Override
    public void onUpdate(SwipeLayout layout, int left, int top) {
    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
    }
}
