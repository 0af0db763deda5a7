/*
 * Shows a small message overlay window, sized to its content and placed near the top-left of the
 * screen, through one shared instance. createMsgView adds the window once and uses the static
 * params as the marker that it exists. closeMsgView removes it and clears that marker. setShowTxt
 * writes into the text view found during creation, so it needs createMsgView to have run first.
 */
package com.edu.centralcontrol.library.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.edu.centralcontrol.library.R;

public class MsgView{
    // 此对象
    private static volatile MsgView instance;
    // WindowManager
    private static WindowManager wmView;
    // WindowManager.LayoutParams
    public static WindowManager.LayoutParams params = null;
    private Context context;
    private View msgView;
    private TextView tvShowMsg;

    public static MsgView getInstance() {
        if (instance == null) {
            synchronized (MsgView.class) {
                if (instance == null) {
                    instance = new MsgView();
                }
            }
        }
        return instance;
    }

    /**
     * 获取window
     */
    public static WindowManager getWindowManager() {
        return wmView;
    }

    /**
     * Returns early while params is set, so calling it again does not add a second window.
     */
    public void createMsgView(Context mContext) {
        Log.e("锁屏----createLockView", params+",,");
        if (params != null) {
            return ;
        }
        // Keeps the application context rather than the caller's, so the instance does not hold on
        // to the caller.
        context = mContext.getApplicationContext();
        wmView = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);//获得WindowManager对象
        params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        msgView = LayoutInflater.from(mContext).inflate(R.layout.msg_view, null);

        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        //设置其他属性
        params.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch modal: the message never takes keyboard input, and touches
        // outside its small area reach the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmView.addView(msgView, params);

        // A zero delay still defers updateXy until after the current message, once addView has
        // been handled. new Handler() binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateXy();
            }
        }, 0);
        tvShowMsg = msgView.findViewById(R.id.tv_msg_show);
    }

    public  void updateXy(){
        if (params == null) return;
        // Places the window 100 pixels below the top; does nothing before the window exists.
        params.y = 100;
        wmView.updateViewLayout(msgView,params);
    }

    /**
     * Nulling params lets a later createMsgView inflate and add the window again.
     */
    public void closeMsgView(){
        if (wmView != null) {
            wmView.removeView(msgView);
            wmView = null;
            params = null;
        }
    }

    public void setShowTxt(String msg){
        tvShowMsg.setText(msg);
    }

    public void setShowTxtLoop(long loopInter){
    }
}
