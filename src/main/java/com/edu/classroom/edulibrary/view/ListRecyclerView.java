/*
 * A RecyclerView that never intercepts touch events, so every touch is passed on to its child
 * views.
 */
package com.edu.classroom.edulibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 清除列表拦截事件
 */
public class ListRecyclerView extends RecyclerView {

    public ListRecyclerView(Context context) {
        super(context);
    }

    public ListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}
