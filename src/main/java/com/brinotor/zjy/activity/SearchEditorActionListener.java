/*
 * Forwards an editor action from the search field to SearchActivity.actionSearch and returns its
 * result, which tells the TextView whether the action was consumed.
 */
package com.brinotor.zjy.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity target;

    SearchEditorActionListener(SearchActivity$$ViewBinder binder, SearchActivity searchActivity) {
        this.binder = binder;
        this.target = searchActivity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return this.target.actionSearch(view, actionId, event);
    }
}
