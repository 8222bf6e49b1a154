/*
 * Shows the current time as 24-hour "HH:mm" in the controller's timeText whenever message 1
 * arrives; any other message code is ignored.
 */
package com.smart.videoplayer.widget;

import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;

class ClockHandler extends Handler {

	final VideoController controller ;
	ClockHandler(VideoController videoController) {
		controller = videoController;
	}

	@Override
	public void handleMessage(Message msg) {
		// The no-argument Handler constructor ties this handler to the creating thread's looper,
		// so the text update runs on that thread.
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:

				CharSequence time = DateFormat.format("HH:mm", System.currentTimeMillis());
				controller.timeText.setText(time);
				break;
		}
	}

}
