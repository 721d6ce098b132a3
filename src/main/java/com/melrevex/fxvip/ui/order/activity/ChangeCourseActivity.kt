/*
 * Shows a pending course-change application for an order and lets the user accept or reject it. A
 * launcher puts the application uuid, whether it came from the order list, and optionally a
 * request code into the intent. onCreate reads these, subscribes to the view model's LiveData and
 * asks it to load the detail. Each detail emission is written into the view binding by bindDetail,
 * which hides the cost list and the action bar unless the user status is UNCONFIRMED. The confirm
 * and refuse buttons send JSON bodies through the view model, and its confirm and reject events
 * close the screen after posting refresh events over rxManager.
 */
package com.melrevex.fxvip.ui.order.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.ChangeCourseDetailBean
import com.melrevex.fxvip.databinding.ActivityChangeCourseBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.order.adapter.ChangeCourseCostListAdapter
import com.melrevex.fxvip.ui.order.viewmodel.ChangeCourseViewModel
import com.melrevex.fxvip.utils.ICallBack2
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.SpannableTextUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.NormalTitleBar
import com.melrevex.fxvip.widget.dialog.RefusePopup
import com.google.gson.JsonObject

class ChangeCourseActivity : BaseAppVMActivity() {

    companion object {
        private const val EXTRA_UUID = "uuid"
        private const val EXTRA_FROM = "from"
        /**
         * Stored so finishWithResult can tell a startForResult launch from a plain start; start
         * never sets it, so it reads back as the default 0.
         */
        private const val EXTRA_REQUEST_CODE = "requestCode"
        private const val STATUS_UNCONFIRMED = "UNCONFIRMED"
        /**
         * Sent as the result code instead of Activity.RESULT_OK, so a caller has to match 2022 to
         * detect a confirmed change.
         */
        private const val RESULT_CHANGED = 2022

        @JvmStatic
        fun start(activity: Activity, uuid: String?, fromMyOrder: Boolean) {
            val intent = Intent(activity, ChangeCourseActivity::class.java)
            intent.putExtra(EXTRA_UUID, uuid)
            intent.putExtra(EXTRA_FROM, fromMyOrder)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startForResult(
            activity: Activity,
            uuid: String?,
            fromMyOrder: Boolean,
            requestCode: Int,
        ) {
            val intent = Intent(activity, ChangeCourseActivity::class.java)
            intent.putExtra(EXTRA_UUID, uuid)
            intent.putExtra(EXTRA_FROM, fromMyOrder)
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode)
            // A requestCode of 0 still launches for a result, but finishWithResult then calls no
            // setResult, so the caller receives RESULT_CANCELED.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val binding: ActivityChangeCourseBinding by activityViewBinding(ActivityChangeCourseBinding::inflate)
    private val viewModel: ChangeCourseViewModel by BaseVMActivityViewModelDelegate(ChangeCourseViewModel::class.java)
    // Declared for ChangeCourseActivity_ViewBinding; the screen binds through binding and its base runs no ButterKnife.bind, so these stay null.
    @JvmField var mNormalTitleBar: NormalTitleBar? = null
    @JvmField var tv_change_course: TextView? = null
    @JvmField var tv_change_price: TextView? = null
    @JvmField var tv_discount_change_price: TextView? = null
    @JvmField var tv_old_course: TextView? = null
    @JvmField var tv_price: TextView? = null
    @JvmField var tv_discount_price: TextView? = null
    @JvmField var tv_pay: TextView? = null
    @JvmField var mTvNum: TextView? = null
    @JvmField var mTvTime: TextView? = null
    @JvmField var mTvPayTime: TextView? = null
    @JvmField var mTvPayWay: TextView? = null
    @JvmField var mTvUserName: TextView? = null
    @JvmField var mTvPhone: TextView? = null
    @JvmField var mRecyclerView: RecyclerView? = null
    @JvmField var tv_total_cost: TextView? = null
    @JvmField var tv_total_pay: TextView? = null
    @JvmField var tv_total_back: TextView? = null
    @JvmField var tv_pay_back_time: TextView? = null
    @JvmField var con_bottom: ConstraintLayout? = null
    @JvmField var ll_cost: LinearLayout? = null

    private var uuid: String? = null
    private var fromMyOrder = false
    /**
     * Starts empty so a toast shown before any detail arrives is blank; bindDetail overwrites it,
     * possibly with null.
     */
    private var promptAfterAgree: String? = ""
    private var requestCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
        // initView must run first because it fills uuid from the intent; in the other order the
        // request would be sent with a null uuid.
        viewModel.loadChangeCourseDetail(uuid)
    }

    private fun initView() {
        uuid = intent.getStringExtra(EXTRA_UUID)
        fromMyOrder = intent.getBooleanExtra(EXTRA_FROM, false)
        requestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, 0)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.confirmText.setOnClickListener { submitConfirm() }
        binding.refuseText.setOnClickListener { showRefusePopup() }
    }

