/*
 * A floating side-bar button drawn in its own WindowManager window at the right screen edge; the
 * user drags it vertically and taps it to expand or collapse the ToolListView tool list.
 * createToolIcon builds the window once. The static params field doubles as the created flag,
 * which closeIcon clears, so create and close must alternate. onTouch handles touches: a drag
 * moves the window's y, while a release near the press point toggles the list along with the arrow
 * checkbox and icon. An orientation listener keeps the screen height passed to the tool list up to
 * date.
 */
package com.edu.classroom.edulibrary.slidetool;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.listener.ScreenOrientationListener;
import com.edu.classroom.edulibrary.util.ProjectConstants;
import com.edu.classroom.edulibrary.util.PublicUtils;

/**
 * 侧边栏：图标
 *
 */
public class ToolIconView implements View.OnClickListener, GestureDetector.OnGestureListener, View.OnTouchListener {

    /**
     * volatile together with the double-checked lock in getInstance yields one instance shared by
     * all callers.
     */
    private volatile static ToolIconView instance;

    public static ToolIconView getInstance() {
        if (instance == null) {
            synchronized (ToolIconView.class) {
                if (instance == null) {
                    instance = new ToolIconView();
                }
            }
        }
        return instance;
    }

    private ToolListView toolListView;

    /**
     * Static like params, so getWindowManager can return it; it is null before createToolIcon and
     * after closeIcon.
     */
    private static WindowManager wmView;
    //在当前的界面始终显示悬浮按钮
    public static WindowManager.LayoutParams params;
    private RelativeLayout iconView;
    private ImageView imvIcon;
    private CheckBox cbToolArrow;
    private RelativeLayout rlIcon;
    private Context context;

    public static int ANIMATOR_TIME = 200;

    private static final int SENSOR_ANGLE = 10;//方向角吸附到0/90/180/270度的容差
    private static ScreenOrientationListener screenOrientationListener;

    /**
     * screenHeight is the current height used for clamping and for the list; the default pair
     * holds the size captured at creation, which the orientation listener swaps between.
     */
    private int screenWidth, screenHeight;
    private int screenDefaultWidth, screenDefaultHeight;
    private int viewWidth, viewHeight;
    /**
     * Snapshot of params.x/y taken at press time, compared on release to tell a tap from a drag.
     */
    private int startX, startY;
    /**
     * Last raw touch position; each move adds the delta since this point, then replaces it.
     */
    private int mTouchStartX, mTouchStartY;
    private int mStartX, mStartY;
    private GestureDetector detector;//手势识别器

    public static WindowManager getWindowManager() {
        return wmView;
    }

