/*
 * Long-press handler for a search-result row that reports the layout position minus one to
 * itemListener's long-click callback and returns true to consume the press.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

class SearchLongClickListener implements View.OnLongClickListener {
    final SearchAdapter adapter;
    final SearchAdapter.SearchViewHolder holder;

    SearchLongClickListener(SearchAdapter searchAdapter, SearchAdapter.SearchViewHolder searchViewHolder) {
        adapter = searchAdapter;
        holder = searchViewHolder;
    }

    public boolean onLongClick(View v) {

        int position = holder.getLayoutPosition() - 1;
        adapter.itemListener.onItemLongClick(v, position);
        return true;

    }
}
