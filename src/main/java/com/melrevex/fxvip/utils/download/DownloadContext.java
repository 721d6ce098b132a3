package com.melrevex.fxvip.utils.download;

import androidx.annotation.NonNull;

import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.database.FileEntity;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.ICallBack1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 下载管理类（空实现）
 */
public class DownloadContext {

    /**
     * One shared progress object serves every file. getProgress and queryProgress both hand out
     * this same instance, so a change made by one caller shows up for all.
     */
    private final MediaProg progress = new MediaProg();

    /**
     * Status starts as NONE, and nothing in this class changes it afterwards.
     */
    public DownloadContext(AppConstant.FileType... fileTypes) {
        progress.status = MediaProg.Status.NONE;
    }

    public DownloadContext() {
        this(AppConstant.FileType.values());
    }

    /**
     * Returns an immutable empty list, so adding to it throws UnsupportedOperationException.
     */
    public List<FileEntity> getDownloadingList() {
        return Collections.emptyList();
    }


    public List<FileEntity> getCompletedList() {
        return Collections.emptyList();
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
            total += getProgress(file).totalSize;
        }
        return total;
    }

    public void startAll() {
        for (FileEntity file : getDownloadingList()) {
            startDownload(file);
        }
    }

    public void pauseAll() {
        for (FileEntity file : getDownloadingList()) {
            pauseDownload(file);
        }
    }

    /**
     * Nothing downloads here, so a file's progress never changes and no listener is kept.
     */
    public void addProgressListener(@NonNull FileEntity file, Callback<MediaProg> listener) {

    }

    public void removeProgressListener(@NonNull FileEntity file, Callback<MediaProg> listener) {

    }

    public FileEntity findFileByName(String name) {
        return null;
    }

    public FileEntity queryByTaskTag(String taskTag) {
        return null;
    }

    public void update(FileEntity fileEntity) {

    }

    public void removeFile(FileEntity fileEntity) {

    }

    /**
     * 获取某任务下载进度
     */
    public MediaProg getProgress(@NonNull FileEntity file) {
        return progress;
    }

    public void enqueueDownload(@NonNull FileEntity file) {

    }

    public void pauseDownload(@NonNull FileEntity file) {

    }

    public void cancelAll() {

    }


    public void startDownload(@NonNull FileEntity file) {

    }

    /**
     * 通过回调返回下载进度
     */
    public void queryProgress(@NonNull FileEntity file, ICallBack1<MediaProg> callback) {
        // A null callback is ignored.
        if (callback != null)
            callback.todo(progress);
    }

    public void deleteDownload(@NonNull FileEntity file) {

    }

    public void resumeDownload(@NonNull FileEntity file) {

    }


    public void clearAll() {

    }

    public void checkDownloadStatus(@NonNull FileEntity file, ICallBack1<MediaProg> callback) {

    }
}
