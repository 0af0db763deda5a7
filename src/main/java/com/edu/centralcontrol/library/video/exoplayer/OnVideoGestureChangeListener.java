/*
 * Callbacks for gesture feedback: no gesture, seek target preview, brightness percent, and volume
 * against its maximum.
 */
package com.edu.centralcontrol.library.video.exoplayer;

public interface OnVideoGestureChangeListener {

    void onNoGesture();

    void onShowSeekSize(long targetPosition, boolean isForward, boolean mHormant);

    void onBrightnessChanged(int percent);

    void onVolumeChanged(int currentVolume, int maxVolume);

}
