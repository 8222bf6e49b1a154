package com.smart.videoplayer.widget;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

	final VideoController controller;
	
	ProgressTimerTask(VideoController videoController) {
		controller = videoController;
	}

    @Override
    public void run() {
    	controller.bufferHandler.sendEmptyMessage(1);
    }
}
