package com.jcodecraeer.xrecyclerview;

/**
 * Stand-in for the loading listener of XRecyclerView (com.jcodecraeer:xrecyclerview, not served by any
 * registry), under the name the app implements.
 */
public interface j {

    // refresh: the list was pulled down past the header
    void a();

    // load more: the list was scrolled to its last item
    void b();
}
