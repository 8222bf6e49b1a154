/*
 * Long-press counterpart of the main-menu click handler: it shifts the row's layout position down
 * by two and reports it to the adapter listener's long-click callback.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

class MainMenuLongClickListener implements View.OnLongClickListener {
    final MainFragmentAdapter adapter;
    final MainFragmentAdapter.MainMenuViewHolder holder;

    MainMenuLongClickListener(MainFragmentAdapter mainFragmentAdapter, MainFragmentAdapter.MainMenuViewHolder mainMenuViewHolder) {
        adapter = mainFragmentAdapter;
        holder = mainMenuViewHolder;
    }

    public boolean onLongClick(View v) {

        int position = holder.getLayoutPosition() - 2;
        adapter.listener.onItemLongClick(v, position);
        // True consumes the press.
        return true;

    }
}
