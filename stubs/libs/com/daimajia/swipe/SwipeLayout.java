package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for SwipeLayout of AndroidSwipeLayout (com.daimajia.swipe:library), which no registry serves;
 * written from the app's calls. A FrameLayout whose surface (its last child that is not the bottom view)
 * follows a horizontal drag to reveal the bottom view set with addDrag(DragEdge, View): dragging it from the
 * closed state past a quarter of the bottom view's width opens it, anything less springs back; a tap
 * without a drag still reaches the children. While closed the bottom view is INVISIBLE.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown, PullOut
    }

    /**
     * Only left and right here; the real enum also has Top and Bottom.
     */
    public enum DragEdge {
        Left, Right
    }

    public interface SwipeListener {

        // the surface leaves the closed state
        void onStartOpen(SwipeLayout layout);

        // the bottom view is fully revealed
        void onOpen(SwipeLayout layout);

        // the surface leaves the open state
        void onStartClose(SwipeLayout layout);

        // the surface is back in place
        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private static final int CLOSE = 0;
    private static final int MIDDLE = 1;
    private static final int OPEN = 2;

    private final ArrayList<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge dragEdge = DragEdge.Right;
    private View bottomView;
    private int offset;
    private int startOffset;
    private float downX;
    private float downY;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    // the view that a swipe from this edge reveals
    public void addDrag(DragEdge edge, View child) {
        // Each call replaces the one bottom view; the real layout keeps a bottom view for each
        // edge.
        dragEdge = edge;
        bottomView = child;
        bottomView.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void close() {
        // Jumps shut at once; the real close() animates the surface back into place.
        setOffset(0, true);
    }

    // Opens or closes at once without telling the listeners (SwipeItemManager restores a bound row)
    void setOpen(boolean open) {
        setOffset(open ? openOffset() : 0, false);
    }

    private View surface() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != bottomView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int openOffset() {
        int width = bottomView == null ? 0 : bottomView.getMeasuredWidth();
        return dragEdge == DragEdge.Right ? -width : width;
    }

    private int status() {
        if (offset == 0) {
            return CLOSE;
        }
        return Math.abs(offset) >= Math.abs(openOffset()) ? OPEN : MIDDLE;
    }

    private void setOffset(int newOffset, boolean notify) {
        if (newOffset == offset) {
            return;
        }
        int before = status();
        offset = newOffset;
        View surface = surface();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        if (bottomView != null) {
            bottomView.setTranslationX(showMode == ShowMode.PullOut ? offset : 0);
            bottomView.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
        }
        int now = status();
        if (!notify) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            SwipeListener listener = listeners.get(i);
            if (before == CLOSE && now != CLOSE) {
                listener.onStartOpen(this);
            }
            if (before == OPEN && now != OPEN) {
                listener.onStartClose(this);
            }
            if (before != OPEN && now == OPEN) {
                listener.onOpen(this);
            }
            if (before != CLOSE && now == CLOSE) {
                listener.onClose(this);
            }
            listener.onUpdate(this, surface == null ? offset : surface.getLeft() + offset, surface == null ? 0 : surface.getTop());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bottomView != null) {
            int width = bottomView.getMeasuredWidth();
            int x;
            if (dragEdge == DragEdge.Right) {
                x = showMode == ShowMode.PullOut ? getWidth() : getWidth() - width;
            } else {
                x = showMode == ShowMode.PullOut ? -width : 0;
            }
            bottomView.layout(x, bottomView.getTop(), x + width, bottomView.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag(ev);
        return true;
    }

    // Follows a horizontal drag of the surface; true while dragging
    private boolean drag(MotionEvent ev) {
        if (bottomView == null) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    setOffset(dragOffset(dx), true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                if (dragging) {
                    setOffset(dragOffset(ev.getX() - downX), true);
                    velocityTracker.computeCurrentVelocity(1000);
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onHandRelease(this, velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                    }
                    // from closed a quarter of the way opens it; from open a quarter of the way closes it
                    float opened = openOffset() == 0 ? 0 : (float) offset / openOffset();
                    setOffset(opened > (startOffset == 0 ? 0.25f : 0.75f) ? openOffset() : 0, true);
                    dragging = false;
                }
                velocityTracker.recycle();
                velocityTracker = null;
                return wasDragging;
        }
        return dragging;
    }

    private int dragOffset(float dx) {
        int open = openOffset();
        int value = (int) (startOffset + dx);
        return open < 0 ? Math.max(open, Math.min(0, value)) : Math.min(open, Math.max(0, value));
    }
}
