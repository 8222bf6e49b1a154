/*
 * Runs SearchActivity's search, reached through the SearchLoadListener that posted this runnable
 * after a pull-to-refresh.
 */
package com.brinotor.zjy.activity;

class DelayedSearchRunnable implements Runnable {
    final SearchLoadListener listener;

    DelayedSearchRunnable(SearchLoadListener searchLoadListener) {
        this.listener = searchLoadListener;
    }

    @Override
    public void run() {
        this.listener.target.search();
    }
}
