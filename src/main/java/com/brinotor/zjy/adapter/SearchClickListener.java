/*
 * Click handler for a search-result row; the item index given to itemListener is the layout
 * position minus one, e.g. layout 2 gives index 1.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchAdapter adapter;
    final SearchAdapter.SearchViewHolder holder;

    SearchClickListener(SearchAdapter searchAdapter, SearchAdapter.SearchViewHolder searchViewHolder) {
        adapter = searchAdapter;
        holder = searchViewHolder;
    }

    public void onClick(View v) {

        int position = holder.getLayoutPosition() - 1;
        adapter.itemListener.onItemClick(v, position);

    }
}
