/*
 * Displays a refund's progress: a status header chosen by a numeric code, rows of create, confirm
 * and finish times, a tips line and a collapsible detail block. The constructor bolds three labels
 * and wires the expand text. bindRefundStatus then inflates one ViewStub per code and shows only
 * the time rows that code has. An expand click toggles the detail block first and reports the
 * click to the analytics tracker afterwards.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.RefundDetailBean
import com.melrevex.fxvip.databinding.ViewRefundConfirmStatusLayoutBinding
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

class RefundConfirmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by ViewBindingDelegate(ViewRefundConfirmStatusLayoutBinding::class.java)

    init {
        binding.tvTitle.paint.isFakeBoldText=true
        binding.tvRejectedLabel.paint.isFakeBoldText=true
        binding.tvFailedLabel.paint.isFakeBoldText=true
        binding.tvExpand.setOnClickListener {
            onExpandClicked(it)
        }
    }

    /**
     * Runs toggleExpand before ClickTracker.trackViewOnClick, so the tracker receives the view
     * after its label and arrow have already changed.
     */
    @QtDataInstrumented
    private fun onExpandClicked(view: View) {
        toggleExpand(view)
        ClickTracker.trackViewOnClick(view)
    }

    /**
     * Acts only on the tv_expand id and ignores any other view. The detail layout's visibility
     * decides the direction: VISIBLE collapses it, while GONE or INVISIBLE expands it, so the
     * label and arrow end up matching the new state.
     */
    private fun toggleExpand(view: View) {
        when (view.id) {
            R.id.tv_expand -> {
                if (binding.layoutRefundDetail.visibility == VISIBLE) {
                    binding.tvExpand.text = resources.getString(R.string.click_refund_detail)
                    // The drawable order is left, top, right, bottom, so only the right slot gets
                    // the arrow and the other slots are cleared.
                    binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.mipmap.ic_down_30x30),
                        null
                    )
                    binding.layoutRefundDetail.visibility = GONE
                } else {
                    binding.tvExpand.text = resources.getString(R.string.pack_up)
                    binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.mipmap.ic_up_30x30),
                        null
                    )
                    binding.layoutRefundDetail.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Tips text is set before the branch, so it applies to every code, but only codes 3 to 5 force
     * the tips line VISIBLE. A code outside 1 to 5 changes nothing else. Each branch inflates a
     * ViewStub, and a stub can be inflated only once (a second inflate throws because the stub has
     * left its parent), so one view should get each code at most once. For example, code 2
     * inflates the confirmed stub and reveals the create and confirm rows.
     */
    fun bindRefundStatus(refundDetailBean: RefundDetailBean) {
        binding.tvTips.text = refundDetailBean.tips
        when (refundDetailBean.refund_review_status_front) {
            1 -> {
                binding.stubStatusApply.inflate()
                binding.stubStatusConfirmed.visibility = GONE
                binding.stubStatusSuccess.visibility = GONE
                binding.stubStatusFailed.visibility = GONE
                binding.tvCreateTime.text =refundDetailBean.create_time
                binding.layoutCreateTime.visibility = VISIBLE
            }
            2->{
                binding.stubStatusConfirmed.inflate()
                binding.stubStatusApply.visibility = GONE
                binding.stubStatusSuccess.visibility = GONE
                binding.stubStatusFailed.visibility = GONE
                binding.tvCreateTime.text =refundDetailBean.create_time
                binding.tvConfirmTime.text =refundDetailBean.confirm_time
                binding.layoutCreateTime.visibility = VISIBLE
                binding.layoutConfirmTime.visibility = VISIBLE
                binding.stubStatusApply.visibility = GONE
            }

            3-> {//退款成功
                binding.stubStatusSuccess.inflate()
                binding.stubStatusConfirmed.visibility = GONE
                binding.stubStatusApply.visibility = GONE
                binding.stubStatusFailed.visibility = GONE
                binding.tvCreateTime.text =refundDetailBean.create_time
                binding.tvConfirmTime.text =refundDetailBean.confirm_time
                // Success fills the finish row from refund_time, whereas code 4 fills the same row
                // from fail_time.
                binding.tvFinishTime.text =refundDetailBean.refund_time
                binding.layoutCreateTime.visibility = VISIBLE
                binding.layoutConfirmTime.visibility = VISIBLE
                binding.layoutFinishTime.visibility = VISIBLE
                binding.tvTips.visibility = VISIBLE
            }

            4->{//退款失败
                binding.stubStatusFailed.inflate()
                binding.stubStatusConfirmed.visibility = GONE
                binding.stubStatusApply.visibility = GONE
                binding.stubStatusSuccess.visibility = GONE
                binding.tvCreateTime.text =refundDetailBean.create_time
                binding.tvTips.text=refundDetailBean.tips
                binding.tvConfirmTime.text =refundDetailBean.confirm_time
                binding.tvFinishTime.text =refundDetailBean.fail_time
                binding.tvFailedLabel.text = "退款失败："
                binding.layoutCreateTime.visibility = VISIBLE
                binding.layoutConfirmTime.visibility = VISIBLE
                binding.layoutFinishTime.visibility = VISIBLE
                binding.tvTips.visibility = VISIBLE
            }

            // Code 5 uses the rejected stub and only the create and confirm rows. It hides just
            // the apply stub and leaves the finish row untouched.
            5-> {//退款失败
                binding.stubStatusRejected.inflate()
                binding.tvRejectedLabel.text = "退款失败："
                binding.tvTips.text =refundDetailBean.tips
                binding.tvCreateTime.text =refundDetailBean.create_time
                binding.tvConfirmTime.text =refundDetailBean.confirm_time
                binding.layoutCreateTime.visibility = VISIBLE
                binding.layoutConfirmTime.visibility = VISIBLE
                binding.tvTips.visibility = VISIBLE
                binding.stubStatusApply.visibility = GONE
            }
        }
    }
}
