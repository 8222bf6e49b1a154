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

class VideoListAdapter$VideoListViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.linear_item_video_list_container)
  LinearLayout mLinearVideoListContainer;

  @Bind(R.id.frame_item_video_cover_container)
  FrameLayout mFrameVideoCoverContainer;

  @Bind(R.id.image_video_list_preview)
  ImageView mImageVideoListPreview;

  @Bind(R.id.image_video_list_price_type)
  ImageView mImageVideoListPriceType;

  @Bind(R.id.text_video_list_title)
  TextView mTextVideoListTitle;

  @Bind(R.id.text_video_list_duration)
  TextView mTextVideoListDuration;

  @Bind(R.id.text_video_list_course_num)
  TextView mTextVideoListCourseNum;

  final VideoListAdapter adapter;

  public VideoListAdapter$VideoListViewHolder(VideoListAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }
}
