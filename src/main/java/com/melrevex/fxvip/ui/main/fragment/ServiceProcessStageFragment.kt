/*
 * Shows a course's service process as a vertical list of stage cards and turns each card action
 * into a web page, activity launch, dialog, file download or toast. newInstance stores the ids, an
 * enabled flag and an optional name/URL pair in the arguments. initView copies them into the view
 * model, builds the list with spacing, a minimum height and the adapter, subscribes to stage data
 * and refresh events, then starts the first load. Download actions go through a storage permission
 * request, downloadFile and shareFile in that order. Image uploads share the subscriptions
 * container, which onDestroyView clears.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.FragmentServiceProcessStageBinding
import com.melrevex.fxvip.ui.course.activity.CourseStudyHomeActivity
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.main.viewmodel.ServiceProcessStageViewModel
import com.melrevex.fxvip.ui.service.activity.CollegeDetailActivity
import com.melrevex.fxvip.ui.service.activity.ServiceInputSchoolOrScoreActivity
import com.melrevex.fxvip.ui.service.dialog.AddTeacherWechatDialog
import com.melrevex.fxvip.ui.service.dialog.SaveTeacherWechatDialog
import com.melrevex.fxvip.ui.service.helper.ServiceAction
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.OkDownloadUtil
import com.melrevex.fxvip.utils.PermissionHelper
import com.melrevex.fxvip.utils.UploadImageUtils
import com.melrevex.fxvip.utils.WebRouterUtils
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.xuexiang.xupdate.proxy.IUpdateHttpService

import java.io.File

import rx.subscriptions.CompositeSubscription

class ServiceProcessStageFragment : BaseVMFragment(R.layout.fragment_service_process_stage) {
    companion object {
        /**
         * The keys written here are the literals that initArguments reads back. The Pair is stored
         * as a Serializable value, and a null downloadForm is stored as null, so the fragment
         * later sees no selection.
         */
        fun newInstance(
            courseId: String,
            stageId: String,
            stageEnabled: Boolean,
            downloadForm: Pair<String, String>?
        ): ServiceProcessStageFragment {
            return ServiceProcessStageFragment().apply {
                arguments = bundleOf(
                    "stageId" to stageId,
                    "courseId" to courseId,
                    "stageEnabled" to stageEnabled,
                    "downloadForm" to downloadForm
                )
            }
        }
    }

    /**
     * The binding is resolved from the fragment's view, so it is only usable between view creation
     * and destruction, as in initView.
     */
    private val binding by FragmentViewBindingDelegate(FragmentServiceProcessStageBinding::class.java)

    private val viewModel by BaseVMFragmentViewModelDelegate(ServiceProcessStageViewModel::class.java)

    /**
     * Registered in onCreate, because activity-result launchers must be registered before the
     * fragment reaches the started state.
     */
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds upload subscriptions so that onDestroyView can cancel their callbacks. clear rather
     * than unsubscribe keeps the container usable when the view is recreated.
     */
    private val subscriptions = CompositeSubscription()

    private val addTeacherWechatDialog: AddTeacherWechatDialog by lazy { AddTeacherWechatDialog() }
    /**
     * Lazy and built with requireContext, so its first use must happen while the fragment is
     * attached. Card clicks meet this condition.
     */
    private val saveTeacherWechatDialog: SaveTeacherWechatDialog by lazy {
        SaveTeacherWechatDialog(
            requireContext()
        )
    }

    /**
     * Screen height minus BarUtils.getStatusBarHeight() minus dp_101, in pixels.
     */
    private val needHeight: Int by lazy {
        // For example, with a 2400 px screen, an 80 px status bar and dp_101 resolving to 303 px,
        // this gives 2017 px. It is computed once, on first use.
        DisplayUtil.getScreenHeight(context) - BarUtils.getStatusBarHeight() - DisplayUtil.getDimensionPixelSize(R.dimen.dp_101)
    }

    /**
     * Assigned in initView when the adapter is created. initObservers relies on that order, since
     * its observer writes new data into this field.
     */
    private lateinit var mAdapter: ServiceProcessStageAdapter

    /**
     * One seventh of the screen width less dp_32, plus dp_18. For example, (1080 − 96) / 7 + 54 ≈
     * 194.6 px, which initView truncates to 194 before subtracting it from needHeight.
     */
    private val downloadItemHeight by lazy {
        (DisplayUtil.getScreenWidth(context) - DisplayUtil.getDimensionPixelSize(R.dimen.dp_32)) * (1f / 7f) +
            DisplayUtil.getDimensionPixelSize(R.dimen.dp_18)
    }

    /**
     * Prefers the app's own Documents directory and falls back to the shared public Documents
     * directory when there is no context or getExternalFilesDir returns null. The subfolder is
     * created on first access, and later calls reuse the cached File.
     */
    private val fileDir by lazy {
        (context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS))
            .let { File(it.absolutePath, "DemoApp").apply { if (!exists()) mkdirs() } }
    }

    /**
     * The stage code passed in is the view model's stageCode, which initArguments fills from the
     * courseId argument.
     */
    private fun openWebUrl(stageCode: String) {
        WebViewActivity.startNewTask(context, WebRouterUtils.getStudyStepUrl(stageCode), "")
    }

    /**
     * The loading text is refreshed on each progress callback, for example "当前进度 2/5" after two of
     * five images. Success and error both stop loading before the toast, and a null error message
     * falls back to a default text.
     */
    private fun uploadImages(uris: List<Uri>) {
        showLoading("正在上传中")
        UploadImageUtils.uploadImages(
            requireContext(), uris, subscriptions,
            uploadProgress = { current, total ->
                showLoading("当前进度 $current/$total")
            },
            onSuccess = { _ ->
                stopLoading()
                showToast("上传成功")
            },
            onError = { message ->
                stopLoading()
                showToast(message ?: "上传失败")
            }
        )
    }

    /**
     * The choice rests only on a case-sensitive ".pdf" suffix: "a.pdf" opens in the PDF viewer,
     * while "a.PDF" or any other URL opens in the web view with download enabled. A null name
     * becomes an empty title.
     */
    private fun openDocument(contractName: String?, contractUrl: String) {
        if (contractUrl.endsWith(".pdf")){
            MyUtils.openPdf(requireActivity(),contractName.orEmpty(),contractUrl,"pdf")
        }else{
            WebViewActivity.startWithDownload(context, contractUrl, contractName.orEmpty(), true)
        }

    }

    /**
     * The download starts only from onGranted. If permission is denied, only a toast is shown and
     * nothing is fetched.
     */
    private fun requestStorageAndDownload(volunteerUrl: String, fileName: String? = null) {
        PermissionHelper.requestPermission(
            requireContext(),
            "STORAGE",
            object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    // The empty loading text is replaced right away by downloadFile's own message.
                    showLoading("")
                    downloadFile(volunteerUrl,fileName)
                }

                override fun onDenied() {
                    showToast("本功能需要内存权限")
                }

            }
        )
    }

    /**
     * Builds the list adapter whose click listener maps each ProcessAction object to its handler.
     * Several branches use the view model's stageCode, which holds the courseId argument, and the
     * card's uuid; a null uuid becomes an empty string.
     */
    private fun createAdapter() =
        ServiceProcessStageAdapter(
            actionListener = object : ServiceProcessStageAdapter.ProcessStepClickListener {
                override fun onProcessAction(
                    type: ProcessAction,
                    data: ServiceStageBean,
                    position: Int
                ) {
                    when (type) {
                        ActionSignContract -> {
                            // let returns Unit, which is never null, so the elvis fallback runs
                            // only when stageCode is blank.
                            this@ServiceProcessStageFragment.viewModel.stageCode
                                .takeIf { it.isNotBlank() }
                                ?.let { code ->
                                    openWebUrl(code)
                                } ?: showStageUnavailableMessage()
                        }

                        ActionCheckContract -> {
                            // A null info, a null URL or a blank URL all lead to the same toast.
                            data.info?.contractUrl
                                ?.takeIf { it.isNotBlank() }
                                ?.let { url ->
                                    openDocument(data.info?.contractName, url)
                                } ?: showMessage("该流程暂不可用，请至课程页面操作")
                        }

                        ActionStudy -> {
                            this@ServiceProcessStageFragment.viewModel.stageCode
                                .takeIf { it.isNotBlank() }
                                ?.let { code ->
                                    ParamsInfoBean().apply {
                                        courseId = code
                                    }.let {
                                        CourseStudyHomeActivity.startWithScroll(
                                            requireActivity(),
                                            it
                                        )
                                    }
                                } ?: showStageUnavailableMessage()
                        }

                        ActionResgistration, ActionViewResgistration -> {
                            // The refresh event is posted before the web page opens, so listeners
                            // can reload while the user is on that page. The intention-form and
                            // satisfaction branches do the same.
                            rxManager?.postEvent(AppConstant.eventRefreshMyServer, null)
                            WebViewActivity.startUpload(
                                context,
                                WebRouterUtils.getStudentRegisterUrl(
                                    data.uuid.orEmpty(),
                                    this@ServiceProcessStageFragment.viewModel.stageCode
                                )
                            )
                        }

                        ActionAddTeacherWechatIntroduction -> {
                            // A missing QR code is passed as an empty string, so the dialog still
                            // opens.
                            addTeacherWechatDialog.showWithUrl(
                                childFragmentManager,
                                data.info?.qrCode.orEmpty()
                            )
                        }

                        ActionTeacherWechatDownload -> {
                            // A non-null QR code is shown even when it is blank. Only null falls
                            // through to the parameterless call.
                            data.info?.qrCode?.let {
                                saveTeacherWechatDialog.showQrCode(
                                    it
                                )
                            }
                                ?: saveTeacherWechatDialog.showQrCode()
                        }

                        ActionViewImitation, ActionCollegeApplicationPlan -> {
                            // The card's fileName is optional, and downloadFile falls back to the
                            // URL's last path segment when it is null or blank.
                            data.info?.volunteerUrl
                                ?.takeIf { it.isNotBlank() }
                                ?.let { url ->
                                    requestStorageAndDownload(url, data.info?.fileName)
                                }
                                ?: showToast("无可下载内容")
                        }

                        ActionIntentionForm,
                        ActionViewIntentionForm -> {
                            rxManager?.postEvent(AppConstant.eventRefreshMyServer, null)

                            // Only a null URL reaches the "链接异常" toast. A blank URL is still
                            // passed to buildStepUrl.
                            data.info?.url
                                ?.let { url ->
                                    WebViewActivity.startUpload(
                                        context,
                                        WebRouterUtils.buildStepUrl(
                                            url,
                                            data.uuid.orEmpty(),
                                            this@ServiceProcessStageFragment.viewModel.stageCode
                                        )
                                    )
                                }
                                ?: showToast("链接异常")
                        }

                        ActionUploadScore -> {
                            // This branch and the next two differ only in the input mode or target
                            // activity. Each passes the card's uuid as stepId and stageCode as
                            // courseId.
                            ServiceInputSchoolOrScoreActivity.launchWithCallback(
                                requireContext(),
                                ServiceInputSchoolOrScoreActivity.Companion.InputMode.UploadScore,
                                stepId = data.uuid.orEmpty(),
                                courseId = this@ServiceProcessStageFragment.viewModel.stageCode,
                            )
                        }

                        ActionViewUploadedScore -> {
                            ServiceInputSchoolOrScoreActivity.launchWithCallback(
                                requireContext(),
                                ServiceInputSchoolOrScoreActivity.Companion.InputMode.ViewScore,
                                stepId = data.uuid.orEmpty(),
                                courseId = this@ServiceProcessStageFragment.viewModel.stageCode,
                            )
                        }

                        ActionAdmittedSchool -> {
                            ServiceInputSchoolOrScoreActivity.launchWithCallback(
                                requireContext(),
                                ServiceInputSchoolOrScoreActivity.Companion.InputMode.UploadCollege,
                                stepId = data.uuid.orEmpty(),
                                courseId = viewModel.stageCode,
                            )
                        }

                        ActionViewSchool -> {
                            CollegeDetailActivity.start(
                                requireContext(),
                                stepId = data.uuid.orEmpty(),
                                courseId = viewModel.stageCode,
                            )
                        }

                        ActionServiceSatisfaction -> {
                            rxManager?.postEvent(AppConstant.eventRefreshMyServer, null)
                            WebViewActivity.startNewTask(
                                this@ServiceProcessStageFragment.context,
                                WebRouterUtils.getQuestionnaireFormUrl(
                                    data.uuid.orEmpty(),
                                    this@ServiceProcessStageFragment.viewModel.stageCode
                                ),
                                ""
                            )
                        }

                        ActionStepServiceSatisfaction -> {
                            rxManager?.postEvent(AppConstant.eventRefreshMyServer, null)

                            // Unlike the branch above, the card's own questionnaire URL is opened
                            // as-is, with no id parameters added.
                            WebViewActivity.startNewTask(
                                this@ServiceProcessStageFragment.context,
                                data.serviceQuestionnaire,
                                ""
                            )
                        }

                        ActionClickLocked -> {
                            showToast(getString(R.string.wait_for_process_unlock))
                        }

                        ActionViewNoData -> {
                            // The dialog only informs: it has no cancel button and no confirm
                            // action of its own.
                            CommonDialog.Builder(requireContext())
                                .setMessage(getString(R.string.process_finished_but_no_data))
                                .setConfirmText(getString(R.string.i_know))
                                .hideCancel()
                                .show()
                        }
                    }
                }
            }
        )

    /**
     * The target name falls back to the URL's last path segment. For example, a path ending in
     * /files/plan.xlsx gives "plan.xlsx". downloadRestart receives the directory and the name
     * separately.
     */
    private fun downloadFile(url: String, fileName: String? = null) {
        showLoading("正在准备下载")
        val filename = fileName?.takeIf { it.isNotBlank() } ?: Uri.parse(url).lastPathSegment

        OkDownloadUtil.downloadRestart(url, fileDir.absolutePath, filename, object :
            IUpdateHttpService.DownloadCallback {
            override fun onProgress(progress: Float, total: Long) {
            }

            override fun onSuccess(downloadFile: File?) {
                stopLoading()
                // If the fragment has lost its context, the share is skipped. A null file becomes
                // an empty path, which shareFile rejects with "文件不存在".
                shareFile(context ?: return, downloadFile?.absolutePath.orEmpty())
            }

            override fun onError(e: Throwable?) {
                stopLoading()
                showToast("下载异常，请稍后重试")
            }

            override fun onStart() {
                showLoading("开始下载")
            }
        })
    }

    /**
     * Each object below is one kind of card action. Because the class is sealed, the when in
     * createAdapter lists every object, and a new object needs its own branch there.
     */
    sealed class ProcessAction : ServiceAction

    object ActionAddTeacherWechatIntroduction : ProcessAction()
    object ActionSignContract : ProcessAction()
    object ActionResgistration : ProcessAction()
    object ActionViewResgistration : ProcessAction()
    object ActionViewImitation : ProcessAction()
    object ActionIntentionForm : ProcessAction()
    object ActionViewIntentionForm : ProcessAction()
    object ActionCollegeApplicationPlan : ProcessAction()
    object ActionViewSchool : ProcessAction()
    object ActionAdmittedSchool : ProcessAction()
    object ActionUploadScore : ProcessAction()
    object ActionViewUploadedScore : ProcessAction()
    object ActionCheckContract : ProcessAction()
    object ActionServiceSatisfaction : ProcessAction()
    object ActionStepServiceSatisfaction : ProcessAction()
    object ActionTeacherWechatDownload : ProcessAction()
    object ActionStudy : ProcessAction()
    object ActionClickLocked : ProcessAction()

    object ActionViewNoData : ProcessAction()

    @Suppress("UNCHECKED_CAST")
    private fun initArguments() {
        /**
         * A missing argument makes toString produce the text "null", not an empty string. Note
         * that the courseId argument lands in stageCode, while stageId lands in serviceCode.
         */
        viewModel.serviceCode = arguments?.getString("stageId").toString()
        viewModel.stageCode = arguments?.getString("courseId").toString()
        /**
         * When there are no arguments or no stored flag, shouldLoad is false.
         */
        viewModel.shouldLoad = arguments?.getBoolean("stageEnabled", false) ?: false
        /**
         * From Android 13 on, the class-checked getter is used; older versions use the untyped
         * getter with a safe cast. Either way the result is then cast to a pair of strings, and a
         * missing value stays null.
         */
        viewModel.stageSelection = arguments?.let { bundle ->
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable("downloadForm", Pair::class.java)
            else bundle.getSerializable("downloadForm") as? Pair<*, *>
        } as Pair<String, String>?
    }

    private fun initObservers() {
        // Each stage list emitted replaces the adapter's data as a whole.
        viewModel.stages.observe(this) { data ->
            mAdapter.setNewData(data)
        }
        // Any eventRefreshMyServerProcess event triggers a fresh stage load. The event's payload
        // is ignored.
        rxManager?.subscribeEvent<Any?>(
            AppConstant.eventRefreshMyServerProcess
        ) {
            viewModel.loadServiceProcessStage()
        }
    }

    private fun showStageUnavailableMessage() {
        showMessage("该流程暂不可用，请刷新页面后重试")
    }

    /**
     * Blank messages are dropped, so callers may pass an empty text to show nothing.
     */
    private fun showMessage(message: String) {
        if (message.isNotBlank()) {
            showToast(message)
        }
    }

    override fun initView() {
        // Must run first, because the height rule below and the loading step read the view model
        // fields it sets.
        initArguments()

        val itemSpacing = DisplayUtil.getDimensionPixelSize(R.dimen.dp_12)
        val horizontalPadding = DisplayUtil.getDimensionPixelSize(R.dimen.dp_16)

        binding.processList.apply {
            layoutManager = LinearLayoutManager(context)
            // The check stops a second set of spacing from stacking when initView runs again on
            // the same list.
            if (itemDecorationCount == 0) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        when (parent.getChildAdapterPosition(view)) {
                            // For example, if dp_12 is 36 px and dp_6_5 is 20 px, the first card
                            // gets a 16 px top margin. Every card gets 36 px below and dp_16 on
                            // both sides.
                            0 -> {
                                //第一个增加额外间距
                                outRect.set(
                                    horizontalPadding,
                                    itemSpacing - DisplayUtil.getDimensionPixelSize(R.dimen.dp_6_5),
                                    horizontalPadding,
                                    itemSpacing
                                )
                            }
                            else -> {
                                outRect.set(
                                    horizontalPadding,
                                    0,
                                    horizontalPadding,
                                    itemSpacing
                                )
                            }
                        }
                    }
                })
            }
            // The adapter is also kept in mAdapter, so the stage observer can push data into it.
            adapter = this@ServiceProcessStageFragment.createAdapter()
                .also { mAdapter = it }
            // 设置最小高度
            try {
                (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // 设置高度为最小高度
                    minimumHeight = if (viewModel.stageSelection != null)
                        // Inside this apply, minimumHeight and layoutParams resolve to the
                        // RecyclerView, not to the params. The list's minimum height is set, and
                        // its params are reassigned, which requests a new layout. With a selection
                        // pair present, using the numbers above, this gives 2017 − 194 = 1823 px.
                        needHeight - downloadItemHeight.toInt() else needHeight
                    layoutParams = this
                } ?: run {

                    // Used only when the current params are not ConstraintLayout params. Any
                    // exception from the reflective construction is logged and otherwise ignored.
                    ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor().apply {
                        isAccessible = true
                    }.newInstance().apply {
                        // 设置高度为最小高度
                        minimumHeight = if (viewModel.stageSelection != null)
                            needHeight - downloadItemHeight.toInt() else needHeight
                        layoutParams = this
                    }
                }

            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            if (viewModel.stageSelection != null) {
            }
        }

        initObservers()
        // The first load starts only after the observers are in place, so its result reaches the
        // adapter.
        viewModel.loadServiceProcessStage()
    }

    /**
     * 分享文件或压缩包
     * @param context 上下文
     * @param filePath 文件或压缩包的路径
     */
    fun shareFile(context: Context, filePath: String) {
        // Called from the download callback with the downloaded file's absolute path. An empty
        // path also fails the existence check.
        val file = File(filePath)

        // 确保文件存在
        if (!file.exists()) {
            showToast("文件不存在")
            return
        }

        // getUriForFile throws if the file lies outside the paths configured for this authority,
        // and the catch below turns that into a toast. The authority must match the provider
        // declared as the package name plus ".fileprovider".
        try {
            // 获取文件的 URI
            val fileUri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )

            // 获取文件的 MIME 类型
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileUri.toString()))

            // 创建分享 Intent
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The MIME type comes from the URI's extension. If the extension is not
                // recognised, the type is left null.
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, fileUri)
                // Without this flag, the receiving app could not read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // 检查是否有应用能处理此 Intent
            if (context.packageManager.resolveActivity(shareIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                // The check comes first because startActivity throws when no app can handle the
                // intent.
                context.startActivity(Intent.createChooser(shareIntent, "打开方式"))
            } else {
                showToast("没有应用可以处理此类型文件")
            }

        } catch (e: Exception) {
            showToast("分享文件时发生异常，请稍后重试")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty result shows a toast. Otherwise the URIs go to uploadImages, which
        // shares the subscriptions container.
        pickImageLauncher = UploadImageUtils.createFragmentLauncher(this) { uris ->
            uris?.toList()?.takeIf { it.isNotEmpty() }?.let { uploadImages(it) }
                ?: showToast("未获取需要上传的图片")
        }
    }

    override fun onDestroyView() {
        /*取消回调监听*/
        subscriptions.clear()
        // Callbacks are detached before the base class tears the view down, so later upload
        // results do not reach a destroyed view.
        super.onDestroyView()
    }
}

/**
 * These values equal the literal argument keys used in newInstance and initArguments.
 */
const val stageIdKey = "stageId"
const val courseIdKey = "courseId"
const val stepIdKey = "stepId"
const val stageEnabledKey = "stageEnabled"
const val downloadFormKey = "downloadForm"
