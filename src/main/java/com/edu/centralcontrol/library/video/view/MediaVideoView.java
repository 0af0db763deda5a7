/*
 * Wraps a TextureViewVideo with a play/pause button, a position seek bar with mm:ss labels, a
 * volume seek bar and buttons for mute, close, minimize and snapshot. startWithPath loads a path
 * and shows a still frame as a poster in video_image; onPrepared then sets the duration,
 * optionally starts playback and attaches error, completion and info listeners to the MediaPlayer.
 * The field progress is the shared resume position: pausing, seeking and minimizing write it, and
 * starPlay seeks to it before starting. While playing, a Timer posts a message every second to
 * handler, which copies the player position onto the seek bar. Callers hear about close, minimize,
 * snapshots and completion through two listener interfaces.
 */
package com.edu.centralcontrol.library.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

//该控件的作用是播放视频，渲染的载体为TextureView
public class MediaVideoView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener {

    /**
     * Used for inflating, for the audio system service and for the resources that back
     * BitmapDrawables.
     */
    private Context mContext;

    private ImageView media_play;
    private TextView media_total_time;
    private TextView media_current_time;
    private SeekBar media_seekBar;
    public TextureViewVideo mTextureViewVideo;
    private SeekBar voice_seekBar;

    /**
     * Resume position in milliseconds that starPlay seeks to. This is separate from
     * media_seekBar's own progress.
     */
    private int progress;
    /**
     * A cancelled Timer cannot be rescheduled, so updateSeekBar creates a new one each time.
     */
    private Timer timer;
    private OnPlayCompletionListener mOnPlayCompletionListener;
    private String path;
    private boolean isAutoPlay = false;
    private LinearLayout play_control;
    private ImageView media_close;

    private OnFloatVideoPlayListener mListener;
    private RelativeLayout mLayout;

    private ImageView media_min;
    private ImageView media_input;
    private ImageView voice_control;

    /**
     * Both are in STREAM_MUSIC volume steps, so voice_seekBar runs from 0 to maxVolume.
     */
    private int currentVolume;
    private int maxVolume;
    private AudioManager mAudioManager;
    /**
     * Mute toggle state. onClick flips it only after swapping the icon.
     */
    private boolean isCloseVoice = false;

    /**
     * Holds the last frame captured by videoMin so it can be recycled when the next capture
     * replaces it.
     */
    private Bitmap mBitmapCur = null;
    private BitmapDrawable mBitmapDrawableFirst = null;
    private BitmapDrawable mBitmapDrawableCur = null;

    private ImageView video_image;

    public MediaVideoView(Context context) {
        super(context);
        loadRoot(context);
    }

