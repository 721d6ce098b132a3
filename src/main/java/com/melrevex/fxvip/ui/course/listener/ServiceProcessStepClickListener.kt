/*
 * Turns taps on service-process steps into actions: opening web pages or PDFs, starting score or
 * college screens, showing teacher QR-code dialogs, or downloading and then sharing an attachment.
 * The host supplies the context, a fragment manager, the course id, the service type and four
 * callbacks for errors, events and the loading indicator. onProcessAction is the single entry
 * point; it picks a branch by the action and reads the URLs and names it needs from the step's
 * ServiceStageBean. Downloads go through a permission check, then downloadFile, then shareFile,
 * and every ending of that chain calls stopLoading or onError.
 */
package com.melrevex.fxvip.ui.course.listener

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.PermissionUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.vip.ServiceListBean
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.ui.course.activity.CourseStudyHomeActivity
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.melrevex.fxvip.ui.service.activity.CollegeDetailActivity
import com.melrevex.fxvip.ui.service.activity.ServiceInputSchoolOrScoreActivity
import com.melrevex.fxvip.ui.service.dialog.AddTeacherWechatDialog
import com.melrevex.fxvip.ui.service.dialog.SaveTeacherWechatDialog
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.OkDownloadUtil
import com.melrevex.fxvip.utils.PermissionHelper
import com.melrevex.fxvip.utils.WebRouterUtils
import com.melrevex.fxvip.utils.extensions.AndroidSDKExtKt
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File

/**
 * Description: 服务流程点击相关事件
 */
