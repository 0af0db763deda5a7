/*
 * A video player view that wraps an ExoPlayer PlayerView, plays a list of URLs back to back, and
 * switches between two layouts. The portrait layout is 9/16 of the shorter screen side tall with
 * system bars shown; the full-screen landscape layout is match-parent tall, uses immersive flags
 * and pads the status-bar side. play() is the entry point: it releases any earlier player, sets up
 * the buttons for forced or normal mode, adds an orientation listener in normal mode, builds the
 * player with gesture and event listeners, and prepares the sources. Button clicks, sensor
 * callbacks and the handler share mCurrentMediaIndex, mOrientation, mIsForceOrientation and
 * mIsLockScreen, and report to the host through OnExoPlayerListener.
 */
package com.edu.centralcontrol.library.video.exoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.util.Utils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

/**
 * Acts as the click listener for the full, collect and back buttons; onClick tells them apart by
 * view id.
 */
public class ExoVideoView extends RelativeLayout implements View.OnClickListener{
    private final static String TAG = "ExoVideoView";
    private Context mContext;
    /**
     * Set by casting the constructor's context, so building this view from a non-Activity context
     * throws ClassCastException.
     */
    private Activity mActivity;
    private PlayerView mPlayerView;
    private CustomTimeBar mCustomTimeBar;
    private OnExoPlayerListener mExoPlayerListener = null;
    private SimpleExoPlayer player = null;
    /**
     * Passed to the player in play(); nothing in this class changes it, so every new player starts
     * playing once its source is ready.
     */
    private boolean playWhenReady = true;
    private OrientationEventListener mOrientationListener;
    private RelativeLayout mRlTitle;
    private ImageButton mBtnBack;
    private ImageButton mBtnFull;
    private ImageButton mBtnCollect;
    private boolean mIsForceFullScreen = false; // 宿主是否要求强制全屏
    private boolean mIsForceOrientation = false;//**记录是否需要强制旋转屏幕，默认值为false,true为强制更改方向
    /**
     * Changes only when a sensor reading falls in one of the four snapping windows, or becomes
     * ORIENTATION_UNKNOWN when the device lies flat; angles between windows leave the previous
     * value in place.
     */
    private int mOrientation = -1; // 记录设备当前旋转的角度，-1为未知

    /** 手势相关：音量和亮度 */
    private RelativeLayout mRlVideoRegulator; // 调整器控制台布局
    private ImageButton mBtnRegulator; // 音量或者亮度的图标按钮
    private LinearLayout mLlVideoRregulatorSeekbar; // 音量或者亮度的进度条控制台
    private View mViewRegulatorSeekbar; // 音量或者亮度的进度条

    /** 手势相关：快进和快退 */
    private RelativeLayout mRlVideoProgress; // 快进和快退的时间显示布局
    private TextView mTvPosition; // 当前播放时间
    private TextView mTvDuration; // 总视频时间
    /**
     * The builder and formatter are shared by both seek-overlay labels when Util.getStringForTime
     * turns milliseconds into text.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private ProgressBar mExoBuffering;

    private boolean mIsLockScreen = false; // 是否锁定屏幕，默认不加锁

    // 媒体资源列表和当前索引（从0开始）
    private TextView mTvTitle;
    /**
     * Set by play() and read by seekToMedia and the download click, so those must not run before
     * play().
     */
    private ArrayList<String> mPlayList = null;
    /**
     * Set only by setTitle and indexed with mCurrentMediaIndex, so it needs at least as many
     * entries as the play list for the title updates on auto transition.
     */
    private ArrayList<String> mTitleList = null;
    private int mCurrentMediaIndex = 0;

