package com.edu.classroom.edulibrary.slidetool;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.apps.entity.AppInfo;
import com.edu.classroom.edulibrary.listener.OnStartOtherAppListener;
import com.edu.classroom.edulibrary.util.ProjectConstants;
import com.edu.classroom.edulibrary.util.PublicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧边栏：工具列表。悬浮窗停在屏幕右侧，展开/收起时滑动，并通过OnToolMoveListener让图标跟着移动；
 * 点击工具启动对应的应用（截屏、录屏、计算器、批注）。
 */
public class ToolListView implements ToolListAdapter.OnToolClickListener {
    private volatile static ToolListView instance;

    public static ToolListView getInstance() {
        if (instance == null) {
            synchronized (ToolListView.class) {
                if (instance == null) {
                    instance = new ToolListView();
                }
            }
        }
        return instance;
    }

    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private View listView;
    private int screenHeight;
    private boolean isShow = false;
    private OnToolMoveListener onToolMoveListener;
    private OnStartOtherAppListener onStartOtherAppListener;

    /**
     * 教师端(1)有截屏、录屏、批注、计算器；学生端(0)有截屏、计算器
     */
    public void createToolList(Context context, int toolType) {
        if (listView != null) {
            return;
        }
        this.context = context.getApplicationContext();
        List<Integer> tools = new ArrayList<>();
        tools.add(ProjectConstants.SHOT_SCREEN_ID);
        if (toolType == 1) {
            tools.add(ProjectConstants.RECORD_SCREEN_ID);
            tools.add(ProjectConstants.ANNOTATION_ID);
        }
        tools.add(ProjectConstants.CALCULATOR_ID);

        listView = LayoutInflater.from(this.context).inflate(R.layout.view_tool_list, null);
        RecyclerView recyclerView = listView.findViewById(R.id.rv_tool_list);
        ToolListAdapter adapter = new ToolListAdapter(this.context, tools);
        adapter.setOnToolClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
        listView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // Without the overlay permission the list takes the same fallback type as the tool icon.
        boolean isPermit = this.context.getPackageManager().checkPermission(
                Manifest.permission.SYSTEM_ALERT_WINDOW, this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        params.type = isPermit ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_TOAST;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        listView.setVisibility(View.GONE);
        windowManager.addView(listView, params);
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setOnToolMoveListener(OnToolMoveListener onToolMoveListener) {
        this.onToolMoveListener = onToolMoveListener;
    }

    public void setOnStartOtherAppListener(OnStartOtherAppListener onStartOtherAppListener) {
        this.onStartOtherAppListener = onStartOtherAppListener;
    }

    /**
     * 在图标旁展开列表：与图标垂直居中对齐，限制在屏幕内
     *
     * @param iconY      图标的y
     * @param iconHeight 图标的高度
     */
    public void showTool(int iconY, int iconHeight) {
        if (listView == null) {
            return;
        }
        int listHeight = listView.getMeasuredHeight();
        int y = iconY + iconHeight / 2 - listHeight / 2;
        params.y = Math.max(0, Math.min(y, screenHeight - listHeight));
        params.x = 0;
        listView.setVisibility(View.VISIBLE);
        windowManager.updateViewLayout(listView, params);
        isShow = true;
        slide(listView.getMeasuredWidth(), 0);
    }

    /**
     * 收起列表，图标回到屏幕边缘
     */
    public void goneTool() {
        if (listView == null || !isShow) {
            return;
        }
        isShow = false;
        slide(0, listView.getMeasuredWidth());
    }

    /**
     * 列表从偏移from滑到to（0为完全展开），每一帧通知图标：图标x = 列表宽 - 偏移
     */
    private void slide(int from, int to) {
        final int width = listView.getMeasuredWidth();
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ToolIconView.ANIMATOR_TIME);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (listView == null) {
                    animation.cancel();
                    return;
                }
                int offset = (int) animation.getAnimatedValue();
                listView.setTranslationX(offset);
                if (onToolMoveListener != null) {
                    onToolMoveListener.onMove(width, offset);
                }
                if (!isShow && offset == width) {
                    listView.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }

    public void closeToolList() {
        if (listView != null && windowManager != null) {
            windowManager.removeView(listView);
        }
        listView = null;
        isShow = false;
    }

    public void hideToolList() {
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
    }

    public void visibilityToolList() {
        if (listView != null && isShow) {
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickTool(int toolType) {
        String pkg;
        if (toolType == ProjectConstants.SHOT_SCREEN_ID) {
            pkg = ProjectConstants.SHOT_SCREEN_PACKAGE;
        } else if (toolType == ProjectConstants.RECORD_SCREEN_ID) {
            pkg = ProjectConstants.RECORD_SCREEN_PACKAGE;
        } else if (toolType == ProjectConstants.ANNOTATION_ID) {
            pkg = ProjectConstants.ANNOTATION_PACKAGE;
        } else {
            pkg = ProjectConstants.CALCULATOR_PACKAGE;
        }
        goneTool();
        // params is the icon's "showing" flag: the arrow flips back only when the icon is up
        if (ToolIconView.params != null) {
            ToolIconView.getInstance().setCbToolArrow(false);
        }
        AppInfo appInfo = new AppInfo(pkg, null, null, null, AppInfo.ANDROID_APP, false);
        PublicUtils.startAppByAppInfo(context, appInfo, onStartOtherAppListener);
    }

    public interface OnToolMoveListener {
        void onMove(int moveX, float moveY);
    }
}
