/*
 * Gesture kinds that VideoGestureListener locks onto at the start of each drag.
 */
package com.smart.videoplayer.widget.type;

public enum  GestureType {
    GESTURE_HORIZONTAL, // 快进/快退
    GESTURE_LEFT_VERTICAL, // 亮度
    GESTURE_RIGHT_VERTICAL, // 音量
}
