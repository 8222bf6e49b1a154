/*
 * Tests the video player library as a caller uses it: play() builds a plain Activity, attaches a
 * VideoController to a VideoPlayer, and starts a URL. Before starting, it fires the
 * surface-changed event and registers the media length with ShadowMediaPlayer, since no device
 * supplies them. The hostController, host and player fields are set by play() and read by the
 * tests and the text() helper. The tests cover the full-screen labels and drag seeking, item
 * mode's small progress bar, and cleanup: destroying the host must unregister the battery receiver
 * and the orientation sensor listener, and end the timer thread.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smart.videoplayer.widget.VideoController;
import com.smart.videoplayer.widget.VideoPlayer;
import com.smart.videoplayer.widget.type.PlayState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class VideoControllerTest extends AppTestBase {
    /**
     * The URL is only a key for the media info registered with ShadowMediaPlayer.
     */
    private static final String URL = "http://media.example/talk.mp4";

    private ActivityController<Activity> hostController;
    private Activity host;
    private VideoPlayer player;

    @Test
    public void aCallerAttachesTheControllerPlaysAndAHorizontalDragSeeks() throws Exception {
        // A length of 3,725,000 ms is 1 h 2 min 5 s, shown as "01:02:05". After 5,500 ms of
        // playback the bar reads "00:05".
        VideoController controller = play(PlayState.STATE_ORIENTATION_FULL, 3725000);
        idle(5500);
        assertEquals("01:02:05", text(R.id.text_full_bottom_duration));
        assertEquals("00:05", text(R.id.text_full_bottom_playingtime));
        // The percentage comes from the sticky battery broadcast in play(): level 50 of scale 100.
        assertEquals("50%", text(R.id.text_battery_percent));
        // The top clock is set from outside the looper, so the test waits for an "HH:MM" value
        // instead of idling.
        waitUntil(() -> text(R.id.text_full_top_time).matches("\\d\\d:\\d\\d"));

        swipe(player, 300, 0);
        // While the gesture guide is open, a drag leaves the position at about 5,500 ms.
        assertEquals("the gesture guide is still open", 5500, player.getCurrentPosition(), 100);
        click(host, R.id.image_gesture_guide_close);
        assertEquals(View.GONE, controller.findViewById(R.id.relative_full_gesture_guide_container).getVisibility());
        swipe(player, 300, 0);
        assertEquals("00:10", text(R.id.text_full_bottom_playingtime));
        // With the guide closed, the same 300 px drag to the right moves playback from about 5,500
        // ms to about 10,000 ms.
        assertEquals(10000, player.getCurrentPosition(), 100);
    }

    @Test
    public void inItemModeTheSmallBarShowsTheProgressAndDragsDoNotSeek() throws Exception {
        VideoController controller = play(PlayState.STATE_ORIENTATION_ITEM, 600000);
        idle(3500);
        assertEquals(View.VISIBLE, controller.findViewById(R.id.linear_item_bottom_seekbar).getVisibility());
        assertEquals(View.GONE, controller.findViewById(R.id.fullscreen_controller_top).getVisibility());
        // After 3,500 ms of playback, the small seekbar's progress reads about 3,000, behind the
        // player's position.
        assertEquals(3000, ((SeekBar) controller.findViewById(R.id.seekbar_item_bottom_seekbar)).getProgress(), 100);
        swipe(player, 300, 0);
        // In item mode a horizontal drag does not seek, so the position stays at the played 3,500
        // ms.
        assertEquals(3500, player.getCurrentPosition(), 100);
    }

    @Test
    public void closingTheHostReleasesTheBatteryReceiverTheClockAndTheSensor() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is added so that turning on orientation events has a sensor to listen
        // to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Threads alive before play() are recorded so that only the timer threads playback starts
        // are counted. java.util.Timer names its threads "Timer-" followed by a number.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        VideoController controller = play(PlayState.STATE_ORIENTATION_FULL, 600000);
        List<Thread> clocks = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                clocks.add(thread);
            }
        }
        assertEquals(1, clocks.size());
        controller.setUseOrientationEvent(true);
        // Turning orientation events on twice must still leave one registered sensor listener.
        controller.setUseOrientationEvent(true);
        assertEquals("set again, one listener", 1, shadowOf(sensors).getListeners().size());
        assertEquals(1, PlayTest.batteryReceivers());

        // Destroying the host must release the battery receiver, the sensor listener and the timer
        // thread.
        hostController.pause().stop().destroy();
        assertEquals(0, PlayTest.batteryReceivers());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        // The timer thread is given up to one second to end before its liveness is checked.
        clocks.get(0).join(1000);
        assertFalse(clocks.get(0).isAlive());
    }

    /** A plain Activity holding a VideoPlayer with a VideoController, playing URL as a caller of the library does. */
    private VideoController play(PlayState mode, int lengthMs) {
        hostController = Robolectric.buildActivity(Activity.class).setup();
        host = hostController.get();
        // A sticky broadcast is used so that a battery receiver registered later receives the
        // current level right away.
        host.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100)
                .putExtra("status", BatteryManager.BATTERY_STATUS_DISCHARGING));
        player = new VideoPlayer(host);
        VideoController controller = new VideoController(host, null);
        player.setVideoController(controller);
        controller.setActivity(host);
        controller.setUseGesture(true);
        controller.setVideoOrientationState(mode);
        host.setContentView(player);
        // 100 ms of idling lets the content view lay out, so the player has a width and height for
        // the surface event below.
        idle(100);
        // the device's part: the surface appears, the media has its length
        shadowOf((SurfaceView) player.getChildAt(0)).getFakeSurfaceHolder().emitSurfaceChanged(0, player.getWidth(), player.getHeight());
        // The length is registered before setVideoPath so the shadow media player already knows it
        // when the source is set.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(lengthMs, 0));
        player.setVideoPath(URL);
        // idle(0) runs the work already posted, such as preparing and starting playback, without
        // moving the clock.
        idle(0);
        assertTrue(player.isPlaying());
        return controller;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }
}
