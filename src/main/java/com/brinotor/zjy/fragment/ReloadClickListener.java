/*
 * ButterKnife debounced click listener that passes the click and its view to the VideoFragment's
 * reLoad method.
 */
package com.brinotor.zjy.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReloadClickListener extends DebouncingOnClickListener {
    final VideoFragment$$ViewBinder binder;
    final VideoFragment target;

    ReloadClickListener(VideoFragment$$ViewBinder binder, VideoFragment videoFragment) {
        this.binder = binder;
        this.target = videoFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.reLoad(view);
    }
}
