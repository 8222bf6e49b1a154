/*
 * Long-press handler for a favorites row that reports one below the row's layout position to the
 * adapter listener and returns true to consume the press.
 */
package com.brinotor.zjy.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

class MyCollectLongClickListener implements View.OnLongClickListener {
    final MyCollectAdapter adapter;
    final ViewHolder viewHolder;

    MyCollectLongClickListener(MyCollectAdapter myCollectAdapter, ViewHolder viewHolder) {
        adapter = myCollectAdapter;
        this.viewHolder = viewHolder;
    }

    public boolean onLongClick(View v) {

        int position = viewHolder.getLayoutPosition() - 1;
        adapter.listener.onItemLongClick(v, position);
        return true;

    }
}
