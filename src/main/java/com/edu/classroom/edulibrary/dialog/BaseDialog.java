package com.edu.classroom.edulibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.edu.classroom.edulibrary.R;

/**
 * 对话框基类：无标题透明背景，点击窗口外部时回调onTouchOutside()
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, R.style.MyDialogStyle);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                || (event.getAction() == MotionEvent.ACTION_DOWN && isOutside(event))) {
            onTouchOutside();
        }
        // Dialog still cancels on an outside touch when setCanceledOnTouchOutside(true) was set
        return super.onTouchEvent(event);
    }

    private boolean isOutside(MotionEvent event) {
        View decor = getWindow().getDecorView();
        int x = (int) event.getX();
        int y = (int) event.getY();
        return x < 0 || y < 0 || x > decor.getWidth() || y > decor.getHeight();
    }

    /**
     * 点击窗口外部，子类按需处理
     */
    protected void onTouchOutside() {
    }
}
