/*
 * Opens CourseDetailActivity for a tapped search result, passing its movid in the bundle; long
 * presses do nothing.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.view.View;

import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.model.Search;

class SearchItemClickListener implements ItemListener {
    final SearchActivity target;

    SearchItemClickListener(SearchActivity searchActivity) {
        this.target = searchActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must index the current searchResults list, which SearchResultCallback replaces
        // on each search.
        Search search = this.target.searchResults.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("movid", search.getMovid());
        this.target.openActivity(CourseDetailActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