    public void createToolIcon(Context context, int toolType) {
        //防止重复生成图标
        if (params != null) {
            return;
        }
        this.context = context.getApplicationContext();
        //初始化工具列表
        toolListView = ToolListView.getInstance();
        toolListView.createToolList(context, toolType);
        //获取WindowManager
        wmView = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        //设置LayoutParams(全局变量）相关参数
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        String pkgName = context.getPackageName();
        boolean isPermit = context.getPackageManager().checkPermission(
                Manifest.permission.SYSTEM_ALERT_WINDOW, pkgName) == PackageManager.PERMISSION_GRANTED;
        // Without SYSTEM_ALERT_WINDOW granted, the window falls back to TYPE_TOAST; when the
        // permission is granted, this type is replaced by TYPE_PHONE further down, before addView.
        if (isPermit) {
            //系统提示类型,重要
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        //实例化图标图标
        iconView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_tool_icon, null);
        //测量图标的宽高
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        iconView.measure(w, h);
        // The screen size is cached in ProjectConstants; a zero height means it has not been read
        // yet, so both values are taken from the default display once.
        if (ProjectConstants.SCREEN_HEIGHT == 0) {
            WindowManager tempWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            ProjectConstants.SCREEN_WIDTH = tempWm.getDefaultDisplay().getWidth();
            ProjectConstants.SCREEN_HEIGHT = tempWm.getDefaultDisplay().getHeight();
        }

        screenWidth = screenDefaultWidth = ProjectConstants.SCREEN_WIDTH;
        screenHeight = screenDefaultHeight = ProjectConstants.SCREEN_HEIGHT;

        PublicUtils.print("侧边栏获取屏幕宽高", "screenHeight:" + screenHeight);
        viewWidth = iconView.getMeasuredWidth();
        viewHeight = iconView.getMeasuredHeight();
        //params.type：系统提示类型,重要
        if (isPermit) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        //params.format：像素格式
        params.format = PixelFormat.RGBA_8888;
        //params.flags：窗口不获取焦点，窗口以外的点击事件交由所在窗口处理
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //sLayoutParams.gravity：悬浮窗的停放位置
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        //params.x/y：相对于gravity的X/Y坐标位置
        params.x = 0;
        // TOP|RIGHT gravity makes x the distance from the right edge and y the distance from the
        // top, so x 0 sits flush right and y centres the icon: a 1920 screen with a 120 icon gives
        // y = 900.
        params.y = (screenHeight - viewHeight) / 2;
        //params.width/height：悬浮窗的宽高
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //调用WindowManager的addView方法添加悬浮窗
        wmView.addView(iconView, params);
        // initView needs iconView and toolListView, both created above.
        initView();
        // The listener is static and created once; closeIcon disables and clears it, so a later
        // createToolIcon registers a new one.
        if (screenOrientationListener == null) {
            screenOrientationListener = new ScreenOrientationListener(context);
            screenOrientationListener.setOnOrientationChangedListener(new ScreenOrientationListener.OnOrientationChangedListener() {
                @Override
                public void onOrientationChanged(int orientation) {
                    // Readings strictly within 10 degrees of 0, 90, 180 or 270 snap to that angle,
                    // and any value below 10 counts as 0; others, such as 45, stay unsnapped,
                    // match neither check below and leave screenHeight unchanged.
                    if (orientation > 360 - SENSOR_ANGLE || orientation < SENSOR_ANGLE) {
                        int changeAngle = 0;
                        orientation = changeAngle;
                    } else if (orientation > 90 - SENSOR_ANGLE
                            && orientation < 90 + SENSOR_ANGLE) {
                        int changeAngle = 90;
                        orientation = changeAngle;
                    } else if (orientation > 180 - SENSOR_ANGLE
                            && orientation < 180 + SENSOR_ANGLE) {
                        int changeAngle = 180;
                        orientation = changeAngle;
                    } else if (orientation > 270 - SENSOR_ANGLE
                            && orientation < 270 + SENSOR_ANGLE) {
                        int changeAngle = 270;
                        orientation = changeAngle;
                    }

                    // At 0 or 180 the height becomes the creation-time width, and at 90 or 270 the
                    // creation-time height; for example, 85 snaps to 90 and restores
                    // screenDefaultHeight.
                    if (orientation == 0 || orientation == 180) {
                        screenHeight = screenDefaultWidth;
                    } else if (orientation == 90 || orientation == 270) {
                        screenHeight = screenDefaultHeight;
                    }
                    toolListView.setScreenHeight(screenHeight);

                    PublicUtils.print("ToolIconOrientation", orientation + ",," + params.x + ",," + PublicUtils.isScreenOrVer(context));
                }
            });
            screenOrientationListener.enable();
        }

    }

