/*
 * Drives file downloads through OkDownload and reads their state back from the DownloadManager
 * rows, keeping only the file types this instance was built with. Each FileEntity is stored in its
 * Progress's extra3 slot, and every listing and lookup recovers files from there, so a row without
 * a FileEntity in that slot is never seen here. Tasks are keyed by the file's task tag, and
 * progressOf prefers the live task's Progress over the saved row. Starting goes through
 * resumeDownload, which reuses a live task or builds and saves a new one with enqueueDownload, and
 * removal goes through deleteDownload.
 */
package com.melrevex.fxvip.utils.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.melrevex.common.baseapp.BaseApplication;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.database.FileEntity;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.ICallBack1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下载管理类：OkDownload 的任务，每个文件一个（以 taskTag 为标签），进度由 DownloadManager 保存；
 * 本实例只管它所列的文件类型。
 */
public class DownloadContext {

    /**
     * Fixed-size list view over the constructor's array; only rows whose FileEntity has one of
     * these types are listed.
     */
    private final List<AppConstant.FileType> fileTypes;

    public DownloadContext(AppConstant.FileType... fileTypes) {
        this.fileTypes = Arrays.asList(fileTypes);
    }

    public DownloadContext() {
        // Passes every FileType value, so this context lists all saved downloads that carry a
        // FileEntity.
        this(AppConstant.FileType.values());
    }

    /** This context's saved files, finished (true) or not. */
    private List<FileEntity> files(boolean finished) {
        List<FileEntity> files = new ArrayList<>();
        for (Progress progress : DownloadManager.getInstance().getAll()) {
            // Any status other than FINISH, paused or failed included, lands in the unfinished
            // list.
            if (progress.extra3 instanceof FileEntity && fileTypes.contains(((FileEntity) progress.extra3).getFileType())
                    && (progress.status == Progress.FINISH) == finished) {
                files.add((FileEntity) progress.extra3);
            }
        }
        return files;
    }

    public List<FileEntity> getDownloadingList() {
        return files(false);
    }


    public List<FileEntity> getCompletedList() {
        return files(true);
    }

    /**
     * The files still loading, then the finished ones.
     */
    public List<FileEntity> getAllFiles() {
        List<FileEntity> files = new ArrayList<>(getDownloadingList());
        files.addAll(getCompletedList());
        return files;
    }

    /**
     * Bytes of all the given files together, as their progress reports them.
     */
    public long getTotalSize(List<FileEntity> files) {
        long total = 0;
        for (FileEntity file : files) {
            total += Math.max(0, getProgress(file).totalSize);  // -1 while unknown (a download that failed before its answer)
        }
        return total;
    }

    public void startAll() {
        // Each unfinished file is restarted, or enqueued afresh when no live task exists for its
        // tag.
        for (FileEntity file : getDownloadingList()) {
            startDownload(file);
        }
    }

    public void pauseAll() {
        for (FileEntity file : getDownloadingList()) {
            pauseDownload(file);
        }
    }

    /** The listener hears the file's progress until it is removed (one registration per listener). */
    public void addProgressListener(@NonNull FileEntity file, Callback<MediaProg> listener) {
        DownloadTask task = OkDownload.getInstance().getTask(file.getTaskTag());
        // With no live task for the tag, or a null listener, nothing is registered and no callback
        // ever fires.
        if (task == null || listener == null) {
            return;
        }
        // Start, progress, error and finish all report the same converted snapshot; removal is not
        // reported.
        task.register(new DownloadListener(listener) {
            @Override
            public void onStart(Progress progress) {
                listener.todo(toMediaProg(progress));
            }

            @Override
            public void onProgress(Progress progress) {
                listener.todo(toMediaProg(progress));
            }

            @Override
            public void onError(Progress progress) {
                listener.todo(toMediaProg(progress));
            }

            @Override
            public void onFinish(File downloaded, Progress progress) {
                listener.todo(toMediaProg(progress));
            }

            @Override
            public void onRemove(Progress progress) {
            }
        });
    }

    public void removeProgressListener(@NonNull FileEntity file, Callback<MediaProg> listener) {
        DownloadTask task = OkDownload.getInstance().getTask(file.getTaskTag());
        if (task != null) {
            task.unRegister(listener);
        }
    }

    public FileEntity findFileByName(String name) {
        // Unfinished files are checked before finished ones and the first match wins;
        // TextUtils.equals treats two nulls as equal, so a null name matches a file whose name is
        // null.
        for (FileEntity file : getAllFiles()) {
            if (TextUtils.equals(file.getName(), name)) {
                return file;
            }
        }
        return null;
    }

    public FileEntity queryByTaskTag(String taskTag) {
        for (FileEntity file : getAllFiles()) {
            if (TextUtils.equals(file.getTaskTag(), taskTag)) {
                return file;
            }
        }
        return null;
    }

    /** Keeps the file's changed fields (its play times, say) with its download. */
    public void update(FileEntity fileEntity) {
        // Works on the live task's Progress when one exists, else the saved row, and writes it
        // back; a tag found in neither is skipped without notice.
        Progress progress = progressOf(fileEntity.getTaskTag());
        if (progress != null) {
            progress.extra3 = fileEntity;
            DownloadManager.getInstance().update(progress);
        }
    }

    public void removeFile(FileEntity fileEntity) {
        deleteDownload(fileEntity);
    }

