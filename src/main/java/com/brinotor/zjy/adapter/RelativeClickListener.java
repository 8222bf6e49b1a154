/*
 * Click handler for a row of the relative-class list that passes the row's current layout
 * position, with no offset, to the adapter's itemListener as the item index.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

class RelativeClickListener implements View.OnClickListener {
    final RelativeClassAdapter adapter;
    final RelativeClassAdapter.RelativeViewHolder holder;

    RelativeClickListener(RelativeClassAdapter relativeClassAdapter, RelativeClassAdapter.RelativeViewHolder relativeViewHolder) {
        adapter = relativeClassAdapter;
        holder = relativeViewHolder;
    }

    public void onClick(View v) {

        int position = holder.getLayoutPosition();
        adapter.itemListener.onItemClick(v, position);
    }
}
