package com.edu.classroom.edulibrary.net.listener;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * Download listener registered on every download task; it only logs each step of the task.
 */
public class LogDownloadListener implements DownloadListener {
    private static final String TAG = "LogDownloadListener";

    @Override
    public void onStart(Progress progress) {
        Log.e(TAG, "onStart: " + progress);
    }

    @Override
    public void onProgress(Progress progress) {
        Log.e(TAG, "onProgress: " + progress);
    }

    @Override
    public void onError(Progress progress) {
        Log.e(TAG, "onError: " + progress, progress.exception);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Log.e(TAG, "onFinish: " + file);
    }

    @Override
    public void onRemove(Progress progress) {
        Log.e(TAG, "onRemove: " + progress);
    }
}