    private fun observeData() {
        // Observers are bound to this activity's lifecycle, so emissions stop reaching the UI once
        // it is destroyed.
        viewModel.detail.observe(this) { detail -> bindDetail(detail) }
        viewModel.confirmEvent.observe(this) { finishWithResult() }
        viewModel.rejectEvent.observe(this) { finishAndClearEvents() }
    }

    private fun bindDetail(data: ChangeCourseDetailBean?) {
        // A null emission changes nothing, leaving whatever an earlier emission drew on screen.
        if (data == null) return
        promptAfterAgree = data.getPrompt_after_agree()
        data.getNew_course()?.let { course ->
            binding.changeCourseText.text = course.name
            // Each amount is turned into a string and passed to MyUtils.formatFenAsYuanFloat, and
            // the formatted result follows the currency sign.
            binding.changePriceText.text =
                "商品价格: ¥" + MyUtils.formatFenAsYuanFloat(course.price.toString())
            binding.discountChangePriceText.text =
                "优惠金额: ¥" + MyUtils.formatFenAsYuanFloat(course.discount.toString())
        }
        data.getOrig_course()?.let { course ->
            binding.oldCourseText.text = course.name
            binding.priceText.text =
                "商品原价: ¥" + MyUtils.formatFenAsYuanFloat(course.price.toString())
            binding.discountPriceText.text =
                "优惠金额: ¥" + MyUtils.formatFenAsYuanFloat(course.discount.toString())
        }
        // The cost breakdown appears only while the user still has to confirm and the deduction
        // overview has at least one entry; a null deduction or an empty list hides it, just as any
        // other status does.
        if (STATUS_UNCONFIRMED == data.getUser_status()) {
            val costs: List<ChangeCourseDetailBean.CostBean>? = data.getDeduction()?.getOverview()
            if (costs.isNullOrEmpty()) {
                binding.costLayout.visibility = View.GONE
            } else {
                binding.costLayout.visibility = View.VISIBLE
                // A new adapter is built on every emission, replacing the previous list instead of
                // updating it.
                binding.recyclerView.adapter = ChangeCourseCostListAdapter(
                    this,
                    costs,
                    R.layout.item_refund_confirm_list
                )
            }
        } else {
            binding.costLayout.visibility = View.GONE
        }
        val deduction = data.getDeduction()
        if (deduction != null) {
            binding.totalCostText.text =
                "扣费总计: ¥" + MyUtils.formatFenAsYuanFloat(deduction.getTotal().toString())
        } else {
            // With no deduction the total is a literal zero and does not go through the formatter.
            binding.totalCostText.text = "扣费总计: ¥0"
        }
        binding.totalPayText.text = "换课应付金额: ¥" +
                MyUtils.formatFenAsYuanFloat(data.getPayment().toString())
        val refundAmount = data.getRefund_amount()
        // Null and 0 both hide the refund line; a value such as 1500 shows it, with 1500 passed to
        // the formatter.
        if (refundAmount != null && refundAmount != 0) {
            binding.totalBackText.visibility = View.VISIBLE
            binding.totalBackText.text =
                "退款金额: ¥" + MyUtils.formatFenAsYuanFloat(refundAmount.toString())
        } else {
            binding.totalBackText.visibility = View.GONE
        }
        // Only visibility is decided here; the refund time text is written further down, and only
        // when the original order exists.
        if (!TextUtils.isEmpty(data.getRefund_time())) {
            binding.payBackTimeText.visibility = View.VISIBLE
        } else {
            binding.payBackTimeText.visibility = View.GONE
        }
        data.getOrig_order()?.let { order ->
            binding.payText.text =
                "¥" + MyUtils.formatFenAsYuanFloat(order.payment.toString())
            binding.numberText.setStyledText("订单编号：   " + order.getNumber())
            binding.timeText.setStyledText("下单时间：   " + order.getCreate_time())
            binding.payTimeText.setStyledText("支付时间：   " + order.getPaid_time())
            binding.payWayText.setStyledText("付款方式：   " + order.getPayment_channel())
            binding.userNameText.setStyledText("用户昵称：   " + order.getUser()?.getNickname())
            binding.phoneText.setStyledText("手机号码：   " + order.getUser()?.getMobile())
            if (!TextUtils.isEmpty(data.getRefund_time())) {
                binding.payBackTimeText.setStyledText("退费时间：   " + data.getRefund_time())
            }
        } ?: run {
            // Without an original order every label is reset to its bare caption, including the
            // refund time line, so values from an earlier emission do not remain.
            binding.payText.text = "¥ 0.0"
            binding.numberText.setStyledText("订单编号：   ")
            binding.timeText.setStyledText("下单时间：   ")
            binding.payTimeText.setStyledText("支付时间：   ")
            binding.payWayText.setStyledText("付款方式：   ")
            binding.userNameText.setStyledText("用户昵称：   ")
            binding.phoneText.setStyledText("手机号码：   ")
            binding.payBackTimeText.setStyledText("退费时间：   ")
        }
        // The confirm and refuse bar is visible only while the status is UNCONFIRMED, so an
        // application that is already handled cannot be answered again from this screen.
        if (STATUS_UNCONFIRMED == data.getUser_status()) {
            binding.bottomLayout.visibility = View.VISIBLE
        } else {
            binding.bottomLayout.visibility = View.GONE
        }
    }

