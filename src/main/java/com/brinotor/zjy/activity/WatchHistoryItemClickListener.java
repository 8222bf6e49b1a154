/*
 * Opens CourseDetailActivity for a tapped history row, passing its movid and urlid in the bundle;
 * long presses are ignored.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.view.View;

import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.model.WatchHistory;

class WatchHistoryItemClickListener implements ItemListener {
    final WatchHistoryActivity target;

    WatchHistoryItemClickListener(WatchHistoryActivity watchHistoryActivity) {
        this.target = watchHistoryActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes histories, which WatchHistoryCallback clears on page 0 and appends to
        // on later pages.
        WatchHistory history = this.target.histories.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("movid", history.getMovId());
        bundle.putString("urlid", history.getUrlId());
        this.target.openActivity(CourseDetailActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
