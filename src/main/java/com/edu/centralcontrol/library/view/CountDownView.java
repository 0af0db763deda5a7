/*
 * Keeps one countdown message in a system overlay window for the whole process.
 * createCountDownView adds the overlay once, using the static params as the flag that it is shown.
 * setCountMsg resizes and places the window at the top right, then starts a CountTimer whose ticks
 * rewrite the text. The timer's finish or closeCountdownView removes the window and clears params
 * so it can be created again, and methods that touch the window return early while params is null.
 */
package com.edu.centralcontrol.library.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.util.CountTimer;
import com.edu.centralcontrol.library.util.Utils;

public class CountDownView {

    /**
     * volatile keeps double-checked locking correct, so no thread sees a partly built instance.
     */
    private static volatile CountDownView instance = null;
    private Context context;
    private static WindowManager wmView;
    /**
     * Non-null exactly while the overlay is added, so it doubles as the shown flag.
     */
    public static WindowManager.LayoutParams params = null;
    private View msgView;
    private TextView tvShowMsg;

    private CountTimer mCountTimer = null;

    public static CountDownView getInstance() {
        if (instance == null) {
            synchronized (CountDownView.class) {
                if (instance == null) {
                    instance = new CountDownView();
                }
            }
        }
        return instance;
    }

    public static WindowManager getWindowManager() {
        return wmView;
    }

    private int mScreenWidth = 0;
    private int mScreenHeight = 0;

    public void createCountDownView(Context context, int mScreenWidth, int mScreenHeight) {
        Log.e("锁屏----createLockView", params + ",,");
        // A second call while shown is ignored, so a new context or screen size is not applied.
        if (CountDownView.params != null) {
            return;
        }
        this.mScreenWidth = mScreenWidth;
        this.mScreenHeight = mScreenHeight;
        // Stores the application context so the singleton does not keep the caller alive; it is
        // used later for unit conversions.
        this.context = context.getApplicationContext();
        wmView = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        msgView = LayoutInflater.from(context).inflate(R.layout.count_down_view, null);
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // An overlay window of this type needs the draw-over-other-apps permission, or addView
        // fails.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.format = PixelFormat.RGBA_8888;
        //WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE 可以点击
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        // With LEFT|TOP gravity, x and y are offsets from the top-left corner, and the
        // MATCH_PARENT size given at construction is replaced with WRAP_CONTENT.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        wmView.addView(msgView, params);
        tvShowMsg = msgView.findViewById(R.id.tv_msg_show);
    }


    public void updateXy() {
        if (params == null) {
            return;
        }
        params.y = 100;
        wmView.updateViewLayout(msgView, params);
    }


    public void closeCountdownView() {
        // The timer is cancelled first so no later tick writes to a removed view.
        if (null != mCountTimer) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
        if (null != wmView) {
            wmView.removeView(msgView);
            wmView = null;
            // Clearing params makes setCountMsg and updateXy no-ops until createCountDownView runs
            // again.
            params = null;
        }
    }

    private String mMsg = "";

    public void setCountMsg(String msg, long time, boolean isHide) {
        if (params == null) {
            return;
        }
        mMsg = msg;
        // Width is estimated as one 24sp cell per character plus 40dp. If those come to 48 and 80
        // px, a 5-character message gets 320 px, and x puts its right edge at the screen's right
        // edge.
        int width = mMsg.length() * Utils.sp2px(context, 24) + Utils.dipTopx(context, 40);
        params.width = width;
        params.x = mScreenWidth - width;
        params.y = Utils.dipTopx(context, 20);
        wmView.updateViewLayout(msgView, params);
        // A new message replaces any countdown still running.
        if (null != mCountTimer) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
        mCountTimer = new CountTimer(time, 1000);
        mCountTimer.setOnCountListener(new CountTimer.CountTimerListener() {
            @Override
            public void countTick(long millisUntilFinished) {
                // Each tick shows the stored message followed by the remaining time as formatted
                // by Utils.
                String s = mMsg + Utils.getDifferTimeWithS(context, millisUntilFinished);
                tvShowMsg.setText(s);
            }

            @Override
            public void countFinish() {
                // When the countdown ends the overlay closes itself, and params returns to null.
                closeCountdownView();
            }
        });
        mCountTimer.start();
    }
}
