/*
 * Delayed load-more step: adds one to the fragment's page index, then asks it to load videos.
 */
package com.brinotor.zjy.fragment;

class LoadMoreTask implements Runnable {
    final VideoRefreshListener listener;

    LoadMoreTask(VideoRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.pageIndex++;
        listener.fragment.loadVideos();
    }
}
