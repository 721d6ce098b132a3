/*
 * Shows a PDF inside the app: launch packs the title, path and suffix into extras, initView reads
 * them and asks the view model to download the file into the app cache, and the fileData observer
 * passes the result to renderPdf. renderPdf builds a preview on the IO dispatcher, flattening form
 * fields into a copy when the PDF has any, then showPdf hands that file to PDFView. openExternal
 * opens a local PDF in another app through a FileProvider URI instead. Only a "pdf" suffix gets a
 * download or a launch.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.github.barteksc.pdfviewer.PDFView
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ActivityFileOpenLayoutBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.mine.viewmodel.FileOpenViewModel
import com.melrevex.fxvip.utils.FileUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.NormalTitleBar
import com.lzy.okserver.download.DownloadTask
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PDF 文件详情页：把文件下载到本地缓存后交给 PDFView 渲染。
 */
class FileOpenActivity : BaseAppVMActivity() {
    companion object {
        /**
         * Gap between pages, passed to PDFView.spacing in showPdf.
         */
        private const val DEFAULT_SIZE = 8

        private const val TAG = "FileOpenActivity"

        /**
         * Extra keys are written by launch and read back by initView, so both sides must use the
         * same constants.
         */
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_PATH = "path"
        private const val EXTRA_SUFFIX = "suffix"
        private const val EXTRA_IS_SHOW_RIGHT = "isShowRight"

        @JvmStatic
        fun isAnyTrue(first: Boolean, second: Boolean): Boolean = first || second

        @JvmStatic
        fun isPdf(suffix: String?): Boolean = !TextUtils.isEmpty(suffix) && "pdf".equals(suffix, ignoreCase = true)

        @JvmStatic
        fun isHttpUrl(path: String?): Boolean = path != null && (path.startsWith("http://") || path.startsWith("https://"))

        /**
         * 按 PDF 生成规则处理远程文件名：
         * 1. 从 path 中取最后一段作为文件名；
         * 2. 如果不以 .pdf 结尾，则补 .pdf；
         * 3. 路径无法解析时生成兜底文件名。
         */
        @JvmStatic
        fun buildFileName(path: String?): String {
            // The fallback name carries the current millisecond time, so two calls seldom give the
            // same name.
            if (TextUtils.isEmpty(path)) {
                return "online_file_${System.currentTimeMillis()}.pdf"
            }
            val fileName = getPathSegment(path.orEmpty())
            if (TextUtils.isEmpty(fileName) || "null".equals(fileName, ignoreCase = true)) {
                return "online_file_${System.currentTimeMillis()}.pdf"
            }
            return if (!fileName.lowercase(Locale.ROOT).endsWith(".pdf")) "$fileName.pdf" else fileName
        }

        /**
         * 从解码后的 path 中取出文件名。
         */
        private fun getPathSegment(path: String): String {
            val decodedPath = Uri.parse(path).path
            if (TextUtils.isEmpty(decodedPath)) return ""
            val index = decodedPath!!.lastIndexOf("/")
            // A path with no slash is returned whole; a trailing slash, as in "/docs/", yields an
            // empty name.
            if (index < 0) return decodedPath
            return if (index == decodedPath.length - 1) "" else decodedPath.substring(index + 1)
        }

        @JvmStatic
        fun launch(activity: Context, title: String?, path: String?, suffix: String?, isShowRight: Boolean) {
            // A non-PDF suffix returns without starting anything or telling the user.
            if (!isPdf(suffix)) return
            Intent(activity, FileOpenActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_PATH, path)
                .putExtra(EXTRA_SUFFIX, suffix)
                .putExtra(EXTRA_IS_SHOW_RIGHT, isShowRight)
                .also(activity::startActivity)
        }

        @JvmStatic
        fun openExternal(activity: Activity, title: String, path: String, suffix: String) {
            // The toast shows when the suffix is not pdf or when no app accepts the intent.
            if (isPdf(suffix) && openPdfWithIntent(activity, File(path))) return
            ToastUtils.show("无法打开该文件")
        }

        /** 用系统 PDF 阅读器打开本地文件。 */
        private fun openPdfWithIntent(activity: Activity, file: File): Boolean {
            val uri = FileProvider.getUriForFile(
                activity,
                activity.getString(R.string.main_provider_file_authorities),
                file
            )
            // The read grant lets the receiving viewer open the content URI without access to the
            // app's files.
            val intent = Intent(Intent.ACTION_VIEW)
                .setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                .setDataAndType(uri, "application/pdf")
            // Returns false instead of throwing, e.g. on ActivityNotFoundException when no PDF
            // viewer is installed, so openExternal can show its toast.
            return try {
                activity.startActivity(intent)
                true
            } catch (exception: Exception) {
                exception.printStackTrace()
                false
            }
        }
    }

    private val binding by activityViewBinding(ActivityFileOpenLayoutBinding::inflate)
    // Declared for FileOpenActivity_ViewBinding; the screen binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mNormalTitleBar: NormalTitleBar? = null
    @JvmField var muPdf: PDFView? = null
    private val viewModel by BaseVMActivityViewModelDelegate(FileOpenViewModel::class.java)