    private static Progress progressOf(String tag) {
        // A live task's Progress is preferred because it holds the current counters; the saved
        // rows are only the fallback, and null means the tag is unknown.
        DownloadTask task = OkDownload.getInstance().getTask(tag);
        if (task != null) {
            return task.progress;
        }
        for (Progress progress : DownloadManager.getInstance().getAll()) {
            if (TextUtils.equals(progress.tag, tag)) {
                return progress;
            }
        }
        return null;
    }

    private static MediaProg toMediaProg(Progress progress) {
        MediaProg prog = new MediaProg();
        // The Progress status number is used directly as an index into MediaProg.Status.values(),
        // so both must list their states in the same order and a number past the enum's end
        // throws; a null Progress gives NONE with every other field at its default.
        prog.status = progress == null ? MediaProg.Status.NONE : MediaProg.Status.values()[progress.status];
        if (progress != null) {
            prog.tag = progress.tag;
            prog.fraction = progress.fraction;
            prog.totalSize = progress.totalSize;
            prog.currentSize = progress.currentSize;
            // a downloaded video plays by its id, which the player finds in its download folder
            boolean video = progress.extra3 instanceof FileEntity && ((FileEntity) progress.extra3).getFileType() == AppConstant.FileType.VIDEO;
            prog.filePath = video ? ((FileEntity) progress.extra3).getUrl() : progress.filePath;
            prog.exception = progress.exception;
        }
        return prog;
    }

    /**
     * 获取某任务下载进度
     */
    public MediaProg getProgress(@NonNull FileEntity file) {
        return toMediaProg(progressOf(file.getTaskTag()));
    }

    /**
     * Downloads the file's url into the app's download folder of its type, named by its task tag. A video's url is
     * its id: its video JSON, from the video cloud's player server (the setting torlevo.player.server), goes into the
     * player SDK's download folder as &lt;vid&gt;.json, where the player reads a downloaded video.
     */
    public void enqueueDownload(@NonNull FileEntity file) {
        String url = file.getUrl() == null ? "" : file.getUrl();
        // Example: a url ending in /notes.pdf gives name notes.pdf and ext .pdf, so the file is
        // saved as the task tag plus .pdf; a last segment without a dot, or a null url turned
        // empty, gives no extension.
        String name = url.substring(url.lastIndexOf('/') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        // The type's string form names a subfolder under the app's files dir, keeping each type's
        // downloads apart.
        String folder = new File(BaseApplication.getAppContext().getFilesDir(), "download/" + file.getFileType()).getPath();
        String fileName = file.getTaskTag() + ext;
        if (file.getFileType() == AppConstant.FileType.VIDEO) {
            PolyvSDKClient.getInstance().initSetting(BaseApplication.getAppContext());
            folder = PolyvSDKClient.getInstance().getDownloadDir().getPath();
            fileName = url + ".json";
            url = System.getProperty("torlevo.player.server") + "videojson/" + fileName;
        }
        DownloadTask task = OkDownload.request(file.getTaskTag(), OkGo.get(url)).folder(folder).fileName(fileName);
        // The FileEntity rides in extra3 and is saved with the row, which is what the listings and
        // lookups later read back.
        task.progress.extra3 = file;
        // save() writes the row before start(), so the file is listed even before any byte
        // arrives.
        task.save().start();
    }

    public void pauseDownload(@NonNull FileEntity file) {
        DownloadTask task = OkDownload.getInstance().getTask(file.getTaskTag());
        if (task != null) {
            task.pause();
        }
    }

    public void cancelAll() {
        // Only unfinished downloads are deleted, partial files with them; finished files stay.
        for (FileEntity file : getDownloadingList()) {
            deleteDownload(file);
        }
    }


    public void startDownload(@NonNull FileEntity file) {
        resumeDownload(file);
    }

    /**
     * 通过回调返回下载进度
     */
    public void queryProgress(@NonNull FileEntity file, ICallBack1<MediaProg> callback) {
        // The callback runs at once on the calling thread with the current snapshot; a null
        // callback is ignored.
        if (callback != null)
            callback.todo(getProgress(file));
    }

    /** Stops the download and deletes it with its file. */
    public void deleteDownload(@NonNull FileEntity file) {
        DownloadTask task = OkDownload.getInstance().getTask(file.getTaskTag());
        // A live task removes itself together with its file; without one, the saved row's file and
        // the row itself are deleted by hand below.
        if (task != null) {
            task.remove(true);
        } else {
            Progress progress = progressOf(file.getTaskTag());
            if (progress != null && progress.filePath != null) {
                new File(progress.filePath).delete();
            }
            DownloadManager.getInstance().delete(file.getTaskTag());
        }
    }

    public void resumeDownload(@NonNull FileEntity file) {
        DownloadTask task = OkDownload.getInstance().getTask(file.getTaskTag());
        if (task == null) {
            // No live task for the tag means a new request is built and saved; an existing task is
            // simply started again.
            enqueueDownload(file);
        } else {
            task.start();
        }
    }


    public void clearAll() {
        // Deletes every file this context lists, finished or not.
        for (FileEntity file : getAllFiles()) {
            deleteDownload(file);
        }
    }

    public void checkDownloadStatus(@NonNull FileEntity file, ICallBack1<MediaProg> callback) {
        queryProgress(file, callback);
    }
}
