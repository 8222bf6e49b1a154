/*
 * Debounced click listener that forwards each accepted click, with its view, to
 * SearchActivity.cancel; the Butter Knife base class ignores clicks that follow too closely.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCancelClickListener extends DebouncingOnClickListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity target;

    SearchCancelClickListener(SearchActivity$$ViewBinder binder, SearchActivity searchActivity) {
        this.binder = binder;
        this.target = searchActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.cancel(view);
    }
}
