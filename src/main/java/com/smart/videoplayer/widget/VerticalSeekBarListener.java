package com.smart.videoplayer.widget;

/**
 * Callbacks that each receive the VerticalSeekBar involved, one for start of tracking and one for
 * its end.
 */
public interface VerticalSeekBarListener {
	/* 当在SeekBar开始滚动 */
	public void onStartTracking(VerticalSeekBar seekBar);
	
	/* 当在SeekBar停止滚动 */
	public void onStopTracking(VerticalSeekBar seekBar);
}
