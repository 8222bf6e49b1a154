/*
 * ButterKnife binder for VideoFragment. bind finds the recycler view and the no-network, empty and
 * loading containers by id and stores each in its field. unbind clears all four. A missing or
 * mistyped view fails with its quoted description.
 */
package com.brinotor.zjy.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinotor.zjy.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    target.mXRecyclerView = finder.castView(finder.findRequiredView(source, R.id.xrecyclerView_video_list, "field 'mXRecyclerView'"), R.id.xrecyclerView_video_list, "field 'mXRecyclerView'");
    // The found view is held in a local so the same view can be cast into its field and also given
    // a ReloadClickListener. Its description names the reLoad method as well.
    view = finder.findRequiredView(source, R.id.linear_no_network_container, "field 'mLinearNoNetworkContainer' and method 'reLoad'");
    target.mLinearNoNetworkContainer = finder.castView(view, R.id.linear_no_network_container, "field 'mLinearNoNetworkContainer'");
    view.setOnClickListener(new ReloadClickListener(this, target));
    target.mLinearEmptyContainer = finder.castView(finder.findRequiredView(source, R.id.linear_empty_container, "field 'mLinearEmptyContainer'"), R.id.linear_empty_container, "field 'mLinearEmptyContainer'");
    target.mLinearLoadingContainer = finder.castView(finder.findRequiredView(source, R.id.linear_loading_container, "field 'mLinearLoadingContainer'"), R.id.linear_loading_container, "field 'mLinearLoadingContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mXRecyclerView = null;
    target.mLinearNoNetworkContainer = null;
    target.mLinearEmptyContainer = null;
    target.mLinearLoadingContainer = null;
  }
}
