/*
 * Builds a video player's control overlay. It inflates the controller layout, wires its buttons
 * and seek bar to itself, and, once bindPlayer supplies a PlaybackControl and VideoPlayer,
 * receives the media callbacks and player lifecycle events it implements. orientationState is set
 * from outside and decides three things: whether the small item layout or the full-screen
 * controllers are shown, what happens when playback completes, and whether keys and touches are
 * handled. setActivity must follow construction, because it captures brightness and volume,
 * registers the battery receiver and starts the clock timer; onDetachedFromWindow later tears
 * these down. Progress and clock display go through the handlers and timer task created in
 * initView.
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
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.videoplayer.util.log.Logger;

import com.smart.videoplayer.R;
import com.smart.videoplayer.util.BatteryUtil;
import com.smart.videoplayer.util.PreferenceStore;
import com.smart.videoplayer.widget.listener.OrientationListener;
import com.smart.videoplayer.widget.listener.PlaybackControl;
import com.smart.videoplayer.widget.listener.VideoPlayerListener;
import com.smart.videoplayer.widget.type.GestureType;
import com.smart.videoplayer.widget.type.OrientationType;
import com.smart.videoplayer.widget.type.PlayState;
import com.smart.videoplayer.widget.type.SourceType;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements every player, touch, seek bar and click listener itself, so each one is registered as
 * this single object and all of them share the fields below.
 */
