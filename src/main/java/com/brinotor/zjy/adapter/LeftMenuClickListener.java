/*
 * Click handler for a left-menu row: at tap time it reads the row's current layout position, logs
 * it, and passes it unchanged as the item index to the adapter's listener.
 */
package com.brinotor.zjy.adapter;

import android.util.Log;
import android.view.View;

class LeftMenuClickListener implements View.OnClickListener {
    final LeftMenuAdapter adapter;
    final LeftMenuAdapter.LeftMenuViewHolder holder;

    LeftMenuClickListener(LeftMenuAdapter leftMenuAdapter, LeftMenuAdapter.LeftMenuViewHolder leftMenuViewHolder) {
        adapter = leftMenuAdapter;
        holder = leftMenuViewHolder;
    }

    public void onClick(View v) {

        int position = holder.getLayoutPosition();
        Log.e("MainActivity", "checked-----=onClick=position" + position);
        adapter.listener.onItemClick(v, position);

    }
}
