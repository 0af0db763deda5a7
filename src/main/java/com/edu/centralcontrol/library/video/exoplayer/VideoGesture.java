package com.edu.centralcontrol.library.video.exoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * 视频手势：横向滑动快进快退，左半屏上下滑动调亮度，右半屏上下滑动调音量。
 * A tap is not consumed, so the PlayerView still shows and hides its controller on it.
 * Seek: onShowSeekSize(position, false, forward) while moving, then (position, true, forward)
 * on release, which is when the caller seeks. Volume: onVolumeChanged(percent, volume).
 * Every gesture ends with onNoGesture().
 */
public class VideoGesture implements View.OnTouchListener {
    private static final String TAG = "VideoGesture";

    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_SEEK = 1;
    private static final int GESTURE_VOLUME = 2;
    private static final int GESTURE_BRIGHTNESS = 3;

    private Context mContext;
    private OnVideoGestureChangeListener mListener;
    private SimpleExoPlayer mPlayer;
    private AudioManager mAudioManager;
    private int mTouchSlop;

    private int mGesture = GESTURE_NONE;
    private float mDownX;
    private float mDownY;
    private long mStartPosition;
    private long mSeekPosition;
    private int mStartVolume;
    private float mStartBrightness;

    public VideoGesture(Context context, OnVideoGestureChangeListener listener, SimpleExoPlayer player) {
        mContext = context;
        mListener = listener;
        mPlayer = player;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float dx = event.getX() - mDownX;
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mGesture = GESTURE_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mGesture == GESTURE_NONE) {
                    if (Math.abs(dx) < mTouchSlop && Math.abs(dy) < mTouchSlop) {
                        return false;
                    }
                    startGesture(v, Math.abs(dx) > Math.abs(dy));
                }
                onMove(v, dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mGesture == GESTURE_NONE) {
                    return false;
                }
                if (mGesture == GESTURE_SEEK) {
                    mListener.onShowSeekSize(mSeekPosition, true, mSeekPosition >= mStartPosition);
                }
                mGesture = GESTURE_NONE;
                mListener.onNoGesture();
                return true;
            default:
                return mGesture != GESTURE_NONE;
        }
    }

    private void startGesture(View v, boolean horizontal) {
        if (horizontal) {
            mGesture = GESTURE_SEEK;
            mStartPosition = mPlayer.getCurrentPosition();
        } else if (mDownX < v.getWidth() / 2f) {
            mGesture = GESTURE_BRIGHTNESS;
            mStartBrightness = getBrightness();
        } else {
            mGesture = GESTURE_VOLUME;
            mStartVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        Log.e(TAG, "startGesture = " + mGesture);
    }

    private void onMove(View v, float dx, float dy) {
        int width = Math.max(v.getWidth(), 1);
        int height = Math.max(v.getHeight(), 1);
        if (mGesture == GESTURE_SEEK) {
            // 滑过整个宽度等于整个时长
            long duration = Math.max(mPlayer.getDuration(), 0);
            long position = mStartPosition + (long) (dx / width * duration);
            mSeekPosition = Math.max(0, Math.min(position, duration));
            mListener.onShowSeekSize(mSeekPosition, false, dx > 0);
        } else if (mGesture == GESTURE_VOLUME) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = mStartVolume + Math.round(-dy / height * max);
            volume = Math.max(0, Math.min(volume, max));
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            mListener.onVolumeChanged(max > 0 ? volume * 100 / max : 0, volume);
        } else if (mGesture == GESTURE_BRIGHTNESS) {
            float brightness = Math.max(0.01f, Math.min(mStartBrightness - dy / height, 1f));
            if (mContext instanceof Activity) {
                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                lp.screenBrightness = brightness;
                ((Activity) mContext).getWindow().setAttributes(lp);
            }
            mListener.onBrightnessChanged((int) (brightness * 100));
        }
    }

    /**
     * 当前窗口亮度（0-1），窗口未设置时取系统亮度
     */
    private float getBrightness() {
        if (mContext instanceof Activity) {
            float brightness = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
            if (brightness >= 0) {
                return brightness;
            }
        }
        try {
            return Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
        } catch (Settings.SettingNotFoundException e) {
            return 0.5f;
        }
    }
}
