/*
 * Turns raw sensor tilt angles into three coarse orientation states and passes each one to an
 * optional listener, with no listener call when none is set. A callback fires on every sensor
 * reading, not only when the state changes, and ORIENTATION_UNKNOWN readings are dropped.
 */
package com.smart.videoplayer.widget;

import android.content.Context;
import android.view.OrientationEventListener;

import com.smart.videoplayer.widget.listener.OrientationListener;
import com.smart.videoplayer.widget.type.OrientationType;

public class OrientationDetector extends OrientationEventListener {

    private OrientationListener listener;

    public OrientationDetector(Context context) {
        super(context);
    }

    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // Within 30 degrees of 0 counts as VERTICAL. Strictly within 15 degrees of 90 or 270
        // counts as HORIZONTAL. Any other angle is LEAN. For example, 100 gives HORIZONTAL, 110
        // gives LEAN and 340 gives VERTICAL.
        if (orientation >= 30 && orientation <= 330) {
            if ((orientation > 75 && orientation < 105)
                    || (orientation > 255 && orientation < 285)) {
                if (listener != null)
                    listener.onOrientationChanged(OrientationType.HORIZONTAL);
            } else {
                if (listener != null)
                    listener.onOrientationChanged(OrientationType.LEAN);
            }
        } else {
            if (listener != null)
                listener.onOrientationChanged(OrientationType.VERTICAL);
        }
    }
}
