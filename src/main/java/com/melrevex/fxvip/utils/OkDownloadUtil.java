/*
 * Wraps OkGo's OkDownload so that downloads report through an XUpdate DownloadCallback. Both
 * download methods first make sure OkGo is set up. They then build a task keyed by the url that
 * saves into the given folder and file name, and forward start, progress, error and finish events
 * to the callback. They differ only in restarting versus starting the task.
 */
package com.melrevex.fxvip.utils;

import android.app.Application;

import androidx.annotation.NonNull;

import com.melrevex.common.baseapp.BaseApplication;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class OkDownloadUtil {

    /**
     * Makes init run its setup once per process.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void init() {
        // compareAndSet lets only the first caller, even among concurrent ones, run the setup;
        // later calls return at once.
        if (initialized.compareAndSet(false, true)) {
            // Needs BaseApplication's context to be available before the first download.
            Application context = (Application) BaseApplication.getAppContext();
            OkGo.getInstance().init(context);
            //设置同时下载个数
            OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
        }
    }

    //重新下载(注意会删除原同名文件并重新下载)
    public static DownloadTask downloadRestart(String url, String path, String filename, @NonNull IUpdateHttpService.DownloadCallback callback) {
        init();
        DownloadTask task;
        // The url serves as the task tag in OkDownload.
        task = OkDownload.request(url, OkGo.get(url));
        // The chain ends in restart(), which is what sets this method apart from downloadStart.
        task.save()
                .folder(path)
                .fileName(filename)
                .register(new DownloadListener(url) {
                    @Override
                    public void onStart(Progress progress) {
                        callback.onStart();
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        // OkGo's fraction runs from 0 to 1, so passing a total of 1 lets the
                        // callback read it as the share done, e.g. 0.25 for a quarter.
                        callback.onProgress(progress.fraction, 1);
                    }

                    @Override
                    public void onError(Progress progress) {
                        callback.onError(progress.exception);
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        callback.onSuccess(file);
                    }

                    // Removal is not forwarded, so the callback hears nothing when a task is
                    // removed.
                    @Override
                    public void onRemove(Progress progress) {


                    }
                })
                .restart();
        // Returned so the caller can control or watch the task.
        return task;
    }


    //开始下载
    public static DownloadTask downloadStart(String url, String path, String filename, @NonNull IUpdateHttpService.DownloadCallback callback) {
        init();
        DownloadTask task;
        task = OkDownload.request(url, OkGo.get(url));
        // Same setup as downloadRestart, but the chain ends in start().
        task.save()
                .folder(path)
                .fileName(filename)
                .register(new DownloadListener(url) {
                    @Override
                    public void onStart(Progress progress) {
                        callback.onStart();
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        callback.onProgress(progress.fraction, 1);
                    }

                    @Override
                    public void onError(Progress progress) {
                        callback.onError(progress.exception);
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void onRemove(Progress progress) {


                    }
                })
                .start();
        return task;
    }


}
