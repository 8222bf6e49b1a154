package com.brinotor.zjy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinotor.zjy.R;

class SearchAdapter$SearchViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.linear_item_search_result_container)
  LinearLayout mLinearSearchResultContainer;

  @Bind(R.id.frame_item_video_cover_container)
  FrameLayout mFrameVideoCoverContainer;

  @Bind(R.id.image_search_result_preview)
  ImageView mImageSearchResultPreview;

  @Bind(R.id.text_search_result_title)
  TextView mTextSearchResultTitle;

  @Bind(R.id.text_search_result_duration)
  TextView mTextSearchResultDuration;

  @Bind(R.id.text_search_result_course_num)
  TextView mTextSearchResultCourseNum;

  @Bind(R.id.image_search_result_price_type)
  ImageView mImageSearchResultType;

  final SearchAdapter adapter;

  public SearchAdapter$SearchViewHolder(SearchAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }
}
