/*
 * Receives the coarse orientation state that OrientationDetector sends on each sensor reading.
 */
package com.smart.videoplayer.widget.listener;

import com.smart.videoplayer.widget.type.OrientationType;

public interface OrientationListener {
    void onOrientationChanged(OrientationType type);
}
