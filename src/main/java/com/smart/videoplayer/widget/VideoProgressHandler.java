/*
 * Runs the full controller's two progress loops. Message 0 updates the item seek bar and message 1
 * updates the full-screen seek bar and time text. Each acts only when the orientation state
 * matches, so a loop for the other mode stops at its next tick.
 */
package com.smart.videoplayer.widget;

import android.os.Handler;
import android.os.Message;

import com.smart.videoplayer.util.log.Logger;
import com.smart.videoplayer.widget.type.PlayState;

class VideoProgressHandler extends Handler {


    final VideoController controller ;
    VideoProgressHandler(VideoController videoController) {
        controller =videoController ;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 更新视频播放进度
                if (controller.orientationState == PlayState.STATE_ORIENTATION_ITEM) {
                    Logger.debug("======VIDEO_ITEM") ;
                    if (controller.playbackControl != null) {
                        // getCurrentPosition returns -1 when the player is not in a playback
                        // state, and that value reaches the seek bar as is.
                        controller.currentPosition = (int) controller.playbackControl.getCurrentPosition();
                        controller.itemSeekBar.setProgress(controller.currentPosition);
                        // The item loop depends only on playback, so it keeps ticking every 1000
                        // ms while the video plays in item mode.
                        if (controller.playbackControl.isPlaying()) {
                            controller.playHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                }

                break;
            case 1: // 更新视频播放进度
                if (controller.orientationState == PlayState.STATE_ORIENTATION_FULL) {
                    Logger.debug("======VIDEO_FULL") ;
                    if (controller.playbackControl != null) {
                        controller.currentPosition = (int) controller.playbackControl.getCurrentPosition();
                        controller.fullSeekBar.setProgress(controller.currentPosition);
                        controller.playingTimeText.setText(controller.formatTime(controller.currentPosition));
                        // The full-screen loop also stops once the controller is hidden. Showing
                        // it again needs a new message 1.
                        if (controller.isControllerVisible() && controller.playbackControl.isPlaying()) {
                            controller.playHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                }

                break;

        }
    }
}
