/*
 * Commands and queries for controlling a video's playback, with positions and durations as long
 * values and playNext taking the path of the next source.
 */
package com.smart.videoplayer.widget.listener;

public interface PlaybackControl {
    void start();

    void pause();

    void stop();

    void restart();

    void suspend();

    void seekTo(long position);

    long getDuration();

    long getCurrentPosition();

    boolean isPlaying();

    void playNext(String path);
}
