package com.edu.centralcontrol.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line text that scrolls from the right edge to the left. setSpeed is the step in px per
 * frame (16 ms); setCircleTimes is the number of rounds, after which the listener is told, 0 scrolls
 * until the view goes away.
 */
public class MarqueeTextView extends TextView implements Runnable {

    private static final long FRAME_MS = 16;

    private int mSpeed = 1;
    private int mCircleTimes = 0;
    private int mCircles = 0;
    private float mOffset;
    private boolean isScrolling = false;
    private boolean isRoundStart = true;
    private OnMarqueeCompleteListener mListener;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setCircleTimes(int times) {
        mCircleTimes = times;
    }

    public void setOnMarqueeCompleteListener(OnMarqueeCompleteListener listener) {
        mListener = listener;
    }

    public void startScrollShow() {
        mCircles = 0;
        isRoundStart = true;
        isScrolling = true;
        removeCallbacks(this);
        post(this);
    }

    public void stopScroll() {
        isScrolling = false;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!isScrolling) {
            return;
        }
        if (isRoundStart) {
            // 每一轮从右边缘进入
            mOffset = getWidth();
            isRoundStart = false;
        }
        mOffset -= mSpeed;
        float textWidth = getPaint().measureText(getText().toString());
        if (mOffset < -textWidth) {
            mCircles++;
            if (mCircleTimes > 0 && mCircles >= mCircleTimes) {
                stopScroll();
                if (mListener != null) {
                    mListener.onMarqueeComplete();
                }
                return;
            }
            isRoundStart = true;
        }
        scrollTo((int) -mOffset, 0);
        postDelayed(this, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    public interface OnMarqueeCompleteListener {
        void onMarqueeComplete();
    }
}
