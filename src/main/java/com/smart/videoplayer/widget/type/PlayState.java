/*
 * Player states spanning the media lifecycle from idle through preparing, playing, error and
 * completion, plus suspend and rotation modes.
 */
package com.smart.videoplayer.widget.type;

public enum  PlayState {
    STATE_PLAYING,
    STATE_PAUSE,
    STATE_STOP,
    STATE_PREPARING,
    STATE_PREPARED,
    STATE_ERROR,
    STATE_IDLE,
    STATE_COMPLETED,
    STATE_RESUME,
    STATE_SUSPEND, // 挂起状态~~
    STATE_ORIENTATION_FULL, // 旋转全屏
    STATE_ORIENTATION_ITEM, // 旋转缩小，恢复原始状态
}
