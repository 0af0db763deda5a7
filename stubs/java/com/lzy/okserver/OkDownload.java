// Stand-in for okserver (com.lzy.okserver), which no registry serves: written from this project's callers, on okhttp3.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for okserver's OkDownload (com.lzy.okserver is not served): the download manager that
 * keeps one DownloadTask per tag, the target folder and the thread pool the tasks run on.
 */
@SuppressWarnings("rawtypes")
public class OkDownload {
    private static volatile OkDownload instance;
    private String folder;
    private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 60,
            TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
    private final ConcurrentHashMap<String, DownloadTask> taskMap = new ConcurrentHashMap<>();

    private OkDownload() {
        folder = new File(Environment.getExternalStorageDirectory(), "download").getAbsolutePath();
    }

    public static OkDownload getInstance() {
        if (instance == null) {
            synchronized (OkDownload.class) {
                if (instance == null) {
                    instance = new OkDownload();
                }
            }
        }
        return instance;
    }

    public static DownloadTask request(String tag, Request<java.io.File, ? extends Request> request) {
        ConcurrentHashMap<String, DownloadTask> map = getInstance().taskMap;
        DownloadTask task = map.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request);
            map.put(tag, task);
        }
        return task;
    }

    public static List<DownloadTask> restore(List<Progress> progressList) {
        ConcurrentHashMap<String, DownloadTask> map = getInstance().taskMap;
        List<DownloadTask> tasks = new ArrayList<>();
        for (Progress progress : progressList) {
            DownloadTask task = map.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                map.put(progress.tag, task);
            }
            tasks.add(task);
        }
        return tasks;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public void removeTask(String tag) {
        taskMap.remove(tag);
    }

    public void pauseAll() {
        for (DownloadTask task : taskMap.values()) {
            if (task.progress.status == Progress.WAITING || task.progress.status == Progress.LOADING) {
                task.pause();
            }
        }
    }
}
