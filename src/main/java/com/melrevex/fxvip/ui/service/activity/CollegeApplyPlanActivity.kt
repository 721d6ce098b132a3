/*
 * Shows a student's college application plan form from the view model as a collapsing header plus
 * one pager page per entry in form.info, and lets the user download the form's file and share it.
 * onCreate copies the intent extras into the view model, wires up the pager, app bar and refresh
 * layout, sizes the header spacer, then observes planForm and starts the first load. Every
 * planForm update goes through renderForm, which fills the header, feeds MajorPageAdapter and
 * rebuilds the tabs. The title bar's right button runs requestStoragePermission, then
 * startDownload, then shareFile, and both loading and pull-to-refresh end through stopLoading.
 */
package com.melrevex.fxvip.ui.service.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.core.text.buildSpannedString
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.Info
import com.melrevex.fxvip.bean.vip.ServiceProcessPlanFormBean
import com.melrevex.fxvip.databinding.ActivityCollegeApplyPlanBinding
import com.melrevex.fxvip.databinding.ItemNormalRecyclerviewInViewpagerBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.service.adapter.CollegeApplyPlanFormAdapter
import com.melrevex.fxvip.ui.service.viewmodel.CollegeApplyPlanViewModel
import com.melrevex.fxvip.utils.OkDownloadUtil
import com.melrevex.fxvip.utils.PermissionHelper
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.withFont
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.measureTextHeight
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File

class CollegeApplyPlanActivity : BaseAppVMActivity() {