class ServiceProcessStepClickListener(
    private val mContext: Context,
    private val fragmentManager: FragmentManager,
    private val courseId: String,
    private val serviceType: String,
    private val onError: (String) -> Unit,
    private val postEvent: (String) -> Unit,
    private val showLoading: (String) -> Unit,
    private val stopLoading: () -> Unit
) : ServiceProcessStageAdapter.ProcessStepClickListener {

    /**
     * Built on the first use and then reused, so repeated taps show the same dialog instance.
     */
    private val addTeacherWechatDialog by lazy { AddTeacherWechatDialog() }

    private val saveTeacherWechatDialog by lazy {
        SaveTeacherWechatDialog(mContext)
    }

    private fun openContract(contractName: String?, contractUrlOrWebUrl: String) {
        // The suffix test is case-sensitive: "a.pdf" opens in the PDF viewer, while "a.PDF" or a
        // URL with a query after ".pdf" goes to the web view.
        if (contractUrlOrWebUrl.endsWith(".pdf")) {
            MyUtils.openPdf(
                mContext,
                contractName.orEmpty(),
                contractUrlOrWebUrl,
                "pdf"
            )
        } else {
            // Anything that is not a plain .pdf link is treated as a web page, with the trailing
            // true passed to startWithDownload.
            WebViewActivity.startWithDownload(
                mContext,
                contractUrlOrWebUrl,
                contractName.orEmpty(),
                true
            )
        }
    }

    private fun downloadWithPermission(url: String, attachmentName: String? = null) {
        // From Android Q on, the file goes into the app's own external directory, so no storage
        // permission is requested and the download starts at once.
        if (AndroidSDKExtKt.isQOrLater()) {
            showLoading("")
            downloadFile(url, attachmentName)
            return
        }
        // Before Q the "STORAGE" group is requested first; the download runs only in onGranted,
        // and a denial reports an error without showing a loading indicator.
        PermissionHelper.requestPermission(
            mContext,
            "STORAGE",
            object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    showLoading("")
                    downloadFile(url, attachmentName)
                }

                override fun onDenied() {
                    onError("本功能需要内存权限")
                }
            }
        )
    }

    /**
     * Computed once, on first access: the app-specific Documents directory, or the public
     * Documents directory when that is null, plus a subdirectory that is created if it is missing.
     */
    private val fileDir: File by lazy {
        val dir = mContext.run {
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        }.run {
            File(absolutePath, "ExampleCo").apply { if (!exists()) { mkdirs() } }
        }
        dir
    }

    private fun downloadFile(url: String, attachmentName: String? = null) {
        // Replaces the empty loading text set by downloadWithPermission; onStart later changes it
        // again to "开始下载".
        showLoading("正在准备下载")
        // Fall back to the last URL path segment when no attachment name is given
        val fileName = if (attachmentName.isNullOrBlank()) {
            Uri.parse(url).lastPathSegment
        } else {
            attachmentName
        }
        // A name that resolves outside fileDir stops the download before any request is made. A
        // null or empty name skips this check and goes to downloadRestart unchanged.
        if (!fileName.isNullOrEmpty() && !isInsideFileDir(fileName)) {
            stopLoading()
            onError("下载异常，请稍后重试")
            return
        }
        // The download goes into fileDir under fileName, and the restart variant is used. The
        // callbacks below end the loading state on both success and error.
        OkDownloadUtil.downloadRestart(
            url,
            fileDir.absolutePath,
            fileName,
            object : IUpdateHttpService.DownloadCallback {
                override fun onProgress(progress: Float, total: Long) {
                }

                override fun onSuccess(file: File?) {
                    stopLoading()
                    // On success the downloaded file is handed straight to shareFile, so the user
                    // sees a share chooser and not a saved-file notice.
                    shareFile(mContext, file?.absolutePath.orEmpty())
                }

                override fun onError(t: Throwable?) {
                    stopLoading()
                    // Qualified with the outer class so it calls the constructor's onError
                    // callback and not this callback's own onError(Throwable).
                    this@ServiceProcessStepClickListener.onError("下载异常，请稍后重试")
                }

                override fun onStart() {
                    showLoading("开始下载")
                }
            }
        )
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first. With base /d,
     * "a.pdf" gives /d/a.pdf and passes, while "../x.pdf" gives /x.pdf and is rejected. The added
     * separator also rejects a sibling such as /d2/x.
     */
    private fun isInsideFileDir(fileName: String): Boolean {
        val basePath = fileDir.canonicalPath
        val targetPath = File(fileDir, fileName).canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }

    /**
     * Public so the host can share a local file too; every failure goes to onError and no
     * exception escapes.
     */
    fun shareFile(context: Context, filePath: String) {
        val file = File(filePath)
        if (!file.exists()) {
            onError("文件不存在")
            return
        }

        try {
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under one of its configured paths; if not, getUriForFile throws and the catch
            // below reports it.
            val fileUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )

            // The MIME type comes from the extension of the content URI string, for example
            // ".../report.pdf" gives "pdf" and then "application/pdf". It is null for an unknown
            // extension.
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileUri.toString()))

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, fileUri)
                // Lets the receiving app read the content URI without any storage permission of
                // its own.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Checked first so that a missing handler shows a message, since startActivity with no
            // handler would throw.
            val canResolve = context.packageManager.resolveActivity(
                shareIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            ) != null

            if (canResolve) {
                context.startActivity(Intent.createChooser(shareIntent, "打开方式"))
            } else {
                onError("没有应用可以处理此类型文件")
            }
        } catch (e: Exception) {
            onError("分享文件时发生异常，请稍后重试")
        }
    }

    private fun getResString(@StringRes resId: Int): String {
        return mContext.getString(resId)
    }

    private fun showProcessUnavailable() {
        onError("该流程暂不可用，请刷新页面后重试")
    }

    private fun openWebRoute(route: String) {
        WebViewActivity.startNewTask(
            mContext,
            WebRouterUtils.getStudyStepUrl(route),
            ""
        )
    }

    override fun onProcessAction(
        action: ServiceProcessStageFragment.ProcessAction,
        data: ServiceStageBean,
        position: Int
    ) {
        // Each case matches a ProcessAction object from ServiceProcessStageFragment; actions with
        // no case fall through to the empty else branch and do nothing.
        when (action) {
            ServiceProcessStageFragment.ActionSignContract -> {
                // 签署合同
                openWebRoute(courseId)
            }

            ServiceProcessStageFragment.ActionCheckContract -> {
                // A null or blank contract URL falls through the elvis operator to the error
                // message.
                data.info?.contractUrl?.takeIf { it.isNotBlank() }?.let {
                    openContract(data.info?.contractName, it)
                } ?: onError("该流程暂不可用，请至课程页面操作")
            }

            ServiceProcessStageFragment.ActionStudy -> {
                // 学习
                if (courseId.isBlank()) {
                    showProcessUnavailable()
                    return
                }
                CourseStudyHomeActivity.startWithScroll(
                    mContext,
                    ParamsInfoBean().also {
                        it.courseId = courseId
                    }
                )
            }

            ServiceProcessStageFragment.ActionResgistration,
            ServiceProcessStageFragment.ActionViewResgistration -> {
                // 学员报名表
                postEvent(AppConstant.eventRefreshMyServer)
                WebViewActivity.startUpload(
                    mContext,
                    WebRouterUtils.getStudentRegisterUrl(
                        data.uuid.orEmpty(),
                        courseId
                    )
                )
            }

            ServiceProcessStageFragment.ActionAddTeacherWechatIntroduction -> {
                // A missing QR code is passed as an empty string, and the dialog is still shown.
                addTeacherWechatDialog.showWithUrl(
                    fragmentManager,
                    data.info?.qrCode.orEmpty()
                )
            }

            ServiceProcessStageFragment.ActionTeacherWechatDownload -> {
                // With no QR code the no-argument showQrCode is called; an empty but non-null code
                // still goes to showQrCode(it).
                data.info?.qrCode?.let {
                    saveTeacherWechatDialog.showQrCode(it)
                } ?: saveTeacherWechatDialog.showQrCode()
            }

            ServiceProcessStageFragment.ActionViewImitation,
            ServiceProcessStageFragment.ActionCollegeApplicationPlan -> {
                // Both actions download the step's volunteer file, named by fileName when it is
                // not blank and by the URL's last path segment otherwise.
                data.info?.volunteerUrl?.takeIf { it.isNotBlank() }?.let {
                    downloadWithPermission(it, data.info?.fileName)
                } ?: onError("无可下载内容")
            }

            ServiceProcessStageFragment.ActionIntentionForm,
            ServiceProcessStageFragment.ActionViewIntentionForm -> {
                // 查看学员志愿表
                postEvent(AppConstant.eventRefreshMyServer)
                // The step's own URL is extended with the uuid and course id; a null URL gives
                // "链接异常", but an empty one is still opened.
                data.info?.url?.let {
                    WebViewActivity.startUpload(
                        mContext,
                        WebRouterUtils.buildStepUrl(
                            it,
                            data.uuid.orEmpty(),
                            courseId
                        )
                    )
                } ?: onError("链接异常")
            }

            ServiceProcessStageFragment.ActionUploadScore -> {
                // 上传成绩
                ServiceInputSchoolOrScoreActivity.start(
                    mContext,
                    ServiceInputSchoolOrScoreActivity.Companion.InputMode.UploadScore,
                    stepId = data.uuid.orEmpty(),
                    courseId = courseId
                )
            }

            ServiceProcessStageFragment.ActionViewUploadedScore -> {
                // 用户查看已上传成绩
                ServiceInputSchoolOrScoreActivity.start(
                    mContext,
                    ServiceInputSchoolOrScoreActivity.Companion.InputMode.ViewScore,
                    stepId = data.uuid.orEmpty(),
                    courseId = courseId
                )
            }

            ServiceProcessStageFragment.ActionAdmittedSchool -> {
                // 上传录取院校
                ServiceInputSchoolOrScoreActivity.start(
                    mContext,
                    ServiceInputSchoolOrScoreActivity.Companion.InputMode.UploadCollege,
                    stepId = data.uuid.orEmpty(),
                    courseId = courseId
                )
            }

            ServiceProcessStageFragment.ActionViewSchool -> {
                // 查看院校
                CollegeDetailActivity.start(
                    mContext,
                    stepId = data.uuid.orEmpty(),
                    courseId = courseId
                )
            }

            ServiceProcessStageFragment.ActionServiceSatisfaction -> {
                // 填写服务满意度评价
                postEvent(AppConstant.eventRefreshMyServer)
                // Volunteer services use the URL carried by the step itself; all other service
                // types build a questionnaire URL from the uuid and course id.
                val url = if (serviceType == ServiceListBean.ServiceType.Volunteer.value) {
                    data.serviceSatisfactionUrl
                } else {
                    WebRouterUtils.getQuestionnaireSubjectFormUrl(
                        data.uuid.orEmpty(),
                        courseId
                    )
                }
                WebViewActivity.startNewTask(
                    mContext,
                    url,
                    ""
                )
            }

            ServiceProcessStageFragment.ActionStepServiceSatisfaction -> {
                postEvent(AppConstant.eventRefreshMyServer)
                // Opens the step's own questionnaire URL as it stands, after posting the refresh
                // event.
                WebViewActivity.startNewTask(
                    mContext,
                    data.serviceQuestionnaire,
                    ""
                )
            }

            ServiceProcessStageFragment.ActionClickLocked -> {
                onError(getResString(R.string.wait_for_process_unlock))
            }

            ServiceProcessStageFragment.ActionViewNoData -> {
                // A one-button dialog: the cancel button is hidden, and confirming only closes it.
                CommonDialog.Builder(mContext)
                    .setMessage(getResString(R.string.process_finished_but_no_data))
                    .setConfirmText(getResString(R.string.i_know))
                    .hideCancel()
                    .show()
            }

            else -> {}
        }
    }
}
