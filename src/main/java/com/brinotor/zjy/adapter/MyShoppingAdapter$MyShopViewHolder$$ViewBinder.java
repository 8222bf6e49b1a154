/*
 * Sets the two view fields of a MyShopViewHolder from the views of its row and clears them again,
 * so that the adapter can resize the cover frame and attach handlers to the container.
 */
package com.brinotor.zjy.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinotor.zjy.R;

public class MyShoppingAdapter$MyShopViewHolder$$ViewBinder<T extends MyShoppingAdapter.MyShopViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error naming the quoted field if the id is not in source, and
    // castView turns the match into the field's declared type.
    view = finder.findRequiredView(source, R.id.linear_item_my_shopping_container, "field 'mLinearMyShoppingContainer'");
    target.mLinearMyShoppingContainer = finder.castView(view, R.id.linear_item_my_shopping_container, "field 'mLinearMyShoppingContainer'");
    view = finder.findRequiredView(source, R.id.frame_item_video_cover_container, "field 'mFrameVideoCoverContainer'");
    target.mFrameVideoCoverContainer = finder.castView(view, R.id.frame_item_video_cover_container, "field 'mFrameVideoCoverContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mLinearMyShoppingContainer = null;
    target.mFrameVideoCoverContainer = null;
  }
}
