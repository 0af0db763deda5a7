/*
 * A video player view that shows a still preview frame and plays a local file through a
 * MediaPlayer drawing into a TextureView, with play/pause, a progress bar, volume and mute
 * controls and buttons for close, minimize and frame capture. Callers call setPath first to show
 * the preview, then start() to create the player; the file is only opened once the TextureView
 * reports its surface, and playback begins from onPrepared. mCurrentState is the shared state
 * machine: the MediaPlayer callbacks, the buttons and the seek bars all read it and move it
 * between the STATE_ constants. A Handler on the thread that created the view redraws the progress
 * every second and polls the system volume every 200 ms. A broadcast receiver tracks volume and
 * ringer changes, and exit() tears everything down and reports to the OnFloatVideoPlayListener.
 */
package com.edu.centralcontrol.library.video.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.util.Utils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerView extends FrameLayout implements IMediaPlayer,
        TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnInfoListener ,View.OnClickListener, SeekBar.OnSeekBarChangeListener{

    private static final String TAG = "MediaPlayerView";

    /**
     * Action of the broadcast sent by clickClose, with the extra "type" set to "video".
     */
    private static final String ACTION = "android.business.screen.action.CLOSE.OPEN.FILE";

    // 播放状态
    public static final int STATE_ERROR = -1;// 播放错误
    public static final int STATE_IDLE = 0;// 播放未开始
    public static final int STATE_PREPARING = 1;// 播放准备中
    public static final int STATE_PREPARED = 2;// 播放准备就绪
    public static final int STATE_PLAYING = 3;// 正在播放
    public static final int STATE_PAUSED = 4;// 暂停播放
    public static final int STATE_BUFFERING_PLAYING = 5;// 正在缓冲(播放器正在播放时，缓冲区数据不足，进行缓冲，缓冲区数据足够后恢复播放)
    public static final int STATE_BUFFERING_PAUSED = 6;// 正在缓冲(播放器正在播放时，缓冲区数据不足，进行缓冲，此时暂停播放器，继续缓冲，缓冲区数据足够后恢复暂停)
    public static final int STATE_COMPLETED = 7; //播放结束


    // 播放模式
    public static final int MODE_NORMAL = 10;// 普通模式
    public static final int MODE_MINIMIZE_SCREEN = 11;// 小屏模式

    /** 当前播放状态 **/
    private int mCurrentState = STATE_IDLE;

    /** 当前播放模式 **/
    private int mCurrentMode = MODE_NORMAL;

    private String filepath;

    private Surface mSurface;

    private MediaPlayer mMediaplayer;

    private TextureView mTextureView;

    private Context mContext;

    private SurfaceTexture mSurfaceTexture;

    /**
     * Millisecond offset that onPrepared seeks to once and then resets to 0, so a value of 0 means
     * start from the beginning.
     */
    private long skipToPosition = 0;

    private ImageView video_image;
    private ImageView media_play;
    private TextView media_total_time;
    private TextView media_current_time;
    private SeekBar media_seekBar;

    /** 音频管理器，用于调整视频的音量 **/
    private AudioManager mAudioManager;

    /** 视频缓冲百分比 **/
    private int mBufferPercentage = 0;

    /**
     * Non-null only while the progress refresh is running; updateSeekBar and stopSeekBar use this
     * to start it at most once and cancel it.
     */
    private Timer timer;

    /**
     * Wanted mute flag, applied to the music stream by setMute and re-applied by initAudioManager
     * when playback starts.
     */
    private boolean isMute = false;

    private SeekBar voice_seekBar;

    private ImageView voice_control;

    //视频预览界面
    private Bitmap mBitmapFirst = null;
    /**
     * Wraps the first frame so it can be set as the preview background by setPath and again by
     * onCompletion.
     */
    private BitmapDrawable mBitmapDrawableFirst = null;
    private ImageView media_input;
    private ImageView media_close;
    private ImageView media_min;

    /**
     * Message 1000 comes from the Timer thread and is handled here so the seek bar is only touched
     * on the view's own thread; message 2000 is the volume poll.
     */
    private Handler handler =new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    // Progress is only moved while actually playing; both the position and the
                    // seek bar maximum are in milliseconds, so they can be used directly.
                    if(STATE_PLAYING == mCurrentState){
                        int currentPosition = (int) getCurrentPosition();
                        media_seekBar.setProgress(currentPosition);
                    }
                    break;
                case 2000:
                    // The poll re-posts itself every 200 ms for as long as the receiver is
                    // registered; exit() sets the receiver to null, which ends the chain.
                    if(mVolumeReceiver != null){
                        int currVolume = getVolume();
                        // A volume that differs from the last value seen was changed outside this
                        // view, so the bar follows it and any mute is lifted.
                        if (mCurrVolume != currVolume) {
                            mCurrVolume = currVolume;
                            voice_seekBar.setProgress(currVolume);
                            if(getMute()){
                                setMute(false);
                            }
                        }
                        handler.sendEmptyMessageDelayed(2000,200);
                    }

                    break;
                default:
                    break;
            }
        }
    };


    public interface OnFloatVideoPlayListener{

        void setMin(Bitmap bmp);

        void getBitmap(Bitmap bmp);

        void close();

        void stop();

    }

    /**
     * Receives captured frames and the close, stop and minimize notifications; every use checks it
     * for null, so the view works without one.
     */
    private OnFloatVideoPlayListener mOnFloatVideoPlayListener = null;

    public void setOnFloatVideoPlay(OnFloatVideoPlayListener listener){
        this.mOnFloatVideoPlayListener = listener;
    }

    public MediaPlayerView(Context context) {
        this(context, null);
    }

    public MediaPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * Inflates the layout into this FrameLayout, wires every control to this object as its
     * listener, registers the volume receiver and starts the volume poll. Until start() creates
     * the AudioManager the poll reads a volume of 0.
     */
    private void initView(Context context){
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.media_video_view,this,true);
        video_image = (ImageView)view.findViewById(R.id.video_image);
        media_play = (ImageView)view.findViewById(R.id.media_play);
        media_total_time = (TextView)view.findViewById(R.id.media_total_time);
        media_current_time = (TextView)view.findViewById(R.id.media_current_time);
        media_seekBar = (SeekBar)view.findViewById(R.id.media_seekbar);
        mTextureView = (TextureView)view.findViewById(R.id.media_video);
        media_close = (ImageView)view.findViewById(R.id.video_close);
        media_min =(ImageView)view.findViewById(R.id.video_min);
        media_input = (ImageView)view.findViewById(R.id.video_input);

        voice_seekBar =(SeekBar)view.findViewById(R.id.video_voice);
        voice_control =(ImageView)view.findViewById(R.id.video_voice_control);

        media_play.setOnClickListener(this);
        media_close.setOnClickListener(this);
        media_min.setOnClickListener(this);
        media_input.setOnClickListener(this);
        voice_control.setOnClickListener(this);

        media_seekBar.setOnSeekBarChangeListener(this);
        voice_seekBar.setOnSeekBarChangeListener(this);

        // Playback cannot open before this listener is told that the surface is ready, see
        // onSurfaceTextureAvailable.
        mTextureView.setSurfaceTextureListener(this);
        registerReceiver();

        handler.sendEmptyMessageDelayed(2000,200);


    }

    /**
     * The percentage is only stored; getBufferPercentage returns it.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        this.mBufferPercentage = percent;
    }

    /**
     * Hides the texture so the stored first frame shows again and rewinds to 0 with the play icon,
     * leaving the player prepared for restart().
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mCurrentState = STATE_COMPLETED;
        Log.e(TAG, "onCompletion ——> STATE_COMPLETED");
        video_image.setBackground(mBitmapDrawableFirst);
        seekTo(0);
        media_seekBar.setProgress(0);
        media_play.setImageResource(R.drawable.video_play_selector);
        mTextureView.setVisibility(View.INVISIBLE);
    }

    /**
     * Returning true marks every error as handled, so MediaPlayer does not go on to call
     * onCompletion afterwards.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Errors whose what or extra is -38 or Integer.MIN_VALUE are swallowed without changing
        // the state; any other error moves to STATE_ERROR, from which restart() reopens the file.
        if ((what == -38 || what == Integer.MIN_VALUE) || (extra == -38 || extra == Integer.MIN_VALUE)) {
            return true;
        }
        mCurrentState = STATE_ERROR;
        Log.e(TAG, "onError ——> STATE_ERROR ———— what：" + what + ", extra: " + extra);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The first rendered frame, not onPrepared, is what makes the state PLAYING, shows the
        // texture over the preview image and starts the progress timer.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            mCurrentState = STATE_PLAYING;
            media_play.setImageResource(R.drawable.video_pause_selector);
            mTextureView.setVisibility(View.VISIBLE);
            updateSeekBar();
            Log.e(TAG, "onInfo ——> MEDIA_INFO_VIDEO_RENDERING_START：STATE_PLAYING");
        } else if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
            // Buffering started while paused stays paused (BUFFERING_PAUSED); in any other state
            // it counts as BUFFERING_PLAYING, and pause() and restart() switch between the two.
            if(mCurrentState == STATE_PAUSED || mCurrentState == STATE_BUFFERING_PAUSED){
                mCurrentState = STATE_BUFFERING_PAUSED;
                Log.e(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PAUSED");
            }else {
                mCurrentState = STATE_BUFFERING_PLAYING;
                Log.e(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PLAYING");
            }

        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            // When buffering ends, each buffering state returns to the state it came from.
            if(mCurrentState == STATE_BUFFERING_PLAYING){
                mCurrentState = STATE_PLAYING;
                Log.e(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PLAYING");
            }
            if(mCurrentState == STATE_BUFFERING_PAUSED){
                mCurrentState = STATE_PAUSED;
                Log.e(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PAUSED");
            } else if (what == MediaPlayer.MEDIA_INFO_NOT_SEEKABLE) {
                Log.e(TAG, "视频不能seekTo，为直播视频");
            } else {
                Log.e(TAG, "onInfo ——> what：" + what);
            }
        }
        return true;
    }

    /**
     * The seek bar maximum is the duration in milliseconds, and the two values from
     * Utils.getMinuteAndSecond are printed as two zero-padded fields, so 2 and 5 become "02:05".
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mCurrentState = STATE_PREPARED;
        int[] time = Utils.getMinuteAndSecond((int) getDuration());
        media_seekBar.setMax((int) getDuration());
        media_total_time.setText(String.format("%02d:%02d", time[0], time[1]));
        Log.e(TAG, "STATE_PREPARED");
        mp.start();
        // The seek is made after start() so a stored position, such as one from start(long) or a
        // seek on a finished video, takes effect once and is then cleared.
        if (skipToPosition != 0) {
            mp.seekTo((int) skipToPosition);
            skipToPosition = 0;
        }
    }

    /**
     * The first time a surface arrives it is kept and the file is opened, which needs start() to
     * have created mMediaplayer and setPath to have set filepath already.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surface;
            openMediaPlayer();
        } else {
            // When a kept texture exists, older platforms wrap the new texture in a fresh Surface
            // for the player, while M and later put the kept texture back into the view so the
            // player keeps drawing into the same one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mSurfaceTexture = surface;
                mSurface = new Surface(mSurfaceTexture);
                mMediaplayer.setSurface(mSurface);
            } else {
                mTextureView.setSurfaceTexture(mSurfaceTexture);
            }
        }
    }

    //此方法由系统调用
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves the SurfaceTexture alive after the view detaches it;
        // releasePlayer releases it, and the next onSurfaceTextureAvailable reattaches it.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    //此方法由系统调用
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    /**
     * Reads a frame from the file with MediaMetadataRetriever, shows it as the preview and returns
     * its width and height so the caller can size the view.
     */
    @Override
    public int[] setPath(String filePath) {
        this.filepath = filePath;
        android.media.MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(filePath);
        mBitmapFirst = retr.getFrameAtTime();
        mBitmapDrawableFirst = new BitmapDrawable(mContext.getResources(),mBitmapFirst);
        video_image.setBackground(mBitmapDrawableFirst);
        return new int[]{mBitmapFirst.getWidth(), mBitmapFirst.getHeight()};
    }

    /**
     * Only creates the audio manager and the player; the file is opened in
     * onSurfaceTextureAvailable and playback begins in onPrepared.
     */
    @Override
    public void start() {
        if (mCurrentState == STATE_IDLE) {
            initAudioManager();
            initMediaPlayer();
        } else {
            Log.e(TAG, "MediaVideoPlayer只有在mCurrentState==STATE_IDLE时才能调用");
        }
    }

    /**
     * The position is stored even when the view is not idle, and is then used by the next
     * onPrepared.
     */
    @Override
    public void start(long position) {
        this.skipToPosition = position;
        start();
    }

    /**
     * Resumes from either paused state into the matching playing state; after completion or an
     * error the player is reset and the file is opened and prepared again, and any other state is
     * ignored.
     */
    @Override
    public void restart() {
        if (mCurrentState == STATE_PAUSED) {
            mMediaplayer.start();
            mCurrentState = STATE_PLAYING;
            Log.e(TAG, "STATE_PLAYING");
        } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
            mMediaplayer.start();
            mCurrentState = STATE_BUFFERING_PLAYING;
            Log.e(TAG, "STATE_BUFFERING_PLAYING");
        } else if(mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR){
            mMediaplayer.reset();
            openMediaPlayer();
        }
    }

    /**
     * The two checks are independent: after the first one sets STATE_PAUSED the second does not
     * match, so one call pauses once.
     */
    @Override
    public void pause() {
        if (mCurrentState == STATE_PLAYING) {
            mMediaplayer.pause();
            mCurrentState = STATE_PAUSED;
            Log.e(TAG, "STATE_PAUSED");
        }
        if (mCurrentState == STATE_BUFFERING_PLAYING) {
            mMediaplayer.pause();
            mCurrentState = STATE_BUFFERING_PAUSED;
            Log.e(TAG, "STATE_BUFFERING_PAUSED");
        }
    }

    /**
     * Stops the progress timer, gives up audio focus and frees the player, Surface and
     * SurfaceTexture, then returns to STATE_IDLE so start() can be used again.
     */
    @Override
    public void releasePlayer() {
        stopSeekBar();
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
            mAudioManager = null;
        }
        if (mMediaplayer != null) {
            // stop() is skipped in STATE_ERROR because it is not a valid call on a MediaPlayer in
            // its error state; release() still runs.
            if (mCurrentState != STATE_ERROR) {
                mMediaplayer.stop();
            }
            mMediaplayer.release();
            mMediaplayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Because the texture is released and set to null here, the next onSurfaceTextureAvailable
        // takes the first-time path and opens the file again.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        mCurrentState = STATE_IDLE;
    }

    /**
     * Leaves the minimized mode, frees the player and asks the runtime to run garbage collection.
     */
    @Override
    public void release() {
        if (isMinimizeScreen()) {
            exitMinimizeScreen();
        }
        mCurrentMode = MODE_NORMAL;
        releasePlayer();
        Runtime.getRuntime().gc();
    }

    @Override
    public void seekTo(long position) {
        if (mMediaplayer != null) {
            mMediaplayer.seekTo((int) position);
        }
    }

    @Override
    public void continueFromLastPostion(boolean continueFromLastPostion) {

    }

    @Override
    public long getCurrentPosition() {
        if (mMediaplayer != null) {
            return mMediaplayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    /**
     * Sets the music stream volume with no flags, so no system volume UI is shown; it does nothing
     * before start() creates the AudioManager.
     */
    @Override
    public void setVolume(int value) {
        if (mAudioManager != null) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
        }
    }

    @Override
    public int getMaxVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    @Override
    public int getVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }
    /**
     * The flag is always stored, but the stream and icon only change once the AudioManager exists.
     */
    @Override
    public void setMute(boolean state) {
        isMute = state;
        if (mAudioManager != null) {
            if (isMute) {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                voice_control.setImageResource(R.drawable.video_voice_mute_selector);
            } else {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                voice_control.setImageResource(R.drawable.voice_cortorl_selector);
            }
            // Sampling the volume again after a mute change stops the 200 ms poll from taking that
            // change for a user volume change and unmuting.
            mCurrVolume = getVolume();
        }
    }
    @Override
    public boolean getMute(){
        return isMute;
    }
    @Override
    public long getDuration() {
        if (mMediaplayer != null) {
            return mMediaplayer.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    @Override
    public boolean isPreparing() {
        return mCurrentState == STATE_PREPARING;
    }

    @Override
    public boolean isPrepared() {
        return mCurrentState == STATE_PREPARED;
    }

    @Override
    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    @Override
    public boolean isBufferingPaused() {
        return mCurrentState == STATE_BUFFERING_PAUSED;
    }

    @Override
    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    @Override
    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    @Override
    public boolean isError() {
        return mCurrentState == STATE_ERROR;
    }

    @Override
    public boolean isCompleted() {
        return mCurrentState == STATE_COMPLETED;
    }

    @Override
    public boolean isMinimizeScreen() {
        return mCurrentMode == MODE_MINIMIZE_SCREEN;
    }

    @Override
    public boolean isNormal() {
        return mCurrentMode == MODE_NORMAL;
    }

    /**
     * Both mode methods only switch the flag, and exitMinimizeScreen reports whether the mode was
     * actually left.
     */
    @Override
    public void enterMinimizeScreen() {
        if (mCurrentMode == MODE_MINIMIZE_SCREEN) {
            return;
        }
        mCurrentMode = MODE_MINIMIZE_SCREEN;
    }

    @Override
    public boolean exitMinimizeScreen() {
        if (mCurrentMode == MODE_MINIMIZE_SCREEN) {
            mCurrentMode = MODE_NORMAL;
            return true;
        }
        return false;
    }

    /**
     * 初始化音频管理器
     */
    private void initAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }

        // Focus is asked for with no change listener, so losing focus to another app is not
        // reported to this view.
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        setMute(isMute);
    }

    /**
     * Runs only when no player exists; it fills the volume bar with the stream maximum and the
     * current volume.
     */
    private void initMediaPlayer() {
        if (mMediaplayer == null) {
            mMediaplayer = new MediaPlayer();
            mMediaplayer.reset();
            mMediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mCurrVolume = getVolume();
            voice_seekBar.setMax(getMaxVolume());
            voice_seekBar.setProgress(mCurrVolume);
        }
    }

    /**
     * Sets the source and surface and starts asynchronous preparation; onPrepared does the rest.
     * The Surface is made once from the kept texture and reused on later opens.
     */
    private void openMediaPlayer() {
        try {
            mMediaplayer.setDataSource(filepath);
            if (mSurface == null) {
                mSurface = new Surface(mSurfaceTexture);
            }

            mMediaplayer.setSurface(mSurface);
            mMediaplayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
            Log.e(TAG, "STATE_PREPARING");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "打开播放器发生错误");
        }
        // Listeners are set after prepareAsync and again on every open; they stay attached across
        // reset(), which restart() relies on.
        mMediaplayer.setOnPreparedListener(this);
        mMediaplayer.setOnVideoSizeChangedListener(this);
        mMediaplayer.setOnCompletionListener(this);
        mMediaplayer.setOnErrorListener(this);
        mMediaplayer.setOnInfoListener(this);
        mMediaplayer.setOnBufferingUpdateListener(this);

    }

    /**
     * 当前音量
     */
    private int mCurrVolume = 0;

    @Override
    public void onClick(View v) {

        // Clicks are routed by view id; the capture button is disabled while a frame is being
        // taken so a second tap cannot start another capture.
        if(R.id.media_play == v.getId()){
            changePlaybackState();
        }else if(v.getId() == R.id.video_voice_control){
            if(!getMute()){
                setMute(true);
            }else{
                setMute(false);
            }
        }else if(v.getId() == R.id.video_input){
            v.setEnabled(false);
            getBitmap();
            v.setEnabled(true);
        }else if(v.getId() == R.id.video_close){
            clickClose();
        }else if(v.getId() == R.id.video_min){
            videoMin();
        }
    }

    /**
     * Toggles between pause and resume. After completion or an error the texture stays hidden
     * until onInfo reports the first rendered frame of the reopened file, so the preview image
     * shows meanwhile.
     */
    public void changePlaybackState() {
        if (isPlaying()) {
            pause();
            media_play.setImageResource(R.drawable.video_play_selector);
            stopSeekBar();
        } else {
            if(mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR){
                mTextureView.setVisibility(INVISIBLE);
            }else {
                mTextureView.setVisibility(VISIBLE);
                media_play.setImageResource(R.drawable.video_pause_selector);
            }
            restart();
            updateSeekBar();
        }

    }

    /**
     * The TimerTask runs on the Timer's own thread and only posts message 1000, first after one
     * second and then every second.
     */
    private void updateSeekBar() {
        if (timer != null) {
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1000);
            }
        }, 1000, 1000);
    }

    private void stopSeekBar() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Updates the elapsed-time label for both user drags and timer updates of the progress bar;
     * the volume bar is not shown as text.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(seekBar == media_seekBar){
            int[] time = Utils.getMinuteAndSecond(progress);
            media_current_time.setText(String.format("%02d:%02d",time[0],time[1]));
        }
    }

    /**
     * Playback is paused while the thumb is dragged so the timer does not move the thumb under the
     * user's finger.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if(seekBar == media_seekBar){
            if (isPlaying()) {
                pause();
                stopSeekBar();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(seekBar == media_seekBar){
            int position = seekBar.getProgress();
            // A finished or failed player cannot seek, so the position is stored in skipToPosition
            // and applied after the file has been prepared again.
            if(mCurrentState == STATE_COMPLETED || mCurrentState  == STATE_ERROR){
                skipToPosition = position;
                restart();
                updateSeekBar();
            }else{
                mTextureView.setVisibility(VISIBLE);
                media_play.setImageResource(R.drawable.video_pause_selector);
                // Seeking comes before restart(), which resumes only from a paused state; a player
                // that was already playing keeps playing from the new position.
                seekTo(position);
                restart();
                updateSeekBar();
            }
        }else {
            // Any other bar is the volume bar: its value is applied as the stream volume and the
            // mute is lifted.
            mCurrVolume = seekBar.getProgress();
            setVolume(mCurrVolume);
            setMute(false);
        }

    }

    /**
     * Announces the close by broadcast, tears the view down through exit(), then calls stop() on
     * the listener after its close() callback.
     */
    public void clickClose(){
        //关闭小视频发送广播
        Intent intentBroadcast = new Intent(ACTION);
        intentBroadcast.putExtra("type","video");
        mContext.sendBroadcast(intentBroadcast);
        exit();
        if (mOnFloatVideoPlayListener != null) {
            mOnFloatVideoPlayListener.stop();
        }
    }

    /**
     * Uses the current texture frame while video is shown, otherwise the stored first frame. The
     * texture frame is recycled right after the callback returns, so the listener has to use or
     * copy it during the call; the first frame is not recycled because the preview still uses it.
     */
    private void getBitmap(){
        if(mOnFloatVideoPlayListener!=null){
            Bitmap bitmap;
            if(mTextureView.getVisibility() == VISIBLE){
                bitmap = mTextureView.getBitmap();
            }else {
                bitmap = mBitmapFirst;
            }
            if(bitmap!=null){
                mOnFloatVideoPlayListener.getBitmap(bitmap);
                if(mTextureView.getVisibility() == VISIBLE) {
                   if(!bitmap.isRecycled()){
                       bitmap.recycle();
                   }
                }
            }
        }
    }

    /**
     * Pauses first if playing, which also stops the progress timer, then asks the listener to
     * minimize without passing a frame.
     */
    public void videoMin(){
        if(mOnFloatVideoPlayListener!=null){
            if(isPlaying()){
                changePlaybackState();
            }
            mOnFloatVideoPlayListener.setMin(null);
        }
    }

    private Bitmap mergeBitmap(Bitmap srcBitmap, Bitmap dstBitmap){

        Bitmap greetingBitmap = Bitmap.createBitmap(dstBitmap.getWidth(), dstBitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas cvs = new Canvas(greetingBitmap);
        if(srcBitmap!=null){
            cvs.drawBitmap(srcBitmap, 0, 0, null);// 在 0，0坐标开始画入src
        }
        cvs.drawBitmap(dstBitmap, 0, 0, null);// 在 0，0坐标开始画入dst

        return greetingBitmap;
    }


    private VolumeReceiver mVolumeReceiver = null;

    /**
     * Volume broadcasts move the volume bar and unmute; ringer broadcasts mute in silent mode and
     * unmute in any other mode.
     */
    private class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) { //如果音量发生变化则更改seekbar的位置
                int currVolume = getVolume();
                voice_seekBar.setProgress(currVolume);
                setMute(false);
            } else if (intent.getAction().equals("android.media.RINGER_MODE_CHANGED")) {// 处理静音模式和震动模式的改变
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    setMute(true);
                }else {
                    setMute(false);
                }
            }
        }
    }

    /**
     * Registered from the constructor and unregistered in exit(); the 200 ms volume poll runs only
     * while this field is non-null.
     */
    private void registerReceiver(){
        mVolumeReceiver = new VolumeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        filter.addAction("android.media.RINGER_MODE_CHANGED");
        mContext.registerReceiver(mVolumeReceiver, filter);
    }

    /**
     * Order matters here: the player is released before the listener hears close(), and the
     * receiver is unregistered last, which also ends the volume poll.
     */
    public void exit(){
        release();
        if (mOnFloatVideoPlayListener != null) {
            mOnFloatVideoPlayListener.close();
        }
        mContext.unregisterReceiver(mVolumeReceiver);
        mVolumeReceiver = null;
    }

    /**
     * Public entry points for the minimize and close actions, doing the same as the matching
     * buttons without the close broadcast.
     */
    public void setVideoMin(){
        videoMin();
    }

    public void close(){
        exit();
    }
}
