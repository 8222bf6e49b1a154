/*
 * Drives the simple controller's progress loop: message 0 copies the player position into the seek
 * bar and the time text.
 */
package com.smart.videoplayer.widget;

import android.os.Handler;
import android.os.Message;

class SimpleProgressHandler extends Handler {

    final SimpleVideoController controller;

    SimpleProgressHandler(SimpleVideoController simplecontroller) {
        super();
        controller= simplecontroller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 更新视频播放进度
                if (controller.playbackController != null) {
                    controller.currentPosition = (int) controller.playbackController.getCurrentPosition();
                    controller.progressSeekBar.setProgress(controller.currentPosition);
                    String time = controller.formatTime(controller.currentPosition);
                    controller.timeText.setText(time);
                    // The message reposts itself every 1000 ms only while the widget is visible
                    // and playing. Once either is false the loop ends, and a new message 0 must be
                    // sent to start it again.
                    if (controller.getSimpleWidgetVisible() && controller.playbackController.isPlaying()) {
                        controller.handler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
                break;
        }
    }

}
