/*
 * Click handler for the related-movies list: a tap reads the movie at that position and opens
 * CourseDetailActivity with its id under "movid"; long presses do nothing.
 */
package com.brinotor.zjy.fragment;

import android.os.Bundle;
import android.view.View;

import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.activity.CourseDetailActivity;
import com.brinotor.zjy.model.RelativeMovie;

class RelationClickListener implements ItemListener{
    final RelationClassFragment fragment;

    RelationClickListener(RelationClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into relativeMovies, so that list must match the rows on
        // screen.
        RelativeMovie rm = fragment.relativeMovies.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("movid", rm.getMovid());
        fragment.launchActivity(CourseDetailActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
