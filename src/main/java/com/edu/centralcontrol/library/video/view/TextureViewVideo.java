/*
 * Wraps a MediaPlayer around a TextureView. setVideoPath makes a fresh player and registers this
 * view as its own surface listener. When the surface becomes available, the player gets the path
 * and surface and prepares asynchronously, which leads to the stored prepared listener. stop
 * releases the player and sets it to null, and a later start rebuilds it for the same path. The
 * other calls pass through to the player and do nothing, or return 0 or false, when it is null.
 */
package com.edu.centralcontrol.library.video.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

public class TextureViewVideo extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer mMediaPlayer;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private String path;
    private Context mContext;

    public TextureViewVideo(Context context) {
        this(context, null);
    }

    public TextureViewVideo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureViewVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Created here so that listener setters called before setVideoPath have a player to attach
        // to.
        mMediaPlayer = new MediaPlayer();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener mOnPreparedListener) {
        this.mOnPreparedListener = mOnPreparedListener;
        // Also stored, so setVideoPath can copy it onto each new player.
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
    }

    public void setVideoPath(String path) {
        this.path = path;
        // The previous player is replaced without being released; the listeners set so far move
        // to the new one.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        // Preparing waits for onSurfaceTextureAvailable, which the view calls once it has a
        // surface.
        setSurfaceTextureListener(this);
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }

    }

    /**
     * After stop nulls the player, this builds a new one for the same path, prepares it on the
     * surface that is still there (else on the next one) and starts it once it is prepared.
     */
    public void start() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            setVideoPath(path);
            // Set after setVideoPath, so it wraps the stored listener and starts playback as soon
            // as preparing ends.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mOnPreparedListener != null) {
                        mOnPreparedListener.onPrepared(mp);
                    }
                    mp.start();
                }
            });
            if (isAvailable()) {
                onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
            }
            return;
        }
        mMediaPlayer.start();
    }

    public void stop() {
        if (mMediaPlayer != null) {
            // Once released, the player is set to null, which every other method checks.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    public int getCurrentPosition() {
        if (mMediaPlayer == null) {
            return 0;
        }
        return mMediaPlayer.getCurrentPosition();
    }


    public int getDuration() {
        if (mMediaPlayer == null) {
            return 0;
        }
        return mMediaPlayer.getDuration();
    }

    public void seekTo(int msec) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(msec);
        }
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // Sets the source and surface, then prepares without blocking; the prepared listener is
        // called when that finishes. Failures such as a bad path are only printed.
        Surface surface = new Surface(surfaceTexture);
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setSurface(surface);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            // reset returns the player to its idle state, so onSurfaceTextureAvailable can set the
            // data source again on the next surface.
            mMediaPlayer.reset();
        }
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
