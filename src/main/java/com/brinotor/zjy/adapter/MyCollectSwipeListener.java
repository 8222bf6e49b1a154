/*
 * Records swipe open and close positions on the adapter so its click handler can tell whether a
 * menu is open; only the open and close events act.
 */
package com.brinotor.zjy.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;

import com.daimajia.swipe.SwipeLayout;

class MyCollectSwipeListener implements SwipeLayout.SwipeListener {
    final MyCollectAdapter.CollectVideoViewHolder itemHolder;
    final MyCollectAdapter adapter;
    final ViewHolder viewHolder;

    MyCollectSwipeListener(MyCollectAdapter myCollectAdapter, ViewHolder viewHolder, MyCollectAdapter.CollectVideoViewHolder collectVideoViewHolder) {
        adapter = myCollectAdapter;
        this.viewHolder = viewHolder;
        itemHolder = collectVideoViewHolder;
    }

    public void onStartOpen(SwipeLayout layout) {
    }

    public void onOpen(SwipeLayout layout) {
        // Opening row 3 sets open to 3 while close keeps its old value.
        adapter.swipeOpenPosition = viewHolder.getLayoutPosition();
    }

    public void onStartClose(SwipeLayout layout) {
    }

    public void onClose(SwipeLayout layout) {

        // Both -1 means a click or delete just cleared the state, so the layout is closed again;
        // otherwise closing row 3 sets close to 3, matching open 3.
        if (adapter.swipeClosePosition == adapter.swipeOpenPosition && adapter.swipeClosePosition == -1) {
            itemHolder.mSwipeLayout.close();
        } else adapter.swipeClosePosition = viewHolder.getLayoutPosition();

    }

    @Override
    public void onUpdate(SwipeLayout layout, int left, int top) {
    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
    }
}