    // 防抖
    private long lastClickTime = 0;
    /**
     * In milliseconds: a download tap less than 1000 ms after the last accepted one is ignored.
     */
    private final static int MIN_CLICK_DELAY_TIME = 1000;


    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so seeks
     * requested through seekToMedia run in a later pass of that loop rather than inside the
     * caller.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // 1000：切换到指定媒体
            if (msg.what == 1000)
            {
                // Relies on play() having created the player; the index is stored first so the
                // gesture seek and the download button use the new item.
                mCurrentMediaIndex = msg.arg1;
                player.seekTo(mCurrentMediaIndex, 0);
            }
        }
    };


    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * inflate with attachToRoot true adds the layout's children to this view and returns this
     * view, so the lookups in initViews search this view's own hierarchy.
     */
    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mActivity = (Activity) context;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View v = mLayoutInflater.inflate(R.layout.view_exovideo, this, true);
        v.measure(0,0);
        initViews(mContext,v);
    }


    /**
     * The full, collect and back buttons are null-checked, but the buffering spinner and title
     * text are used at once and must be in the layout.
     */
    private void initViews(Context context,View v)
    {
        mPlayerView = v.findViewById(R.id.video_view);
        mCustomTimeBar = v.findViewById(R.id.exo_progress);
        mRlTitle = v.findViewById(R.id.rl_video_title);
        mRlVideoRegulator = v.findViewById(R.id.rl_video_regulator);
        mBtnRegulator = v.findViewById(R.id.exo_regulator);
        mLlVideoRregulatorSeekbar = v.findViewById(R.id.ll_video_regulator_seekbar);
        mViewRegulatorSeekbar = v.findViewById(R.id.exo_regulator_seekbar);
        mRlVideoProgress = v.findViewById(R.id.rl_video_progress);
        mTvPosition = v.findViewById(R.id.exo_progress_position);
        mTvDuration = v.findViewById(R.id.exo_progress_duration);
        mExoBuffering = v.findViewById(R.id.exo_buffering);
        // Tints the buffering spinner's indeterminate drawable with a fixed colour in MULTIPLY
        // mode.
        mExoBuffering.getIndeterminateDrawable().setColorFilter(0xFFDE6F6F,android.graphics.PorterDuff.Mode.MULTIPLY);
        // 快进和快退用
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        // The title bar follows the controller's visibility whenever the requested orientation is
        // anything but SCREEN_ORIENTATION_PORTRAIT. SENSOR_PORTRAIT, as requested by the rotation
        // listener, is a different value, so after a sensor-driven return to portrait the title
        // follows the controller too.
        mPlayerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                int requestOrientation = ((Activity) context).getRequestedOrientation();
                if (requestOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 非竖屏属于全屏（全屏包含了横屏和反向横屏）
                {
                    mRlTitle.setVisibility(visibility);
                }
            }
        });
        mBtnFull = v.findViewById(R.id.exo_full);
        if (mBtnFull != null)
        {
            mBtnFull.setOnClickListener(this);
        }

        mBtnCollect = v.findViewById(R.id.exo_collect);
        if (mBtnCollect != null)
        {
            mBtnCollect.setOnClickListener(this);
        }


        mBtnBack = v.findViewById(R.id.exo_back);
        if (mBtnBack != null)
        {
            mBtnBack.setOnClickListener(this);
        }
        mTvTitle = v.findViewById(R.id.exo_title);
        // Hidden until play() runs in forced mode or a switch to landscape shows it.
        mTvTitle.setVisibility(GONE);


    }

    /**
     * 更改为横屏
     */
    private void changeLandscape() {

        // If the window service is missing, nothing is changed.
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return;
        } else {
            // 设置状态栏高度
            setStatusBarHeight((Activity) mContext, 0);

            // 状态栏隐藏相关标志
            int vis;

            // IMMERSIVE_STICKY exists only from KitKat, so older releases get the same flags
            // without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                vis = View.SYSTEM_UI_FLAG_LOW_PROFILE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                vis = View.SYSTEM_UI_FLAG_LOW_PROFILE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
            // 隐藏状态栏相关
            Window window = ((Activity) mContext).getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(vis);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setAttributes(lp);
        }
    }

    /**
     * 更改为竖屏
     */
    private void changePortrait() {
        // 恢复状态栏高度
        setStatusBarHeight((Activity) mContext, Utils.SCREEN_STATUSBAR_HEIGHT);

        // 状态栏恢复相关
        Window window = ((Activity) mContext).getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 状态栏是否占满屏幕
     */
    private void setFitsSystemWindows(Activity activity, boolean flag) {
        // Applies the flag to the first child of the activity's content root; if the content root
        // has no child, nothing changes.
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        View childAt = parent.getChildAt(0);
        if (childAt != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            childAt.setFitsSystemWindows(flag);
        }
    }

    /**
     * 设置隐藏的状态栏高度
     */
    private void setStatusBarHeight(Activity activity,int height)
    {
        // The placeholder is looked up in the whole activity, not in this view; if it is absent
        // nothing happens. Its layout params are cast to RelativeLayout.LayoutParams, so it must
        // sit in a RelativeLayout.
        View view = (View)activity.findViewById(R.id.view_statusbar);
        if (view != null)
        {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
            lp.height = height;
            view.setLayoutParams(lp);
        }

    }

    /**
     * 判断是否鸿蒙
     */
    private boolean isHarmony(Context context) {
        try {
            getResources();
            // If the system has no config_os_brand string, getIdentifier returns 0 and getString
            // throws; the catch turns that, or any other failure, into false.
            return context.getString(Resources.getSystem().getIdentifier("config_os_brand", "string", "android")).equals("harmony");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns 0 on a device that isHarmony detects and Utils.SCREEN_STATUSBAR_HEIGHT otherwise.
     * Callers read 0 as "pad both sides" and any other value as the size of one side's padding.
     */
    private int getStatusBarHeight()
    {
        int height = 0;
        if (isHarmony(mContext))
        {
            height = 0;
        }
        else
        {
            height = Utils.SCREEN_STATUSBAR_HEIGHT;
        }
        return height;
    }

    /**
     * 视频播放
     * @param list 可以播放多个
     * @param isForceFullScreen 是否要求强制全屏
     * @param showDownload 是否显示下载按钮
     * @param showCollect 是否显示收藏功能
     * @param status 当前视频是否被收藏
     */
    public void play(ArrayList<String> list, boolean isForceFullScreen,boolean showDownload, boolean showCollect, boolean status) {
        // Releases any player and orientation listener from an earlier call, so play() can be
        // called again for a new list.
        onDestroy();
        mPlayList = list;
        mCurrentMediaIndex = 0;
        mIsForceFullScreen = isForceFullScreen;
        // In forced mode no orientation listener is added, so the screen stays landscape until the
        // activity ends, and the back button finishes the activity.
        if (mIsForceFullScreen) // 初始化为强制全屏状态
        {
            // 直接设置为横屏状态
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            // In forced mode the full button becomes a download button; onClick sends the current
            // URL to onStartDownload instead of going full screen.
            if (showDownload)
            {
                mBtnFull.setImageResource(R.mipmap.video_icon_download);
            }
            else
            {
                mBtnFull.setVisibility(View.INVISIBLE);
            }


            if (showCollect)
            {
                if (status)
                {
                    mBtnCollect.setImageResource(R.mipmap.video_icon_collect);
                }
                else
                {
                    mBtnCollect.setImageResource(R.mipmap.video_icon_nocollect);
                }
                mBtnCollect.setVisibility(View.VISIBLE);

            }
            else
            {
                mBtnCollect.setVisibility(View.INVISIBLE);
            }

            mTvTitle.setVisibility(View.VISIBLE);
            // 鸿蒙返回0，状态栏隐藏后视频画面依然会占据状态栏区域
            int height = getStatusBarHeight();
            // Example: with a 60 px status bar, a device that isHarmony detects gets 60 px padding
            // left and right; any other device gets 60 px on the right only.
            if (height == 0)
            {
                setPadding(Utils.SCREEN_STATUSBAR_HEIGHT, 0, Utils.SCREEN_STATUSBAR_HEIGHT,0);
            }
            else
            {
                setPadding(0, 0, height,0);
            }

            // 切换成横屏
            changeLandscape();
        }
        else
        {
            mBtnCollect.setVisibility(View.INVISIBLE);
            mTvTitle.setVisibility(View.GONE);
            Display defaultDisplay = mActivity.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getMetrics(dm);
            // A square screen counts as landscape. Here only the full button and system UI change;
            // the view's layout height is left as it is.
            if (dm.widthPixels >= dm.heightPixels)
            {
                mBtnFull.setVisibility(INVISIBLE);

                // 切换成横屏
                changeLandscape();
            }
            else
            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                // Multiplying before dividing keeps precision: a 1080 x 1920 screen gives 1080 * 9
                // / 16 = 607 px after integer division.
                layoutParams.height = Math.min(dm.widthPixels, dm.heightPixels) * 9 / 16;
                setLayoutParams(layoutParams);
                // 显示状态栏（系统顶部栏）
                setPadding(0, 0, 0,0);
                mBtnFull.setVisibility(VISIBLE);

                // 切换成竖屏(注意顺序)
                changePortrait();
            }

            // 跟随旋转屏幕监听
            mOrientationListener = new OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int rotation) {
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    // 记录旧的旋转角度
                    int oldOrientation = mOrientation;
                    // 只检测4个角度
                    // 忽略正面放置手机
                    if (rotation == ORIENTATION_UNKNOWN) {
                        mOrientation = ORIENTATION_UNKNOWN;
                        return;
                    }

                    // 竖屏的角度范围
                    if (rotation > 350 || rotation < 10) {
                        mOrientation = 0;
                    }
                    // 左转判断
                    else if (rotation > 80 && rotation < 100) {
                        mOrientation = 90;
                    }
                    // 反向竖屏的角度范围
                    else if (rotation > 170 && rotation < 190) {
                        mOrientation = 180;
                    }
                    // 右转判断
                    else if (rotation > 260 && rotation < 280) {
                        mOrientation = 270;
                    }

                    // 锁屏判断
                    if (mIsLockScreen) {
                        return;
                    }
                    // 系统旋转设置
                    int mode = 0;
                    try {
                        mode = Settings.System.getInt(mActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        if (mode == 0) {
                            return;
                        }
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    if (mOrientation == 0 || 180 == mOrientation) {
                        // 宿主要求更改为竖屏
                        if (mIsForceOrientation)
                        {
                            mIsForceOrientation = false;
                            if (oldOrientation != mOrientation)
                            {
                                // 旋转屏幕
                                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                            }
                        }
                        else
                        {
                            // Without the bucket check, every reading inside the same window would
                            // redo the layout and call the host again.
                            if (oldOrientation != mOrientation)
                            {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                                layoutParams.height = Math.min(dm.widthPixels, dm.heightPixels) * 9 / 16;
                                setLayoutParams(layoutParams);
                                setPadding(0, 0, 0,0);
                                mBtnFull.setVisibility(View.VISIBLE);
                                mTvTitle.setVisibility(View.GONE);
                                if (mExoPlayerListener != null)
                                {
                                    mExoPlayerListener.onNormalScreen();
                                }
                                // 旋转屏幕
                                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                // 切换成竖屏(注意顺序)
                                changePortrait();
                            }
                        }
                    } else if (90 == mOrientation || 270 == mOrientation) {
                        // 宿主要求更改为横屏
                        if (mIsForceOrientation) {
                            mIsForceOrientation = false;
                            if (oldOrientation != mOrientation) {
                                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            }
                        } else {
                            if (oldOrientation != mOrientation)
                            {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                                // -1 is MATCH_PARENT, so the view fills its parent's height.
                                layoutParams.height = -1;
                                setLayoutParams(layoutParams);

                                int height = getStatusBarHeight();
                                // The padding goes on the side where the status bar ends up: 270
                                // pads the right and 90 the left. A device that isHarmony detects
                                // pads both sides by the full status-bar height.
                                if (height == 0)
                                {
                                    setPadding(Utils.SCREEN_STATUSBAR_HEIGHT, 0, Utils.SCREEN_STATUSBAR_HEIGHT,0);
                                }
                                else
                                {
                                    // 状态栏顶部朝下需要留出空白，反之则没必要
                                    if (270 == mOrientation)
                                    {
                                        setPadding(0, 0, height,0);
                                    }
                                    else
                                    {
                                        setPadding(height, 0, 0,0);
                                    }
                                }
                                mBtnFull.setVisibility(View.INVISIBLE);
                                mTvTitle.setVisibility(VISIBLE);
                                if (mExoPlayerListener != null)
                                {
                                    mExoPlayerListener.onFullScreen();
                                }


                                // 旋转屏幕
                                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                // 切换成横屏
                                changeLandscape();

                            }
                        }
                    }

                }
            };
            // When the device can't report orientation, the listener stays off and only the full
            // and back buttons change the layout.
            if (mOrientationListener.canDetectOrientation())
            {
                mOrientationListener.enable();
            }
            else {
                mOrientationListener.disable();
            }
        }
        player = new SimpleExoPlayer.Builder(mContext).setLoadControl(new DefaultLoadControl()).build();
        // 通过 Touch 事件来进行声音和亮度的调整
        mPlayerView.setOnTouchListener(new VideoGesture(mContext, new OnVideoGestureChangeListener()
        {
            @Override
            public void onVolumeChanged(int percent, int currentVolume)
            {
                if (mRlVideoRegulator.getVisibility() != View.VISIBLE)
                {
                    mRlVideoRegulator.setVisibility(View.VISIBLE);
                }
                mPlayerView.hideController();
                // 等分长度
                int maxSize = mLlVideoRregulatorSeekbar.getWidth();
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mViewRegulatorSeekbar.getLayoutParams();
                // The percent becomes a share of the container width: 40 percent of a 500 px track
                // gives 200 px. Before layout the width is 0, so the bar stays at 0.
                linearParams.width = percent * maxSize / 100;
                mViewRegulatorSeekbar.setLayoutParams(linearParams);
                mBtnRegulator.setImageResource(R.mipmap.video_icon_volume);
            }

            @Override
            public void onBrightnessChanged(int percent)
            {
                if (mRlVideoRegulator.getVisibility() != View.VISIBLE)
                {
                    mRlVideoRegulator.setVisibility(View.VISIBLE);
                }
                mPlayerView.hideController();
                int maxSize = mLlVideoRregulatorSeekbar.getWidth();
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mViewRegulatorSeekbar.getLayoutParams();
                linearParams.width = percent * maxSize / 100;
                mViewRegulatorSeekbar.setLayoutParams(linearParams);
                mBtnRegulator.setImageResource(R.mipmap.video_icon_brightness);
            }

            @Override
            public void onNoGesture()
            {
                // Runs when a gesture ends: both overlays are hidden and the controller comes
                // back.
                mRlVideoRegulator.setVisibility(View.GONE);
                mRlVideoProgress.setVisibility(View.GONE);
                mPlayerView.showController();
            }

            @Override
            public void onShowSeekSize(long newPosition, boolean seekTotalTime,boolean seekPosition)
            {
                if (mRlVideoProgress.getVisibility() != View.VISIBLE)
                {
                    mRlVideoProgress.setVisibility(View.VISIBLE);
                }
                mPlayerView.hideController();
                // The labels update on every move, but the player seeks only when seekTotalTime is
                // true; otherwise the position is only shown.
                mTvPosition.setText(Util.getStringForTime(formatBuilder, formatter, newPosition));
                mTvDuration.setText(Util.getStringForTime(formatBuilder, formatter, player.getDuration()));
                if (seekTotalTime)
                {
                    // mCurrentMediaIndex是索引号
                    player.seekTo(mCurrentMediaIndex, newPosition);
                }
            }
        },player));

        Player.EventListener eventListener = new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // At the end of playback the player is paused and placed 30 ms into the current
                // item before the host hears onFinished, so nothing restarts on its own.
                if (playbackState == Player.STATE_ENDED)
                {
                    /*
                     * 当视频一次性播放完成之后可以执行的操作
                     */
                    player.setPlayWhenReady(false);
                    player.seekTo(mCurrentMediaIndex, 30);
                    if (mExoPlayerListener != null) {
                        mExoPlayerListener.onFinished();
                    }
                }
            }
            @Override
            public void onIsPlayingChanged(boolean isPlaying)
            {
                // Keeps the display awake only while video is actually playing.
                if (isPlaying)
                {
                    mPlayerView.setKeepScreenOn(true);
                }
                else
                {
                    mPlayerView.setKeepScreenOn(false);
                }
            }
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                    IOException cause = error.getSourceException();
                    if (cause instanceof HttpDataSource.HttpDataSourceException) {
                        // An HTTP error occurred.
                        HttpDataSource.HttpDataSourceException httpException = (HttpDataSource.HttpDataSourceException) cause;
                        // This is the request for which the error occurred.
                        DataSpec requestDataSpec = httpException.dataSpec;
                        if (httpException instanceof HttpDataSource.InvalidResponseCodeException) {
                            // Cast to InvalidResponseCodeException and retrieve the response code,
                            // message and headers.
                        } else {
                            // Try calling httpException.getCause() to retrieve the underlying cause,
                            // although note that it may be null.
                        }

                    }
                }
            }
            @Override
            public void onPositionDiscontinuity(int reason)
            {
                // Only automatic moves to the next item update the index, title and host here.
                // Seeks from seekToMedia report another reason and don't reach this block.
                if(reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION)
                {
                    mCurrentMediaIndex = player.getCurrentWindowIndex();
                    mTvTitle.setText(mTitleList.get(mCurrentMediaIndex));
                    if (mExoPlayerListener != null)
                    {
                        mExoPlayerListener.onMidiaChanged(mCurrentMediaIndex);
                    }
                }
            }

            @Override
            public void onSeekProcessed() {

            }
        };
        player.addListener(eventListener);
        // The start position is set before prepare, so each new list begins at item 0, position 0.
        player.setPlayWhenReady(playWhenReady);
        // 重置
        player.seekTo(mCurrentMediaIndex, 0);

        int size = mPlayList.size();
        MediaSource[] mediaSources = new MediaSource[size];
        for (int i = 0; i < size; i++)
        {
            mediaSources[i] = buildMediaSource(Uri.parse(mPlayList.get(i)));
        }
        // A single URL is used directly; two or more are joined into one timeline whose window
        // indexes match the play list indexes. An empty list gives an empty concatenation.
        MediaSource mediaSource = (size == 1) ? mediaSources[0] : new ConcatenatingMediaSource(mediaSources);
        // Prepare the player with the source.
        player.prepare(mediaSource);
        mPlayerView.setPlayer(player);
    }


    /**
     * Returns true when the index is inside the play list and a switch has been posted; the seek
     * itself happens later on the handler. Example: with three URLs, index 3 returns false and
     * nothing is posted.
     */
    public boolean seekToMedia(int targetMediaIndex)
    {
        boolean info = false;
        if (targetMediaIndex >= 0 && targetMediaIndex < mPlayList.size())
        {
            info = true;
            Message msg = mHandler.obtainMessage();
            msg.what = 1000;
            msg.arg1 = targetMediaIndex;
            mHandler.sendMessage(msg);
        }
        return info;
    }


    /**
     * 由外部设置是否锁定屏幕
     * @param isLockScreen 是否锁定屏幕
     */
    public void setIsLockScreen(boolean isLockScreen)
    {
        mIsLockScreen = isLockScreen;
    }

    /**
     * 获取当前是否锁定屏幕
     * @return 是否锁定屏幕
     */
    public boolean getIsLockScreen()
    {
        return mIsLockScreen;
    }

    /**
     * 设备旋转的角度
     * @return 角度可以为0,90,180,270
     */
    public int getDisplayRotation()
    {
        // 角度值0-3
        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        switch (rotation)
        {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        return degree;
    }


    private MediaSource buildMediaSource(Uri uri)
    {
        // The second argument is the HTTP user agent. A new factory is made for each URL, and
        // DefaultDataSource can read local, asset, content and HTTP URIs.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, "com.edu.classroom.medialibrary.video.exoplayer");

        // A progressive source reads a single media file, not an adaptive stream manifest.
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

    }


    /**
     * Shows the entry at the current index at once, so the list must reach that index.
     */
    public void setTitle(ArrayList<String> list)
    {
        mTitleList = list;
        mTvTitle.setText(mTitleList.get(mCurrentMediaIndex));
    }

    public void setExoPlayerListener(OnExoPlayerListener listener)
    {
        mExoPlayerListener = listener;
    }

    /**
     * Callbacks to the host: screen-mode changes from buttons or rotation, a download request with
     * the current URL, end of playback, automatic item changes and collect taps.
     */
    public interface OnExoPlayerListener {
        void onFullScreen();
        void onNormalScreen();
        void onStartDownload(String url);
        void onFinished();
        void onMidiaChanged(int currentIndex);
        void onClickCollect();
    }


    /**
     * 退出播放
     * @return 是否成功触发了返回界面
     */
    public boolean onClickBack()
    {
        boolean info = false;
        if (mBtnBack != null)
        {
            mBtnBack.performClick();
            info = true;
        }
        return info;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exo_full) {
            // Example of the debounce: taps at 0 ms and 600 ms send one download, and a tap at
            // 1200 ms sends a second.
            if (mIsForceFullScreen)
            {
                //防抖判断
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = currentTime;
                if (mExoPlayerListener != null)
                {
                    mExoPlayerListener.onStartDownload(mPlayList.get(mCurrentMediaIndex));
                }
            }
            else
            {

                // The flag stops the orientation listener from redoing this layout on its next
                // reading, and the fixed LANDSCAPE request turns the screen whatever the sensor
                // says.
                mIsForceOrientation = true;
                // 宿主强制切换成横屏
                ((Activity)mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                layoutParams.height = -1;
                setLayoutParams(layoutParams);

                int height = getStatusBarHeight();
                // A device that isHarmony detects pads both sides by the full status-bar height;
                // any other device pads only the right side.
                if (height == 0)
                {
                    setPadding(Utils.SCREEN_STATUSBAR_HEIGHT, 0, Utils.SCREEN_STATUSBAR_HEIGHT,0);
                }
                else
                {
                    setPadding(0, 0, height,0);
                }

                mBtnFull.setVisibility(View.INVISIBLE);
                mTvTitle.setVisibility(VISIBLE);

                // 切换成横屏
                changeLandscape();
                if (mExoPlayerListener != null)
                {
                    mExoPlayerListener.onFullScreen();
                }

            }
        } else if (v.getId() == R.id.exo_back) {
            if (mIsForceFullScreen)
            {
                ((Activity) mContext).finish();
            }
            else
            {
                // Landscape (90 or 270) returns to the portrait layout; in portrait, back finishes
                // the activity.
                int orientation = getDisplayRotation();
                if (orientation == 90 || orientation == 270)
                {
                    // 当前是横屏
                    if (orientation != 0 && orientation != 180)
                    {
                        mIsForceOrientation = true;
                        // 宿主强制切换成竖屏
                        ((Activity)mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        Display defaultDisplay = mActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics dm = new DisplayMetrics();
                        defaultDisplay.getMetrics(dm);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                        // This uses heightPixels as read right now rather than the shorter side: a
                        // reading of 1080 gives 607 px.
                        layoutParams.height = dm.heightPixels* 9/16;
                        setLayoutParams(layoutParams);

                        setPadding(0, 0, 0,0);

                        mBtnFull.setVisibility(View.VISIBLE);

                        mTvTitle.setVisibility(View.GONE);
                        // 切换成竖屏(注意顺序)
                        changePortrait();

                        if (mExoPlayerListener != null)
                        {
                            mExoPlayerListener.onNormalScreen();
                        }
                    }
                }
                else
                {
                    // 当前是竖屏，则结束当前页面
                    ((Activity) mContext).finish();
                }
            }


        } else if (v.getId() == R.id.exo_collect) {
            // Only informs the host; the icon changes when the host calls setCollectStatus.
            if (mExoPlayerListener != null)
            {
                mExoPlayerListener.onClickCollect();
            }
        }
    }


    /**
     * 收藏图标状态设置
     * @param isCollect 是否收藏
     */
    public void setCollectStatus(boolean isCollect)
    {
        if (isCollect)
        {
            mBtnCollect.setImageResource(R.mipmap.video_icon_nocollect);
        }
        else
        {
            mBtnCollect.setImageResource(R.mipmap.video_icon_collect);
        }
    }

    /**
     * Only pauses; the player, its list and its position are kept.
     */
    public void onPause()
    {
        if (player != null)
        {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Disables the orientation listener and releases the player. The null check means a second
     * call skips the release, and play() calls this first to drop any earlier player.
     */
    public void onDestroy()
    {
        if (mOrientationListener != null)
        {
            mOrientationListener.disable();
        }

        if (player != null)
        {
            player.release();
            player = null;
        }
    }

    public void onResume()
    {
    }
}
