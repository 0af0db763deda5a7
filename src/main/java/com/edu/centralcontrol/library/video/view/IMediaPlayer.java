package com.edu.centralcontrol.library.video.view;

/**
 * 视频播放器的控制接口：播放、暂停、跳转、音量和状态查询。
 * Positions and durations are in milliseconds; volumes are STREAM_MUSIC steps.
 */
public interface IMediaPlayer {

    /**
     * 设置播放文件，返回预览帧的宽和高 {width, height}
     */
    int[] setPath(String filePath);

    void start();

    /**
     * 开始播放，准备好后跳到 position
     */
    void start(long position);

    void restart();

    void pause();

    void seekTo(long position);

    void continueFromLastPostion(boolean continueFromLastPostion);

    void setVolume(int value);

    void setMute(boolean state);

    boolean getMute();

    int getMaxVolume();

    int getVolume();

    long getDuration();

    long getCurrentPosition();

    int getBufferPercentage();

    boolean isIdle();

    boolean isPreparing();

    boolean isPrepared();

    boolean isBufferingPlaying();

    boolean isBufferingPaused();

    boolean isPlaying();

    boolean isPaused();

    boolean isError();

    boolean isCompleted();

    boolean isMinimizeScreen();

    boolean isNormal();

    void enterMinimizeScreen();

    boolean exitMinimizeScreen();

    void releasePlayer();

    void release();
}
