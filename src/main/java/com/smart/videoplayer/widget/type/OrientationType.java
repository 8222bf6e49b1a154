/*
 * Coarse device tilt states that OrientationDetector derives from raw sensor angles.
 */
package com.smart.videoplayer.widget.type;

public enum OrientationType {
    VERTICAL, HORIZONTAL, LEAN
}
