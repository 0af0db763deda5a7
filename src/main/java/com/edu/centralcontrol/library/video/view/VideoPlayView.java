/*
 * Wraps a TextureViewVideo with a play/pause button, a position seek bar with time labels, and a
 * volume seek bar tied to the system music stream. startWithPath gives the path to the video view
 * and registers onPrepared. When preparation finishes, onPrepared sizes the seek bar to the
 * duration, either starts playback or hides the video, and installs error, completion and info
 * listeners. While playing, a Timer sends message 1000 to the Handler once a second, and the
 * Handler copies the current position into the seek bar. Play paths start the Timer through
 * updateSeekBar and pause paths cancel it through stopSeekBar, while the field progress holds the
 * resume position that starPlay seeks to.
 */
package com.edu.centralcontrol.library.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * VideoPlay view
 */

public class VideoPlayView extends FrameLayout implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener {

	public TextureViewVideo mTextureViewVideo;

	private TextView media_current_time;
	private SeekBar media_seekBar;
	private ImageView media_play;
	private TextView media_total_time;
	private ImageView video_image;
	private SeekBar voice_seekBar;
	private ImageView voice_control;

	private RelativeLayout mLayout;

	/**
	 * Resume position that starPlay seeks to; it is saved on toggle, set when the seek bar is
	 * released, and reset to 0 on completion.
	 */
	private int progress;

	private Context mContext;

	private String path;

	/**
	 * Read once in onPrepared to choose between starting playback and hiding the video.
	 */
	private boolean isAutoPlay = false;

	private Bitmap mBitmapCur = null;
	private BitmapDrawable mBitmapDrawableFirst = null;
	private BitmapDrawable mBitmapDrawableCur = null;

	/** * 触发操作，即让视频开始播放或者停止播放 */
	public void changePlaybackState() {
		if (mTextureViewVideo.isPlaying()) {
			mTextureViewVideo.pause();
			media_play.setImageResource(R.drawable.video_play_selector);
			stopSeekBar();
		} else {
			// The video may be invisible after onPrepared without autoplay or after completion, so
			// it is shown before starting.
			setVideoDisplay();
			starPlay();
			updateSeekBar();
		}
		// Saved after the toggle, so after a pause it is the paused point that the next starPlay
		// resumes from.
		progress = mTextureViewVideo.getCurrentPosition();
	}

	/**
	 * * 设置播放或者暂停 *
	 * 
	 * @param isPause true表示暂停 false表示播放
	 */
	public void setMediaViewPlayState(boolean isPause) {
		// Unlike changePlaybackState, this does not save the position, so resuming seeks to
		// whatever progress was last stored.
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

	public VideoPlayView(Context context) {
		super(context);
		loadRoot(context);
	}

	public VideoPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadRoot(context);
	}

