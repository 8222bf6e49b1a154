/*
 * Click handler for a main-menu row that passes the adapter listener an item index two below the
 * row's layout position.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

class MainMenuClickListener implements View.OnClickListener {
    final MainFragmentAdapter adapter;
    final MainFragmentAdapter.MainMenuViewHolder holder;

    MainMenuClickListener(MainFragmentAdapter mainFragmentAdapter, MainFragmentAdapter.MainMenuViewHolder mainMenuViewHolder) {
        adapter = mainFragmentAdapter;
        holder = mainMenuViewHolder;
    }

    public void onClick(View v) {

        // Layout position 5 becomes index 3.
        int position = holder.getLayoutPosition() - 2;
        adapter.listener.onItemClick(v, position);

    }
}
