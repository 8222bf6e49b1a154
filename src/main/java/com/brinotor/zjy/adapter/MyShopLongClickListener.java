/*
 * Long-press handler for a shop row: it passes the layout position minus one to the itemListener's
 * long-click callback and returns true so the press is consumed.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

class MyShopLongClickListener implements View.OnLongClickListener {
    final MyShoppingAdapter adapter;
    final MyShoppingAdapter.MyShopViewHolder holder;

    MyShopLongClickListener(MyShoppingAdapter myShoppingAdapter, MyShoppingAdapter.MyShopViewHolder myShopViewHolder) {
        adapter = myShoppingAdapter;
        holder = myShopViewHolder;
    }

    public boolean onLongClick(View v) {

        int position = holder.getLayoutPosition() - 1;
        adapter.itemListener.onItemLongClick(v, position);
        return true;

    }
}
