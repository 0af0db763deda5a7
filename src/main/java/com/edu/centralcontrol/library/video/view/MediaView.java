/*
 * A video player widget that plays one file in a TextureViewVideo, with a play button, a mute
 * button, a position bar, a volume bar and a title. startWithPath sets the title, the size ratio
 * and a thumbnail, then hands the path to the texture view. onPrepared then sizes the position bar
 * and either plays or hides the video. The shared progress field is the position that starPlay
 * seeks to before it starts. A Timer ticks through a main-thread handler to move the position bar,
 * and a delayed runnable hides the control bar. The volume bar and a volume broadcast receiver
 * keep the music stream's volume and mute state in step with the views.
 */
package com.edu.centralcontrol.library.video.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.util.Utils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles clicks on its own play and mute buttons, and takes the prepared callback of the texture
 * view's player.
 */
public class MediaView extends FrameLayout implements View.OnClickListener, MediaPlayer.OnPreparedListener {
    /**
     * Matched by the receiver from registerUReceiver to refresh the volume bar after any volume
     * change.
     */
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private Context mContext;
    private TextView media_current_time;
    private TextView media_total_time;
    private ImageView media_play;
    private ImageView mute_iv;
    private SeekBar media_seekBar, seekbar_volume;

    private OnPlayCompletionListener mOnPlayCompletionListener;

    /**
     * True while the control bar is shown; a touch down re-shows the bar only when this is false.
     */
    private boolean isShow = true;
    /**
     * Read in onPrepared to choose between starting playback and hiding the video.
     */
    private boolean isAutoPlay;

    /**
     * Runs the delayed runnable that hides the control bar.
     */
    private Handler hideHandler = new Handler();
    private Timer timer;
    private ImageView video_image;
    private View video_line_border;
    /**
     * Position in milliseconds that starPlay seeks to before starting playback.
     */
    private int progress;
    private TextureViewVideo mTextureViewVideo;
    private AudioManager mAudioManager;
    private RelativeLayout play_control;
    private String path;
    private TextView video_name;

    /**
     * Width divided by height of the video, for example 1920 and 1080 give about 1.78; it keeps
     * its old value when the size is unknown.
     */
    public float proportion;
    /**
     * 声音
     */
    private boolean isMute;
    private BroadcastReceiver volumeReceiver;
    /**
     * Last known music-stream volume, kept equal to the volume bar's progress.
     */
    private int mCurrVolume = 0;

    public MediaView(Context context) {
        super(context);
        loadRoot(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadRoot(context);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadRoot(context);
    }

    /**
     * The layout is inflated straight into this view, and the audio manager is set up first
     * because initView reads the volume from it.
     */
    private void loadRoot(Context context) {
        this.mContext = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.view_media, this, true);
        initAudioManager();
        initView(view);
    }

