/*
 * Downloads the file behind an HTTP URL into a cache directory and reports the result through
 * one-shot EventLiveData, as either the downloaded File or an error text. The running DownloadTask
 * is kept so that cancelDownload, called directly or from onCleared, can remove it.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.ui.mine.activity.FileOpenActivity
import com.melrevex.fxvip.utils.OkDownloadUtil
import com.lzy.okserver.download.DownloadTask
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File

class FileOpenViewModel : BaseViewModel() {
    val fileData = EventLiveData<File>()
    val errorMessage = EventLiveData<String>()
    private var downloadTask: DownloadTask? = null

    fun startDownload(url: String?, cachePath: String) {
        // A null URL, or one that FileOpenActivity.isHttpUrl rejects, ends here with an error and
        // no download.
        val validUrl = url?.takeIf { FileOpenActivity.isHttpUrl(it) }
        if (validUrl == null) {
            errorMessage.value = "文件地址无效"
            return
        }
        val fileName = FileOpenActivity.buildFileName(validUrl)
        downloadTask = OkDownloadUtil.downloadStart(validUrl, cachePath, fileName, object : IUpdateHttpService.DownloadCallback {

            // Start and progress are ignored, and only the outcome is reported.
            override fun onStart() {
            }

            override fun onProgress(progress: Float, total: Long) {
            }

            override fun onSuccess(file: File) {
                // postValue, unlike setting value, may be called off the main thread.
                fileData.postValue(file)
            }

            override fun onError(throwable: Throwable) {
                errorMessage.postValue("文件下载失败")
            }
        })
    }

    fun cancelDownload() {
        downloadTask?.remove()
        // Clearing the reference makes a second call a no-op.
        downloadTask = null
    }

    override fun onCleared() {
        // Removes any pending download before the ViewModel is torn down.
        cancelDownload()
        super.onCleared()
    }
}
