package com.edu.centralcontrol.library.video.exoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * 播放控制栏的进度条（布局 view_exovideo_controller 中的 exo_progress）。
 * PlayerControlView looks up exo_progress as its TimeBar, so this is a DefaultTimeBar.
 */
public class CustomTimeBar extends DefaultTimeBar {

    public CustomTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
