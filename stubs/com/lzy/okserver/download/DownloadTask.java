// Stand-in for OkServer's DownloadTask (com.lzy.okserver.download), which no registry here
// serves: downloads its request's URL with the served OkHttp into folder/fileName (the name from
// the URL when none is set), resumes a part that this process already fetched, keeps its Progress
// in DownloadManager once saved, and tells its listeners on the main thread.
package com.lzy.okserver.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private static final long PROGRESS_INTERVAL_MS = 300;

    public final Progress progress = new Progress();

    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Object runToken;
    private volatile Call call;
    private boolean saved;

    public DownloadTask(String tag, GetRequest request) {
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    public DownloadTask save() {
        saved = true;
        DownloadManager.getInstance().update(progress);
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(Object tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /** Stops a waiting or running download, keeping what was fetched for a later start. */
    public void pause() {
        synchronized (this) {
            stop();
        }
        if (saved) {
            DownloadManager.getInstance().update(progress);
        }
        post(listener -> listener.onProgress(progress));
    }

    /** Starts the download unless it is already waiting or running. */
    public synchronized void start() {
        // Unlike OkServer, whose start throws IllegalStateException for a task that was never
        // saved, this stub also starts unsaved tasks. Their Progress then never reaches
        // DownloadManager.
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        Object token = new Object();
        runToken = token;
        progress.status = Progress.WAITING;
        progress.exception = null;
        post(listener -> listener.onStart(progress));
        OkDownload.getInstance().getThreadPool().execute(() -> download(token));
    }

    /** Drops what was fetched, the file included, and downloads again. */
    public synchronized void restart() {
        stop();
        deleteFile();
        progress.currentSize = 0;
        progress.totalSize = -1;
        progress.fraction = 0;
        progress.status = Progress.NONE;
        start();
    }

    public DownloadTask remove() {
        return remove(false);
    }

    /** Stops the download and forgets the task; deleteFile also deletes what was downloaded. */
    public DownloadTask remove(boolean deleteFile) {
        synchronized (this) {
            stop();
            if (deleteFile) {
                deleteFile();
            }
        }
        OkDownload.getInstance().removeTask(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        post(listener -> listener.onRemove(progress));
        return this;
    }

    private void stop() {
        runToken = null;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
        }
    }

    private void deleteFile() {
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
    }

    private void download(Object token) {
        try {
            String name = TextUtils.isEmpty(progress.fileName) ? fileNameOf(progress.url) : progress.fileName;
            File dir = new File(progress.folder);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create folder " + dir);
            }
            File file = new File(dir, name);
            progress.filePath = file.getAbsolutePath();
            progress.status = Progress.LOADING;
            // A part fetched earlier in this process goes on from where it stopped.
            long start = progress.totalSize > 0 && file.length() <= progress.totalSize ? file.length() : 0;
            if (start == 0 || start < progress.totalSize) {
                start = fetch(token, file, start);
                if (start < 0) {
                    return;
                }
            }
            synchronized (this) {
                if (token != runToken) {
                    return;
                }
                progress.fraction = 1f;
                progress.status = Progress.FINISH;
            }
            if (saved) {
                DownloadManager.getInstance().update(progress);
            }
            post(listener -> listener.onProgress(progress));
            post(listener -> listener.onFinish(file, progress));
        } catch (Exception e) {
            synchronized (this) {
                if (token != runToken) {
                    return;
                }
                progress.status = Progress.ERROR;
                progress.exception = e;
            }
            post(listener -> listener.onError(progress));
        }
    }

    /** Writes the response into the file from byte start on; -1 when the task was stopped. */
    private long fetch(Object token, File file, long start) throws IOException {
        Request.Builder builder = new Request.Builder().url(progress.url);
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        Call newCall = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        call = newCall;
        if (token != runToken) {
            newCall.cancel();
            return -1;
        }
        try (Response response = newCall.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + progress.url);
            }
            boolean append = response.code() == 206;
            long offset = append ? start : 0;
            long length = body.contentLength();
            progress.totalSize = length < 0 ? -1 : offset + length;
            progress.currentSize = offset;
            long lastPost = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (token != runToken) {
                        return -1;
                    }
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    if (progress.totalSize > 0) {
                        progress.fraction = (float) progress.currentSize / progress.totalSize;
                    }
                    long now = SystemClock.uptimeMillis();
                    if (now - lastPost >= PROGRESS_INTERVAL_MS) {
                        lastPost = now;
                        post(listener -> listener.onProgress(progress));
                    }
                }
            }
            if (progress.totalSize < 0) {
                progress.totalSize = progress.currentSize;
            }
            return progress.currentSize;
        } catch (IOException e) {
            if (token != runToken) {
                return -1;
            }
            throw e;
        }
    }

    private static String fileNameOf(String url) {
        // Unlike OkServer, which first reads a file name from the response's Content-Disposition
        // header, this stub takes the name only from the URL's last path segment.
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? "download" : name;
    }

    private interface Notice {
        void tell(DownloadListener listener);
    }

    private void post(Notice notice) {
        List<DownloadListener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners.values());
        }
        mainHandler.post(() -> {
            for (DownloadListener listener : current) {
                notice.tell(listener);
            }
        });
    }
}
