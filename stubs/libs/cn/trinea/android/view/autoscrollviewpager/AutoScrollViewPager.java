package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Stand-in for AutoScrollViewPager (cn.trinea.android.view.autoscrollviewpager), which no registry serves;
 * written from the app's calls. A ViewPager that, once startAutoScroll() is called, moves to the next page every 1.5 s,
 * going back to the first page after the last, until stopAutoScroll() is called. It holds still while touched.
 * Slide border mode 2 (to parent) leaves a swipe past the first or last page to the parent view.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL = 1500;
    private static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };
    private boolean autoScroll;
    private int slideBorderMode;
    private float downX;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setSlideBorderMode(int mode) {
        slideBorderMode = mode;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                handler.removeCallbacks(scrollTask);
                break;
            case MotionEvent.ACTION_MOVE:
                int last = getAdapter() == null ? 0 : getAdapter().getCount() - 1;
                float dx = ev.getX() - downX;
                // Only mode 2 is acted on here; the real view also has mode 1, which cycles a
                // swipe past the first or last page round to the other end.
                if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT && getParent() != null
                        && ((getCurrentItem() == 0 && dx > 0) || (getCurrentItem() == last && dx < 0))) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (autoScroll) {
                    handler.removeCallbacks(scrollTask);
                    handler.postDelayed(scrollTask, INTERVAL);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
