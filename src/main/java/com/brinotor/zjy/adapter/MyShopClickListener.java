/*
 * Click handler for a shop row that reports one below the row's layout position to the adapter's
 * itemListener, so layout position 4 becomes index 3.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

class MyShopClickListener implements View.OnClickListener {
    final MyShoppingAdapter adapter;
    final MyShoppingAdapter.MyShopViewHolder holder;

    MyShopClickListener(MyShoppingAdapter myShoppingAdapter, MyShoppingAdapter.MyShopViewHolder myShopViewHolder) {
        adapter = myShoppingAdapter;
        holder = myShopViewHolder;
    }

    public void onClick(View v) {

        int position = holder.getLayoutPosition() - 1;
        adapter.itemListener.onItemClick(v, position);

    }
}
