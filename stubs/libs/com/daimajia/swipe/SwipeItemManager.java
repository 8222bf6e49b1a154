package com.daimajia.swipe;

import android.view.View;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Stand-in for the item manager of AndroidSwipeLayout's RecyclerSwipeAdapter (com.daimajia.swipe:library,
 * not served by any registry): it tracks which rows are open, one at a time (opening a row closes the
 * others), and gives a rebound row the state of its position.
 * a(View, int) binds a row, a() closes all rows.
 */
public class SwipeItemManager {

    private final RecyclerSwipeAdapter adapter;
    private final HashMap<SwipeLayout, Integer> positions = new HashMap<>();
    private final HashSet<Integer> openPositions = new HashSet<>();

    public SwipeItemManager(RecyclerSwipeAdapter adapter) {
        this.adapter = adapter;
    }

    // bindView: the SwipeLayout (id adapter.a(position)) of the row at this adapter position
    public void a(View view, int position) {
        SwipeLayout layout = (SwipeLayout) view.findViewById(adapter.a(position));
        if (!positions.containsKey(layout)) {
            layout.a(new Memory(layout));
        }
        positions.put(layout, position);
        layout.setOpen(openPositions.contains(position));
    }

    // closeAllItems
    public void a() {
        openPositions.clear();
        for (SwipeLayout layout : positions.keySet()) {
            layout.i();
        }
    }

    private class Memory implements SwipeLayout.SwipeListener {
        private final SwipeLayout layout;

        Memory(SwipeLayout layout) {
            this.layout = layout;
        }

        @Override
        public void a(SwipeLayout swipeLayout) {
            for (SwipeLayout other : positions.keySet()) {
                if (other != layout) {
                    other.i();
                }
            }
        }

        @Override
        public void b(SwipeLayout swipeLayout) {
            openPositions.clear();
            openPositions.add(positions.get(layout));
        }

        @Override
        public void c(SwipeLayout swipeLayout) {
        }

        @Override
        public void d(SwipeLayout swipeLayout) {
            openPositions.remove(positions.get(layout));
        }

        @Override
        public void onUpdate(SwipeLayout swipeLayout, int leftOffset, int topOffset) {
        }

        @Override
        public void onHandRelease(SwipeLayout swipeLayout, float xvel, float yvel) {
        }
    }
}
