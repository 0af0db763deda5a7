// Stand-in for okserver (com.lzy.okserver), which no registry serves: written from this project's callers, on okhttp3.
package com.lzy.okserver.download;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for okserver's DownloadTask (com.lzy.okserver is not served): one download, by tag,
 * into OkDownload's folder. It runs on OkDownload's thread pool (higher priority first), can be
 * paused and started again (resuming with a Range request when the server allows it) and removed.
 */
@SuppressWarnings("rawtypes")
public class DownloadTask implements Runnable, Comparable<DownloadTask> {
    public Progress progress;
    private final Request<File, ? extends Request> request;
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean pauseRequested;
    private volatile Call call;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
    }

    /** A task for a saved record, as OkDownload.restore gives it back. */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        this.request = new GetRequest<File>(progress.url);
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    public DownloadTask extra1(String extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(String extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask extra3(String extra3) {
        progress.extra3 = extra3;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        pauseRequested = false;
        progress.status = Progress.WAITING;
        progress.exception = null;
        save();
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    public void pause() {
        pauseRequested = true;
        if (progress.status == Progress.WAITING) {
            OkDownload.getInstance().getThreadPool().remove(this);
            progress.status = Progress.PAUSE;
            save();
            notifyProgress();
        } else if (progress.status == Progress.LOADING && call != null) {
            call.cancel();
        }
    }

    public void remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        final Progress removed = progress;
        OkGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onRemove(removed);
                }
            }
        });
    }

    @Override
    public void run() {
        if (pauseRequested) {
            return;
        }
        progress.status = Progress.LOADING;
        File folder = new File(progress.folder == null ? OkDownload.getInstance().getFolder() : progress.folder);
        String name = progress.fileName;
        if (name == null || name.isEmpty()) {
            String path = okhttp3.HttpUrl.parse(progress.url) == null ? "" : okhttp3.HttpUrl.parse(progress.url).encodedPath();
            name = path.substring(path.lastIndexOf('/') + 1);
            progress.fileName = name.isEmpty() ? progress.tag : name;
        }
        File file = new File(folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        final Progress started = progress;
        OkGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onStart(started);
                }
            }
        });
        try {
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            long have = file.exists() ? file.length() : 0;
            okhttp3.Request.Builder builder = request.generateRequest().newBuilder();
            if (have > 0) {
                builder.header("Range", "bytes=" + have + "-");
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                boolean append = have > 0 && response.code() == 206;
                ResponseBody body = response.body();
                long length = body == null ? -1 : body.contentLength();
                progress.currentSize = append ? have : 0;
                progress.totalSize = length < 0 ? -1 : length + progress.currentSize;
                long lastReport = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        progress.currentSize += read;
                        if (progress.totalSize > 0) {
                            progress.fraction = progress.currentSize * 1f / progress.totalSize;
                        }
                        long now = SystemClock.uptimeMillis();
                        if (now - lastReport >= 200) {
                            lastReport = now;
                            notifyProgress();
                        }
                    }
                }
            }
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            save();
            final File done = file;
            final Progress finished = progress;
            OkGo.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (DownloadListener listener : listeners) {
                        listener.onProgress(finished);
                        listener.onFinish(done, finished);
                    }
                }
            });
        } catch (IOException e) {
            if (pauseRequested) {
                progress.status = Progress.PAUSE;
                save();
                notifyProgress();
                return;
            }
            progress.status = Progress.ERROR;
            progress.exception = e;
            save();
            final Progress failed = progress;
            OkGo.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (DownloadListener listener : listeners) {
                        listener.onError(failed);
                    }
                }
            });
        }
    }

    private void notifyProgress() {
        final Progress current = progress;
        OkGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onProgress(current);
                }
            }
        });
    }

    @Override
    public int compareTo(DownloadTask other) {
        return Integer.compare(other.progress.priority, progress.priority);
    }
}
