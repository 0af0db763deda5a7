package com.edu.centralcontrol.library.util;

import android.os.CountDownTimer;

/**
 * CountDownTimer that reports ticks and the end to a listener.
 */
public class CountTimer extends CountDownTimer {

    private CountTimerListener mListener;

    public CountTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnCountListener(CountTimerListener listener) {
        mListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mListener != null) {
            mListener.countTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (mListener != null) {
            mListener.countFinish();
        }
    }

    public interface CountTimerListener {
        void countTick(long millisUntilFinished);

        void countFinish();
    }
}
