/*
 * Shows one refund's detail and lets the student confirm it with a chosen reason, refuse it with
 * typed text, or view its progress. onCreate reads the refund UUID from the intent, wires the
 * views, subscribes to RefundConfirmViewModel and asks it to load the detail. Each loaded detail
 * fills the amount and contact rows, then picks which bottom actions show from the review status.
 * Confirm and refuse both send a JsonObject through postConfirmRefund, and the status event that
 * follows reloads the detail, so the screen tracks each change. The reason selector is cached in
 * reasonPopup after its first load.
 */
package com.melrevex.fxvip.ui.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.ReasonBean
import com.melrevex.fxvip.bean.RefundDetailBean
import com.melrevex.fxvip.databinding.ActivityRefundConfirmLayoutBinding
import com.melrevex.fxvip.ui.order.adapter.RefundConfirmListAdapter
import com.melrevex.fxvip.ui.order.viewmodel.RefundConfirmViewModel
import com.melrevex.fxvip.utils.ICallBack2
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.widget.NormalTitleBar
import com.melrevex.fxvip.widget.RefundConfirmCourseView
import com.melrevex.fxvip.widget.RefundConfirmView
import com.melrevex.fxvip.widget.dialog.BottomSelector2Popup
import com.melrevex.fxvip.widget.dialog.RefundProgressDialog
import com.melrevex.fxvip.widget.dialog.RefusePopup
import com.google.gson.JsonObject
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RefundConfirmActivity : Hilt_RefundConfirmActivity() {
    /**
     * Set once in onCreate from the intent; later uses go through a local copy or ?.let because a
     * mutable property cannot be smart-cast to non-null.
     */
    private var refundUuid: String? = null
    /**
     * Null until the first reasonEvent arrives; handleBack uses that null to choose between
     * showing the popup and fetching the reasons.
     */
    private var reasonPopup: BottomSelector2Popup<ReasonBean>? = null
    private val bindingDelegate = activityViewBinding(ActivityRefundConfirmLayoutBinding::inflate)
    private val binding by bindingDelegate
    private val viewModelDelegate = BaseVMActivityViewModelDelegate(RefundConfirmViewModel::class.java)
    private val viewModel by viewModelDelegate
    // Declared for RefundConfirmActivity_ViewBinding; the screen binds through binding and its base runs no ButterKnife.bind, so these stay null.
    @JvmField var mNormalTitleBar: NormalTitleBar? = null
    @JvmField var mRefundConfirmCourseView: RefundConfirmCourseView? = null
    @JvmField var mTvNum: TextView? = null
    @JvmField var mTvRefundTime: TextView? = null
    @JvmField var mTvRefundType: TextView? = null
    @JvmField var mTvUserName: TextView? = null
    @JvmField var mTvPhone: TextView? = null
    @JvmField var mTvList: TextView? = null
    @JvmField var mRecyclerView: RecyclerView? = null
    @JvmField var mTvTotalPriceTip: TextView? = null
    @JvmField var mTvTotalPrice: TextView? = null
    @JvmField var mTvDiscountTip: TextView? = null
    @JvmField var mTvDiscountPrice: TextView? = null
    @JvmField var tv_deduct_tip: TextView? = null
    @JvmField var tv_deduct_price: TextView? = null
    @JvmField var mTvFinalPrice: TextView? = null
    @JvmField var mRefundConfirmView: RefundConfirmView? = null
    @JvmField var mLinDeductDetail: LinearLayout? = null
    @JvmField var mBottomView: View? = null
    @JvmField var mTvRefuse: View? = null
    @JvmField var mBtSeeAnother: Button? = null
    @JvmField var mGroupRefundConfirm: Group? = null

    companion object {
        private const val EXTRA_REFUND_UUID = "refundUUid"
        /**
         * Sent as student_confirm_status from the reason selector and also passed to
         * postConfirmRefund; the statusEvent observer shows its toast only for this value.
         */
        private const val STATUS_REJECTED = 2
        /**
         * Sent together with the typed text from RefusePopup; its status event reloads the detail
         * without a toast.
         */
        private const val STATUS_REFUSED = 3

        @JvmStatic
        fun start(context: Context, refundUuid: String) {
            val intent = Intent(context, RefundConfirmActivity::class.java)
            intent.putExtra(EXTRA_REFUND_UUID, refundUuid)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refundUuid = intent.getStringExtra(EXTRA_REFUND_UUID)
        // An empty UUID is treated like a missing one: the screen toasts and closes before any
        // view setup or request, so no observers are registered.
        if (refundUuid.isNullOrEmpty()) {
            ToastUtils.showInfoToast("数据异常，请稍后重试")
            finish()
            return
        }
        initView()
        observeViewModel()
        // Already non-null after the check above; the elvis only yields a non-null local, because
        // the property is a var.
        val uuid = refundUuid ?: return
        viewModel.loadRefundDetail(uuid)
    }

    private fun observeViewModel() {
        viewModel.detail.observe(this) { detail ->
            detail?.let { bindRefundDetail(it) }
        }
        // Each emission builds a fresh selector in showReasonSelector and replaces the cached
        // reasonPopup.
        viewModel.reasonEvent.observe(this) { reasons ->
            showReasonSelector(reasons!!)
        }
        // Every confirm result reloads the detail so the buttons follow the new status, and tells
        // other screens via eventRefreshSeeRefund; only STATUS_REJECTED also shows a toast.
        viewModel.statusEvent.observe(this) { status ->
            if (status != null && status == STATUS_REJECTED) {
                ToastUtils.showToast("您的退款已确认，请耐心等待")
            }
            refundUuid?.let { viewModel.loadRefundDetail(it) }
            rxManager?.postEvent(AppConstant.eventRefreshSeeRefund, "")
        }
    }


    private fun initView() {
        binding.listRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.listText.getPaint().setFakeBoldText(true)
        // The confirm text goes through handleBack to the reason selector, the refuse text opens
        // RefusePopup, and the see-another button only posts an event and finishes.
        binding.confirmText.setOnClickListener { v -> onBackClick(v) }
        binding.refuseText.setOnClickListener { v -> onRefuseClick(v) }
        binding.seeAnotherButton.setOnClickListener { v -> onExitClick(v) }
    }

    @QtDataInstrumented
    fun onBackClick(v: View) {
        handleBack()
        ClickTracker.trackViewOnClick(v)
    }

    @QtDataInstrumented
    fun onRefuseClick(v: View) {
        showRefusePopup()
        ClickTracker.trackViewOnClick(v)
    }

    @QtDataInstrumented
    fun onExitClick(v: View) {
        finishWithResult()
        ClickTracker.trackViewOnClick(v)
    }

    // Reuses the reason selector once loaded, otherwise requests the reasons first
    private fun handleBack() {
        if (reasonPopup != null) {
            reasonPopup?.showPopupWindow()
        } else {
            viewModel.requestRefundReason()
        }
    }

    private fun showRefusePopup() {
        // A new popup is created on every tap; only its first callback argument, the typed reason,
        // is put into the request.
        RefusePopup(this, object : ICallBack2<String, String> {
            override fun onResult(cancelReansonBean: String, s1: String) {
                val jPostConfirmRefund = JsonObject()
                jPostConfirmRefund.addProperty("student_confirm_status", STATUS_REFUSED)
                jPostConfirmRefund.addProperty("student_fail_reason", cancelReansonBean)
                val uuid = refundUuid
                if (uuid != null) {
                    viewModel.postConfirmRefund(uuid, jPostConfirmRefund, STATUS_REFUSED)
                }
            }

        }).showPopupWindow()
    }

    private fun finishWithResult() {
        // Posted before finish so subscribers hear of the exit while this screen is still alive.
        rxManager?.postEvent(AppConstant.eventSeeAnotherRefund, 0)
        finish()
    }


    private fun bindRefundDetail(data: RefundDetailBean) {
        // Each amount is turned into a string, formatted by MyUtils.formatFenAsYuanFloat and
        // prefixed with ¥; the deduct and refund amounts below follow the same pattern.
        binding.totalPriceText.text = "¥" + MyUtils.formatFenAsYuanFloat(data.actuallyPaid.toString())
        // The carryover label and price are shown only when the value exists and its string form
        // is non-empty; otherwise both are hidden together.
        if (data.carryover_amount_in != null && data.carryover_amount_in.toString()
                .isNotEmpty()
        ) {
            binding.deductPriceText.visibility = View.VISIBLE
            binding.deductTipText.visibility = View.VISIBLE
            binding.deductPriceText.text =
                "¥" + MyUtils.formatFenAsYuanFloat(data.carryover_amount_in.toString())
        } else {
            binding.deductPriceText.visibility = View.GONE
            binding.deductTipText.visibility = View.GONE
        }
        binding.minusPriceText.text = "¥" + MyUtils.formatFenAsYuanFloat(data.deduct_price.toString())
        binding.finalPriceText.text = "¥" + MyUtils.formatFenAsYuanFloat(data.refund_price.toString())
        binding.refundCourseView.bindDetail(data)
        binding.numberText.text = data.biz_id
        binding.refundTimeText.text = data.refund_time
        binding.refundTypeText.text = data.refund_channel
        binding.userNameText.text = data.username
        binding.phoneText.text = data.mobile
        val deductList = data.deduct_detail_display
        // A null or empty deduction list hides the whole detail block; otherwise a new adapter is
        // set on every bind, so a reload replaces the rows instead of adding to them.
        if (deductList.isNullOrEmpty()) {
            binding.deductDetailLayout.visibility = View.GONE
        } else {
            binding.deductDetailLayout.visibility = View.VISIBLE
            binding.listRecyclerView.adapter =
                RefundConfirmListAdapter(this, deductList, R.layout.item_refund_confirm_list)
        }
        updateActionButtons(data)
    }

    private fun updateActionButtons(data: RefundDetailBean) {
        // WAIT_CONFIRM shows the bottom bar with the confirm and refuse group; REFUND_SUCCESS
        // swaps that group for the see-another button and retitles the bar; any other status keeps
        // the progress button but hides the bottom bar, so no confirm or refuse can be sent.
        when (RefundDetailBean.RefundStatus.getRefundStatus(data.refund_review_status_front)) {
            RefundDetailBean.RefundStatus.WAIT_CONFIRM -> {
                setupProgressButton(data)
                binding.refundView.bindRefundStatus(data)
                binding.bottomLayout.visibility = View.VISIBLE
                binding.refundConfirmGroup.visibility = View.VISIBLE
                binding.seeAnotherButton.visibility = View.GONE
            }
            RefundDetailBean.RefundStatus.REFUND_SUCCESS -> {
                binding.refundView.visibility = View.GONE
                binding.bottomLayout.visibility = View.VISIBLE
                binding.refundConfirmGroup.visibility = View.GONE
                binding.seeAnotherButton.visibility = View.VISIBLE
                binding.titleBar.setTitleTxt(getString(R.string.refund_detail))
            }
            else -> {
                setupProgressButton(data)
                binding.refundView.bindRefundStatus(data)
                binding.bottomLayout.visibility = View.GONE
            }
        }
    }

    private fun setupProgressButton(data: RefundDetailBean) {
        binding.titleBar.setRightTxt(getString(R.string.see_refund_progress))
        binding.titleBar.setRightVisibility(true)
        // The lambda captures this data, so the progress dialog shows the detail from the bind
        // that registered it; each bind through WAIT_CONFIRM or the else branch passes a new
        // lambda.
        binding.titleBar.setRightClick { v -> onProgressClick(data, v) }
    }

    @QtDataInstrumented
    private fun onProgressClick(data: RefundDetailBean, v: View) {
        showRefundProgress(data)
        ClickTracker.trackViewOnClick(v)
    }

    private fun showReasonSelector(reasons: List<ReasonBean>) {
        reasonPopup = BottomSelector2Popup(
            this,
            reasons,
            object : ICallBack2<ReasonBean, String> {
                override fun onResult(reasonBean: ReasonBean, s: String) {
                    val jPostConfirmRefund = JsonObject()
                    // Sends the status, the reason's msg and its code, and adds
                    // refund_reason_detail only when the extra text is non-empty, so an empty
                    // string never reaches the request.
                    jPostConfirmRefund.addProperty("student_confirm_status", STATUS_REJECTED)
                    jPostConfirmRefund.addProperty("student_fail_reason", reasonBean.msg)
                    jPostConfirmRefund.addProperty("refund_reason", reasonBean.code)
                    if (!TextUtils.isEmpty(s)) {
                        jPostConfirmRefund.addProperty("refund_reason_detail", s)
                    }
                    val uuid = refundUuid
                    if (uuid != null) {
                        viewModel.postConfirmRefund(uuid, jPostConfirmRefund, STATUS_REJECTED)
                    }
                }
            }).also {
            // The popup is stored in reasonPopup before it is shown, so later taps on the confirm
            // text reopen it through handleBack without another request.
            it.showPopupWindow()
        }
    }

    private fun showRefundProgress(data: RefundDetailBean) {
        val dialog = RefundProgressDialog(this)
        // The progress steps come from the view model's buildProgressList for the given detail; a
        // new dialog is created on every tap.
        dialog.setProgressData(viewModel.buildProgressList(data))
        dialog.show()
    }
}