    public MediaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadRoot(context);
    }

    public MediaVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadRoot(context);
    }

    /**
     * initView must run before initAudioManager, because the latter writes to voice_seekBar.
     */
    private void loadRoot(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.media_video_view, this, true);
        initView(view);
        initAudioManager();
    }

    /**
     * For example, a stream with 15 steps at level 7 shows the volume bar at 7 of 15.
     */
    private void initAudioManager() {
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        currentVolume = mAudioManager.getStreamVolume( AudioManager.STREAM_MUSIC);// 获取系统音量
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取系统最大音量
        voice_seekBar.setMax(maxVolume);
        voice_seekBar.setProgress(currentVolume);
    }

    /**
     * Both seek bars share this listener, and the callbacks tell them apart by comparing
     * references with media_seekBar.
     */
    private void initView(View view) {
        video_image = view.findViewById(R.id.video_image);
        media_play = view.findViewById(R.id.media_play);
        media_play.setOnClickListener(this);
        media_total_time = view.findViewById(R.id.media_total_time);
        media_current_time = view.findViewById(R.id.media_current_time);

        play_control = view.findViewById(R.id.play_control);

        media_seekBar = view.findViewById(R.id.media_seekbar);
        media_seekBar.setOnSeekBarChangeListener(this);

        mTextureViewVideo = view.findViewById(R.id.media_video);
        media_close = view.findViewById(R.id.video_close);
        media_min = view.findViewById(R.id.video_min);
        media_input = view.findViewById(R.id.video_input);
        voice_seekBar = view.findViewById(R.id.video_voice);
        voice_control = view.findViewById(R.id.video_voice_control);
        mLayout = view.findViewById(R.id.video_rl);
        media_close.setOnClickListener(this);
        media_min.setOnClickListener(this);
        media_input.setOnClickListener(this);
        voice_control.setOnClickListener(this);
        voice_seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.media_play) {
            changePlaybackState();
        } else if(v.getId() == R.id.video_close) {
            // The player and the timer are stopped before the close listener is notified.
            stopAndRelease();
            if (mListener != null) {
                mListener.close();
            }
        } else if (v.getId() == R.id.video_min) {
            videoMin();
        } else if(v.getId() == R.id.video_input) {
            getBitmap();
        } else if (v.getId() == R.id.video_voice_control) {
            // The first click mutes and shows the mute icon; the flag flip below makes the next
            // click unmute.
            if (!isCloseVoice) {
                silentSwitchOn();
                voice_control.setImageResource(R.drawable.video_voice_mute_selector);
            } else {
                voice_control.setImageResource(R.drawable.voice_cortorl_selector);
                silentSwitchOff();
            }
            isCloseVoice = !isCloseVoice;
        }
    }

    public void startWithPath(String path, boolean isAutoPlay) {
        this.path = path;
        this.isAutoPlay = isAutoPlay;

        // Grabs a representative frame to use as the poster until the TextureView is shown for
        // playback.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap bitmap = media.getFrameAtTime();
        mBitmapDrawableFirst = new BitmapDrawable(mContext.getResources(), bitmap);
        video_image.setBackground(mBitmapDrawableFirst);
        mTextureViewVideo.setVideoPath(path);
        mTextureViewVideo.setOnPreparedListener(this);
    }

    /**
     * After either branch, progress records the current position, so a later starPlay resumes from
     * there.
     */
    public void changePlaybackState() {
        if (mTextureViewVideo.isPlaying()) {
            mTextureViewVideo.pause();
            media_play.setImageResource(R.drawable.video_play_selector);
            stopSeekBar();
        } else {
            setVideoDisplay();
            starPlay();
            updateSeekBar();
        }
        progress = mTextureViewVideo.getCurrentPosition();
    }

    /**
     * Same two branches as changePlaybackState, except that progress is not updated here.
     */
    public void setMediaViewPlayState(boolean isPause) {
        if (isPause) {
            mTextureViewVideo.pause();
            media_play.setImageResource(R.drawable.video_play_selector);
            stopSeekBar();
        } else {
            setVideoDisplay();
            starPlay();
            updateSeekBar();
        }
    }

    public void setIsAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Duration is in milliseconds and becomes the seek bar maximum, so seek bar progress is
        // also in milliseconds. The two values from Utils print zero-padded, so 1 and 35 show as
        // "01:35".
        int[] mTime = Utils.getMinuteAndSecond(mTextureViewVideo.getDuration());
        media_seekBar.setMax(mTextureViewVideo.getDuration());
        media_total_time.setText(String.format("%02d:%02d", mTime[0], mTime[1]));
        if (isAutoPlay) {
            setVideoDisplay();
            starPlay();
        } else {
            // Hiding the TextureView leaves the poster frame visible until play is pressed.
            setVideoHide();
        }
        // Returning true marks the error as handled, so MediaPlayer does not call the completion
        // listener. After 1000 ms a click on the play button runs changePlaybackState.
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        media_play.performClick();
                    }
                }, 1000);
                return true;
            }
        });

        // Notifies the listener first, then rewinds both the seek bar and progress to 0, so the
        // next starPlay begins from the start with the poster frame restored.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mOnPlayCompletionListener != null) {
                    mOnPlayCompletionListener.onPlayCompletion();
                }
                mTextureViewVideo.seekTo(0);
                media_seekBar.setProgress(0);
                setProgress(0);
                if (errorCount == 0) {
                    media_play.setImageResource(R.drawable.video_play_selector);
                }
                setVideoHide();
                video_image.setBackground(mBitmapDrawableFirst);
            }
        });

        // The seek bar timer starts once video frames begin rendering. Returning false leaves the
        // info event unconsumed.
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    updateSeekBar();
                }
                return false;
            }
        });
    }

    /**
     * The seek runs on every call, even while already playing. The early return only skips start
     * and the icon change.
     */
    public void starPlay() {
        mTextureViewVideo.seekTo(progress);
        if (mTextureViewVideo.isPlaying()) {
            return;
        }
        mTextureViewVideo.start();
        media_play.setImageResource(R.drawable.video_pause_selector);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == media_seekBar) {
            int[] mTime = Utils.getMinuteAndSecond(progress);
            media_current_time.setText(String.format("%02d:%02d", mTime[0], mTime[1]));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == media_seekBar) {
            if (mTextureViewVideo.getCurrentPosition() > 0) {
                mTextureViewVideo.pause();
            } else {
                changePlaybackState();
                setVideoHide();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == media_seekBar) {
            progress = seekBar.getProgress();
            if (progress == mTextureViewVideo.getDuration()) {
                progress = progress -2000;
            }
            setVideoDisplay();
            starPlay();
            updateSeekBar();
        } else {
            // For the volume bar, the value goes to the system music stream, and FLAG_SHOW_UI
            // shows the system volume panel.
            currentVolume = seekBar.getProgress();
            // 设置到系统当前的多媒体状态下面
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume,
                    AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * 更新视频进度条
     */
    private void updateSeekBar() {
        // Cancelling first keeps a single timer running. The first tick comes after 1000 ms, then
        // one every 1000 ms, on the Timer's background thread.
        stopSeekBar();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Only a message is sent here, so the view is touched on the handler's thread and
                // not on the Timer thread.
                handler.sendEmptyMessage(1000);
            }
        }, 1000, 1000);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view. Position
     * is copied only while playing, so the bar holds still when paused.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                if (mTextureViewVideo.isPlaying()) {
                    media_seekBar.setProgress(mTextureViewVideo.getCurrentPosition());
                }
            }
        }
    };

    private void stopSeekBar() {
        // The field stays non-null after cancel; cancelling an already cancelled Timer has no
        // effect.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void stopAndRelease() {
        if (mTextureViewVideo != null) {
            mTextureViewVideo.stop();
            stopSeekBar();
            // Drops any tick already queued, so it cannot move the seek bar after the stop.
            handler.removeMessages(1000);
        }
    }

    private int errorCount = 0;

    public void videoReset() {

    }

    /**
     * 获取每段视频对应有时间轴
     */
    public int getCurrentMillisecond() {
        // Returns 0 when there is no video view.
        if (mTextureViewVideo != null) {
            return mTextureViewVideo.getCurrentPosition();
        }
        return 0;
    }

    public void setPlayControlStage(boolean isVisibility) {
        // GONE also removes the controls from layout, not just from sight.
        play_control.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    public void setVideoHide() {
        // INVISIBLE keeps the TextureView's layout space while not drawing it.
        mTextureViewVideo.setVisibility(INVISIBLE);
    }

    public void setVideoDisplay() {
        mTextureViewVideo.setVisibility(VISIBLE);
    }

    public boolean isPlaying() {
        if (mTextureViewVideo != null) {
            return mTextureViewVideo.isPlaying();
        }
        return false;
    }

    public void setProgress(int progress) {
        // Sets only the position the next starPlay seeks to; the seek bar is not moved.
        this.progress = progress;
    }

    public interface OnPlayCompletionListener {
        public void onPlayCompletion();
    }

    public void setOnPlayCompletionListener(OnPlayCompletionListener completionListener) {
        mOnPlayCompletionListener = completionListener;
    }

    /**
     * 视频播放回调接口
     */
    public interface OnFloatVideoPlayListener {
        void close();
        void setMin(boolean play);
        void getBitmap(Bitmap bitmap);
    }

    public void setOnFloatVideoPlay(OnFloatVideoPlayListener listener) {
        mListener = listener;
    }

    /**
     * Does nothing without a listener. It pauses, waits 100 ms and then reads the position. At 0
     * it reuses the startup poster; otherwise it captures the current frame as the poster and
     * recycles the previous capture, so only one captured bitmap is kept. setMin receives whether
     * playback was running beforehand.
     */
    public void videoMin() {
        if (mListener != null) {
            boolean play = mTextureViewVideo.isPlaying();
            if (play) {
                mTextureViewVideo.pause();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            progress = mTextureViewVideo.getCurrentPosition();

            if (progress == 0) {
                mBitmapDrawableCur = mBitmapDrawableFirst;
                video_image.setBackground(mBitmapDrawableCur);
            } else {
                Bitmap mNewBitmap = mTextureViewVideo.getBitmap();
                mBitmapDrawableCur = new BitmapDrawable(mContext.getResources(), mNewBitmap);
                video_image.setBackground(mBitmapDrawableCur);
                if (mBitmapCur != null && !mBitmapCur.isRecycled()) {
                    mBitmapCur.recycle();
                }
                mBitmapCur = mNewBitmap;
            }

            mListener.setMin(play);
        }
    }

    /**
     * The captured bitmap is not stored here; it is handed to the listener only when both the
     * bitmap and the listener are non-null.
     */
    public void getBitmap() {
        Bitmap bitmap = mTextureViewVideo.getBitmap();
        if (bitmap != null && mListener != null) {
            mListener.getBitmap(bitmap);
        }
    }

    private void silentSwitchOn() {
        // This mutes the whole system music stream, not only this player.
        mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    private void silentSwitchOff() {
        mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }
}
