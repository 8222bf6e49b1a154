/*
 * Single-method, no-argument hook that callers implement for a plain notification.
 */
package com.smart.videoplayer.widget.listener;

public interface Callback {
    void onCallback();
}
