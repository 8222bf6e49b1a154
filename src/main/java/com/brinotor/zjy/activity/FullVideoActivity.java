/*
 * Plays a video full screen. onCreate sets the full-screen window flag, reads an "urlid" extra and
 * posts a LoadVideoTask for it, then attaches a SimpleVideoController to the bound player. Key
 * events and the top back action go through that controller. The player is paused in onPause and
 * is paused, stopped and released in onDestroy, and page analytics start and end in onResume and
 * onPause.
 */
package com.brinotor.zjy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;

import butterknife.Bind;

import com.brinotor.zjy.R;
import com.smart.videoplayer.widget.SimpleVideoController;
import com.smart.videoplayer.widget.VideoPlayer;
import com.umeng.analytics.MobclickAgent;

public class FullVideoActivity extends BaseActivity {
    @Bind(R.id.videoPlayer)
    VideoPlayer mVideoPlayer;
    private SimpleVideoController videoController;
    private final String pageName = "FullVideoActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set ahead of super.onCreate, so it is already on the window when the base
        // setup runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        //获取传过来的视频ID
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            String urlID = extras.getString("urlid");
            // Posting runs the task on the main looper only after onCreate has returned, so the
            // controller set up below is already on the player when the video loads; with no
            // extras, nothing is loaded.
            new Handler().post(new LoadVideoTask(this, urlID));
        }

        videoController = new SimpleVideoController(this);

        mVideoPlayer.setSimpleVideoController(videoController);
        videoController.setActivity(this);
        videoController.setOnVideoTopBackListener(new FinishOnCloseListener(FullVideoActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mVideoPlayer) {
            mVideoPlayer.pause();
        }
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
            mVideoPlayer.stop();
            mVideoPlayer.releasePlayer(true);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (videoController != null) {
            // When a controller exists it alone decides key handling, and the activity's default
            // dispatch, including its back-key behaviour, is skipped.
            return videoController.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }
}
