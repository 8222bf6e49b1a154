/*
 * Callbacks a video player fires through its playback and surface lifecycle.
 */
package com.smart.videoplayer.widget.listener;

public interface VideoPlayerListener {
    void onPreparing();

    void onStart();

    void onPause();

    void onStop();

    void onRestart();

    void onSuspend();

    void onRelease();

    void onSurfaceChanged();
}
