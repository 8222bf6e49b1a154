/*
 * Sets the seven view fields of a VideoListViewHolder from its video row: the container, the cover
 * frame, preview and price-type images, and the title, duration and course-count texts. bind finds
 * each id in source and casts it to the field's type. unbind sets every field back to null.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinotor.zjy.R;

public class VideoListAdapter$VideoListViewHolder$$ViewBinder<T extends VideoListAdapter.VideoListViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error quoting the field name when the id is missing. castView
    // does the same when the view is not of the field's type. item_video_list therefore needs all
    // seven ids with matching view classes.
    view = finder.findRequiredView(source, R.id.linear_item_video_list_container, "field 'mLinearVideoListContainer'");
    target.mLinearVideoListContainer = finder.castView(view, R.id.linear_item_video_list_container, "field 'mLinearVideoListContainer'");
    // The cover frame shares its id with the other row binders. The lookup is confined to this
    // row's source.
    view = finder.findRequiredView(source, R.id.frame_item_video_cover_container, "field 'mFrameVideoCoverContainer'");
    target.mFrameVideoCoverContainer = finder.castView(view, R.id.frame_item_video_cover_container, "field 'mFrameVideoCoverContainer'");
    view = finder.findRequiredView(source, R.id.image_video_list_preview, "field 'mImageVideoListPreview'");
    target.mImageVideoListPreview = finder.castView(view, R.id.image_video_list_preview, "field 'mImageVideoListPreview'");
    // This image is the one VideoListAdapter switches between the free and non-free labels.
    view = finder.findRequiredView(source, R.id.image_video_list_price_type, "field 'mImageVideoListPriceType'");
    target.mImageVideoListPriceType = finder.castView(view, R.id.image_video_list_price_type, "field 'mImageVideoListPriceType'");
    view = finder.findRequiredView(source, R.id.text_video_list_title, "field 'mTextVideoListTitle'");
    target.mTextVideoListTitle = finder.castView(view, R.id.text_video_list_title, "field 'mTextVideoListTitle'");
    view = finder.findRequiredView(source, R.id.text_video_list_duration, "field 'mTextVideoListDuration'");
    target.mTextVideoListDuration = finder.castView(view, R.id.text_video_list_duration, "field 'mTextVideoListDuration'");
    view = finder.findRequiredView(source, R.id.text_video_list_course_num, "field 'mTextVideoListCourseNum'");
    target.mTextVideoListCourseNum = finder.castView(view, R.id.text_video_list_course_num, "field 'mTextVideoListCourseNum'");
  }

  @Override
  public void unbind(T target) {
    // Once cleared, the holder keeps no views, and reading these fields gives null.
    target.mLinearVideoListContainer = null;
    target.mFrameVideoCoverContainer = null;
    target.mImageVideoListPreview = null;
    target.mImageVideoListPriceType = null;
    target.mTextVideoListTitle = null;
    target.mTextVideoListDuration = null;
    target.mTextVideoListCourseNum = null;
  }
}