public class VideoController extends FrameLayout implements
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, View.OnClickListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, OrientationListener,
        VideoPlayerListener {

    static int statusBuffering = 2;
    static int statusPlaying = 2;
    static int statusPaused = 2;

    // 手势滑动的步长(dp)
    static final float SEEK_SCROLL_STEP = 2f;
    static final float VOLUME_SCROLL_STEP = 2f;
    static final float BRIGHTNESS_SCROLL_STEP = 2f;

    /**
     * Kept for inflating, toasts, preference access and system services; it is not necessarily the
     * Activity passed to setActivity.
     */
    Context context;

    /**
     * The frame inside the inflated layout that gets this view's touch listener; only touches
     * landing on it reach the gesture detector.
     */
    private FrameLayout playerContainer;

    /**
     * Null until bindPlayer runs. Every use in this class checks it for null first, so calls made
     * before binding do nothing.
     */
    PlaybackControl playbackControl;
    /**
     * Set together with playbackControl in bindPlayer. The seek bar callbacks dereference it
     * whenever playbackControl is non-null, so they rely on the two being bound as a pair.
     */
    private VideoPlayer videoPlayer;
    /**
     * Passed to playbackControl.playNext by the next button and by onCompletion in full-screen
     * mode.
     */
    private String defaultVideoUrl = "http://ips.ifeng.com/video19.ifeng.com/ugc/video/20150613/video/22/08jEhI9004Q_0.mp4";

    // top
    private LinearLayout topController;
    private ImageView backButton;
    private TextView titleText;
    private ImageView favoriteButton;
    private ImageView shareButton;
    private TextView hotPlayText;
    TextView timeText;
    ImageView batteryIcon;
    private TextView batteryContainerText;
    TextView batteryText;
    TextView batteryPercentText;
    /**
     * Refreshed from BatteryUtil on every onSurfaceChanged.
     */
    int batteryLevel;
    private int batteryStatus;

    // left
    private LinearLayout leftController;
    private ImageView lockButton;
    private TextView reportText;
    private TextView sourceText;

    // bottom
    private LinearLayout bottomSeekBarContainer;
    TextView playingTimeText;
    private TextView durationText;
    SeekBar fullSeekBar;

    private LinearLayout bottomController;
    ImageView volumeButton;
    private ImageView pauseButton;
    private ImageView nextButton;

    private LinearLayout itemBottomSeekBarContainer;
    SeekBar itemSeekBar;
    private LinearLayout hotPlayContainer;
    private ListView hotPlayList;

    LinearLayout gestureContainer;
    ImageView gestureIcon;
    TextView gestureText;

    private LinearLayout pauseContainer;

    // status
    private LinearLayout bufferContainer;
    private ImageView bufferImage;

    // orientation
    private OrientationDetector orientationSensor;

    private boolean orientationEventEnabled;

    // gesture
    private boolean gestureEnabled;
    /**
     * Loaded in setUseGesture (default true). While it is true, full-screen touches are not
     * handled and onSurfaceChanged shows the guide; it becomes false once the guide is closed.
     */
    private boolean gestureGuideFirst;
    private RelativeLayout gestureGuideContainer;
    private ImageView gestureGuideClose;

    /**
     * Receives message 0 in item mode and message 1 in full-screen mode. onPrepared,
     * onSurfaceChanged and controlPlay all keep to this mapping.
     */
    Handler playHandler;
    /**
     * Created in initView but only scheduled in setActivity; it is cancelled on detach, and a
     * cancelled Timer cannot schedule again.
     */
    private Timer clockTimer;
    private TimerTask clockTask;
    Handler clockHandler;
    private BroadcastReceiver batteryReceiver;

    private boolean needDispatchKeyEvent = true;

    /**
     * Defaults to item mode. Any value other than the item or full states makes onCompletion,
     * onPrepared and onSurfaceChanged skip their mode-specific work.
     */
    PlayState orientationState = PlayState.STATE_ORIENTATION_ITEM;
    private final int modeItem = 0;
    private final int modeFull = 1;

    /**
     * Milliseconds, cast from the control's long values; onPrepared also uses it as both seek
     * bars' max, so seek bar progress is in milliseconds.
     */
    int duration = 0;
    int currentPosition = 0;
    /**
     * -1 is a sentinel for "not yet read"; initBrightness only consults the window while this is
     * negative, so it is filled once.
     */
    float savedBrightness = -1;

    private Animation bufferAnimation;

    AudioManager audioManager;
    int currentVolume = 0;
    /**
     * The stream volume captured just before muting, which controlVolume restores when neither the
     * scroll nor the physical-key flag is set.
     */
    int savedVolume;
    int maxVolume;
    /**
     * True means the stream is currently audible. controlVolume reads it and then flips it on
     * every click, and dispatchKeyEvent resets it from the hardware volume keys.
     */
    boolean soundEnabled = true;
    /** 物理按键 */
    private boolean physicalSoundEnabled = false;
    /** 滑屏 */
    boolean scrollSoundEnabled = false;

    // 按下后的第一次滑动，据此选定手势
    boolean firstScroll = false;

    private SourceType videoSourceType = SourceType.FROM_ITEM;

    private GestureDetector gestureDetector;

    GestureType gestureType;

    /**
     * Read once in the constructor, in pixels, from the display metrics at that moment.
     */
    int screenWidth;

    Activity activity;

    /**
     * XML inflation constructor; delegates with a default style of 0.
     */
    public VideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Captured before initView so it is ready before any gesture handling can run.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        initView();
    }

    /**
     * Builds the view tree and helper objects. bindViews must run before bindListeners, since the
     * latter dereferences every view it finds.
     */
    private void initView() {
        LayoutParams flp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Inflated with no parent, so the layout root's own layout params are dropped and replaced
        // by the MATCH_PARENT params given to addView.
        View v = LayoutInflater.from(context).inflate(
                R.layout.layout_videoplayer_controller, null);

        playerContainer = (FrameLayout) v
                .findViewById(R.id.frame_videoplayer_container);

        addView(v, flp);

        bindViews(v);
        bindListeners();

        // The gesture listener receives this controller; touches only reach it through onTouch
        // below.
        gestureDetector = new GestureDetector(context, new VideoGestureListener(this));

        // 载入缓冲动画
        bufferAnimation = AnimationUtils.loadAnimation(context,
                R.anim.buffer_rotation);

        // init handlers
        playHandler = new VideoProgressHandler(this);
        // The timer, clock task and battery receiver are only created here. Their scheduling and
        // registration wait for setActivity, because the receiver is registered on the Activity.
        clockTimer = new Timer();
        clockTask = new ClockTimerTask(this);
        clockHandler = new ClockHandler(this);
        batteryReceiver = new VideoBatteryReceiver(this);

        // 控件的触摸事件
        playerContainer.setOnTouchListener(this);
    }

    /**
     * Each cast assumes the view type declared in the layout. A mismatched type throws
     * ClassCastException, and a missing id leaves null, which bindListeners or later visibility
     * calls would then dereference.
     */
    private void bindViews(View v) {
        topController = (LinearLayout) v
                .findViewById(R.id.fullscreen_controller_top);
        backButton = (ImageView) v.findViewById(R.id.image_full_top_back);
        titleText = (TextView) v.findViewById(R.id.text_full_top_title);
        favoriteButton = (ImageView) v
                .findViewById(R.id.image_full_top_favorite);
        shareButton = (ImageView) v.findViewById(R.id.image_full_top_share);
        hotPlayText = (TextView) v.findViewById(R.id.text_full_top_hotplay);
        timeText = (TextView) v.findViewById(R.id.text_full_top_time);
        batteryIcon = (ImageView) v.findViewById(R.id.image_full_top_battery);
        batteryContainerText = (TextView) v
                .findViewById(R.id.text_battery_container);
        batteryText = (TextView) v.findViewById(R.id.text_battery);
        batteryPercentText = (TextView) v
                .findViewById(R.id.text_battery_percent);

        leftController = (LinearLayout) v
                .findViewById(R.id.linear_full_left_container);
        lockButton = (ImageView) v.findViewById(R.id.image_full_left_lock);
        reportText = (TextView) v.findViewById(R.id.text_full_left_report);
        sourceText = (TextView) v.findViewById(R.id.text_full_left_source);

        bottomSeekBarContainer = (LinearLayout) v
                .findViewById(R.id.linear_full_bottom_seekbar_container);
        playingTimeText = (TextView) v
                .findViewById(R.id.text_full_bottom_playingtime);
        durationText = (TextView) v.findViewById(R.id.text_full_bottom_duration);
        fullSeekBar = (SeekBar) v
                .findViewById(R.id.seekbar_full_bottom_seekbar);

        bottomController = (LinearLayout) v
                .findViewById(R.id.linear_full_bottom_controller_container);
        volumeButton = (ImageView) v.findViewById(R.id.image_full_bottom_volume);
        pauseButton = (ImageView) v.findViewById(R.id.image_full_bottom_pause);
        nextButton = (ImageView) v.findViewById(R.id.image_full_bottom_next);

        itemBottomSeekBarContainer = (LinearLayout) v
                .findViewById(R.id.linear_item_bottom_seekbar);
        itemSeekBar = (SeekBar) v
                .findViewById(R.id.seekbar_item_bottom_seekbar);
        hotPlayContainer = (LinearLayout) v
                .findViewById(R.id.linear_full_hotplay_container);
        hotPlayList = (ListView) v.findViewById(R.id.listview_full_hotplay);
        gestureContainer = (LinearLayout) v
                .findViewById(R.id.linear_full_gesture_container);
        gestureIcon = (ImageView) v.findViewById(R.id.image_full_gesture);
        gestureText = (TextView) v.findViewById(R.id.text_full_gesture);
        bufferContainer = (LinearLayout) v
                .findViewById(R.id.linear_full_buffer_container);
        bufferImage = (ImageView) v.findViewById(R.id.image_buffer_loading);
        pauseContainer = (LinearLayout) v
                .findViewById(R.id.linear_full_pause_container);

        gestureGuideContainer = (RelativeLayout) v
                .findViewById(R.id.relative_full_gesture_guide_container);
        gestureGuideClose = (ImageView) v
                .findViewById(R.id.image_gesture_guide_close);

    }

    /**
     * Only fullSeekBar gets a change listener here; itemSeekBar has none, so dragging it does not
     * reach onProgressChanged.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        hotPlayText.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        reportText.setOnClickListener(this);
        sourceText.setOnClickListener(this);
        fullSeekBar.setOnSeekBarChangeListener(this);
        volumeButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        gestureGuideClose.setOnClickListener(this);
    }

    /**
     * Call once, right after construction. It needs a non-null Activity for the window brightness
     * and receiver registration. A second call would schedule the same clockTask again, which
     * java.util.Timer rejects with IllegalStateException.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;

        initBrightness();
        initVolume();

        registerBatteryReceiver();
        // Delay 0 and period 30 × 1000 = 30000 ms: the clock task runs immediately and then every
        // 30 seconds until the timer is cancelled on detach.
        clockTimer.schedule(clockTask, 0, 30 * 1000);// 每30秒执行一次
    }

    public void setVideoSourceType(SourceType type) {
        this.videoSourceType = type;
    }

    /**
     * Reads preference file "gesture_guide", key "isfirst", defaulting to true; the Boolean cast
     * assumes that key was only ever stored as a boolean.
     */
    public void setUseGesture(boolean flag) {
        this.gestureEnabled = flag;
        gestureGuideFirst = (Boolean) PreferenceStore.getValue(context,
                "gesture_guide", "isfirst", true);
    }

    public void setVideoOrientationState(PlayState screenState) {
        this.orientationState = screenState;
    }

    /**
     * Disables any existing detector before replacing it, so repeated calls do not leave an old
     * sensor listening; passing false just turns the current one off.
     */
    public void setUseOrientationEvent(boolean flag) {
        this.orientationEventEnabled = flag;
        if (orientationSensor != null) {
            orientationSensor.disable();
        }
        if (flag) {
            orientationSensor = new OrientationDetector(context);
            orientationSensor.enable();
            orientationSensor.setListener(this);
        }
    }

    /**
     * A window that follows the system setting reports a negative screenBrightness, which maps to
     * 0.5 here. Positive values are kept but raised to at least 0.01: a window at 0.005 is saved
     * as 0.01, and one at -1 is saved as 0.5.
     */
    private void initBrightness() {
        if (savedBrightness < 0) {
            float savedBrt = activity.getWindow().getAttributes().screenBrightness;

            savedBrightness = savedBrt > 0 ? savedBrt : 0.5f;
            if (savedBrightness < 0.01f) {
                savedBrightness = 0.01f;
            }
        }
        Logger.info("======mLightNess=~~" + savedBrightness);
    }

    /**
     * Uses the music stream throughout. For example, a max of 15 and a current level of 6 leave
     * maxVolume = 15 and currentVolume = savedVolume = 6.
     */
    private void initVolume() {
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);

        savedVolume = currentVolume;
        Logger.info("======mCurrentVolume=~~" + currentVolume);
    }

    /**
     * 播放下一个视频
     */
    private void playNext() {
        if (playbackControl != null) {
            playbackControl.playNext(defaultVideoUrl);
        }
    }

    /**
     * Battery-changed is a sticky broadcast, so registering delivers the current battery state to
     * the receiver at once, not only on the next change.
     */
    private void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter();

        /*
         * ACTION_BATTERY_CHANGED: 充电状态、或者电池的电量发生变化；
         * 电池的充电状态、电压、电量发生变化时广播。 不能通过组件声明来接收这个广播，只有通过
         * Context.registerReceiver()注册接收。
         */
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Registered on the Activity, not on context, so onDetachedFromWindow unregisters it
        // through the same Activity.
        activity.registerReceiver(batteryReceiver, filter);

    }

    // 界面关闭时释放电量广播、时钟定时器和方向传感器
    @Override
    protected void onDetachedFromWindow() {
        // When setActivity was never called, activity is null and nothing is unregistered;
        // cancelling a Timer with no scheduled task has no effect.
        super.onDetachedFromWindow();
        if (activity != null) {
            activity.unregisterReceiver(batteryReceiver);
        }
        // After this, the timer cannot take new tasks, so a re-attached controller cannot restart
        // its clock through setActivity.
        clockTimer.cancel();
        if (orientationSensor != null) {
            orientationSensor.disable();
        }
    }

    /**
     * Derives the state in order: isPlaying, then isPaused, then the player's own state. Only
     * playing and paused act; a click in any other state, such as while preparing, is ignored.
     */
    private void controlPlay() {
        if (playbackControl != null && videoPlayer != null) {
            PlayState currentState = videoPlayer.isPlaying() ? PlayState.STATE_PLAYING
                    : videoPlayer.isPaused() ? PlayState.STATE_PAUSE : videoPlayer.getCurrentState();
            if (currentState == PlayState.STATE_PLAYING) {
                playbackControl.pause();
                pauseButton.setImageResource(R.drawable.btn_play_blue);
            } else if (currentState == PlayState.STATE_PAUSE) {
                playbackControl.start();
                pauseButton.setImageResource(R.drawable.btn_pause_blue);
                // Message 1 restarts progress updates after resuming; pausing sends no message.
                playHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * 控制声音
     */
    private void controlVolume() {
        // Toggles mute using soundEnabled as the state before this click. It picks the restore
        // level from the flags, updates the gesture text and icon, and only then flips
        // soundEnabled.
        Logger.debug("====Key==soundEnable=" + soundEnabled);
        Logger.debug("====Key==isScrollSound=" + scrollSoundEnabled);
        Logger.debug("====Key==isPhysicalSound=" + physicalSoundEnabled);

        if (soundEnabled) {// 静音
            // Saves the live stream level rather than currentVolume, so volume changes made
            // elsewhere are the ones restored later.
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            gestureText.setText("0%");

            // Clearing the scroll flag makes the next unmute restore savedVolume unless a hardware
            // key sets the physical flag in between.
            scrollSoundEnabled = false;

            volumeButton.setImageResource(R.drawable.btn_sound_on);
        } else {
            if (scrollSoundEnabled) {
                // With the scroll flag set, a non-zero currentVolume is kept as set by scrolling
                // and the text is left as is; only a zero volume is raised to half.
                if (currentVolume == 0) {
                    currentVolume = maxVolume / 2;
                    gestureText.setText("50%");
                }
            } else if (physicalSoundEnabled) {
                // Integer half: with a max of 15 this sets 7, while the text shows the fixed
                // "50%".
                currentVolume = maxVolume / 2;
                gestureText.setText("50%");
            } else {
                currentVolume = savedVolume;
                // For example, savedVolume 6 of max 15 gives 6 × 100 / 15 = "40%"; integer
                // division truncates.
                gestureText.setText(savedVolume * 100 / maxVolume + "%");
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    currentVolume, 0);
            volumeButton.setImageResource(R.drawable.btn_sound_off);
        }

        // Flipped last, so every branch above tests the state from before this click.
        soundEnabled = !soundEnabled;
    }

    /**
     * Shows only a short toast with the action's label; the handlers down to clickBack follow the
     * same pattern.
     */
    private void openSourceVideo() {
        Toast.makeText(context, "原网页", Toast.LENGTH_SHORT).show();
    }

    private void clickReportVideo() {
        Toast.makeText(context, "举报", Toast.LENGTH_SHORT).show();
    }

    private void lockScreen() {
        Toast.makeText(context, "锁屏", Toast.LENGTH_SHORT).show();
    }

    private void showHotPlay() {
        Toast.makeText(context, "热播列表", Toast.LENGTH_SHORT).show();
    }

    private void clickShareVideo() {
        Toast.makeText(context, "分享", Toast.LENGTH_SHORT).show();
    }

    private void add2Favorite() {
        Toast.makeText(context, "关注", Toast.LENGTH_SHORT).show();
    }

    private void clickBack() {
        Toast.makeText(context, "返回", Toast.LENGTH_SHORT).show();
    }

    /**
     * Acts only while the guide is visible, then stores false so later setUseGesture calls read
     * false and the guide is not shown again. Clearing the field at once also enables full-screen
     * gestures without a reload.
     */
    private void clickCloseGestureGuide() {
        if (gestureGuideContainer.getVisibility() == View.VISIBLE) {
            gestureGuideContainer.setVisibility(View.GONE);
            PreferenceStore
                    .putValue(context, "gesture_guide", "isfirst",
                            false);
            gestureGuideFirst = false;
        }
    }

    // ///////////////////////////////////////////////////
    //
    // SeekBar Part
    //
    // ///////////////////////////////////////////////////
    @Override
    public void onProgressChanged(SeekBar seekbar, int progress,
                                  boolean fromuser) {
        // Only user drags seek. Programmatic setProgress calls report fromuser as false, so
        // progress updates pushed from playback never feed back into seekTo.
        if (fromuser) {
            if (playbackControl != null) {
                PlayState currentState = videoPlayer.isPlaying() ? PlayState.STATE_PLAYING
                        : videoPlayer.isPaused() ? PlayState.STATE_PAUSE : videoPlayer.getCurrentState();
                Logger.debug("======onProgressChanged==currentState=="
                        + currentState);
                if (currentState == PlayState.STATE_PLAYING
                        || currentState == PlayState.STATE_PAUSE) {
                    // The progress value is already in milliseconds because onPrepared set the
                    // bar's max to the duration, so a drag seeks at each step it reports.
                    playbackControl.seekTo(progress);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {

    }

    /**
     * Releasing the bar calls start whenever the player was playing or paused, so a drag made
     * while paused resumes playback.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        if (playbackControl != null) {
            PlayState currentState = videoPlayer.isPlaying() ? PlayState.STATE_PLAYING
                    : videoPlayer.isPaused() ? PlayState.STATE_PAUSE : videoPlayer.getCurrentState();
            Logger.debug("======onStopTrackingTouch==currentState=="
                    + currentState);
            if (currentState == PlayState.STATE_PAUSE
                    || currentState == PlayState.STATE_PLAYING) {
                playbackControl.start();
            }
        }
    }

    /**
     * Registers this controller for every listener on the player, replacing any it had. Both
     * arguments are stored before registration, so callbacks can rely on them.
     */
    public void bindPlayer(PlaybackControl playbackControl,
                           VideoPlayer videoPlayer) {
        this.playbackControl = playbackControl;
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

    // ///////////////////////////////////////////////////
    //
    // ButtonClick event
    //
    // ///////////////////////////////////////////////////
    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids not listed fall through without any action.
        int id = v.getId();
        if (id == R.id.image_full_top_back) {
            // 返回按钮点击事件
            clickBack();
        } else if (id == R.id.image_full_top_favorite) {
            // 收藏按钮点击事件
            add2Favorite();
        } else if (id == R.id.image_full_top_share) {
            // 分享按钮点击事件
            clickShareVideo();
        } else if (id == R.id.text_full_top_hotplay) {
            // 热播列表按钮点击事件
            showHotPlay();
        } else if (id == R.id.image_full_left_lock) {
            // 锁屏按钮点击事件
            lockScreen();
        } else if (id == R.id.text_full_left_report) {
            // 举报按钮点击事件
            clickReportVideo();
        } else if (id == R.id.text_full_left_source) {
            // 原网页按钮点击事件
            openSourceVideo();
        } else if (id == R.id.image_full_bottom_volume) {
            // 声音按钮点击事件
            controlVolume();
        } else if (id == R.id.image_full_bottom_pause) {
            // 播放/暂停按钮点击事件
            controlPlay();
        } else if (id == R.id.image_full_bottom_next) {
            // 下一个视频按钮点击事件
            playNext();
        } else if (id == R.id.image_gesture_guide_close) {
            // 手势引导关闭按钮点击事件
            clickCloseGestureGuide();
        }
    }

    // ///////////////////////////////////////////////////
    //
    // MediaPlayer Event Part
    //
    // ///////////////////////////////////////////////////
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * Runs after playback ends. In item mode the player is stopped; in full-screen mode the
     * default next video starts. Any other orientationState leaves the player as it is.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // 播放完成放小窗口时停止，全屏时播放下一个视频
        if (orientationState == PlayState.STATE_ORIENTATION_ITEM) {
            Logger.debug("====onCompletion==stop...");
            if (playbackControl != null) {
                playbackControl.stop();
            }
        } else if (orientationState == PlayState.STATE_ORIENTATION_FULL) {
            Logger.debug("====onCompletion==playNext...");
            if (playbackControl != null) {
                playbackControl.playNext(defaultVideoUrl);
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false reports the error as unhandled; a MediaPlayer then goes on to call
        // onCompletion, so an error ends up in the stop or play-next logic above.
        switch (what) {
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            // 开始缓冲数据，视频将暂停播放
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                bufferContainer.setVisibility(View.VISIBLE);
                // 如果有动画，则开始
                if (bufferAnimation != null) {
                    // Clears first, so a rotation already running restarts from its beginning
                    // instead of continuing.
                    bufferImage.clearAnimation();
                    // 开始播放动画
                    bufferImage.startAnimation(bufferAnimation);
                }
                break;
            // 缓冲区数据已经足够播放起来，视频将继续
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                bufferContainer.setVisibility(View.GONE);
                // 如果动画存在，则结束播放
                if (bufferAnimation != null) {
                    bufferImage.clearAnimation();
                }
                break;
            default:
                break;
        }
        return false;
    }

    // this method called when load media ok
    @Override
    public void onPrepared(MediaPlayer mp) {
        // 准备播放时获取视频时长、初始进度
        if (playbackControl != null) {
            // -1 is treated below as an unknown value and shown as 00:00.
            duration = (int) playbackControl.getDuration();
            currentPosition = (int) playbackControl.getCurrentPosition();
            Logger.debug("====mDuration==" + duration);
            Logger.debug("====mCurrentPosition==" + currentPosition);

            fullSeekBar.setMax(duration);
            itemSeekBar.setMax(duration);

            if (duration != -1) {
                durationText.setText(formatTime(duration));
            } else {
                durationText.setText(formatTime(0));
            }
            if (currentPosition != -1) {
                playingTimeText.setText(formatTime(currentPosition));
            } else {
                playingTimeText.setText(formatTime(0));
            }
            // Every successful prepare restarts from 0, whatever position was read just above.
            playbackControl.seekTo(0);

            // Same mapping as onSurfaceChanged: message 0 for the item layout, message 1 for full
            // screen.
            if (orientationState == PlayState.STATE_ORIENTATION_ITEM) {// 小窗口
                Logger.debug("======onPrepared==VIDEO_ITEM");
                playHandler.sendEmptyMessage(0);
            } else if (orientationState == PlayState.STATE_ORIENTATION_FULL) {// 全屏
                Logger.debug("======onPrepared==VIDEO_FULL");
                playHandler.sendEmptyMessage(1);
            }
            pauseButton.setImageResource(R.drawable.btn_pause_blue);
        }
        // 可以开始播放，就隐藏缓冲视图
        bufferContainer.setVisibility(View.GONE);
        if (bufferAnimation != null) {
            bufferImage.clearAnimation();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    public void onPlayError() {

    }

    @Override
    public void onPreparing() {
        // Shows the buffering overlay and starts its animation, loading it first if it was never
        // loaded, and hides the pause overlay so the two never show together.
        bufferContainer.setVisibility(View.VISIBLE);

        // 如果为空，则加载动画-->然后将它显示到组件上面
        if (bufferAnimation == null) {
            bufferAnimation = AnimationUtils.loadAnimation(context,
                    R.anim.buffer_rotation);
            bufferImage.clearAnimation();
            // 开始播放动画
            bufferImage.startAnimation(bufferAnimation);
        } else if (bufferAnimation != null) {// 动画不为空，则直接将它显示到组件上面，并播放动画
            bufferImage.clearAnimation();
            bufferImage.startAnimation(bufferAnimation);
        }

        if (pauseContainer.getVisibility() == View.VISIBLE) {
            pauseContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onSuspend() {

    }

    // ///////////////////////////////////////////////////
    //
    // update video orientation
    //
    // ///////////////////////////////////////////////////
    @Override
    public void onSurfaceChanged() {
        // Battery values are read synchronously here as well as via the receiver, so the
        // full-screen bar is current right after a layout switch.
        batteryLevel = BatteryUtil.getLevel(context);
        batteryStatus = BatteryUtil.getStatus(context);

        if (orientationState == PlayState.STATE_ORIENTATION_ITEM) {
            // 小窗口
            itemBottomSeekBarContainer.setVisibility(View.VISIBLE);
            gestureGuideContainer.setVisibility(View.GONE);

            // Both message kinds are removed before sending, so an update queued for the previous
            // mode cannot run after the switch.
            playHandler.removeMessages(1);
            playHandler.removeMessages(0);

            playHandler.sendEmptyMessage(0);
            hideControllers();
        } else if (orientationState == PlayState.STATE_ORIENTATION_FULL) {
            // 全屏
            if (gestureGuideFirst) {
                gestureGuideContainer.setVisibility(View.VISIBLE);
            } else {
                gestureGuideContainer.setVisibility(View.GONE);
            }

            itemBottomSeekBarContainer.setVisibility(View.GONE);
            playHandler.removeMessages(0);
            playHandler.removeMessages(1);
            playHandler.sendEmptyMessage(1);
            showControllers();
        }
    }

    // 格式化时间(06:20)
    String formatTime(long millis) {
        // For example, 3,725,000 ms gives hour 1, minute 2, second 5, formatted "01:02:05";
        // 380,000 ms gives "06:20" because the hour part is dropped when it is 0. An input of -1
        // truncates to all zeros and yields "00:00".
        long hour = millis / (60 * 60 * 1000);
        long minute = (millis - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (millis - hour * 60 * 60 * 1000 - minute * 60 * 1000)
                / 1000;

        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        String secondStr = second < 10 ? "0" + second : "" + second;

        return hour > 0 ? hourStr + ":" + minuteStr + ":" + secondStr : minuteStr + ":" + secondStr;
    }

    /**
     * True only when the top bar, bottom seek bar and bottom controller are all visible; the left
     * controller is not checked.
     */
    final boolean isControllerVisible() {
        final boolean topControllerFlag = topController.getVisibility() == View.VISIBLE;
        final boolean bottomSeekFlag = bottomSeekBarContainer.getVisibility() == View.VISIBLE;
        final boolean bottomControllerFlag = bottomController.getVisibility() == View.VISIBLE;
        return topControllerFlag && bottomSeekFlag && bottomControllerFlag;
    }

    /**
     * 显示控制面板
     */
    private void showControllers() {
        topController.setVisibility(View.VISIBLE);
        leftController.setVisibility(View.VISIBLE);
        bottomSeekBarContainer.setVisibility(View.VISIBLE);
        bottomController.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏控制面板
     */
    private void hideControllers() {
        topController.setVisibility(View.GONE);
        leftController.setVisibility(View.GONE);
        bottomSeekBarContainer.setVisibility(View.GONE);
        bottomController.setVisibility(View.GONE);
    }

    /**
     * Stops the player on the home key code, then always lets the default key handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.debug("====onKeyDown==keyCode=" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_HOME) {// 当按home键时，关闭视频
            if (playbackControl != null) {
                playbackControl.stop();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Key handling applies only in full-screen mode. Back on key-down finishes the Activity; the
     * volume keys resync the mute icon and flags with the stream. The event is always passed on,
     * so the system still changes the volume.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        Logger.info("=======dispatchKeyEvent=========code="
                + event.getKeyCode());

        Logger.info("=======dispatchKeyEvent=========mPlayerScreenState="
                + orientationState);

        if (orientationState == PlayState.STATE_ORIENTATION_FULL) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                Logger.debug("======Key==backPressed");
                finishActivity();
                return super.dispatchKeyEvent(event);
            }

            Logger.info("=======dispatchKeyEvent=========code="
                    + event.getKeyCode());

            // The action is not checked, so both the key-down and key-up of a volume key re-read
            // the stream level.
            if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
                Logger.info("=======dispatchKeyEvent=========KEYCODE_VOLUME_DOWN");
                // 音量键的减小
                currentVolume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                // At level 0 the flags mark the stream as muted by a hardware key, so the next
                // volume button click takes the physical branch of controlVolume and sets half
                // volume.
                if (currentVolume == 0) {// 静音状态
                    volumeButton.setImageResource(R.drawable.btn_sound_on);
                    physicalSoundEnabled = true;
                    soundEnabled = false;
                } else if (currentVolume > 0) {
                    volumeButton.setImageResource(R.drawable.btn_sound_off);
                    physicalSoundEnabled = false;
                    soundEnabled = true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                // 音量键的增加
                Logger.info("=======dispatchKeyEvent=========KEYCODE_VOLUME_UP");
                currentVolume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                volumeButton.setImageResource(R.drawable.btn_sound_off);
                physicalSoundEnabled = false;
                soundEnabled = true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void setNeedDispatchKeyEvent(boolean flag) {
        this.needDispatchKeyEvent = flag;
    }

    /**
     * Needs setActivity to have run, since activity is dereferenced without a check.
     */
    private void finishActivity() {
        activity.finish();
    }

    /**
     * Gestures apply only when enabled, in full-screen mode, and after the guide is dismissed.
     * ACTION_UP hides the gesture overlay before the detector sees the event. The method returns
     * true only when the detector consumes the event and false in every other case.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureEnabled) {
            if (orientationState == PlayState.STATE_ORIENTATION_FULL) {
                if (!gestureGuideFirst) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (gestureContainer.getVisibility() != View.GONE) {
                            gestureContainer.setVisibility(View.GONE);
                        }
                    }
                    if (gestureDetector != null
                            && gestureDetector.onTouchEvent(event)) {
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Only logs the reported orientation; no layout change happens here.
     */
    @Override
    public void onOrientationChanged(OrientationType type) {
        switch (type) {
            case HORIZONTAL:
                Logger.info("======videoOrientation==水平");
                break;
            case VERTICAL:
                Logger.info("======videoOrientation==垂直");
                break;
            case LEAN:
                Logger.info("======videoOrientation==倾斜");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the text for the gesture overlay. For example, a volume of 6 of 15 gives "40%" and a
     * brightness of 0.5 gives "50%", while a horizontal gesture gives position/duration such as
     * "01:02/05:00". Any other type returns an empty string.
     */
    String formatGestureInfo(GestureType type) {
        String info = "";
        switch (type) {
            case GESTURE_HORIZONTAL:
                if (playbackControl != null) {
                    info = formatTime(playbackControl.getCurrentPosition()) + "/"
                            + formatTime(playbackControl.getDuration());
                } else {
                    info = "";
                }
                break;
            case GESTURE_RIGHT_VERTICAL:
                // maxVolume comes from initVolume, so setActivity must have run for this division
                // to be meaningful.
                info = currentVolume * 100 / maxVolume + "%";
                break;
            case GESTURE_LEFT_VERTICAL:
                info = (int) (savedBrightness * 100) + "%";
                break;
            default:
                break;
        }
        return info;
    }

}
