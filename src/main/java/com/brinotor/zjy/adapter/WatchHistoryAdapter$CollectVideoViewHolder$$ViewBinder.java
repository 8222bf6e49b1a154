/*
 * Binds the six views of a watch-history row into a CollectVideoViewHolder and clears them again;
 * the holder's constructor reaches it through ButterKnife.bind.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinotor.zjy.R;

/**
 * Typed to the watch-history holder so bind can write its package-visible fields directly.
 */
public class WatchHistoryAdapter$CollectVideoViewHolder$$ViewBinder<T extends WatchHistoryAdapter.CollectVideoViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is absent from source, the finder fails with a message
    // naming the field, before any cast.
    view = finder.findRequiredView(source, R.id.swipeLayout_item_watch_history, "field 'mSwipeLayout'");
    // castView casts to the field's declared type, so a layout view of another class fails here.
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout_item_watch_history, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.linear_item_watch_history_video_container, "field 'mLinearItemWatchHistoryVideoContainer'");
    target.mLinearItemWatchHistoryVideoContainer = finder.castView(view, R.id.linear_item_watch_history_video_container, "field 'mLinearItemWatchHistoryVideoContainer'");
    view = finder.findRequiredView(source, R.id.linear_item_delete_container, "field 'mLinearItemDeleteContainer'");
    target.mLinearItemDeleteContainer = finder.castView(view, R.id.linear_item_delete_container, "field 'mLinearItemDeleteContainer'");
    view = finder.findRequiredView(source, R.id.text_watch_history_title, "field 'mTextWatchHistoryTitle'");
    target.mTextWatchHistoryTitle = finder.castView(view, R.id.text_watch_history_title, "field 'mTextWatchHistoryTitle'");
    view = finder.findRequiredView(source, R.id.text_watch_history_time, "field 'mTextWatchHistoryTime'");
    target.mTextWatchHistoryTime = finder.castView(view, R.id.text_watch_history_time, "field 'mTextWatchHistoryTime'");
    view = finder.findRequiredView(source, R.id.text_watch_history_course, "field 'mTextWatchHistoryCourse'");
    target.mTextWatchHistoryCourse = finder.castView(view, R.id.text_watch_history_course, "field 'mTextWatchHistoryCourse'");
  }

  /**
   * Nulling every field lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mSwipeLayout = null;
    target.mLinearItemWatchHistoryVideoContainer = null;
    target.mLinearItemDeleteContainer = null;
    target.mTextWatchHistoryTitle = null;
    target.mTextWatchHistoryTime = null;
    target.mTextWatchHistoryCourse = null;
  }
}
