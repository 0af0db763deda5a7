/*
 * Shows text messages, opens pushed files and plays ring sounds on request. Each intent's action
 * names the job, and its data extra carries a JSON object. onStartCommand parses that JSON on the
 * main thread and dispatches it. Text goes into one of two overlay windows added through
 * WindowManager, files go to preview, video or system open activities, and rings go to a single
 * shared MediaPlayer. An overlay is removed either by its view's completion callback or by a
 * delayed CANCEL_MSG or CANCEL_PUSH_MSG handled by WorkerHandler, so each new show first clears
 * any pending cancel.
 */
package com.edu.centralcontrol.library.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.activity.PreviewFileWebActivity;
import com.edu.centralcontrol.library.activity.PreviewImageActivity;
import com.edu.centralcontrol.library.util.Constants;
import com.edu.centralcontrol.library.util.FileUtils;
import com.edu.centralcontrol.library.util.SharedPrefUtil;
import com.edu.centralcontrol.library.video.activity.ExoPlayerFullScreenActivity;
import com.edu.centralcontrol.library.view.ControlMsgView;
import com.edu.centralcontrol.library.view.PushMsgView;
import com.edu.centralcontrol.library.work.WorkConstants;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkerService extends IntentService implements ControlMsgView.OnMsgShowCompleteListener,
        PushMsgView.OnPushMsgViewCloseListener {

    public static final String TAG = "WorkerService";
    private Context mContext;
    private boolean isNeedKeepMsg = false;
    private PushMsgView mPushView;
    private ControlMsgView msgView;
    private View view;
    //定义浮动窗口布局
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    /**
     * These are the what codes handled by WorkerHandler, one for each overlay kind.
     */
    public static final int CANCEL_MSG = 1968;
    public static final int CANCEL_PUSH_MSG = 1969;
    private WorkerHandler mHandler;
    /**
     * mDuration is the ring clip length and mPlayTime the requested play time, both in ms.
     * startPlayRingTime is the wall-clock start used to decide whether a finished clip loops
     * again.
     */
    private long mDuration = 0;
    private MediaPlayer mPlayer;
    private long mPlayTime = 0;
    private int screenWidth;
    private int screenHeight;
    private long startPlayRingTime ;

    public WorkerService() {
        // The name is given to the IntentService worker thread.
        super("WorkerService");
        isNeedKeepMsg = false;
        mDuration = 0;
        mPlayTime = 0;
    }

    @Override
    public void onMsgShowComplete() {
        Log.e(TAG, "onMsgShowComplete");
        removeFloatWindow();
    }

    @Override
    public void onPushMsgClose() {
        removePushFloatWindow();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Created on the main thread here, so delayed cancels run on the same thread that added
        // the overlay views.
        mHandler = new WorkerHandler(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only logs the action. onStartCommand does not call super, so intents started through it
        // never reach this method.
        if (intent != null) {
            String action = intent.getAction();
            Log.e(TAG, "onHandleIntent ACTION = " + action);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            SharedPrefUtil spUtils = new SharedPrefUtil(mContext, Constants.SP_NAME);
            // Screen size is read from preferences on every start, defaulting to 1920x1080. It is
            // only used to place the corner push window.
            screenWidth = spUtils.getInt(Constants.SP_WIDTH, 1920);
            screenHeight =spUtils.getInt(Constants.SP_HEIGHT, 1080);

            String action = intent.getAction();
            String data = intent.getStringExtra("data");
            try {
                // Malformed JSON throws JSONException, which is printed, and the intent is
                // dropped. Missing keys fall back to the opt defaults: empty string, 0 or null.
                JSONObject msg = new JSONObject(data);
                Log.e(TAG, "ACTION = " + action);
                if (WorkConstants.TYPE_MSG_SHOW.equals(action)) {

                    String recordId = msg.optString("recordId");
                    String pushid = msg.optString("pushid");
                    String message = msg.optString("message");
                    long startTime = msg.optLong("startTime");
                    long endTime = msg.optLong("endTime");
                    int loop = msg.optInt("loop");
                    int playType = msg.optInt("playtype");
                    Log.e(TAG, "bundle = " + message);
                    // playtype 0 uses the top marquee view, and any other value uses the push
                    // view. An existing window of the same kind is removed first, so at most one
                    // of each stays attached.
                    if (playType == 0) {
                        if (msgView != null) {
                            removeFloatWindow();
                            createFloatWindow(playType);
                            showMessage(message, loop, endTime);
                        } else {//创建浮动窗口
                            createFloatWindow(playType);//创建浮动窗口
                            showMessage(message, loop, endTime);
                        }


                    } else {//创建浮动窗口
                        if (mPushView != null) {
                            removePushFloatWindow();
                            createFloatWindow(playType);//创建浮动窗口
                            showPushMsg(message, endTime);
                        } else {//创建浮动窗口
                            createFloatWindow(playType);//创建浮动窗口
                            showPushMsg(message, endTime);
                        }

                    }
                } else if (WorkConstants.TYPE_FILE_PUSH.equals(action)) {
                    String openType = msg.optString("opentype");
                    String rootPath = msg.optString("rootpath");
                    String webUrl = msg.optString("webUrl");
                    JSONArray fileArray = msg.optJSONArray("fileArray");

                    // A missing fileArray counts as zero files, leaving only webUrl able to open
                    // anything.
                    int len = fileArray == null ? 0 : fileArray.length();
                    ArrayList<String> videolist = new ArrayList<>();
                    ArrayList<String> titlelist = new ArrayList<>();
                    for (int i = 0; i < len; i++) {
                        String filePath = fileArray.optString(i);
                        // With opentype 1, a viewer is chosen per file by its lower-cased
                        // extension, and media files are collected to play as one playlist after
                        // the loop. With opentype 2, rootpath is opened once per array entry. Any
                        // other opentype ignores the files.
                        if (openType.equals("1")) {
                            if (filePath.toLowerCase().endsWith(".mp4") || filePath.toLowerCase().endsWith(".mp3")) {//文件类型为.mp4.mp3相关格式
                                videolist.add(filePath);
                                File file = new File(filePath);
                                titlelist.add(file.getName());
                            } else if (filePath.toLowerCase().endsWith(".pdf")) {
                                Intent intentD = new Intent(mContext, PreviewFileWebActivity.class);
                                intentD.putExtra("file_path_key", filePath);
                                intentD.putExtra("file_type_key", "pdf");
                                intentD.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intentD);
                            } else if (filePath.toLowerCase().endsWith(".txt")) {
                                Intent intentD = new Intent(mContext, PreviewFileWebActivity.class);
                                intentD.putExtra("file_path_key", filePath);
                                intentD.putExtra("file_type_key", "txt");
                                intentD.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intentD);
                            } else if (filePath.toLowerCase().endsWith(".png") || filePath.toLowerCase().endsWith(".jpg")) {
                                Intent intentD = new Intent(mContext, PreviewImageActivity.class);
                                intentD.putExtra("file_path_key", filePath);
                                intentD.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intentD);
                            } else {
                                FileUtils.openFile(mContext, filePath);
                            }
                        } else if (openType.equals("2")) {
                            FileUtils.openFile(mContext, rootPath);
                        }
                    }

                    // For example, with a.mp4, b.txt and c.mp3, the txt preview opens during the
                    // loop. Afterwards one player starts with playlist [a.mp4, c.mp3] and titles
                    // taken from the file names.
                    if (videolist.size() > 0) {
                        Intent intentA = new Intent(mContext, ExoPlayerFullScreenActivity.class);
                        intentA.putExtra("playlist", videolist);//文件列表
                        intentA.putExtra("titlelist", titlelist);  //title列表
                        intentA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intentA);
                    }

                    // webUrl is handed to whichever app handles ACTION_VIEW for it, whatever the
                    // opentype.
                    if(!TextUtils.isEmpty(webUrl)){
                        Intent intentW = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                        intentW.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentW);
                    }

                } else if (WorkConstants.TYPE_RING.equals(action)){
                    String pushid = msg.optString("pushid");
                    String filePath = msg.optString("filePath");
                    String url = msg.optString("mUrl");
                    int volume = msg.optInt("mVolume");
                    int playSeconds = msg.optInt("mPlayTime");
                    // The local path is rebuilt from CONTROL_DATA_PATH, the ring string resource
                    // and the last segment of mUrl, replacing the filePath read above. For
                    // example, an mUrl ending in /bell.mp3 resolves to that ring folder plus
                    // bell.mp3.
                    String[] split = url.split("/");
                    filePath = Constants.CONTROL_DATA_PATH + mContext.getResources().getString(R.string.ring)
                            +"/"+split[split.length-1];
                    playRing(filePath,volume,playSeconds);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed.
        return START_NOT_STICKY;
    }

    private void showMessage(String message, int loop, long endTime) {
        Log.e(TAG, "showMessage = " + message);
        // Clearing any pending cancel stops an older timer from removing the new window.
        mHandler.removeMessages(CANCEL_MSG);
        //show msg
        if (null != msgView) {
            // loop 0 means show until endTime, with a delay of endTime minus now in ms. An endTime
            // already past gives a negative delay, which Handler treats as zero. Any other value
            // becomes the marquee limit, and removal then waits for onMsgShowComplete.
            if (loop == 0) {
                msgView.setMarqueeLimit(0);
                msgView.setTextMsg(message);
                long startTime = System.currentTimeMillis();
                mHandler.sendEmptyMessageDelayed(CANCEL_MSG, endTime - startTime);
            } else {
                msgView.setMarqueeLimit(loop);
                msgView.setTextMsg(message);
            }
        }
    }

    private void showPushMsg(String message, long endTime) {
        mPushView.setPushTextMsg(message);
        long startTime = System.currentTimeMillis();
        mHandler.removeMessages(CANCEL_PUSH_MSG);

        // Push windows time out only when endTime is positive. With endTime 0 they stay until
        // onPushMsgClose.
        if (endTime > 0) {
            mHandler.sendEmptyMessageDelayed(CANCEL_PUSH_MSG, endTime - startTime);
        }

    }

    private void createFloatWindow(int playType) {
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // From Android 8.0 an overlay must use TYPE_APPLICATION_OVERLAY, and older releases use
        // TYPE_SYSTEM_ALERT. Either way addView needs the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;//系统提示类型,重要
        }
        mParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        mParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it.
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges.
        mParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        if (playType == 0) {
            mParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            msgView = new ControlMsgView(this);
            view = msgView.getView();
            msgView.setOnMsgShowCompleteListener(this);
            mParams.x = 0;
            mParams.y = 8;
        } else {
            mPushView = new PushMsgView(this);
            view = mPushView.getView();
            mPushView.setOnPushMsgViewCloseListener(this);
            if (1 == playType) {
                mParams.gravity = Gravity.CENTER;
                mParams.x = 0;
                mParams.y = 0;
            } else {
                // Any playType other than 0 or 1 puts the window in the bottom-right corner. For
                // example, on a 1920x1080 screen a 400x200 view gets x 1520 and y 880.
                mParams.gravity = Gravity.START | Gravity.TOP;
                mParams.x = screenWidth - view.getMeasuredWidth();
                mParams.y = screenHeight - view.getMeasuredHeight();
            }
        }
        Log.e("createFloatWindow", "screenWidth = " + "====" +view.getMeasuredWidth());
        // The window takes the view's measured size, replacing the MATCH_PARENT passed to the
        // constructor.
        mParams.width = view.getMeasuredWidth();
        mParams.height = view.getMeasuredHeight();
        mWindowManager.addView(view, mParams);
    }

    public void removeFloatWindow() {
        // The null checks make a second removal, such as from both the callback and the timer, do
        // nothing. The shared view field is cleared here even though the push window also uses it.
        if (msgView != null) {
            if (mWindowManager != null) {
                mWindowManager.removeView(msgView.getView());
                view = null;
                msgView = null;
            }
        }
    }

    public void removePushFloatWindow() {
        if (mPushView != null) {
            if (mWindowManager != null) {
                mWindowManager.removeView(mPushView.getView());
                view = null;
                mPushView = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //播放铃声
    private void playRing(String path,int volume,int playSeconds) {

        // Seconds become ms. volume is an absolute index on STREAM_MUSIC, and the system volume
        // panel is shown.
        this.mPlayTime = playSeconds * 1000L;
        AudioManager mAMT = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAMT.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
        //设置音量
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                long playRingTime = System.currentTimeMillis() - startPlayRingTime;
                Log.e(TAG, "playRing onCompletion==" + playRingTime);
                // Clips shorter than the requested time loop until it passes. For example, a 10 s
                // clip with 25 s requested restarts at 10 s and 20 s, then stops at the completion
                // at 30 s.
                if (playRingTime >= WorkerService.this.mPlayTime ) {
                    stopPlayer();
                } else {
                    mPlayer.seekTo(0);
                    mPlayer.start();
                }
            }
        });

        //播放
        try {
            File video = new File(path);
            // If the file is missing, the new player is left unprepared and silent. Any error
            // while preparing or starting releases it and sets mPlayer to null.
            if (video.exists()) {
                mPlayer.setDataSource(path);

                mPlayer.prepare();
                mDuration = mPlayer.getDuration();

                mPlayer.start();
                startPlayRingTime = System.currentTimeMillis();

                // Clips longer than the requested time are cut off by a delayed stop; a 60 s clip
                // with 30 s requested stops at 30 s. A clip of equal length ends through its
                // completion callback instead.
                if (mDuration > this.mPlayTime) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopPlayer();
                        }
                    }, this.mPlayTime);

                }
            }

        } catch (Exception e) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }

    //停止播放铃声
    public void stopPlayer() {
        if (mPlayer != null) {
            // The player is stopped and released only while it is playing; otherwise it is kept as
            // is.
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        }
    }

    /**
     * Holds the service weakly so that a queued delayed cancel does not keep it reachable. The
     * what code selects which overlay is removed.
     */
    public class WorkerHandler extends Handler {
        private WeakReference<WorkerService> mWeakReference = null;

        public WorkerHandler(WorkerService workerService) {
            mWeakReference = new WeakReference<>(workerService);
        }


        @Override
        public void handleMessage(Message msg) {
            WorkerService workerService = mWeakReference.get();
            if (workerService != null) {
                switch (msg.what) {
                    case CANCEL_MSG:
                        removeFloatWindow();
                        break;
                    case CANCEL_PUSH_MSG:
                        removePushFloatWindow();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
