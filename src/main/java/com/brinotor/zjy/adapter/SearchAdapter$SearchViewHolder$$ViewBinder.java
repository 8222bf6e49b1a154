/*
 * Fills the seven view fields of a SearchViewHolder from its search-result row: the container, the
 * cover frame, two images and three text views. bind finds each id in source with findRequiredView
 * and casts it with castView. unbind sets all of them back to null.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinotor.zjy.R;

public class SearchAdapter$SearchViewHolder$$ViewBinder<T extends SearchAdapter.SearchViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup stops binding with an error naming the quoted field if the id is missing or the
    // view has another type, so item_search_result must contain all seven ids.
    view = finder.findRequiredView(source, R.id.linear_item_search_result_container, "field 'mLinearSearchResultContainer'");
    target.mLinearSearchResultContainer = finder.castView(view, R.id.linear_item_search_result_container, "field 'mLinearSearchResultContainer'");
    // The cover frame id is the same one the other row binders use. The search only looks inside
    // this row's source, so rows do not clash.
    view = finder.findRequiredView(source, R.id.frame_item_video_cover_container, "field 'mFrameVideoCoverContainer'");
    target.mFrameVideoCoverContainer = finder.castView(view, R.id.frame_item_video_cover_container, "field 'mFrameVideoCoverContainer'");
    view = finder.findRequiredView(source, R.id.image_search_result_preview, "field 'mImageSearchResultPreview'");
    target.mImageSearchResultPreview = finder.castView(view, R.id.image_search_result_preview, "field 'mImageSearchResultPreview'");
    view = finder.findRequiredView(source, R.id.text_search_result_title, "field 'mTextSearchResultTitle'");
    target.mTextSearchResultTitle = finder.castView(view, R.id.text_search_result_title, "field 'mTextSearchResultTitle'");
    view = finder.findRequiredView(source, R.id.text_search_result_duration, "field 'mTextSearchResultDuration'");
    target.mTextSearchResultDuration = finder.castView(view, R.id.text_search_result_duration, "field 'mTextSearchResultDuration'");
    view = finder.findRequiredView(source, R.id.text_search_result_course_num, "field 'mTextSearchResultCourseNum'");
    target.mTextSearchResultCourseNum = finder.castView(view, R.id.text_search_result_course_num, "field 'mTextSearchResultCourseNum'");
    // The price-type image id goes into mImageSearchResultType, the view that SearchAdapter sets
    // to the free or non-free label.
    view = finder.findRequiredView(source, R.id.image_search_result_price_type, "field 'mImageSearchResultType'");
    target.mImageSearchResultType = finder.castView(view, R.id.image_search_result_price_type, "field 'mImageSearchResultType'");
  }

  @Override
  public void unbind(T target) {
    // After this the holder holds no views, and any access to these fields sees null.
    target.mLinearSearchResultContainer = null;
    target.mFrameVideoCoverContainer = null;
    target.mImageSearchResultPreview = null;
    target.mTextSearchResultTitle = null;
    target.mTextSearchResultDuration = null;
    target.mTextSearchResultCourseNum = null;
    target.mImageSearchResultType = null;
  }
}
