/*
 * Shows one stage of a tour service detail screen, chosen by the index argument, using detail data
 * held by the parent TourServiceDetailViewModel. initView reads the index, sets the stage icon and
 * tip text, then renders once from the current detail value and again on every detailData
 * emission. Index 0 and any index other than 1 fill the RecyclerView through renderProcessView,
 * which chains privilege, process and upgrade adapters. Index 1 hides that list and instead shows
 * a DWebView built by renderWebStages, which loads a local HTML page and injects the stage's rich
 * text. onDestroyView releases that web view.
 */
package com.melrevex.fxvip.ui.service.fragment

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenToPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.tour.TourServiceUpgradeBean
import com.melrevex.fxvip.bean.tour.service.TourBuyPrivilegesBean
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.FragmentTourServiceProcessBinding
import com.melrevex.fxvip.ui.course.activity.CombinationCourseDetailActivity
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew
import com.melrevex.fxvip.ui.mine.activity.RealNameActivity
import com.melrevex.fxvip.ui.service.adapter.TourServicePrivilegeAdapter
import com.melrevex.fxvip.ui.service.adapter.TourServiceProcessAdapter
import com.melrevex.fxvip.ui.service.adapter.TourServiceUpgradeAdapter
import com.melrevex.fxvip.ui.service.helper.ActionInputQuestionnaire
import com.melrevex.fxvip.ui.service.helper.TourProcessClickListener
import com.melrevex.fxvip.ui.service.viewmodel.TourServiceDetailViewModel
import com.melrevex.fxvip.utils.WebviewHelper
import com.melrevex.fxvip.utils.extensions.BaseVMFragmenParentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.addDWebView
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.utils.extensions.releaseDWebView
import com.melrevex.fxvip.widget.dialog.CommonDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wendu.dsbridge.DWebView

/**
 * The layout holds both rcvProcess and flContainer, and each renderer shows one and hides the
 * other, so the last render decides which is visible.
 */
class TourServiceProcessFragment : BaseVMFragment(R.layout.fragment_tour_service_process) {
    private val binding by FragmentViewBindingDelegate(FragmentTourServiceProcessBinding::class.java)
    /**
     * Obtained through BaseVMFragmenParentViewModelDelegate; every render reads detailData and
     * tourId from it rather than keeping copies here.
     */
    private val parentViewModel: TourServiceDetailViewModel by BaseVMFragmenParentViewModelDelegate(
        TourServiceDetailViewModel::class.java
    )

    /**
     * This is screen height minus BarUtils.getStatusBarHeight() minus dp_93, computed once on first use.
     */
    private val needHeight: Int by lazy {
        DisplayUtil.getScreenHeight(context) - BarUtils.getStatusBarHeight() - DisplayUtil.getDimenPx(R.dimen.dp_93)
    }

    /**
     * The web view currently in flContainer. It is replaced on each renderWebStages call, and is
     * null before the first one and after onDestroyView.
     */
    private var webView: DWebView? = null
    /**
     * Stage index read from the arguments; initView treats 0, 1 and every other value as three
     * separate cases.
     */
    private var index = 0

