package com.brinotor.zjy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinotor.zjy.R;

class MyShoppingAdapter$MyShopViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.linear_item_my_shopping_container)
  LinearLayout mLinearMyShoppingContainer;

  @Bind(R.id.frame_item_video_cover_container)
  FrameLayout mFrameVideoCoverContainer;

  final MyShoppingAdapter adapter;

  public MyShoppingAdapter$MyShopViewHolder(MyShoppingAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }
}
