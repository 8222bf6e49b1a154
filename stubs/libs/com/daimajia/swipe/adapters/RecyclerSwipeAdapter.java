package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.SwipeItemManager;

/**
 * Stand-in for RecyclerSwipeAdapter of AndroidSwipeLayout (com.daimajia.swipe:library), which no registry
 * serves: a RecyclerView.Adapter whose rows hold a SwipeLayout, under the names the app calls.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    // the item manager (the library's own spelling): binds a row's SwipeLayout, closes all rows
    public final SwipeItemManager mItemManger = new SwipeItemManager(this);

    // the id of the SwipeLayout in the row at this position
    public abstract int getSwipeLayoutResourceId(int position);
}
