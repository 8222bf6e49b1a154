/*
 * An overlay laid over video playback that shows player state in its views and turns user input
 * into PlaybackControl calls. setVideoPlayer registers this view as the VideoPlayer's seven
 * MediaPlayer listeners and as its VideoPlayerListener. Those callbacks toggle the pause icon, the
 * buffering spinner and the full pause panel, while clicks, seek bar drags, taps and keys go back
 * out through the controller. Playback state is read from the VideoPlayer each time it is needed.
 * The volume level is kept in step with STREAM_MUSIC, and a battery receiver lives on the Activity
 * given to setActivity until the view is detached.
 */
package com.smart.videoplayer.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smart.videoplayer.R;
import com.smart.videoplayer.widget.listener.Callback;
import com.smart.videoplayer.widget.listener.PlaybackControl;
import com.smart.videoplayer.widget.listener.VideoPlayerListener;
import com.smart.videoplayer.widget.type.PlayState;

public class SimpleVideoController extends FrameLayout
        implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, VideoPlayerListener
{
    private FrameLayout widgetContainer;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;
    /**
     * Fields without private are package-private, so other classes in this package can read or
     * change them.
     */
    ProgressBar bufferProgress;
    ImageButton backButton;
    TextView titleText;
    private LinearLayout batteryContainer;
    ImageView batteryIcon;
    private TextView batteryContainerText;
    TextView batteryText;
    TextView batteryPercentText;
    private LinearLayout fullPauseContainer;
    ImageButton pauseButton;
    SeekBar progressSeekBar;
    TextView timeText;
    TextView durationText;
    private LinearLayout leftContainer;
    private ImageView volumePlusButton;
    private VerticalSeekBar volumeSeekBar;
    private ImageView volumeMinusButton;
    private Activity activity;
    private Context context;
    PlaybackControl playbackController;
    private VideoPlayer videoPlayer;
    private PlayState state = PlayState.STATE_IDLE;
    /**
     * Holds the last result computed by getSimpleWidgetVisible.
     */
    private boolean simpleWidgetVisible = true;
    /**
     * Set from the controller in onPrepared; -1 there is treated as no position yet.
     */
    int currentPosition;
    private int duration;
    /**
     * Created with this view; it is sent message 0 when playback is prepared or resumed, and when
     * the controls are shown again.
     */
    Handler handler = new SimpleProgressHandler(this);
    private Callback topBackListener;
    /**
     * Last known STREAM_MUSIC level, kept within 0..maxVolume by the volume buttons and mirrored
     * on volumeSeekBar.
     */
    private int currentVolume;
    private int maxVolume;
    private AudioManager audioManager;
    /**
     * Registered on the Activity passed to setActivity; unregistered on a later setActivity or on
     * detach.
     */
    private BroadcastReceiver batteryReceiver = new SimpleBatteryReceiver(this);

    public SimpleVideoController(Context context)
    {
        this(context, null);
    }

