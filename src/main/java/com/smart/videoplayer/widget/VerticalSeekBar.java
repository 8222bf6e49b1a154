/*
 * A SeekBar drawn and driven vertically, with its minimum at the bottom. onMeasure and
 * onSizeChanged hand the parent swapped width and height, so it lays out its track along the
 * view's height. onDraw rotates the canvas to stand that track upright, and onTouchEvent turns the
 * touch's y into progress itself. The VerticalSeekBarListener set here hears the start and end of
 * each drag.
 */
package com.smart.videoplayer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

    private VerticalSeekBarListener seekBarListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * An overload taking this class's own listener; the inherited OnSeekBarChangeListener setter
     * stays separate.
     */
    public void setOnSeekBarChangeListener(VerticalSeekBarListener listener) {
        seekBarListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapping width and height makes the parent size its track and thumb along the view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measures with the specs swapped, and its result is swapped back to make the
        // view tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // 旋转画布，自下而上绘制
        canvas.rotate(-90);
        // After the -90 rotation the drawing's x axis runs up the view; shifting by -height puts x
        // = 0 at the bottom edge and x = height at the top, so progress grows upward.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-running onSizeChanged with the current size, which swaps them again, has the parent
        // reposition its drawables for the new value.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not consume the touch.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (seekBarListener != null) {
                    seekBarListener.onStartTracking(this);
                }
                // Top gives max and bottom gives 0: max 100, height 200, y 50 gives 100 - 25 = 75;
                // drags past either end are clamped by SeekBar.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                break;
            case MotionEvent.ACTION_MOVE:
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                break;
            // Falls through to ACTION_CANCEL, so a release sets the final value and then reports
            // stop; a cancel only reports stop.
            case MotionEvent.ACTION_UP:
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
            case MotionEvent.ACTION_CANCEL:
                if (seekBarListener != null) {
                    seekBarListener.onStopTracking(this);
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming here even though super.onTouchEvent
        // is never called.
        return true;
    }
}
