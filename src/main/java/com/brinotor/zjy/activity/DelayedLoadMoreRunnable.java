package com.brinotor.zjy.activity;

class DelayedLoadMoreRunnable implements Runnable {
    final SearchLoadListener listener;

    DelayedLoadMoreRunnable(SearchLoadListener searchLoadListener) {
        this.listener = searchLoadListener;
    }

    @Override
    public void run() {
        this.listener.target.search();
    }
}
