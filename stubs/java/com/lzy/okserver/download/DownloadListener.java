// Stand-in for okserver (com.lzy.okserver), which no registry serves: written from this project's callers, on okhttp3.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Stand-in for okserver's download listener (com.lzy.okserver is not served): told on the main
 * thread when a registered download task starts, advances, fails, finishes or is removed.
 */
public interface DownloadListener {

    void onStart(Progress progress);

    void onProgress(Progress progress);

    void onError(Progress progress);

    void onFinish(File file, Progress progress);

    void onRemove(Progress progress);
}