    public SimpleVideoController(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SimpleVideoController(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView()
    {
        // The layout is inflated with a null root, so these match-parent params are supplied in
        // addView instead. Binding must come before listener and volume setup, which use the bound
        // fields.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_simple_video_controller, null);
        addView(view, layoutParams);
        bindViews(view);
        bindListeners();
        initVolume();
    }

    private void bindViews(View view)
    {
        // Each cast assumes the view type declared in the layout; a wrong type fails here with
        // ClassCastException, and a missing id leaves a null field that fails later.
        this.widgetContainer = ((FrameLayout)view.findViewById(R.id.frame_simple_video_widget_container));
        this.topContainer = ((LinearLayout)view.findViewById(R.id.linear_simple_video_widget_top));
        this.bottomContainer = ((LinearLayout)view.findViewById(R.id.linear_simple_video_widget_bottom));
        this.bufferProgress = ((ProgressBar)view.findViewById(R.id.progressBar_buffer));
        this.backButton = ((ImageButton)view.findViewById(R.id.imageButton_video_top_back));
        this.titleText = ((TextView)view.findViewById(R.id.text_video_top_title));
        this.batteryContainer = ((LinearLayout)view.findViewById(R.id.linear_battery_container));
        this.batteryIcon = ((ImageView)view.findViewById(R.id.image_full_top_battery));
        this.batteryContainerText = ((TextView)view.findViewById(R.id.text_battery_container));
        this.batteryText = ((TextView)view.findViewById(R.id.text_battery));
        this.batteryPercentText = ((TextView)view.findViewById(R.id.text_battery_percent));
        this.fullPauseContainer = ((LinearLayout)view.findViewById(R.id.linear_full_pause_container));
        this.pauseButton = ((ImageButton)view.findViewById(R.id.imageButton_video_bottom_pause));
        this.progressSeekBar = ((SeekBar)view.findViewById(R.id.seekBar_video_bottom_progress));
        this.timeText = ((TextView)view.findViewById(R.id.text_video_bottom_time));
        this.durationText = ((TextView)view.findViewById(R.id.text_video_bottom_duration));
        this.leftContainer = ((LinearLayout)view.findViewById(R.id.linear_full_left_container));
        this.volumePlusButton = ((ImageView)view.findViewById(R.id.image_full_volume_plus));
        this.volumeSeekBar = ((VerticalSeekBar)view.findViewById(R.id.verticalSeekBar_full_volume));
        this.volumeMinusButton = ((ImageView)view.findViewById(R.id.image_full_volume_minus));
    }

    private void bindListeners()
    {
        // The back, pause and both volume buttons share onClick, which dispatches on the view id.
        // Touches on the whole view go to onTouch, and the vertical volume slider has its own
        // SimpleSeekBarListener.
        this.backButton.setOnClickListener(this);
        this.pauseButton.setOnClickListener(this);
        this.progressSeekBar.setOnSeekBarChangeListener(this);
        this.volumePlusButton.setOnClickListener(this);
        this.volumeMinusButton.setOnClickListener(this);
        setOnTouchListener(this);
        this.volumeSeekBar.setOnSeekBarChangeListener(new SimpleSeekBarListener(this));
    }

    private void initVolume()
    {
        this.audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
        this.maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The slider runs from 0 to the stream maximum, so its progress maps one-to-one to a
        // STREAM_MUSIC level.
        this.volumeSeekBar.setMax(this.maxVolume);
        this.volumeSeekBar.setProgress(this.currentVolume);
    }

    public void setActivity(Activity activity)
    {
        // Unregistering from the previous Activity first keeps the receiver from being registered
        // twice. The new activity must not be null, since registerBatteryReceiver calls it
        // directly.
        if (this.activity != null)
            this.activity.unregisterReceiver(this.batteryReceiver);
        this.activity = activity;
        this.batteryContainer.setVisibility(View.VISIBLE);
        registerBatteryReceiver();
    }

    public void setVideoTitle(String title)
    {
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText(title);
    }

    public void setVideoPlayer(PlaybackControl playbackControl, VideoPlayer videoPlayer)
    {
        // Both references are set in one call. onProgressChanged checks only playbackController
        // before using videoPlayer, and onStopTrackingTouch checks neither, so this must run
        // before the user can drag the seek bar.
        this.playbackController = playbackControl;
        this.videoPlayer = videoPlayer;
        this.videoPlayer.setOnBufferingUpdateListener(this);
        this.videoPlayer.setOnCompletionListener(this);
        this.videoPlayer.setOnErrorListener(this);
        this.videoPlayer.setOnInfoListener(this);
        this.videoPlayer.setOnPreparedListener(this);
        this.videoPlayer.setOnSeekCompleteListener(this);
        this.videoPlayer.setOnVideoSizeChangedListener(this);
        this.videoPlayer.setOnVideoPlayerListener(this);
    }

    final boolean getSimpleWidgetVisible()
    {
        // The non-short-circuit & evaluates every test. The result is true only when the top and
        // bottom bars are both VISIBLE; leftContainer is not consulted.
        this.simpleWidgetVisible = ((this.topContainer.getVisibility() == View.VISIBLE) & (this.bottomContainer.getVisibility() == View.VISIBLE) & (this.topContainer.getVisibility() == View.VISIBLE));
        return this.simpleWidgetVisible;
    }

    private void registerBatteryReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registering, not only on the next change.
        this.activity.registerReceiver(this.batteryReceiver, filter);
    }

    // the screen is closed: the battery receiver goes with it
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (this.activity != null)
            this.activity.unregisterReceiver(this.batteryReceiver);
        // Clearing activity keeps a later setActivity or detach from unregistering the same
        // receiver again, which Android rejects with IllegalArgumentException.
        this.activity = null;
    }

