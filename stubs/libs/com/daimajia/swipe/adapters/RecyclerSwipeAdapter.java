package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.SwipeItemManager;

/**
 * Stand-in for RecyclerSwipeAdapter of AndroidSwipeLayout (com.daimajia.swipe:library), which no registry
 * serves: a RecyclerView.Adapter whose rows hold a SwipeLayout, under the names the app calls.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    // the item manager: a.a(itemView, position) binds a row's SwipeLayout, a.a() closes all rows
    public final SwipeItemManager a = new SwipeItemManager(this);

    // getSwipeLayoutResourceId: the id of the SwipeLayout in the row at this position
    public abstract int a(int position);
}
