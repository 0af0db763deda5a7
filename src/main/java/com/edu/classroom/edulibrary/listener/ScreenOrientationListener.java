package com.edu.classroom.edulibrary.listener;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 屏幕方向（传感器角度 0-359）监听，转给OnOrientationChangedListener
 */
public class ScreenOrientationListener extends OrientationEventListener {
    private OnOrientationChangedListener onOrientationChangedListener;

    public ScreenOrientationListener(Context context) {
        super(context);
    }

    public void setOnOrientationChangedListener(OnOrientationChangedListener listener) {
        this.onOrientationChangedListener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN：设备平放，无方向
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        if (onOrientationChangedListener != null) {
            onOrientationChangedListener.onOrientationChanged(orientation);
        }
    }

    public interface OnOrientationChangedListener {
        void onOrientationChanged(int orientation);
    }
}
