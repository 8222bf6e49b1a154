/*
 * Opens the detail screen for a tapped row of the collection list. The row is read from the
 * activity's collects list, which LoadCollectCallback fills, so position must be a valid index
 * into it. The row's id is passed under the "movid" key, and long presses do nothing.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.view.View;

import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.model.MyCollect;

class CollectItemClickListener implements ItemListener {
    final MyCollectActivity activity;

    CollectItemClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        MyCollect collect = activity.collects.get(position);
        Bundle data = new Bundle();
        data.putString("movid",collect.getMovId());
        activity.openActivity(CourseDetailActivity.class,data);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