    // Formats milliseconds as mm:ss, or hh:mm:ss when at least one hour.
    String formatTime(long millis)
    {
        // Example: 3725000 ms gives 1 h, then (3725000 - 3600000) / 60000 = 2 min, then (125000 -
        // 120000) / 1000 = 5 s, so "01:02:05". 65000 ms gives "01:05". Leftover milliseconds are
        // dropped.
        long hours = millis / 3600000L;
        long minutes = (millis - 3600000L * hours) / 60000L;
        long seconds = (millis - 3600000L * hours - 60000L * minutes) / 1000L;
        String hourText = hours + "";
        // Each part is zero-padded to two digits; 100 or more hours print in full.
        if (hours < 10L)
            hourText = "0" + hourText;
        String minuteText = minutes + "";
        if (minutes < 10L)
            minuteText = "0" + minuteText;
        String secondText = seconds + "";
        if (seconds < 10L)
            secondText = "0" + secondText;
        if (hours > 0L)
            return hourText + ":" + minuteText + ":" + secondText;
        return minuteText + ":" + secondText;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent)
    {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer)
    {
        // Completion is turned into a stop through the controller, not handled in the view.
        if (this.playbackController != null)
            this.playbackController.stop();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra)
    {
        // Returning false leaves the error unhandled, so MediaPlayer goes on to call onCompletion,
        // which stops playback through the controller.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra)
    {
        // Only buffering start and end are acted on; every other info code is ignored, and false
        // is returned either way.
        switch (what)
        {
            default:
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                showBuffering();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                hideBuffering();
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer)
    {
        if (this.playbackController != null)
        {
            // Both values are narrowed to int because SeekBar progress is an int, so the bar's
            // maximum is the duration in milliseconds.
            this.duration = ((int)this.playbackController.getDuration());
            this.currentPosition = ((int)this.playbackController.getCurrentPosition());
            this.progressSeekBar.setMax(this.duration);
            this.durationText.setText(formatTime(this.duration));
            // A position of -1 is shown as 00:00.
            if (this.currentPosition != -1)
                this.timeText.setText(formatTime(this.currentPosition));
            else
                this.timeText.setText(formatTime(0L));
            // Playback is moved back to the start whatever position was just shown. The handler is
            // then sent message 0, and the pause button takes the stop image used while playing.
            this.playbackController.seekTo(0L);
            if (this.handler != null)
                this.handler.sendEmptyMessage(0);
            this.pauseButton.setImageResource(R.drawable.btn_stop_green);
            hideBuffering();
            hideFullPause();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer)
    {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height)
    {
    }

    @Override
    public void onStart()
    {
        hideFullPause();
        // The stop image marks the playing state: the button shows stop while playing and play
        // while paused.
        this.pauseButton.setImageResource(R.drawable.btn_stop_green);
    }

    @Override
    public void onPause()
    {
        showFullPause();
        this.pauseButton.setImageResource(R.drawable.btn_play_green);
    }

    @Override
    public void onStop()
    {
        // Stopping shows the pause panel but leaves the pause button's image unchanged.
        showFullPause();
    }

    public void onVideoComplete()
    {
    }

    public void onVideoError()
    {
    }

    @Override
    public void onPreparing()
    {
        // The spinner shown here is hidden again by onPrepared or by a buffering-end info code.
        hideFullPause();
        showBuffering();
    }

    @Override
    public void onRestart()
    {
        // Same visible result as onStart.
        hideFullPause();
        this.pauseButton.setImageResource(R.drawable.btn_stop_green);
    }

    @Override
    public void onRelease()
    {
    }

    @Override
    public void onSuspend()
    {
    }

    @Override
    public void onSurfaceChanged()
    {
    }

    private void showFullPause()
    {
        // Visibility is checked before it is set, so repeated calls leave the view untouched;
        // hideFullPause and the buffering pair work the same way.
        if (this.fullPauseContainer.getVisibility() != View.VISIBLE)
            this.fullPauseContainer.setVisibility(View.VISIBLE);
    }

    private void hideFullPause()
    {
        if (this.fullPauseContainer.getVisibility() == View.VISIBLE)
            this.fullPauseContainer.setVisibility(View.GONE);
    }

    private void showBuffering()
    {
        if (this.bufferProgress.getVisibility() != View.VISIBLE)
            this.bufferProgress.setVisibility(View.VISIBLE);
    }

    private void hideBuffering()
    {
        if (this.bufferProgress.getVisibility() == View.VISIBLE)
            this.bufferProgress.setVisibility(View.GONE);
    }

    public void setOnVideoTopBackListener(Callback listener)
    {
        // Used by both the back button and the hardware back key; null disables both.
        this.topBackListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        boolean handled;
        // The listener runs on key down only, so one press and release fires it once. The event
        // still goes on to super and is not consumed here.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
        {
            if (this.topBackListener != null)
                this.topBackListener.onCallback();
            handled = super.dispatchKeyEvent(event);
        }
        else
        {
            // volume keys: keep the volume slider in sync with the stream volume
            if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
            {
                // The level is read back from AudioManager instead of being counted here, and the
                // slider is set to match.
                this.currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                this.volumeSeekBar.setProgress(this.currentVolume);
            }
            else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)
            {
                this.currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                this.volumeSeekBar.setProgress(this.currentVolume);
            }
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        PlayState playState;
        if (id == R.id.imageButton_video_top_back)
        {
            if (this.topBackListener != null)
                this.topBackListener.onCallback();
        }
        else if (id == R.id.imageButton_video_bottom_pause)
        {
            if ((this.playbackController != null) && (this.videoPlayer != null))
            {
                // isPlaying and isPaused are checked first, and getCurrentState is used only when
                // both are false. A playing video pauses, a paused one resumes and wakes the
                // handler, a stopped one restarts, and any other state is ignored.
                if (this.videoPlayer.isPlaying())
                    playState = PlayState.STATE_PLAYING;
                else if (this.videoPlayer.isPaused())
                    playState = PlayState.STATE_PAUSE;
                else
                    playState = this.videoPlayer.getCurrentState();
                if (playState == PlayState.STATE_PLAYING)
                    this.playbackController.pause();
                else if (playState == PlayState.STATE_PAUSE)
                {
                    this.playbackController.start();
                    this.handler.sendEmptyMessage(0);
                }
                else if (playState == PlayState.STATE_STOP)
                {
                    this.playbackController.restart();
                }
            }
        }
        else if (id == R.id.image_full_volume_plus)
        {
            // Example: with maxVolume 15 and currentVolume 15, the increment gives 16, which is
            // cut back to 15. Flag 0 sets the level without showing the system volume UI.
            this.currentVolume++;
            if (this.currentVolume > this.maxVolume)
                this.currentVolume = this.maxVolume;
            this.volumeSeekBar.setProgress(this.currentVolume);
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.currentVolume, 0);
        }
        else if (id == R.id.image_full_volume_minus)
        {
            // Clamped at 0, then the slider and the stream are set to the same value.
            this.currentVolume--;
            if (this.currentVolume < 0)
                this.currentVolume = 0;
            this.volumeSeekBar.setProgress(this.currentVolume);
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.currentVolume, 0);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // fromUser filters out programmatic setProgress calls, so only user input on the bar
        // seeks, once per progress step while dragging. The seek is skipped unless the player is
        // playing or paused.
        if ((fromUser) && (this.playbackController != null))
        {
            PlayState playState;
            if (this.videoPlayer.isPlaying())
                playState = PlayState.STATE_PLAYING;
            else if (this.videoPlayer.isPaused())
                playState = PlayState.STATE_PAUSE;
            else
                playState = this.videoPlayer.getCurrentState();
            if ((playState == PlayState.STATE_PLAYING) || (playState == PlayState.STATE_PAUSE))
            {
                this.playbackController.seekTo(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        PlayState playState;
        if (this.videoPlayer.isPlaying())
            playState = PlayState.STATE_PLAYING;
        else if (this.videoPlayer.isPaused())
            playState = PlayState.STATE_PAUSE;
        else
            playState = this.videoPlayer.getCurrentState();
        // Playback resumes after a drag in either state, so a seek made while paused leaves the
        // video playing.
        if ((playState == PlayState.STATE_PLAYING) || (playState == PlayState.STATE_PAUSE))
            this.playbackController.start();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // Only the finger lifting is acted on. Unlike onClick, the state here comes solely from
        // getCurrentState.
        if ((event.getAction() == MotionEvent.ACTION_UP) && (this.playbackController != null))
        {
            if (this.videoPlayer != null)
            {
                PlayState playState = this.videoPlayer.getCurrentState();
                if (playState == PlayState.STATE_PLAYING)
                {
                    // a tap while playing slides the overlay controls out or back in
                    if (getSimpleWidgetVisible())
                    {
                        this.topContainer.clearAnimation();
                        this.topContainer.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.top_out));
                        this.bottomContainer.clearAnimation();
                        this.bottomContainer.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.bottom_out));
                        this.leftContainer.clearAnimation();
                        this.leftContainer.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.left_out));
                        this.topContainer.setVisibility(View.GONE);
                        this.bottomContainer.setVisibility(View.GONE);
                        this.leftContainer.setVisibility(View.GONE);
                    }
                    else
                    {
                        this.topContainer.clearAnimation();
                        this.topContainer.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.top_in));
                        this.bottomContainer.clearAnimation();
                        this.bottomContainer.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.bottom_in));
                        this.leftContainer.clearAnimation();
                        this.leftContainer.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.left_in));
                        this.topContainer.setVisibility(View.VISIBLE);
                        this.bottomContainer.setVisibility(View.VISIBLE);
                        this.leftContainer.setVisibility(View.VISIBLE);
                        // Showing the controls again also sends message 0 to the handler.
                        this.handler.sendEmptyMessage(0);
                    }
                }
                else if (playState == PlayState.STATE_PAUSE)
                {
                    this.playbackController.start();
                    this.handler.sendEmptyMessage(0);
                }
                else if (playState == PlayState.STATE_STOP)
                {
                    this.playbackController.restart();
                }
            }
        }
        // Returning true consumes every event, including ACTION_DOWN; this listener must take the
        // down event to receive the later ACTION_UP.
        return true;
    }
}
