/*
 * Drives a VideoController from touch gestures by reading and writing its fields directly. onDown
 * arms firstScroll. The first onScroll of a drag then locks the gesture type from the dominant
 * axis and start point. Every onScroll of that drag applies at most one step of seek, music-stream
 * volume or window brightness, and refreshes the overlay text. Taps and double taps only log.
 */
package com.smart.videoplayer.widget;

import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.smart.videoplayer.R;
import com.smart.videoplayer.util.BatteryUtil;
import com.smart.videoplayer.widget.type.GestureType;
import com.smart.videoplayer.util.log.Logger;

class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Shared controller whose views, playback fields and system handles are mutated in place by
     * the scroll handler.
     */
    private final VideoController controller;

    public VideoGestureListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Logger.log("======单击~~");
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Logger.log("======双击~~");
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Logger.log("======滑动~~");
        // Only the first scroll after onDown picks the gesture. Equal X and Y distances count as
        // horizontal. Otherwise, a start point right of half screenWidth means volume, and
        // anything else means brightness.
        if (controller.firstScroll) {
            float downX = e1.getX();
            if (Math.abs(distanceX) >= Math.abs(distanceY)) { // 水平手势(快进/快退)
                controller.gestureType = GestureType.GESTURE_HORIZONTAL;
                controller.gestureContainer.setVisibility(View.VISIBLE);
                controller.gestureIcon.setImageResource(R.drawable.player_forward);
                controller.gestureText.setText(controller.formatGestureInfo(GestureType.GESTURE_HORIZONTAL));
            } else if (downX > controller.screenWidth / 2) { // 右侧调节音量
                controller.gestureType = GestureType.GESTURE_RIGHT_VERTICAL;
                controller.gestureContainer.setVisibility(View.VISIBLE);
                controller.gestureIcon.setImageResource(R.drawable.player_volume);
                controller.gestureText.setText(controller.formatGestureInfo(GestureType.GESTURE_RIGHT_VERTICAL));
            } else { // 左侧调节亮度
                controller.gestureType = GestureType.GESTURE_LEFT_VERTICAL;
                controller.gestureContainer.setVisibility(View.VISIBLE);
                controller.gestureIcon.setImageResource(R.drawable.player_icon_brightness);
                String gestureInfo = controller.formatGestureInfo(GestureType.GESTURE_LEFT_VERTICAL);
                controller.gestureText.setText(gestureInfo);
            }
        }
        // Android reports scroll distance as previous minus current position, so a positive
        // distanceX is a leftward move that rewinds, and a negative one fast-forwards.
        if (controller.gestureType == GestureType.GESTURE_HORIZONTAL) { // 水平滑动事件处理~~
            // Each event that moves at least SEEK_SCROLL_STEP dp shifts the position by 1000 ms.
            // Rewind clamps at zero, so 800 becomes 0.
            if (distanceX >= BatteryUtil.dpToPx(controller.context, VideoController.SEEK_SCROLL_STEP)) { // 快退~~
                if (controller.currentPosition > 1000) {
                    controller.currentPosition -= 1000;
                } else {
                    controller.currentPosition = 0;
                }
                controller.gestureIcon.setImageResource(R.drawable.player_backward);
            } else if (distanceX <= -BatteryUtil.dpToPx(controller.context, VideoController.SEEK_SCROLL_STEP)) { //快进~~
                // Forward adds 1000 ms while more than 3000 ms remain; otherwise it parks 1000 ms
                // before the end. For example, duration 60000 with position 57500 becomes 59000.
                if (controller.currentPosition < controller.duration - 3000) {
                    controller.currentPosition += 1000;
                } else {
                    controller.currentPosition = controller.duration - 1000;
                }
                controller.gestureIcon.setImageResource(R.drawable.player_forward);
            }
            // Overlay, seek bar and time label are refreshed on every horizontal event, even below
            // the step, and a seek is issued whenever a playback control is attached.
            String playTime = controller.formatTime(controller.currentPosition) + "/" + controller.formatTime(controller.duration);
            controller.gestureText.setText(playTime);
            controller.fullSeekBar.setProgress(controller.currentPosition);
            controller.playingTimeText.setText(controller.formatTime(controller.currentPosition));

            if (controller.playbackControl != null) controller.playbackControl.seekTo(controller.currentPosition);
        } else if (controller.gestureType == GestureType.GESTURE_RIGHT_VERTICAL) { // 右侧垂直滑动事件处理--调节声音
            // A positive distanceY is an upward drag, which raises volume one unit up to
            // maxVolume. Reaching zero on the way down switches to the silence icon and clears
            // soundEnabled.
            if (distanceY >= BatteryUtil.dpToPx(controller.context, VideoController.VOLUME_SCROLL_STEP)) {
                if (controller.currentVolume < controller.maxVolume)
                    controller.currentVolume++;

                controller.gestureIcon.setImageResource(R.drawable.player_volume);
                controller.volumeButton.setImageResource(R.drawable.btn_sound_off);

                controller.soundEnabled = true;
            } else if (distanceY <= -BatteryUtil.dpToPx(controller.context, VideoController.VOLUME_SCROLL_STEP)) {
                if (controller.currentVolume > 0) {
                    controller.currentVolume--;
                    if (controller.currentVolume == 0) {
                        controller.gestureIcon.setImageResource(R.drawable.player_silence);
                        controller.volumeButton.setImageResource(R.drawable.btn_sound_on);

                        controller.soundEnabled = false;
                    }
                }
            }
            // Integer percent: volume 7 of 15 gives 700 / 15 = 46%.
            int percent = controller.currentVolume * 100 / controller.maxVolume;
            controller.gestureText.setText(percent + "%");
            // Flag 0 sets the volume without showing the system volume UI. The value read back is
            // stored as savedVolume.
            controller.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, controller.currentVolume, 0);

            controller.scrollSoundEnabled = true;
            controller.savedVolume = controller.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        } else if (controller.gestureType == GestureType.GESTURE_LEFT_VERTICAL) { // 左侧垂直滑动事件处理~~调节亮度
            // Brightness moves in 0.02 steps kept between 0.01 and 1, so 0.99 up gives 1 and 0.015
            // down gives 0.01. The result is written to the activity window.
            if (distanceY >= BatteryUtil.dpToPx(controller.context, VideoController.BRIGHTNESS_SCROLL_STEP)) {
                if (controller.savedBrightness <= 0.98f) {
                    controller.savedBrightness += 0.02f;
                } else {
                    controller.savedBrightness = 1f;
                }
            } else if (distanceY <= -BatteryUtil.dpToPx(controller.context, VideoController.BRIGHTNESS_SCROLL_STEP)) {
                if (controller.savedBrightness >= 0.02f) {
                    controller.savedBrightness -= 0.02f;
                } else {
                    controller.savedBrightness = 0.01f;
                }
            }
            Logger.log("======onScroll=mLightNess=" + controller.savedBrightness);
            WindowManager.LayoutParams wl = controller.activity.getWindow().getAttributes();
            wl.screenBrightness = controller.savedBrightness;
            controller.activity.getWindow().setAttributes(wl);
            controller.gestureText.setText((int)(controller.savedBrightness * 100) + "%");
        }
        // Cleared after the first event, so the chosen type holds for the rest of the drag until
        // the next onDown.
        controller.firstScroll = false;
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Logger.log("======按下~~");
        // Arms gesture selection for the next scroll of this touch.
        controller.firstScroll = true;
        return true;
    }
}
