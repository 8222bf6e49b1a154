/*
 * Tap handler for a favorites row that shares swipe state with its adapter: a tap either closes
 * open swipe menus or reports the item one below its layout position.
 */
package com.brinotor.zjy.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

class MyCollectClickListener implements View.OnClickListener {
    final MyCollectAdapter.CollectVideoViewHolder itemHolder;
    final MyCollectAdapter adapter;
    final ViewHolder viewHolder;

    MyCollectClickListener(MyCollectAdapter myCollectAdapter, MyCollectAdapter.CollectVideoViewHolder collectVideoViewHolder, ViewHolder viewHolder) {
        adapter = myCollectAdapter;
        itemHolder = collectVideoViewHolder;
        this.viewHolder = viewHolder;
    }

    public void onClick(View v) {

        // The values differ after an open with no matching close, e.g. open 4 and close -1, so the
        // tap only closes menus.
        if (adapter.swipeOpenPosition != adapter.swipeClosePosition) {

            adapter.swipeOpenPosition = adapter.swipeClosePosition = -1;
            itemHolder.mSwipeLayout.close();
            adapter.mItemManger.closeAllItems();
        } else {

            // Layout position 3 maps to list index 2.
            int position = viewHolder.getLayoutPosition() - 1;
            adapter.listener.onItemClick(v, position);
        }

    }
}
