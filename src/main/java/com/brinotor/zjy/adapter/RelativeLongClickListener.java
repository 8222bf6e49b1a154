/*
 * Long-press handler for the same list: it hands the unshifted layout position to itemListener's
 * long-click callback and returns true, which stops a click from also firing.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

class RelativeLongClickListener implements View.OnLongClickListener {
    final RelativeClassAdapter adapter;
    final RelativeClassAdapter.RelativeViewHolder holder;

    RelativeLongClickListener(RelativeClassAdapter relativeClassAdapter, RelativeClassAdapter.RelativeViewHolder relativeViewHolder) {
        adapter = relativeClassAdapter;
        holder = relativeViewHolder;
    }

    public boolean onLongClick(View v) {

        int position = holder.getLayoutPosition();
        adapter.itemListener.onItemLongClick(v, position);
        return true;

    }
}
