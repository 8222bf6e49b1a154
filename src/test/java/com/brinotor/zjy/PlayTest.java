/*
 * Tests FullVideoActivity with ShadowMediaPlayer standing in for the device's player. The open
 * helper first registers media of a given length for the chapter's video source, then starts the
 * activity with the "urlid" extra. The first test checks the full-screen flag, time texts, the
 * server's watch log, the battery display, pause, seek, volume and back, and that closing the
 * screen unregisters its battery receiver. Other tests cover a scheduled playback error, a refused
 * chapter, an outdated token, answers that are not JSON, and lengths of an hour or more.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brinotor.zjy.activity.FullVideoActivity;
import com.brinotor.zjy.api.PreferenceUtil;
import com.brinotor.zjy.api.ZjyApi;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.WatchHistory;
import com.smart.videoplayer.widget.VideoPlayer;
import com.smart.videoplayer.widget.type.PlayState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PlayTest extends AppTestBase {
    /**
     * The controller of the latest open, kept so a test can drive the activity through pause, stop
     * and destroy.
     */
    private static ActivityController<FullVideoActivity> opened;

    @Test
    public void playsTheChapterFullScreenWithPauseSeekVolumeBatteryAndBack() throws Exception {
        signUp("13800000301", "secret3");
        Context app = RuntimeEnvironment.getApplication();
        // Sticky, so the receiver the activity registers later still gets it; level 80 of scale
        // 100 gives "80%".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100)
                .putExtra("status", BatteryManager.BATTERY_STATUS_DISCHARGING));
        final FullVideoActivity play = open("860101", 720000);
        final VideoPlayer player = (VideoPlayer) play.findViewById(R.id.videoPlayer);
        waitUntil(player::isPlaying);
        assertTrue((play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // 720000 ms is 12 minutes, shown as "12:00".
        assertEquals("12:00", text(play, R.id.text_video_bottom_duration));
        assertTrue(watchLog().contains("860101"));
        assertEquals("80%", text(play, R.id.text_battery_percent));
        assertEquals(View.VISIBLE, play.findViewById(R.id.linear_battery_container).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(5500, TimeUnit.MILLISECONDS);
        // 5500 ms of play shows as whole seconds, "00:05".
        assertEquals("00:05", text(play, R.id.text_video_bottom_time));

        click(play, R.id.imageButton_video_bottom_pause);
        assertTrue(player.isPaused());
        click(play, R.id.imageButton_video_bottom_pause);
        assertTrue(player.isPlaying());

        SeekBar progress = (SeekBar) play.findViewById(R.id.seekBar_video_bottom_progress);
        swipe(progress, progress.getWidth() / 4f, 0);
        // 540000 ms is 3/4 of 720000; the 30000 ms tolerance allows for where the drag lands on
        // the bar.
        assertTrue("seeks to about 3/4", Math.abs(player.getCurrentPosition() - 540000) < 30000);
        assertTrue(player.isPlaying());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        click(play, R.id.image_full_volume_plus);
        // Each button moves the music stream by exactly one step, so plus then minus returns to
        // the start.
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(play, R.id.image_full_volume_minus);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        click(play, R.id.imageButton_video_top_back);
        assertTrue(play.isFinishing());
        // Finishing alone leaves the battery receiver registered; only the destroy below removes
        // it.
        assertEquals(1, batteryReceivers());
        opened.pause().stop().destroy();
        assertEquals("closed with its screen", 0, batteryReceivers());
    }

    @Test
    public void aPlaybackErrorLeavesTheErrorStateNotACompletion() throws Exception {
        signUp("13800000304", "secret3");
        // A length of 720000 ms and no preparation delay, with an error scheduled 3000 ms into
        // playback.
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(720000, 0);
        media.scheduleErrorAtOffset(3000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        final VideoPlayer player = (VideoPlayer) open("860101", media).findViewById(R.id.videoPlayer);
        waitUntil(player::isPlaying);
        // 3500 ms carries playback past the error at 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(3500, TimeUnit.MILLISECONDS);
        assertEquals(PlayState.STATE_ERROR, player.getCurrentState());
    }

    @Test
    public void refusedChapterOrExpiredLoginShowsTheAppsMessageAndPlaysNothing() throws Exception {
        signUp("13800000302", "secret3");
        final FullVideoActivity paid = open("860201", 960000);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's refusal text for this chapter is shown as it arrives.
        assertEquals("视频urlID不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(((VideoPlayer) paid.findViewById(R.id.videoPlayer)).isPlaying());

        ShadowToast.reset();
        PreferenceUtil.putPreference(RuntimeEnvironment.getApplication(), "user", "token", "outdated");
        open("860101", 720000);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效,请重新登录!", ShadowToast.getTextOfLatestToast());
        // The default "x" tells an absent key apart from "", so the outdated token must have been
        // emptied.
        assertEquals("", PreferenceUtil.getPreference(RuntimeEnvironment.getApplication(), "user", "token", "x"));

        ShadowToast.reset();
        whileAnswersAreNotJson(() -> {
            assertFalse(((VideoPlayer) open("860101", 720000).findViewById(R.id.videoPlayer)).isPlaying());
            waitForToast("网络请求失败");
        });
    }

    @Test
    public void aVideoOfAnHourOrMoreShowsHours() throws Exception {
        signUp("13800000303", "secret3");
        final FullVideoActivity play = open("860101", 3725000);
        waitUntil(((VideoPlayer) play.findViewById(R.id.videoPlayer))::isPlaying);
        // 3725000 ms is 3725 s, that is 1 h 2 min 5 s, so hours appear: "01:02:05".
        assertEquals("01:02:05", text(play, R.id.text_video_bottom_duration));
    }

    /** Opens the player as the course page does, the device knowing the video's length. */
    private static FullVideoActivity open(String urlid, int lengthMs) {
        return open(urlid, new ShadowMediaPlayer.MediaInfo(lengthMs, 0));
    }

    private static FullVideoActivity open(String urlid, ShadowMediaPlayer.MediaInfo media) {
        // ShadowMediaPlayer only knows the length and scheduled events of a data source registered
        // here, so the urlid is set into the same path the player loads.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://lessons.example/video/" + urlid + ".mp4"), media);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullVideoActivity.class).putExtra("urlid", urlid);
        opened = Robolectric.buildActivity(FullVideoActivity.class, intent).setup();
        return opened.get();
    }

    /** The receivers registered for the battery's broadcasts. */
    static long batteryReceivers() {
        // Counts the application's registered receivers whose filter includes the battery-changed
        // action.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.getIntentFilter().hasAction(Intent.ACTION_BATTERY_CHANGED)).count();
    }

    private static String text(FullVideoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The chapters in the server's watch log of the logged-in user. */
    private static List<String> watchLog() throws Exception {
        final List<String> urlids = new ArrayList<String>();
        // A one-element array, so the anonymous callback can set the flag that the wait polls.
        final boolean[] done = {false};
        ZjyApi.getWatchLog(RuntimeEnvironment.getApplication(), "0", "10", new ResponseCallback() {
            @Override
            public void onSuccess(int code, HashMap<Object, Object> result) {
                if (result != null) {
                    // The "watchHistory" entry holds WatchHistory items; a null result leaves the
                    // list empty.
                    for (Object item : (List<?>) result.get("watchHistory")) {
                        urlids.add(((WatchHistory) item).getUrlId());
                    }
                }
                done[0] = true;
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure also ends the wait, and an empty list is returned.
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
        return urlids;
    }
}