    private void initView() {
        rlIcon = iconView.findViewById(R.id.rl_icon);
        imvIcon = iconView.findViewById(R.id.imv_icon);
        cbToolArrow = iconView.findViewById(R.id.cb_tool_arrow);
        rlIcon.setOnClickListener(this);
        imvIcon.setOnClickListener(this);
        setGestureDetector();
        // The tool list reports its movement here; the icon's x becomes moveX - moveY, truncated
        // to int, and the window is laid out again to follow it.
        toolListView.setOnToolMoveListener(new ToolListView.OnToolMoveListener() {
            @Override
            public void onMove(int moveX, float moveY) {
                params.x = (int) (moveX - moveY);
                wmView.updateViewLayout(iconView, params);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_icon) {
            //点击图标时不做处理，展开收起由onTouch负责
        }
    }

    /**
     * All gesture callbacks do nothing and return false; the detector only receives events, while
     * onTouch's own switch does the work.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    private void setGestureDetector() {
        // The icon container and the image share this listener, so pressing either one drags or
        // toggles the same window.
        detector = new GestureDetector(this);
        rlIcon.setOnTouchListener(this);
        imvIcon.setOnTouchListener(this);
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Before createToolIcon or after closeIcon there is no window to move, so only the
        // detector sees the event.
        if (params == null) {
            return detector.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The sizes are read again on each press, so clamping uses the icon's current
                // measured size.
                viewWidth = iconView.getMeasuredWidth();
                viewHeight = iconView.getMeasuredHeight();

                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                startX = params.x;
                startY = params.y;
                return detector.onTouchEvent(event);
            }
            case MotionEvent.ACTION_MOVE:
                // Dragging works only while the arrow is unchecked, which is the collapsed state,
                // since a tap checks it right after showing the list.
                if (!cbToolArrow.isChecked()) {
                    int mMoveStartX = (int) event.getRawX();
                    int mMoveStartY = (int) event.getRawY();
                    // Example: a previous raw y of 800 and a current one of 830 move the window
                    // down 30; y is capped at screenHeight - viewHeight so the icon stays above
                    // the bottom edge, and x is forced back to 0 to keep it at the right edge.
                    params.y += mMoveStartY - mTouchStartY;
                    if (params.y > (screenHeight - viewHeight)) {
                        params.y = screenHeight - viewHeight;
                    }
                    params.x = 0;
                    wmView.updateViewLayout(iconView, params);

                    // Storing the new raw position makes the next move add only its own increment.
                    mTouchStartX = mMoveStartX;
                    mTouchStartY = mMoveStartY;

                }
                break;
            case MotionEvent.ACTION_UP: {
                // Distance from the press-time position: a start y of 900 and an end y of 903 give
                // 3, a tap; anything over 5px counts as a drag and changes nothing.
                float distance = distanceTo(startX, startY, params.x, params.y);
                if (distance > 5) {

                } else {
                    toolListView.setScreenHeight(screenHeight);
                    // Checked means the list is showing, so a tap hides it, or else shows it
                    // beside the icon's current y; the checkbox then flips, and the arrow points
                    // right when checked and left when not.
                    if (cbToolArrow.isChecked()) {
                        toolListView.goneTool();
                    } else {
                        toolListView.showTool(params.y, viewHeight);
                    }
                    cbToolArrow.setChecked(!cbToolArrow.isChecked());
                    //箭头设置
                    if (cbToolArrow.isChecked()) {
                        imvIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_tool_arrow_right));

                    } else {
                        imvIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_tool_arrow_left));
                    }
                }
                break;
            }
        }

        return detector.onTouchEvent(event);
    }

    //两点之间的直线距离计算
    private float distanceTo(float ap1, float ap2, float bp1, float bp2) {
        // Euclidean distance between (ap1, ap2) and (bp1, bp2); for example, (0, 900) to (0, 903)
        // gives 3.
        float p1 = ap1 - bp1;
        float temp1 = Math.abs(p1 * p1);
        float p2 = ap2 - bp2;
        float temp2 = Math.abs(p2 * p2);
        return (float) Math.sqrt(temp1 + temp2);
    }

    /**
     * 设置箭头状态
     *
     * @param isShow
     */
    public void setCbToolArrow(boolean isShow) {
        // Requires createToolIcon to have run, since cbToolArrow, imvIcon and context are set
        // there; it uses the same arrow rule as a tap.
        cbToolArrow.setChecked(isShow);
        //设置图标
        if (cbToolArrow.isChecked()) {
            imvIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_tool_arrow_right));

        } else {
            imvIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_tool_arrow_left));
        }
    }

    /**
     * 关闭悬浮窗
     */
    public void closeIcon() {
        // Clearing wmView and params lets a later createToolIcon build the window again.
        if (wmView != null) {
            wmView.removeView(iconView);
            wmView = null;
            params = null;
        }
        if (screenOrientationListener != null) {
            screenOrientationListener.disable();
            screenOrientationListener = null;
        }
        if (toolListView != null) {
            toolListView.closeToolList();
        }
    }

    /**
     * 隐藏悬浮窗
     */
    public void hideIcon() {
        // Hides without removing the window, so visibilityIcon can show it again in the same
        // place; both methods skip each part whose reference is still null.
        if (iconView != null) {
            iconView.setVisibility(View.GONE);
        }
        if (toolListView != null) {
            toolListView.hideToolList();
        }
    }

    /**
     * 显示悬浮窗
     */
    public void visibilityIcon() {
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        }
        if (toolListView != null) {
            toolListView.visibilityToolList();
        }
    }
}
