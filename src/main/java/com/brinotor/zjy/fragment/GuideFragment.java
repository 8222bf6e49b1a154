/*
 * Shows one guide image, given as a drawable resource id in the arguments, and can turn a leftward
 * swipe into a jump to the main screen. The touch handler runs only after
 * enableTouchListener(true) has been called with the view already created. It records where a
 * touch starts. When the gesture ends in ACTION_CANCEL more than 40 pixels left of that start, it
 * opens MainActivity and finishes the host activity.
 */
package com.brinotor.zjy.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.brinotor.zjy.R;
import com.brinotor.zjy.activity.MainActivity;
import com.brinotor.zjy.api.LogUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 导航页碎片
 */
public class GuideFragment extends BaseFragment implements View.OnTouchListener {

    private final String TAG = GuideFragment.class.getSimpleName();
    private float downX, downY;
    private float upX, upY;
    private boolean touchEnabled = false;
    private int resId;// 资源ID
    @Bind(R.id.image_fragment_guide)
    ImageView mImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt yields 0 when "resId" is absent.
            resId = getArguments().getInt("resId");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageView.setImageResource(resId);
    }

    /**
     * 设置是否允许手动触摸
     *
     * @param enable 为true时注册触摸监听
     */
    public void enableTouchListener(boolean enable) {
        // Passing false does nothing and leaves any touch listener already set in place; calling
        // this before the view is bound, while mImageView is null, also has no effect.
        if (enable) {
            if (mImageView != null) {
                mImageView.setOnTouchListener(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); // 统计页面
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every action returns true, so this view consumes the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                LogUtil.logInfo("===deltX=DOWN");
                return true;
            // ACTION_UP only logs; the swipe check runs solely on ACTION_CANCEL.
            case MotionEvent.ACTION_UP:
                LogUtil.logInfo("===deltX=UP");
                return true;
            case MotionEvent.ACTION_MOVE:
                LogUtil.logInfo("===deltX=MOVE");
                return true;
            case MotionEvent.ACTION_CANCEL:
                LogUtil.logInfo("===deltX=CANCEL");
                upX = event.getX();
                upY = event.getY();
                // A negative value means the finger ended left of where it went down: down at 300
                // and cancel at 250 gives -50, which passes the check below.
                float deltX = upX - downX;
                LogUtil.logInfo("===deltX=" + deltX);
                // 向左滑动超过40像素时进入主页
                if (deltX < -40) {
                    launchActivity(MainActivity.class, null);
                    getActivity().finish();
                }
                return true;
            default:
                return true;
        }
    }
}
