/*
 * Binds a CollectVideoViewHolder's five views by ID from the source view: the swipe layout, the
 * video container, the delete container, and the title and time text views. Each view is found,
 * cast to its field's type and stored. Unbind sets every field back to null so the holder releases
 * the views.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class MyCollectAdapter$CollectVideoViewHolder$$ViewBinder<T extends MyCollectAdapter.CollectVideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails at bind time, with the quoted field name in its message,
    // when the item layout has no view with that ID.
    view = finder.findRequiredView(source, R.id.swipeLayout_item_mycollect, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout_item_mycollect, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.linear_item_mycollect_video_container, "field 'mLinearItemMyCollectVideoContainer'");
    target.mLinearItemMyCollectVideoContainer = finder.castView(view, R.id.linear_item_mycollect_video_container, "field 'mLinearItemMyCollectVideoContainer'");
    view = finder.findRequiredView(source, R.id.linear_item_delete_container, "field 'mLinearItemDeleteContainer'");
    target.mLinearItemDeleteContainer = finder.castView(view, R.id.linear_item_delete_container, "field 'mLinearItemDeleteContainer'");
    view = finder.findRequiredView(source, R.id.text_my_collect_title, "field 'mTextMyCollectTitle'");
    target.mTextMyCollectTitle = finder.castView(view, R.id.text_my_collect_title, "field 'mTextMyCollectTitle'");
    view = finder.findRequiredView(source, R.id.text_my_collect_time, "field 'mTextMyCollectTime'");
    target.mTextMyCollectTime = finder.castView(view, R.id.text_my_collect_time, "field 'mTextMyCollectTime'");
  }

  @Override public void unbind(T target) {
    target.mSwipeLayout = null;
    target.mLinearItemMyCollectVideoContainer = null;
    target.mLinearItemDeleteContainer = null;
    target.mTextMyCollectTitle = null;
    target.mTextMyCollectTime = null;
  }
}
