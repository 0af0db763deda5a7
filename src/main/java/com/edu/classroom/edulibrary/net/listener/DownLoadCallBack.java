/*
 * Callback for one file download: success, failure with a message, and progress updates carried by
 * OkGo's Progress model.
 */
package com.edu.classroom.edulibrary.net.listener;

import com.lzy.okgo.model.Progress;

public interface DownLoadCallBack {
    /**
     * 文件下载成功
     */
    void onSuccess();

    /**
     * 文件下载失败
     */
    void onFailed(String message);

    /**
     * 更新状态
     */
    void onProgress(Progress progress);
}