    /**
     * Filled from the launch extras in initView; a missing extra leaves null.
     */
    private var filePath: String? = null
    private var suffix: String? = null
    private var titleText: String? = null
    private var downloadTask: DownloadTask? = null
    private var isLoading = false

    override fun isClipboardCheckEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 先注册 ViewModel 的观察者，再初始化页面。
        observeViewModel()
        initView()
    }

    /**
     * 取消下载并移除下载任务。
     */
    override fun onDestroy() {
        // The view model download is cancelled before super.onDestroy; the safe call skips the
        // removal when downloadTask is null.
        viewModel.cancelDownload()
        super.onDestroy()
        downloadTask?.remove()
    }

    /**
     * 监听下载完成的文件和错误信息。
     */
    private fun observeViewModel() {
        // A downloaded file or an error can arrive while the screen is closing; those deliveries
        // are dropped.
        viewModel.fileData.observe(this) { file ->
            if (isFinishingOrDestroyed()) return@observe
            renderPdf(file)
        }
        viewModel.errorMessage.observe(this) { message ->
            if (isFinishingOrDestroyed()) return@observe
            showToast(message!!)
        }
    }

    /**
     * 页面是否正在关闭或已销毁。
     */
    private fun isFinishingOrDestroyed(): Boolean = isFinishing || isDestroyed

    /**
     * 初始化标题栏和下载流程。
     */
    private fun initView() {
        val intent = intent
        titleText = intent.getStringExtra(EXTRA_TITLE)
        filePath = intent.getStringExtra(EXTRA_PATH)
        suffix = intent.getStringExtra(EXTRA_SUFFIX)

        binding.titleBar.setTitleTxt(titleText ?: "")
        // With a suffix other than pdf, nothing is downloaded and only the title bar is shown.
        if (isPdf(suffix)) {
            // PDF 先下载到应用缓存，再用本地文件渲染。
            viewModel.startDownload(filePath, FileUtil.getCacheDirPath(this));
        }
    }

    /**
     * 在后台生成预览文件，再交给 PDFView 渲染。
     */
    private fun renderPdf(file: File?) {
        // A null result or a file deleted after download ends here with a toast instead of a
        // PDFView error.
        if (file == null || !file.exists()) {
            showToast("文件不存在")
            return
        }
        lifecycleScope.launch {
            // PDFBox parsing runs on the IO dispatcher; the finishing check afterwards stops
            // showPdf from touching a view that is being torn down.
            val previewFile = withContext(Dispatchers.IO) { createPreviewFile(file) }
            if (isFinishingOrDestroyed()) return@launch
            showPdf(previewFile)
        }
    }

    /**
     * 把本地 PDF 交给 PDFView 渲染。
     */
    private fun showPdf(file: File) {
        // Load errors and single-page errors both go to showError for a toast.
        binding.pdfView.fromFile(file)
            .enableSwipe(true)
            .enableDoubletap(true)
            .enableAnnotationRendering(true)
            .spacing(DEFAULT_SIZE)
            .onError { showError(it) }
            .onPageError { _, t -> showError(t) }
            .load()
    }

    /**
     * Returns a flattened copy when the PDF has form fields; otherwise, or on any failure, it
     * returns the original file.
     */
    private fun createPreviewFile(file: File): File {
        try {
            // PDFBox on Android needs its resource loader initialised before PDDocument.load.
            PDFBoxResourceLoader.init(applicationContext)
            // 有表单字段时拍平后另存为预览副本，否则直接使用原文件。
            PDDocument.load(file).use { document ->
                val form = document.documentCatalog.acroForm ?: return file
                // An AcroForm with an empty field tree needs no flattening, so the original is
                // shown.
                if (!form.fieldTree.iterator().hasNext()) return file

                // For "report.pdf" this gives "report_preview.pdf" in the same cache directory.
                val previewFile = File(file.parentFile, "${file.nameWithoutExtension}_preview.pdf")
                // An old preview is replaced; if it cannot be deleted, the original is shown
                // instead.
                if (previewFile.exists() && !previewFile.delete()) return file

                // Flattening turns field values into page content, so PDFView draws the filled-in
                // values.
                form.flatten()
                document.save(previewFile)
                return previewFile
            }
        } catch (cancellationException: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the generic catch below.
            throw cancellationException
        } catch (exception: Exception) {
            LogUtils.logError(exception, TAG, "生成 PDF 表单扁平化预览失败，回退原文件")
            return file
        }
    }

    /**
     * PDF 加载或解析出错时统一提示。
     */
    private fun showError(throwable: Throwable?) {
        // A missing or empty message falls back to a generic load-failure text.
        if (throwable == null || TextUtils.isEmpty(throwable.message)) {
            showToast("PDF 加载失败")
            return
        }
        showToast(throwable.message ?: "")
    }

}