    // Colours the first four characters (the label) of the text
    private fun TextView.setStyledText(text: String) {
        SpannableTextUtil.Builder(this@ChangeCourseActivity, this, text)
            .setForegroundColor(R.color.color_title, 0, 4)
    }

    fun submitConfirm() {
        // If uuid is null, Gson stores application_id as JSON null rather than leaving the key
        // out.
        val body = JsonObject().apply {
            addProperty("application_id", uuid)
        }
        viewModel.confirmChange(body)
    }

    private fun finishWithResult() {
        // Posted before finishing so that order lists listening on rxManager reload; the null-safe
        // call skips the post when rxManager is null.
        rxManager?.postEvent(AppConstant.eventOrderStatusChangedRefreshOrderList, null)
        // A null prompt from the detail falls back to an empty toast.
        ToastUtils.show(promptAfterAgree ?: "")
        if (fromMyOrder) {
            // When opened from the order list, it goes to MyOrderActivity with 0 instead of
            // returning a result, so setResult is skipped on this path even after startForResult.
            MyOrderActivity.start(this, 0)
            finish()
        } else {
            // Only a non-zero request code from startForResult leads to setResult; otherwise any
            // waiting caller receives RESULT_CANCELED.
            if (requestCode != 0) {
                setResult(RESULT_CHANGED, Intent())
            }
            finish()
        }
    }

    fun showRefusePopup() {
        RefusePopup(this, object : ICallBack2<String, String> {
            // The first string from the popup is sent as the reason; the second is not used.
            override fun onResult(cancelReansonBean: String, s: String) {
                val jsonObject = JsonObject().apply {
                    addProperty("application_id", uuid)
                    addProperty("reason", cancelReansonBean)
                }
                viewModel.rejectChange(jsonObject)
            }
        }).showPopupWindow()
    }

    private fun finishAndClearEvents() {
        // A rejection also refreshes the order detail but sets no result, so a startForResult
        // caller receives RESULT_CANCELED.
        rxManager?.postEvent(AppConstant.eventOrderStatusChangedRefreshOrderList, null)
        rxManager?.postEvent(AppConstant.eventRefreshOrderDetail, null)
        finish()
    }
}
