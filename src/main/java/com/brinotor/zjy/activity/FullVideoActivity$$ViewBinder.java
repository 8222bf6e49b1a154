/*
 * Binds the video player view from the layout into FullVideoActivity after the base binder has
 * bound the shared views, and clears that field again on unbind.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.brinotor.zjy.R;

public class FullVideoActivity$$ViewBinder<T extends FullVideoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.videoPlayer, "field 'mVideoPlayer'");
    target.mVideoPlayer = finder.castView(view, R.id.videoPlayer, "field 'mVideoPlayer'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mVideoPlayer = null;
  }
}
