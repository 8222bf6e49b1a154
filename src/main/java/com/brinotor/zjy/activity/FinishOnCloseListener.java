/*
 * Callback given to the video player widget; when the widget invokes it, the full-screen video
 * activity is finished.
 */
package com.brinotor.zjy.activity;

import com.smart.videoplayer.widget.listener.Callback;

class FinishOnCloseListener implements Callback {
    final FullVideoActivity activity;

    FinishOnCloseListener(FullVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback() {
        activity.finish();
    }
}
