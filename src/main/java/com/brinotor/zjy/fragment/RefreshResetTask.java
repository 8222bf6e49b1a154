/*
 * Delayed refresh step that restarts paging from the beginning.
 */
package com.brinotor.zjy.fragment;

class RefreshResetTask implements Runnable {
    final VideoRefreshListener listener;

    RefreshResetTask(VideoRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Cursor "0" and page 0 make VideoResultCallback clear the list and cache the new first
        // page.
        listener.fragment.lastVideoId = "0";
        listener.fragment.pageIndex = 0;
        listener.fragment.loadVideos();
    }
}
