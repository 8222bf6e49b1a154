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
                if (controller.playbackControl != null) {
                    controller.currentPosition = (int) controller.playbackControl.getCurrentPosition();
                    controller.seekBar.setProgress(controller.currentPosition);
                    String time = controller.formatTime(controller.currentPosition);
                    controller.playingTimeText.setText(time);
                    if (controller.getSimpleWidgetVisible() && controller.playbackControl.isPlaying()) {
                        controller.playHandler.sendEmptyMessage(0);
                    }
                }
                break;
        }
    }

}