	public VideoPlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadRoot(context);
	}

	/**
	 * The no-argument Handler binds to the creating thread's Looper, so ticks sent from the Timer
	 * thread update the SeekBar on that thread.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1000:
				// Ticks still queued after a pause are ignored, so the bar does not move while
				// stopped.
				if (mTextureViewVideo.isPlaying()) {
					media_seekBar.setProgress(mTextureViewVideo
							.getCurrentPosition());
				}
				break;
			}
		};
	};

	/**
	 * Inflating with attachToRoot true adds the layout under this FrameLayout. initView must run
	 * before initAudioManager, which uses voice_seekBar.
	 */
	private void loadRoot(Context context) {
		mContext = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.video_play_view, this, true);
		initView(view);
		initAudioManager();
	}

	private AudioManager mAudioManager;
	private OnFloatVideoPlayListener mListener;
	private int currentVolume, maxVolume;

	/***
	 * 初始化声音
	 */
	private void initAudioManager() {
		mAudioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
		// The volume bar uses stream steps, not percent; with max 15 and current 7 the thumb sits
		// just under half.
		currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		voice_seekBar.setMax(maxVolume);
		voice_seekBar.setProgress(currentVolume);
	}

	private void initView(View view) {
		video_image = (ImageView) view.findViewById(R.id.video_image);
		media_play = (ImageView) view.findViewById(R.id.media_play);
		media_play.setOnClickListener(this);
		media_total_time = (TextView) view.findViewById(R.id.media_total_time);
		media_current_time = (TextView) view
				.findViewById(R.id.media_current_time);
		media_seekBar = (SeekBar) view.findViewById(R.id.media_seekbar);
		// Both seek bars share this listener, and each callback tells them apart by comparing
		// against media_seekBar.
		media_seekBar.setOnSeekBarChangeListener(this);
		mTextureViewVideo = (TextureViewVideo) view
				.findViewById(R.id.media_video);
		voice_seekBar = (SeekBar) view.findViewById(R.id.video_voice);
		voice_control = (ImageView) view.findViewById(R.id.video_voice_control);
		mLayout = (RelativeLayout) view.findViewById(R.id.video_rl);
		voice_control.setOnClickListener(this);
		mTextureViewVideo.setOnClickListener(this);
		voice_seekBar.setOnSeekBarChangeListener(this);

	}

	/**
	 * Click 事件
	 */
	private static final int FAST_CLICK_DELAY_TIME = 1000;

	private long lastClickTime = 0;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.media_play) {
			changePlaybackState();
		} else if (v.getId() == R.id.video_voice_control) {
			// isCloseVoice holds the mute state and is flipped only after the change is applied.
			if (!isCloseVoice) {
				silentSwitchOn();
				voice_control.setImageResource(R.drawable.video_voice_mute_selector);
			} else {
				voice_control.setImageResource(R.drawable.voice_cortorl_selector);
				silentSwitchOff();
			}
			isCloseVoice = !isCloseVoice;
		} else if (v.getId() == R.id.media_video) {
			// a double tap on the video toggles playback
			if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
				// lastClickTime is not updated on a toggle, so with taps at 0, 600 and 900 ms both
				// later taps toggle, because each is measured from the tap at 0.
				changePlaybackState();
			} else {
				lastClickTime = System.currentTimeMillis();
			}
		}
	}

	/**
	 * path String
	 * 
	 * @param path
	 */
	public void startWithPath(String path, boolean autoPlay) {
		// onPrepared, and with it every player listener, is registered only through this call.
		this.path = path;
		this.isAutoPlay = autoPlay;
		mTextureViewVideo.setVideoPath(path);
		mTextureViewVideo.setOnPreparedListener(this);

	}

	public void setIsAutoPlay(boolean b) {
		isAutoPlay = b;
	}

	private int errorCount = 0;

	private OnPlayCompletionListener mOnPlayCompletionListener;

	public interface OnPlayCompletionListener {
		public void onPlayCompletion();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The seek bar max is the duration, so its progress uses the same units as
		// getCurrentPosition and the 1000 ticks.
		int[] times = Utils.getMinuteAndSecond(mTextureViewVideo.getDuration());
		media_seekBar.setMax(mTextureViewVideo.getDuration());
		media_total_time
				.setText(String.format("%02d:%02d", times[0], times[1]));
		if (isAutoPlay) {
			setVideoDisplay();
			starPlay();
		} else {
			setVideoHide();
		}
		// Returning true marks the error handled. After 1000 ms a click on the play button runs
		// changePlaybackState to try playing again.
		mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer player, int what, int extra) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						media_play.performClick();
					}
				}, 1000);
				return true;
			}
		});
		// Rewinds the player, the bar and progress to 0 so the next play starts from the
		// beginning, then hides the video behind video_image.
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
		mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				// 视频可以渲染了
				if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
					updateSeekBar();
				}
				return false;
			}

		});

	}

	/**
	 * The seek runs even when already playing, so calling this during playback jumps to progress
	 * without restarting.
	 */
	public void starPlay() {
		mTextureViewVideo.seekTo(progress);
		if (mTextureViewVideo.isPlaying())
			return;
		mTextureViewVideo.start();
		media_play.setImageResource(R.drawable.video_pause_selector);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if (seekBar == media_seekBar) {
			// With a nonzero position the drag just pauses. At 0 the toggle starts playback and
			// hides the video, which onStopTrackingTouch shows again.
			if (mTextureViewVideo.getCurrentPosition() > 0) {
				mTextureViewVideo.pause();
			} else {
				changePlaybackState();
				setVideoHide();
			}
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (seekBar == media_seekBar) {
			// Fires for user drags and for the Handler's setProgress alike, so the current-time
			// label follows both.
			int times[] = Utils.getMinuteAndSecond(progress);
			media_current_time.setText(String.format("%02d:%02d", times[0],
					times[1]));
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (seekBar == media_seekBar) {
			progress = seekBar.getProgress();
			// A thumb released exactly at the end is moved back 2000, so a 60000 duration resumes
			// at 58000 instead of at the very end.
			if (progress == mTextureViewVideo.getDuration()) {
				progress -= 2000;
			}
			setVideoDisplay();
			starPlay();
			updateSeekBar();
		} else {
			// Volume is applied only on release, and FLAG_SHOW_UI shows the system volume panel.
			currentVolume = seekBar.getProgress();
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					currentVolume, AudioManager.FLAG_SHOW_UI);
		}
	}

	private Timer timer;

	/**
	 * 更新seekbar
	 */
	private void updateSeekBar() {
		// Every call cancels the previous Timer before making a new one, so only one timer posts
		// ticks.
		stopSeekBar();
		timer = new Timer(); // 定义计时器
		// The first tick comes after 1000 ms, then every 1000 ms. The task runs on the Timer's own
		// thread, so it only sends a message.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(1000);
			}
		}, 1000, 1000);
	}

	/**
	 * 停止seekbar
	 */
	private void stopSeekBar() {
		// Null until the first updateSeekBar. A cancelled Timer cannot be rescheduled, which is
		// why updateSeekBar builds a new one.
		if (timer != null) {
			timer.cancel();
		}
	}

	public void stopAndRelease() {
		if (mTextureViewVideo != null) {
			mTextureViewVideo.stop();
			// The poll timer is cancelled and its pending code 1000 messages are removed.
			stopSeekBar();
			handler.removeMessages(1000);
		}
	}

	public int getCurrentMillisecond() {
		if (mTextureViewVideo != null) {
			return mTextureViewVideo.getCurrentPosition();
		}
		return 0;
	}

	public void setVideoHide() {
		mTextureViewVideo.setVisibility(View.INVISIBLE);
	}

	public void setVideoDisplay() {
		mTextureViewVideo.setVisibility(View.VISIBLE);
	}

	public boolean isPlaying() {
		if (mTextureViewVideo != null) {
			return mTextureViewVideo.isPlaying();
		}
		return false;
	}

	/**
	 * This only stores the resume point; neither the player nor the bar moves until the next
	 * starPlay.
	 */
	public void setProgress(int progerss) {
		progress = progerss;
	}

	public void setOnPlayCompletionListener(
			OnPlayCompletionListener onPlayCompletionListener) {
		this.mOnPlayCompletionListener = onPlayCompletionListener;
	}

	public void setOnFloatVideoPlay(OnFloatVideoPlayListener listener) {
		this.mListener = listener;
	}

	public interface OnFloatVideoPlayListener {
		public void setMin(boolean b);

		public void close();

		public void getBitmap(Bitmap bitmap);
	}

	private boolean isCloseVoice = false;

	/**
	 * setStreamMute acts on the whole music stream, so other apps playing on that stream are muted
	 * too.
	 */
	private void silentSwitchOn() {
		mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
	}

	private void silentSwitchOff() {
		mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
	}

}
