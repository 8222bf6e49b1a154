/*
 * Answers a tap on a shopping list row with a short toast showing its position; for example,
 * position 3 shows "3". Long presses do nothing.
 */
package com.brinotor.zjy.activity;

import android.view.View;
import android.widget.Toast;

import com.brinotor.zjy.callback.ItemListener;

class ShoppingItemClickListener implements ItemListener {

    final MyShoppingActivity activity;

    ShoppingItemClickListener(MyShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Toast.makeText(activity.context, "" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
