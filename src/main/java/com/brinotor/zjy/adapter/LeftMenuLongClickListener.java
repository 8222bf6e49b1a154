/*
 * Long-press handler for a left-menu row: it reads the row's current layout position, logs it and
 * hands it unchanged to the adapter listener's long-click callback.
 */
package com.brinotor.zjy.adapter;

import android.util.Log;
import android.view.View;

class LeftMenuLongClickListener implements View.OnLongClickListener {
    final LeftMenuAdapter adapter;
    final LeftMenuAdapter.LeftMenuViewHolder holder;

    LeftMenuLongClickListener(LeftMenuAdapter leftMenuAdapter, LeftMenuAdapter.LeftMenuViewHolder leftMenuViewHolder) {
        adapter = leftMenuAdapter;
        holder = leftMenuViewHolder;
    }

    public boolean onLongClick(View v) {

        int position = holder.getLayoutPosition();
        Log.e("MainActivity", "checked-----=onLongClick=position" + position);
        adapter.listener.onItemLongClick(v, position);
        // Returning true consumes the long press, so no click follows.
        return true;

    }
}