    private void initView(View view) {
        video_image = view.findViewById(R.id.video_image);
        media_play = view.findViewById(R.id.media_play);
        mute_iv = (ImageView) view.findViewById(R.id.mute_iv);
        video_line_border = view.findViewById(R.id.video_line_border);
        media_total_time = view.findViewById(R.id.media_total_time);
        media_current_time = view.findViewById(R.id.media_current_time);
        play_control = view.findViewById(R.id.play_control);
        media_seekBar = view.findViewById(R.id.media_seekbar);
        seekbar_volume = (SeekBar) view.findViewById(R.id.seekbar_volume);
        // onPrepared sets the bar's maximum to the duration, so its progress is in milliseconds.
        media_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Traced example: with a 60000 ms video dropped at 60000, playback resumes at
                // 58000. The video is then shown, started, the tick timer restarted and the hide
                // scheduled.
                progress = seekBar.getProgress();
                // 如果该点位置是播放结束时间，跳转到结束前2秒
                if (progress == mTextureViewVideo.getDuration()) {
                    progress -= 2000;
                }
                setVideoDisplay();
                starPlay();
                updateSeekBar();
                if (mTextureViewVideo.isPlaying()) {
                    startDelayHide();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A video that has played is only paused. At position 0 the playback state is
                // toggled, which starts a player that is not playing, and the surface stays hidden
                // until onStopTrackingTouch shows it.
                if (mTextureViewVideo.getCurrentPosition() > 0) {
                    mTextureViewVideo.pause();
                } else {
                    changePlaybackState();
                    setVideoHide();
                }
                // Keeps the bar up while the user drags.
                stopHide();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int millisecond, boolean touched) {
                // Runs for drags and for timer updates alike, writing the two fields from the
                // helper as mm:ss.
                final int time[] = Utils.getMinuteAndSecond(millisecond);
                media_current_time.setText(String.format("%02d:%02d", time[0], time[1]));
            }
        });
        // The volume bar spans 0 to the stream maximum and starts at the current volume.
        mCurrVolume = getVolume();
        final int maxVol = getMaxVolume();
        seekbar_volume.setMax(maxVol);
        seekbar_volume.setProgress(mCurrVolume);
        seekbar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (mTextureViewVideo.isPlaying()) {
                    startDelayHide();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                stopHide();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int millisecond, boolean touched) {
                // Only user drags change the system volume, so the receiver's own setProgress
                // calls do not feed back into setVolume.
                if (!touched) {
                    return;
                }
                mCurrVolume = seekBar.getProgress();
                setVolume(mCurrVolume);
                // Any drag of the volume bar also unmutes.
                setMute(false);
            }
        });
        mTextureViewVideo = (TextureViewVideo) view.findViewById(R.id.media_video);
        video_name = view.findViewById(R.id.video_name);
        media_play.setOnClickListener(this);
        mute_iv.setOnClickListener(this);
        // On a press anywhere in the view, this shows a hidden bar and restarts the hide countdown
        // while playing. It returns false so that the press still reaches the buttons.
        view.findViewById(R.id.media_rl).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!isShow) {
                        setCommonlyStage(1);
                    }
                    stopHide();
                    if (mTextureViewVideo.isPlaying()) {
                        startDelayHide();
                    }
                }
                return false;
            }
        });
        // Registered on mContext; stopAndRelease unregisters it.
        registerUReceiver();
    }

    private void initAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        // Focus is requested with no listener, so later focus changes are not observed here.
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * 获得当前音量
     */
    public int getVolume() {
        // Returns 0 when no audio manager was obtained.
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    /**
     * 获得最大音量
     */
    public int getMaxVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    /**
     * The flag is stored even without an audio manager, and onClick toggles based on it. With a
     * manager, the stream is muted or unmuted and the icon swapped.
     */
    public void setMute(boolean isMute) {
        this.isMute = isMute;
        if (mAudioManager != null) {
            if (isMute) {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                mute_iv.setImageResource(R.mipmap.mute);
            } else {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                mute_iv.setImageResource(R.mipmap.volume_icon);
            }
        }
    }

    public void setVolume(int volume) {
        if (mAudioManager != null) {
            // Flags 0 means no system volume panel is shown for this change.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    volume,
                    0);
        }
    }

    private void registerUReceiver() {
        volumeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each volume change refreshes the bar, and a nonzero volume clears mute; a volume
                // of 0 does not set the mute state.
                mCurrVolume = getVolume();
                seekbar_volume.setProgress(mCurrVolume);
                if (mCurrVolume > 0) {
                    setMute(false);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(VOLUME_CHANGED_ACTION);
        mContext.registerReceiver(volumeReceiver, filter);
    }

    /**
     * 设置虚线
     */
    public void setShowDotted(boolean isShow) {
        // down and setUnSelect are shortcuts for true and false here; GONE removes the border from
        // layout.
        if (isShow) {
            video_line_border.setVisibility(View.VISIBLE);
        } else {
            video_line_border.setVisibility(GONE);
        }
    }

    /**
     * 关闭边框
     */
    public void setUnSelect() {
        setShowDotted(false);
    }

    /**
     * 按下响应
     */
    public void down() {
        setShowDotted(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.media_play) {
            changePlaybackState();
        } else if (id == R.id.mute_iv) {
            if (isMute) {
                setMute(false);
            } else {
                setMute(true);
            }
        }
    }

    /**
     * 开始播放
     */
    public void startWithPath(String path, boolean isShowTitle, boolean isAutoPlay) {
        this.path = path;
        File file = new File(path);
        if (file.exists()) {
            // The title is set only when the path is an existing file, but its visibility is
            // applied either way.
            video_name.setText(file.getName());
        }
        video_name.setVisibility(isShowTitle ? VISIBLE : GONE);
        this.isAutoPlay = isAutoPlay;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // 得到当前视频的宽和高
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // Reads 0 if the metadata has no video width or height, for example on an audio-only file.
        int vWidth = width != null ? Integer.parseInt(width) : 0;
        int vHeight = height != null ? Integer.parseInt(height) : 0;
        // The placeholder stays until the thumbnail arrives from the background thread.
        video_image.setBackgroundResource(R.drawable.svg_video_list_default);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getFrameAtTime takes microseconds, so this is the sync frame nearest 7 s. It
                // runs off the UI thread, and the result is posted back through the Activity, so
                // the view's context must be an Activity.
                final Bitmap bitmap = retriever.getFrameAtTime(7000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        video_image.setBackground(new BitmapDrawable(mContext.getResources(), bitmap));
                    }
                });
            }
        }).start();
        // Both dimensions must be positive, so an audio-only file leaves proportion as it was.
        if (vWidth > 0 && vHeight > 0) {
            proportion = vWidth * 1.0f / vHeight;
        }
        // setVideoPath creates a new player first, so the listener set next attaches to that
        // player.
        mTextureViewVideo.setVideoPath(path);
        mTextureViewVideo.setOnPreparedListener(this);
    }

    /**
     * 取消延时隐藏进度条
     */
    private void stopHide() {
        hideHandler.removeMessages(0);
    }

    /**
     * 延时隐藏进度条
     */
    private void startDelayHide() {
        // After 5000 ms the control bar is hidden through setCommonlyStage(0).
        hideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCommonlyStage(0);
            }
        }, 5000);
    }

    /**
     * 设置进度条显示隐藏
     *
     * @param stage 1显示0隐藏
     */
    private void setCommonlyStage(int stage) {
        // Both moves use this distance, the screen width minus the bar's top. For example, 1080
        // and 900 give 180, so showing moves translationY from 180 to 0 and hiding moves it from 0
        // to 180. A duration of 0 puts the bar at the end value at once.
        final float slideDistance = Utils.getScreenWidth((Activity) mContext) - play_control.getTop();
        float start;
        float end;
        if (stage == 1) {
            start = slideDistance;
            end = 0;
            isShow = true;
        } else {
            start = 0;
            end = slideDistance;
            isShow = false;
        }
        // INVISIBLE keeps the title's space in the layout while the bar is hidden.
        video_name.setVisibility(isShow ? VISIBLE : INVISIBLE);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(play_control, "translationY", start, end);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(0);
        animatorSet.setInterpolator(new Interpolator() {// 余弦函数曲线
            @Override
            public float getInterpolation(float input) {
                return (float) (0.5 * Math.cos((input + 1) * Math.PI) + 0.5);
            }
        });
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    /**
     * 改变播放状态
     */
    public void changePlaybackState() {
        // Cancelling the hide first lets the play branch schedule a fresh one. Pausing also stops
        // the position timer. Afterwards progress holds the current position, so the next starPlay
        // resumes from there.
        stopHide();
        if (mTextureViewVideo.isPlaying()) {
            mTextureViewVideo.pause();
            media_play.setImageResource(R.drawable.video_play_selector);
            stopSeekBar();
        } else {
            startDelayHide();
            setVideoDisplay();
            starPlay();
            updateSeekBar();
        }
        progress = mTextureViewVideo.getCurrentPosition();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The outside listener is told before the duration and the bar's maximum are filled in.
        if (mOnPlayCompletionListener != null) {
            mOnPlayCompletionListener.onPrepared();
        }
        final int time[] = Utils.getMinuteAndSecond(mTextureViewVideo.getDuration());
        media_seekBar.setMax(mTextureViewVideo.getDuration());
        media_total_time.setText(String.format("%02d:%02d", time[0], time[1]));

        if (isAutoPlay) {
            setVideoDisplay();
            starPlay();
        } else {
            setVideoHide();
        }
        // Set here on the prepared player, this replaces any completion listener the texture view
        // attached. On completion it rewinds to 0, clears the bar and progress, shows the play
        // icon and hides the video.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mOnPlayCompletionListener != null) {
                    mOnPlayCompletionListener.onPlayCompletion();
                }
                mTextureViewVideo.seekTo(0);
                media_seekBar.setProgress(0);
                setProgress(0);
                media_play.setImageResource(R.drawable.video_play_selector);
                setVideoHide();
            }
        });
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The position timer starts once the first frame renders, including for auto-play.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    updateSeekBar();
                }
                return false;
            }
        });
    }

    /**
     * 播放
     */
    public void starPlay() {
        // It seeks even when already playing, so a call while playing jumps to progress without
        // restarting.
        mTextureViewVideo.seekTo(progress);
        if (mTextureViewVideo.isPlaying()) {
            return;
        }
        mTextureViewVideo.start();
        media_play.setImageResource(R.drawable.video_pause_selector);
    }

    /**
     * 更新进度条
     */
    private void updateSeekBar() {
        // Each call cancels the previous Timer and creates a new one, so stopSeekBar cancels the
        // only running one.
        stopSeekBar();
        // The first tick comes after 1 s, then one each second. TimerTask runs on the timer's
        // thread, so it only sends a message and the bar is moved in handler.
        timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1000);
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    private void stopSeekBar() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Built with the no-argument Handler, so it uses the looper of the thread that creates the
     * view. Message 1000 moves the bar only while playing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000 && mTextureViewVideo.isPlaying()) {
                media_seekBar.setProgress(mTextureViewVideo.getCurrentPosition());
            }
        }
    };

    /**
     * 停止并释放资源
     */
    public void stopAndRelease() {
        // TextureViewVideo.stop releases the player and sets it to null, after which its getters
        // return 0 or false.
        if (mTextureViewVideo != null) {
            mTextureViewVideo.stop();
            stopSeekBar();
            handler.removeMessages(0);
        }
        if (volumeReceiver != null) {
            // Unregistering a receiver that is not registered throws; the exception is caught and
            // ignored.
            try {
                mContext.unregisterReceiver(volumeReceiver);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 获得播放毫秒
     */
    public int getCurrentMillisecond() {
        // Returns 0 when there is no texture view.
        if (mTextureViewVideo != null) {
            return mTextureViewVideo.getCurrentPosition();
        } else {
            return 0;
        }
    }

    /**
     * 隐藏显示控制栏
     */
    public void setPlayControlStage(boolean isShowPlayControl) {
        // GONE removes the bar from layout, unlike the translation used by setCommonlyStage.
        play_control.setVisibility(isShowPlayControl ? VISIBLE : GONE);
    }

    public void setVideoHide() {
        // INVISIBLE keeps the texture view's size and its surface in the layout.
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

    /**
     * No seek happens here; the value is used by the next starPlay.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setOnPlayCompletionListener(OnPlayCompletionListener onPlayCompletionListener) {
        this.mOnPlayCompletionListener = onPlayCompletionListener;
    }

    /**
     * onPrepared fires before the duration is shown; onPlayCompletion fires before the rewind to
     * 0.
     */
    public interface OnPlayCompletionListener {
        void onPrepared();
        void onPlayCompletion();
    }
}
