/*
 * Click handler for the main fragment's category menu: a tap puts the category id and title at the
 * tapped position into a Bundle and opens SubMainDetailActivity; long presses are ignored.
 */
package com.brinotor.zjy.fragment;

import android.os.Bundle;
import android.view.View;

import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.activity.SubMainDetailActivity;

class CategoryClickListener implements ItemListener{
    final MainFragment fragment;

    CategoryClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes two parallel arrays, so menuCategoryIds and menuTitles must keep the
        // same length and order.
        bundle.putString("categoryId", fragment.menuCategoryIds[position]);
        bundle.putString("title", fragment.menuTitles[position]);
        fragment.launchActivity(SubMainDetailActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
