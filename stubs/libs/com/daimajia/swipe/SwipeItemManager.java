package com.daimajia.swipe;

import android.view.View;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Stand-in for the item manager of AndroidSwipeLayout's RecyclerSwipeAdapter (com.daimajia.swipe:library,
 * not served by any registry): it tracks which rows are open, one at a time (opening a row closes the
 * others), and gives a rebound row the state of its position.
 */
public class SwipeItemManager {

    private final RecyclerSwipeAdapter adapter;
    private final HashMap<SwipeLayout, Integer> positions = new HashMap<>();
    private final HashSet<Integer> openPositions = new HashSet<>();

    public SwipeItemManager(RecyclerSwipeAdapter adapter) {
        this.adapter = adapter;
    }

    // the SwipeLayout (id adapter.getSwipeLayoutResourceId(position)) of the row at this adapter position
    public void bindView(View view, int position) {
        SwipeLayout layout = (SwipeLayout) view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (!positions.containsKey(layout)) {
            layout.addSwipeListener(new Memory(layout));
        }
        positions.put(layout, position);
        layout.setOpen(openPositions.contains(position));
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : positions.keySet()) {
            layout.close();
        }
    }

    private class Memory implements SwipeLayout.SwipeListener {
        private final SwipeLayout layout;

        Memory(SwipeLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onStartOpen(SwipeLayout swipeLayout) {
            for (SwipeLayout other : positions.keySet()) {
                if (other != layout) {
                    other.close();
                }
            }
        }

        @Override
        public void onOpen(SwipeLayout swipeLayout) {
            // Always one open row here; the real manager also has a Multiple mode (setMode) that
            // keeps several rows open at once.
            openPositions.clear();
            openPositions.add(positions.get(layout));
        }

        @Override
        public void onStartClose(SwipeLayout swipeLayout) {
        }

        @Override
        public void onClose(SwipeLayout swipeLayout) {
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
