/*
 * Wraps a MediaPlayer in a FrameLayout that holds a full-size SurfaceView plus optional controller
 * overlays, and exposes the PlaybackControl calls. Setting a path or Uri reopens the player and
 * starts asynchronous preparation. onPrepared then attaches the surface, applies any pending seek
 * and starts playback. Two fields are kept: currentState for what the player is doing and
 * targetState for what was asked. The surface callbacks and suspend use both to resume after the
 * surface is recreated. Each MediaPlayer callback updates state and is then forwarded to the
 * matching listener set from outside.
 */
package com.smart.videoplayer.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.smart.videoplayer.util.log.Logger;
import com.smart.videoplayer.widget.listener.PlaybackControl;
import com.smart.videoplayer.widget.listener.VideoPlayerListener;
import com.smart.videoplayer.widget.type.PlayState;

import java.io.IOException;

public class VideoPlayer extends FrameLayout implements OnBufferingUpdateListener, OnCompletionListener,
        OnErrorListener, OnInfoListener, OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener,
        SurfaceHolder.Callback, PlaybackControl {

    /**
     * Null after releasePlayer or stop, and recreated by openVideo. Every use is guarded by a null
     * check or by isInPlaybackState.
     */
    private MediaPlayer mediaPlayer;

    private VideoPlayerListener playerListener;

    private Uri videoUri;

    private String videoPath;

    private SurfaceView surfaceView;

    private SurfaceHolder surfaceHolder;

    /**
     * Reached state of the player, which is IDLE, PREPARING, PREPARED, PLAYING, PAUSE, STOP,
     * SUSPEND, COMPLETED or ERROR.
     */
    private PlayState currentState = PlayState.STATE_IDLE;

    /**
     * Requested state. A SUSPEND current state paired with a RESUME target is what makes
     * surfaceCreated restart playback.
     */
    private PlayState targetState = PlayState.STATE_IDLE;

    private SimpleVideoController simpleController;

    private VideoController videoController;

    private Context context;

    private int duration = 0; // 视频总时间

    private int currentPosition = 0;
    // 播放完毕是否循环播放
    private boolean looping = false;
    // 播发前默认从指定的准备播放
    private long seekWhenPrepared = 0;

    /**
     * Last percent reported by onBufferingUpdate, reset to 0 each time a video is opened.
     */
    private int bufferPercent = 0;

    /**
     * External listeners that receive each MediaPlayer callback after this class has updated its
     * own state.
     */
    private OnPreparedListener preparedListener;

    private OnCompletionListener completionListener;

    private OnBufferingUpdateListener bufferingListener;

    private OnSeekCompleteListener seekCompleteListener;

    private OnVideoSizeChangedListener videoSizeListener;

    private OnErrorListener errorListener;

    private OnInfoListener infoListener;


    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initSurface();
    }

    /**
     * Sets up the surface the video renders into, registering this view for the create, change and
     * destroy callbacks.
     */
    private void initSurface() {
        LayoutParams videoLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, videoLayoutParams);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setKeepScreenOn(true);
        // Push buffers are only requested on API levels up to Ice Cream Sandwich.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // 设置SurfaceView类型
        }
        currentState = PlayState.STATE_IDLE;
        targetState = PlayState.STATE_IDLE;
    }

    public void setSimpleVideoController(SimpleVideoController mediaController) {
        if (mediaController != null) {
            simpleController = mediaController;
            attachSimpleController();
        }
    }

    /**
     * The controller is added after the SurfaceView, so it is drawn above the video. It is then
     * handed this view as both its player and its control interface.
     */
    private void attachSimpleController() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(simpleController, layoutParams);
        simpleController.setVideoPlayer(VideoPlayer.this, this);
    }


    public void setVideoController(VideoController mediaController) {
        if (mediaController != null) {
            videoController = mediaController;
            attachVideoController();
        }
    }

    private void attachVideoController() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(videoController, layoutParams);
        videoController.bindPlayer(VideoPlayer.this, this);
    }


    public void setVideoPath(String pathString) {
        videoPath = pathString;
        setVideoUri(Uri.parse(pathString));
    }

    public String getVideoPath() {
        // Normalizes both null and the literal text "null" to an empty string and stores the
        // result.
        if (videoPath == null || "null".equals(videoPath)) {
            videoPath = "";
        }
        return videoPath;
    }

    /**
     * Opening happens at once. Layout and redraw are requested afterwards so the view reflects the
     * new source.
     */
    public void setVideoUri(Uri uri) {
        videoUri = uri;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Each call discards any current player and starts a fresh async prepare. Callers therefore
     * get a new MediaPlayer and must wait for onPrepared before playback begins.
     */
    private void openVideo() {
        // False keeps targetState, so a requested state survives the reopen.
        releasePlayer(false);
        try {
            // Duration and position are set to -1 until the getters below read them from a
            // prepared player.
            duration = -1;
            bufferPercent = 0;
            currentPosition = -1;
            seekWhenPrepared = 0;
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);

            mediaPlayer.setOnBufferingUpdateListener(this);

            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);

            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setLooping(false);
            if (videoUri != null) {
                try {
                    mediaPlayer.setDataSource(context, videoUri);
                    // The call returns immediately. Completion arrives through onPrepared, and
                    // failures arrive through onError.
                    mediaPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    mediaPlayer = null;
                    mediaPlayer = new MediaPlayer();
                    Logger.error(e, "IllegalStateException");
                }
            }

            // The state becomes PREPARING even when no Uri was set, so isInPlaybackState stays
            // false until a prepare succeeds.
            currentState = PlayState.STATE_PREPARING;
            if (playerListener != null) {
                playerListener.onPreparing();
            }

            if (surfaceHolder != null) {
                // seekWhenPrepared was reset to 0 above, so the display is detached here. It is
                // attached later in onPrepared or surfaceChanged.
                if (seekWhenPrepared > 0) {
                    mediaPlayer.setDisplay(surfaceHolder);
                } else {
                    mediaPlayer.setDisplay(null);
                }
            }
        } catch (IOException e) {
            Logger.error(e, "IOException");
            // An IOException from setDataSource takes the same path as a player error, so the
            // state becomes ERROR and the error listener is told.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.info("====surfaceCreated");
        this.surfaceHolder = holder;
        // Only a player suspended with a RESUME target is resumed here. It is given the new
        // surface, moved to the saved position, and started.
        if (mediaPlayer != null && currentState == PlayState.STATE_SUSPEND
                && targetState == PlayState.STATE_RESUME) {
            mediaPlayer.setDisplay(this.surfaceHolder);
            if (seekWhenPrepared > 0) {
                seekTo(seekWhenPrepared);
            }
            Logger.info("====valid=" + this.surfaceHolder.getSurface().isValid());
            Logger.info("====empty=" + this.surfaceHolder.getSurfaceFrame().isEmpty());
            start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.info("====surfaceChanged==format=" + format + "==width=" + width + "==height=" + height);
        // Each surface change re-points the player at the holder. This is how a player opened with
        // a null display gets its surface.
        this.surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(this.surfaceHolder);
        }

        if (playerListener != null) {
            playerListener.onSurfaceChanged();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.info("====surfaceDestroyed");
        // Clearing the holder makes openVideo and onPrepared skip setDisplay until a new surface
        // is created.
        surfaceHolder = null;

    }

    /**
     * Does nothing when no player exists, so the release listener fires only for a player actually
     * released.
     */
    public void releasePlayer(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = PlayState.STATE_IDLE;
            if (clearTargetState) {
                targetState = PlayState.STATE_IDLE;
            }
            if (playerListener != null) {
                playerListener.onRelease();
            }
        }
    }

    /**
     * SUSPEND, PAUSE, PLAYING, PREPARED, COMPLETED and STOP all count as playback states, so calls
     * on the player are allowed in them.
     */
    protected boolean isInPlaybackState() {
        return (mediaPlayer != null && currentState != PlayState.STATE_ERROR
                && currentState != PlayState.STATE_IDLE && currentState != PlayState.STATE_PREPARING);
    }

    public PlayState getCurrentState() {
        return currentState;
    }

    @Override
    public void restart() {
        boolean reopen = false;
        // A reopen happens only after stop(), which sets STOP with an IDLE target. In any other
        // state the listener is told, but playback is not touched.
        if (currentState != PlayState.STATE_ERROR && currentState == PlayState.STATE_STOP && targetState == PlayState.STATE_IDLE) {
            reopen = true;
        }
        Log.e("VideoPalyer", "====restart==" +reopen) ;
        if (reopen) {
            openVideo();
        }
        if (playerListener != null) {
            playerListener.onRestart();
        }
    }

    @Override
    public void start() {
        // Before preparation only targetState is recorded. onPrepared then calls start itself.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = PlayState.STATE_PLAYING;
        }
        targetState = PlayState.STATE_PLAYING;
        if (playerListener != null) {
            playerListener.onStart();
        }
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            // isPlaying reads the state field, so only a player marked PLAYING is paused, and
            // PAUSE is set only then.
            if (isPlaying()) {
                mediaPlayer.pause();
                currentState = PlayState.STATE_PAUSE;
            }
        }
        targetState = PlayState.STATE_PAUSE;
        if (playerListener != null) {
            playerListener.onPause();
        }
    }

    @Override
    public void stop() {
        // The player is released here, unlike in pause, so restart must reopen the video. The STOP
        // state with an IDLE target is exactly what restart checks for.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = PlayState.STATE_STOP;
            targetState = PlayState.STATE_IDLE;
        }
        if (playerListener != null) {
            playerListener.onStop();
        }
    }

    @Override
    public void seekTo(long positionLong) {

        // While the player is not ready, the position is stored and applied later by onPrepared or
        // surfaceCreated. For example, seekTo(5000) during PREPARING stores 5000, and onPrepared
        // seeks there and clears it.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo((int) positionLong);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = positionLong;
        }
    }

    @Override
    public void suspend() {
        Logger.debug("=======suspend");
        if (mediaPlayer != null) {
            // pause runs before the state changes because it only acts on a PLAYING state. The
            // position is read after, which still works because SUSPEND counts as a playback
            // state.
            pause();
            currentState = PlayState.STATE_SUSPEND;
            targetState = PlayState.STATE_RESUME;
            seekWhenPrepared = getCurrentPosition();
        }
        if (playerListener != null) {
            playerListener.onSuspend();
        }
    }

    @Override
    public long getDuration() {
        // A positive duration is cached. The value is -1 whenever the player is not in a playback
        // state.
        if (isInPlaybackState()) {
            if (duration > 0) {
                return duration;
            }
            duration = mediaPlayer.getDuration();
            return duration;
        }
        duration = -1;
        return duration;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    @Override
    public long getCurrentPosition() {
        Logger.debug("======getCurrentPosition==mCurrentPosition="+currentPosition) ;
        // Returns -1 outside playback states and also stores it, so callers such as the progress
        // handlers receive -1 then.
        if (isInPlaybackState()) {
            currentPosition = mediaPlayer.getCurrentPosition();
            return currentPosition;
        }
        currentPosition = -1;
        return currentPosition;
    }

    public long getBufferPercent() {
        // Returns 0 once the player is released, even if a percent was recorded before.
        if (mediaPlayer != null) {
            return bufferPercent;
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        // Decided by the state field, not by asking the MediaPlayer.
        return mediaPlayer != null && currentState == PlayState.STATE_PLAYING;
    }

    public boolean isPaused() {
        return mediaPlayer != null && currentState == PlayState.STATE_PAUSE;
    }

    @Override
    public void playNext(String path) {
        setVideoPath(path);
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        Logger.debug("====onBufferingUpdate==percent=" + percent);
        bufferPercent = percent;
        if (bufferingListener != null) {
            bufferingListener.onBufferingUpdate(mediaPlayer, percent);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        Logger.debug("====onSeekComplete===");
        if (seekCompleteListener != null) {
            seekCompleteListener.onSeekComplete(mediaPlayer);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        currentState = PlayState.STATE_ERROR;
        targetState = PlayState.STATE_ERROR;
        Logger.debug("====onError==what=" + what + "==extra=" + extra);
        if (errorListener != null) {
            errorListener.onError(mediaPlayer, what, extra);
        }
        return true; // 错误已处理，不再回调onCompletion
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Logger.debug("====onPrepared===");
        Logger.debug("====onPrepared===mCurrentState=" + currentState);
        // Acts only when a prepare was expected, meaning PREPARING or a suspended reopen. Forcing
        // the target to PLAYING means start() below always runs.
        if (currentState == PlayState.STATE_PREPARING || currentState == PlayState.STATE_SUSPEND) {
            currentState = PlayState.STATE_PREPARED;
            targetState = PlayState.STATE_PLAYING;

            if (surfaceHolder != null && this.mediaPlayer != null) {
                this.mediaPlayer.setDisplay(surfaceHolder);
            }
            // 准备播放 监听 和 回调
            if (seekWhenPrepared > 0) {
                // The seek happens before start, so playback begins at the saved position rather
                // than at 0.
                seekTo(seekWhenPrepared);
            }
            if (targetState == PlayState.STATE_PLAYING) {
                start();
            }

            if (preparedListener != null) {
                Logger.debug("====onPrepared===listener");
                preparedListener.onPrepared(mediaPlayer);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Logger.debug("====onCompletion===");
        // Both states become COMPLETED, and that still counts as a playback state for start and
        // seekTo.
        currentState = PlayState.STATE_COMPLETED;
        targetState = PlayState.STATE_COMPLETED;
        if (completionListener != null) {
            completionListener.onCompletion(mediaPlayer);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.debug("====onInfo==what=" + what + "==extra=" + extra);
        if (infoListener != null) {
            infoListener.onInfo(mediaPlayer, what, extra);
        }
        // Returning false reports the info event as not handled, whatever the info listener did.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        Logger.debug("====onVideoSizeChanged==width=" + width + "==height=" + height);
        if (videoSizeListener != null) {
            videoSizeListener.onVideoSizeChanged(mediaPlayer, width, height);
        }
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logger.debug("====onKey=dispatchKeyEvent");
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.debug("====onKeyDown");
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lifecycle listener told about preparing, start, pause, stop, suspend, restart, release and
     * surface changes.
     */
    public void setOnVideoPlayerListener(VideoPlayerListener listener) {
        playerListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }
}