    companion object {
        private const val formFileName =  "志愿填报表格.xlsx"


        /**
         * 是否是模拟填报
         */
        const val EXTRA_IS_SIMULATION = "isSimulation"


        /**
         * Opens this screen. The optional function runs on the intent before it is sent, so
         * callers can add extras such as EXTRA_IS_SIMULATION. A non-null launcher is used when the
         * caller wants a result; otherwise a plain startActivity is used.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>? = null,
            function: ((Intent) -> Unit)? = null
        ) {
            val intent = Intent(context, CollegeApplyPlanActivity::class.java)
            function?.invoke(intent)
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }


    private val binding by activityViewBinding(ActivityCollegeApplyPlanBinding::inflate)
    private val viewModel: CollegeApplyPlanViewModel by BaseVMActivityViewModelDelegate(CollegeApplyPlanViewModel::class.java)

    /**
     * Folder in the public Documents directory that downloads are written to. It is resolved and
     * created on first use, which only happens inside startDownload.
     */
    private val fileDir: File by lazy {
        val fileDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath

        File(fileDirPath, "示例教育").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }


    /**
     * Assigned in onCreate before planForm is observed, because renderForm writes into it.
     */
    private lateinit var mAdapter: MajorPageAdapter

    /**
     * Kept so renderForm can detach the previous mediator before attaching one for a new form.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Download only starts from onGranted. A denial just shows a toast and nothing is fetched.
     */
    private fun requestStoragePermission() {
        val permissionText = "本功能需要内存权限"
        PermissionHelper.requestPermission(this, "STORAGE", object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                showLoading("")

                startDownload()
            }

            override fun onDenied() {
                ToastUtils.showShort(permissionText)
            }
        })
    }

    private fun startDownload() {

        showLoading("正在准备下载")

        // Reads the latest loaded form. Before the first load, or after a null result, there is no
        // URL, so the loading dialog is closed and a toast is shown instead.
        val form = viewModel.planForm.value
        val downloadUrl = form?.downloadUrl
        if (downloadUrl.isNullOrBlank()) {
            stopLoading()
            showToast("无可下载内容")
            return
        }
        // The saved file is named after the URL's last path segment. For example, a URL ending in
        // /files/plan.xlsx is saved as plan.xlsx in fileDir.
        val fileName = Uri.parse(downloadUrl).lastPathSegment
        OkDownloadUtil.downloadRestart(downloadUrl, fileDir.absolutePath, fileName, object : IUpdateHttpService.DownloadCallback {
            override fun onProgress(progress: Float, total: Long) {
            }

            override fun onSuccess(file: File?) {
                stopLoading()
                // If the callback gives a null file, the path becomes empty, and shareFile reports
                // that the file does not exist.
                shareFile(this@CollegeApplyPlanActivity, file?.absolutePath.orEmpty())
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
     * 根据是否为模拟填报切换提示和背景
     */
    private fun updateSimulationStyle() {
        // editable comes from EXTRA_IS_SIMULATION. It defaults to true, so a missing extra shows
        // the simulation style with the scrolling tip.
        if (viewModel.editable) {
            binding.tvMarqueeTip.visibility = View.VISIBLE
            binding.tvMarqueeTip.isSelected = true
            binding.ivInfoBackground.setImageResource(R.drawable.background_college_apply_simulate_plan_student_info)
        } else {
            binding.tvMarqueeTip.visibility = View.GONE
            binding.ivInfoBackground.setImageResource(R.drawable.background_college_apply_actual_plan_student_info)
        }
    }

    private fun onRightClick(view: View) {
        requestStoragePermission()
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and falls to -totalScrollRange when it is
     * fully collapsed. With a range of 300, an offset of -300 takes the first branch: the compact
     * exam summary shows and the pager becomes opaque. An offset of -120 keeps the scrolling
     * background visible.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (appBarLayout.totalScrollRange <= -verticalOffset) {
            binding.tvExamResult.visibility = View.VISIBLE
            binding.scrollBackground.visibility = View.INVISIBLE
            binding.viewPager.setBackgroundColor(getColor(R.color.color_background))

        } else {
            binding.tvExamResult.visibility = View.INVISIBLE
            binding.scrollBackground.visibility = View.VISIBLE
            binding.viewPager.setBackgroundColor(getColor(R.color.transparent))
        }

        // 仅在 AppBar 完全展开时传 true
        binding.refreshLayout.setEnableRefresh(verticalOffset == 0)

        // Moves the background content up by the distance the bar has collapsed, so it tracks the
        // header. At offset -120 it scrolls by 120 px.
        binding.scrollBackground.scrollTo(0, -verticalOffset)
    }


    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadPlanForm()
    }


    private fun renderForm(form: ServiceProcessPlanFormBean?) {
        // Ends the refresh indicator before the null check, so a pull-to-refresh that returns
        // nothing still stops spinning.
        binding.refreshLayout.finishRefresh()

        if (form == null) {
            showToast("当前无填报信息")
            return
        }
        /**
         * 考生
         */
        binding.tvProvince.text = "${form.province}考生"

        /**
         * 科目
         */
        binding.tvSubject.text = form.subject?.joinToString("/")

        /**
         * 总分
         */
        form.score?.apply {


            // The number is set in the numeric font and followed by the unit suffix. Nothing is
            // written when score is null, so an older value stays in place.
            binding.tvScore.text = buildSpannedString {
                withFont(R.font.harmonyos_sans_sc_number_medium) {
                    append(this@apply)
                }
                append("分")
            }
        }


        // 提交列表数据
        mAdapter.setNewData(form.info)

        val majorList = form.info

        // Zero or one entry hides the tabs, two or three give fixed tabs, and four or more give
        // scrollable tabs. For example, four entries produce a scrollable strip.
        if (majorList == null || majorList.size == 0 || majorList.size == 1) {
            binding.tab.visibility = View.GONE
        } else {

            binding.tab.run {
                if (majorList.size > 3) {
                    tabMode = TabLayout.MODE_SCROLLABLE
                } else {
                    tabMode = TabLayout.MODE_FIXED
                }
            }
            binding.tab.visibility = View.VISIBLE
            // Attaching the mediator clears the old tabs and makes one styled tab per entry, so
            // tabs from an earlier form are not kept.
            tabMediator?.detach()
            // The callback runs once per page position. It sets the tab text from the entry's
            // direction, then replaces the view with a styled TextView taken from a throwaway tab.
            tabMediator = TabLayoutMediator(binding.tab, binding.viewPager) { tab, position ->
                bindTabText(form, tab, position)
                tab.customView = createSubjectTab(form.info?.getOrNull(position)?.direction.orEmpty()).customView
            }
            tabMediator?.attach()
        }

        /**
         * 本栏位用来设置滚动过程中的固定显示信息
         */
        binding.tvExamResult.text = buildString {
            // The parts are joined with no separator: the province, then the subjects joined with
            // "/", then the score with its suffix. Null parts and an empty subject list are left
            // out.
            form.province?.let { append(it) }

            form.subject?.also {
                if (it.isNotEmpty())
                    append(it.joinToString("/"))
            }

            form.score?.let { append("${it}分") }
        }
    }

    /**
     * Only the custom TextView of the returned tab is used. The tab itself is never added to the
     * layout.
     */
    private fun createSubjectTab(subject: String): TabLayout.Tab {
        val tab = binding.tab.newTab()
        val tabView = TextView(this, null, 0, R.style.TabCustomTextViewStyle).apply {
            text = subject
            setTextSize(16f)

            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 0, 0, 0)
            layoutParams = params
        }
        tab.customView = tabView
        return tab
    }


    private fun bindTabText(
        form: ServiceProcessPlanFormBean,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // getOrNull keeps a position past the end of the list from throwing; the tab text is just
        // set to null.
        val major = form.info?.getOrNull(position)
        // 设置Tab标题
        tab.text = major?.direction
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before updateSimulationStyle and before the first load, since both read values
        // it puts into the view model.
        initIntentData()

        // 设置状态栏字体颜色
        SystemUiUtils.getInstance().setStatusBarDarkFont(this, true)

        binding.titleBar.expandToStatusBar()

        binding.titleBar.setRightClick(::onRightClick)

        updateSimulationStyle()

        val hasRecyclerViewToHandlerTouchEvent = binding.viewPager[0] is RecyclerView
        binding.viewPager.isNestedScrollingEnabled = false

        mAdapter = MajorPageAdapter()
        binding.viewPager.adapter = mAdapter
        // Swiping is turned off, so pages change only when a tab is selected.
        binding.viewPager.isUserInputEnabled = false

        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        }


        /**
         * 配置标题栏区域的高度
         */

        val width = DisplayUtil.getScreenWidth(this)
        // The header height scales with screen width. A 1080 px screen gives 385 px.
        val titleBarHeight = (width * 0.3573).toInt()
        val bottomNavHeight = DisplayUtil.getNavigationBarHeight(this)

        binding.llBackground.setPadding(0, 0, 0, bottomNavHeight)

        val exampleHeight = DisplayUtil.getDimenPx(R.dimen.dp_48)
        // The spacer's height is the header height minus 48dp and minus the measured height of the
        // exam summary text. For example, 385 − 144 − 60 = 181 px at 3x density. Any exception
        // here is logged, and the spacer keeps its layout height.
        try {
            binding.viewScrollSpace.layoutParams.apply {
                if (this is CollapsingToolbarLayout.LayoutParams) {
                    height = (titleBarHeight - exampleHeight - binding.tvExamResult.measureTextHeight())
                    LogUtils.logDebugMessage("计算出的文字高度：${binding.tvExamResult.measureTextHeight()}")
                    binding.viewScrollSpace.layoutParams = this

                } else {
                    // 布局参数类型不符时，通过反射创建新实例
                    val clazz = CollapsingToolbarLayout.LayoutParams::class.java
                    val ctor = clazz.getDeclaredConstructor()
                    ctor.isAccessible = true
                    val newInstance = ctor.newInstance()

                    newInstance.height = (titleBarHeight - exampleHeight - binding.tvExamResult.measureTextHeight())
                    LogUtils.logDebugMessage("计算出的文字高度：${binding.tvExamResult.measureTextHeight()}")
                    binding.viewScrollSpace.layoutParams = newInstance
                }
            }
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)

        }

        // Observation is registered before loadPlanForm, so the first result is rendered.
        viewModel.planForm.observe(this) { renderForm(it) }

        viewModel.loadPlanForm()

        binding.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun initIntentData() {
        viewModel.apply {
            stepId = "${intent.getStringExtra("stepId")}"
            courseId = "${intent.getStringExtra("courseId")}"
            editable = intent.getBooleanExtra(EXTRA_IS_SIMULATION, true)
        }
    }

    /**
     * An existing file is shared through a FileProvider content URI with read permission granted.
     * A chooser opens only if some activity resolves the intent; otherwise a toast explains there
     * is none.
     */
    fun shareFile(context: Context, filePath: String) {
        val file = File(filePath)
        if (!file.exists()) {
            showToast("文件不存在")
            return
        }
        // getUriForFile throws if no FileProvider with the authority packageName + ".fileprovider"
        // covers this path. That exception is caught here and shown as the generic share error.
        try {
            // 获取文件的Uri
            val fileUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            // 获取文件的MimeType
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
            )
            // 创建一个新的Intent对象来分享文件
            val intent = Intent(Intent.ACTION_SEND)
            // The MIME type is looked up from the URI's file extension. It is null when the
            // extension is unknown.
            intent.type = mimeType
            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // 检查是否有应用可以处理此类型的文件
            if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(Intent.createChooser(intent, "打开方式"))
            } else {
                showToast("没有应用可以处理此类型文件")
            }
        } catch (e:Exception) {
            showToast("分享文件时发生异常，请稍后重试")
        }
    }

   /**
    * Every path that closes the loading dialog also ends pull-to-refresh, including download
    * success and download failure.
    */
   override fun stopLoading() {
        super.stopLoading()
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Each page shows one Info entry as a vertical list of its schools, built with
     * CollegeApplyPlanFormAdapter.
     */
    class MajorPageAdapter : BaseQuickAdapter<Info, BaseViewHolder>(R.layout.item_normal_recyclerview_in_viewpager) {

        private val spaceLarge = DisplayUtil.getDimenPx(R.dimen.dp_16)
        private val spaceSmall = DisplayUtil.getDimenPx(R.dimen.dp_6)

        override fun convert(holder: BaseViewHolder, bean: Info) {
            holder.convertWithBinding(ItemNormalRecyclerviewInViewpagerBinding::bind) {
                val recyclerView = this.recyclerView
                val context = recyclerView.context
                recyclerView.layoutManager = LinearLayoutManager(context)
                // View holders are reused across pages, so the spacing decoration is added only
                // once per RecyclerView, to stop the gaps from stacking up.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(NormalLinearItemDecoration(spaceLarge, spaceSmall, spaceLarge, spaceSmall))
                }

                // Null schools are dropped, and a null list gives an empty page.
                val adapter = CollegeApplyPlanFormAdapter(bean.schoolsList?.filterNotNull().orEmpty().toMutableList())
                recyclerView.adapter = adapter
            }
        }

        /**
         * ViewPager2 requires each page to fill the whole pager. This forces MATCH_PARENT for both
         * width and height on every created item view, and any exception is only logged.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val helper = super.onCreateViewHolder(parent, viewType)
            val itemView = helper.itemView
            try {
                itemView.layoutParams.apply {
                    if (this is RecyclerView.LayoutParams) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        itemView.layoutParams = this
                    } else {
                        // 布局参数类型不符时，通过反射创建新实例
                        val clazz = RecyclerView.LayoutParams::class.java
                        val ctor = clazz.getDeclaredConstructor()
                        ctor.isAccessible = true
                        val newInstance = ctor.newInstance()

                        newInstance.height = ViewGroup.LayoutParams.MATCH_PARENT
                        newInstance.width = ViewGroup.LayoutParams.MATCH_PARENT
                        itemView.layoutParams = newInstance
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            return helper
        }
    }

}
