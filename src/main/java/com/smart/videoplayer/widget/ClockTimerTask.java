/*
 * Posts message 1 to the controller's clockHandler on each run, so the clock text is set on the
 * handler's thread rather than the timer thread.
 */
package com.smart.videoplayer.widget;

import java.util.TimerTask;

class ClockTimerTask extends TimerTask {

	final VideoController controller;
	
	ClockTimerTask(VideoController videoController) {
		controller = videoController;
	}

    @Override
    public void run() {
    	controller.clockHandler.sendEmptyMessage(1);
    }
}