    companion object {
        private const val ARG_INDEX = "index"

        /**
         * Puts the index in the arguments bundle, so readArguments can recover it after the system
         * recreates the fragment.
         */
        fun newInstance(index: Int): TourServiceProcessFragment {
            val args = Bundle()
            args.putInt(ARG_INDEX, index)
            val fragment = TourServiceProcessFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Can run many times, once per detailData emission, so it first releases and removes any
     * earlier web view before adding a fresh one. Only the first stage's tripRichtext is sent to
     * the page; an empty list sends an empty string.
     */
    private fun renderWebStages(tripStages: List<ServiceStageBean>) {
        binding.rcvProcess.isVisible = false
        binding.flContainer.isVisible = true
        binding.flContainer.minimumHeight =
            DisplayUtil.getScreenHeight(context) - BarUtils.getStatusBarHeight() - dimenToPx(R.dimen.dp_93)

        // Releasing before removeAllViews frees the old instance's resources instead of only
        // detaching it from the container.
        webView?.releaseDWebView()
        binding.flContainer.removeAllViews()
        binding.flContainer.addDWebView().also {
            // Forces WRAP_CONTENT height so the page grows with its content. If the params are not
            // FrameLayout params, new ones are built through the no-arg constructor via
            // reflection, and any failure is only logged.
            try {
                (it.layoutParams as? FrameLayout.LayoutParams)?.let { lp ->
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.layoutParams = lp
                } ?: FrameLayout.LayoutParams::class.java.getDeclaredConstructor().let { constructor ->
                    constructor.isAccessible = true

                    constructor.newInstance().also { lp ->
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        it.layoutParams = lp
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            // Nested scrolling is disabled so the web view does not take scroll gestures on its
            // own.
            it.isNestedScrollingEnabled = false
            webView = it

            WebviewHelper.setupWebView(
                requireActivity(),
                webView,
                WebviewHelper.HWebViewClient(),
                object : WebviewHelper.HWebChromeClient(requireActivity()) {},
            )

            webView?.loadUrl("file:///android_asset/tourModel.html")

            // Waits a fixed 1000 ms for tourModel.html to load before calling its
            // updateContainerContent function; the delay is not tied to any page-finished
            // callback.
            lifecycleScope.launch {
                delay(1000)
                withContext(Dispatchers.Main) {
                    // The text is escaped into a single-quoted JS string with backslashes handled
                    // first, so later escapes are not doubled: a\b'c becomes a\\b\'c.
                    webView?.evaluateJavascript(
                        "updateContainerContent('${escapeForJs(tripStages.getOrNull(0)?.tripRichtext ?: "")}');"
                    ) { result ->
                        Log.d("TestWebViewActivity", "onReceiveValue: $result")
                    }
                }
            }
        }
    }

    /**
     * A null payload is posted as an empty string.
     */
    private fun postEvent(action: String, data: Any?) {
        rxManager?.postEvent(action, data ?: "")
    }

    /**
     * Rebuilds every adapter on each call, so the list always reflects the latest detail data.
     * upgrades is passed only for stage 0 and privilege only for the other stages.
     */
    private fun renderProcessView(
        processData: List<ServiceStageBean>,
        upgrades: List<TourServiceUpgradeBean>? = null,
        privilege: TourBuyPrivilegesBean? = null,
        index: Int
    ) {
        binding.rcvProcess.isVisible = true
        binding.flContainer.isVisible = false

        val itemMargin = DisplayUtil.getDimenPx(R.dimen.dp_12)
        val itemHorizontalMargin = DisplayUtil.getDimenPx(R.dimen.dp_16)

        binding.rcvProcess.run {
            layoutManager = LinearLayoutManager(context)
            // Guarded because this method runs on each emission and would otherwise stack
            // decorations, adding the spacing again each time.
            if (itemDecorationCount == 0) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Each item gets 16 dp on the left and right and 12 dp below, with no top
                        // offset.
                        outRect.set(itemHorizontalMargin, 0, itemHorizontalMargin, itemMargin)
                    }
                })
            }

            val context = requireContext()
            // Captures detailData.value at render time. Because the listener is rebuilt on each
            // render, it sees the data from the most recent emission.
            val itemClickListener = TourProcessClickListener(
                mContext = context,
                fragmentManager = parentFragmentManager,
                tourServiceDetail = parentViewModel.detailData.value,
                onError = { message -> showToast(message) },
                postEvent = { action, data -> postEvent(action, data) },
                showLoading = { msg -> showLoading(msg) },
                stopLoading = { stopLoading() }
            )

            val processAdapter = TourServiceProcessAdapter(itemClickListener, index)
            processAdapter.setNewData(processData)

            val upradeAdapter = TourServiceUpgradeAdapter(parentViewModel.tourId)
            // Only the first upgrade, if any, is shown, wrapped by toUpgradeList into a one-item
            // list.
            upradeAdapter.setNewData(upgrades?.getOrNull(0)?.let { toUpgradeList(it) } ?: emptyList())

            val privilegeAdapter = TourServicePrivilegeAdapter {
                when (it) {
                    TourServicePrivilegeAdapter.ActionType.BUY -> {
                        // Only an explicit false for idcardMatch opens the rebind dialog; a null
                        // idcardMatch falls through to the tag-based routing. Confirming the
                        // dialog opens RealNameActivity and posts eventRefreshTourServer so the
                        // tour data can be reloaded.
                        privilege?.let { privilegeBean ->
                            if (privilegeBean.idcardMatch == false) {
                                val content =
                                    "高报服务对象需要与研学参与人一致，请换绑实名信息。"
                                CommonDialog.Builder(requireContext())
                                    .setMessage(content)
                                    .setCancelText(getString(R.string.dialog_cancel))
                                    .setConfirmText("去换绑")
                                    .setListener(object : CommonDialog.OnListener {
                                        override fun onCancel(dialog: Dialog?) {
                                        }

                                        override fun onConfirm(dialog: Dialog?) {
                                            RealNameActivity.start(requireContext())
                                            rxManager?.postEvent(
                                                AppConstant.eventRefreshTourServer,
                                                null
                                            )
                                        }

                                    })
                                    .show()

                            } else {
                                // Routes by tag. A combined course needs a non-blank groupId,
                                // while single courses and products use the first productUuid and
                                // show a toast when it is missing or blank. An unmatched tag does
                                // nothing.
                                when {
                                    privilegeBean.tag == TourBuyPrivilegesBean.TagType.CombineCourse.value -> {//组合课程
                                        if (!privilegeBean.groupId.isNullOrBlank()) {
                                            CombinationCourseDetailActivity.start(
                                                context = this@run.context,
                                                groupId = privilegeBean.groupId.orEmpty(),
                                                fromTourService = true,
                                                tourID = parentViewModel.tourId
                                            )
                                        } else {
                                            showToast("组合课信息异常")
                                        }

                                    }

                                    privilegeBean.tag == TourBuyPrivilegesBean.TagType.SingleCourse.value -> {//单课
                                        privilegeBean.productUuids?.getOrNull(0)?.let {
                                            if (it.isNotBlank()) {
                                                CourseDetailActivityNew.start(
                                                    context = requireContext(),
                                                    courseUUID = it,
                                                    tourPrivilege = true,
                                                    tourServiceUUID = parentViewModel.tourId
                                                )
                                            } else {
                                                showToast("课程信息异常")
                                            }
                                        } ?: showToast("课程信息异常")

                                    }

                                    privilegeBean.tag == TourBuyPrivilegesBean.TagType.SingleProduct.value -> {
                                        privilegeBean.productUuids?.getOrNull(0)?.let {
                                            if (it.isNotBlank()) {
                                                CourseDetailActivityNew.start(
                                                    context = requireContext(),
                                                    courseUUID = it,
                                                    type = DetailType.PRODUCT,
                                                    tourPrivilege = true,
                                                    tourServiceUUID = parentViewModel.tourId
                                                )
                                            } else {
                                                showToast("课程信息异常")
                                            }
                                        } ?: showToast("课程信息异常")

                                    }
                                }
                            }
                        }
                    }

                    // Opens the questionnaire of the first questionnaire-type step, reusing the
                    // process list's click handling, and only if that step has a questionnaireId.
                    TourServicePrivilegeAdapter.ActionType.UNLOCK -> {
                        //进入研学问卷
                        processData.find { it.stepType == ServiceStageBean.AdapterType.TOUR_QUESTIONNAIRE.value }
                            ?.let {
                                if (!it.questionnaireId.isNullOrEmpty()) {
                                    itemClickListener.onStepAction(ActionInputQuestionnaire, it, 0)
                                }
                            }
                    }
                }
            }

            // The privilege card appears only when a privilege with a non-null tag exists;
            // otherwise that adapter contributes no rows.
            privilegeAdapter.setNewData(privilege?.takeIf { it.tag != null }?.let { listOf(it) } ?: emptyList())

            // Order sets what appears on screen: privilege card first, then the process steps,
            // then the upgrade section.
            adapter = ConcatAdapter(
                privilegeAdapter,
                processAdapter,
                upradeAdapter
            )

            // Gives the RecyclerView the needHeight minimum. Non-ConstraintLayout params are
            // replaced by reflectively built ones, and any exception is only logged.
            try {
                (layoutParams as? ConstraintLayout.LayoutParams)
                    ?.let {
                        minimumHeight = needHeight
                        layoutParams = it
                    } ?: ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                    .let {
                        it.isAccessible = true

                        it.newInstance().also { lp ->
                            minimumHeight = needHeight
                            layoutParams = lp
                        }
                    }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

        }
    }

    /**
     * Wraps a single upgrade in a mutable list for the upgrade adapter's setNewData.
     */
    private fun toUpgradeList(upgrade: TourServiceUpgradeBean): List<TourServiceUpgradeBean> =
        mutableListOf(upgrade)

    // Escapes the content so it can be placed inside a single-quoted JavaScript string
    private fun escapeForJs(content: String) =
        content.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"").replace("\n", "\\n")
            .replace("\r", "\\r")


    private fun readArguments() {
        // A missing bundle gives 0, and getInt also returns 0 for a missing key, so stage 0 is the
        // fallback.
        index = arguments?.getInt(ARG_INDEX) ?: 0
    }

    /**
     * Must run after the view exists, because it touches binding and observes with
     * viewLifecycleOwner.
     */
    override fun initView() {
        readArguments()
        when (index) {
            0 -> {
                binding.ivIcon.setImageResource(R.drawable.icon_tour_service_prepare_tip)
                binding.tvTip.text = "购买成功后请配合进行以下服务流程以开启您"
                // serviceProcess holds one list of steps per stage, and getOrNull(index) yields an
                // empty list when the stage is absent.
                parentViewModel.detailData.observe(viewLifecycleOwner) { data ->
                    val serviceProcess = data?.serviceProcess?.getOrNull(index) ?: emptyList()
                    renderProcessView(
                        serviceProcess,
                        upgrades = data?.serviceUpgrade,
                        index = index
                    )
                }

                // Renders right away from the current value so the stage is filled before the
                // first observer callback.
                renderProcessView(
                    parentViewModel.detailData.value?.serviceProcess?.getOrNull(index)
                        ?: emptyList(),
                    upgrades = parentViewModel.detailData.value?.serviceUpgrade,
                    index = index
                )
            }

            1 -> {
                binding.ivIcon.setImageResource(R.drawable.icon_tour_service_on_trip_tip)
                binding.tvTip.text = "行程全程带团教师都会贴身跟随每一位学生"
                parentViewModel.detailData.observe(viewLifecycleOwner) { data ->
                    val serviceProcess = data?.serviceProcess?.getOrNull(index) ?: emptyList()
                    renderWebStages(serviceProcess)
                }

                // Same pattern as stage 0, but it only loads the web view with the stage's rich
                // text and has no adapters.
                renderWebStages(parentViewModel.detailData.value?.serviceProcess?.getOrNull(index) ?: emptyList())
            }

            else -> {
                binding.ivIcon.setImageResource(R.drawable.icon_tour_service_end_tip)
                binding.tvTip.text = "学习回顾总结由亲子一起完成吧！"
                // Privilege is read from parentViewModel.detailData.value instead of the emitted
                // data, while the steps come from the emitted data.
                parentViewModel.detailData.observe(viewLifecycleOwner) { data ->
                    val serviceProcess = data?.serviceProcess?.getOrNull(index) ?: emptyList()
                    renderProcessView(
                        serviceProcess,
                        privilege = parentViewModel.detailData.value?.activity,
                        index = index
                    )
                }

                renderProcessView(
                    parentViewModel.detailData.value?.serviceProcess?.getOrNull(index)
                        ?: emptyList(),
                    privilege = parentViewModel.detailData.value?.activity,
                    index = index
                )
            }
        }
    }

    override fun onDestroyView() {
        // The web view is released only when flContainer has children, which is the case only
        // after renderWebStages has run. This happens before super so the binding is still
        // reachable.
        if (binding.flContainer.childCount != 0) {
            webView?.run {
                setOnScrollChangeListener(null)
                releaseDWebView()
                webView = null
            }
        }

        super.onDestroyView()
    }
}
