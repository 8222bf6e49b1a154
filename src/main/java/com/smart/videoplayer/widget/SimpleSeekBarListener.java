package com.smart.videoplayer.widget;

/**
 * Takes the simple controller as its target, but both tracking callbacks have empty bodies, so
 * start and stop events from the seek bar change nothing.
 */
class SimpleSeekBarListener implements VerticalSeekBarListener {


    final SimpleVideoController controller ;
    SimpleSeekBarListener(SimpleVideoController simpleVideoController) {
        controller=simpleVideoController;
    }

    @Override
    public void onStartTracking(VerticalSeekBar verticalSeekBar) {

    }

    @Override
    public void onStopTracking(VerticalSeekBar verticalSeekBar) {

    }

}
