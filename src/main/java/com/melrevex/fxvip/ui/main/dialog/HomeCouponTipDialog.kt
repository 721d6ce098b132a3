/*
 * Shows a centered, non-cancelable tip for one DiscountBean. The constructor fills the limit,
 * title, expiry and discount text from the bean and wires two debounced buttons: one only closes,
 * the other opens MyCouponActivity first. setDiscount picks the discount rendering by mold, and
 * show, cancel and dismiss keep AppGrayModeManager registration in step with whether the dialog is
 * showing.
 */
package com.melrevex.fxvip.ui.main.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.DiscountBean
import com.melrevex.fxvip.databinding.DialogHomeCouponTipBinding
import com.melrevex.fxvip.ui.mine.activity.MyCouponActivity
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.setDiscountExpiry
import com.melrevex.fxvip.utils.extensions.withAbsoluteSizeDp
import com.melrevex.fxvip.utils.extensions.viewBindingInflate

/**
 * 优惠券弹窗
 */
class HomeCouponTipDialog(context: Context, couponBean: DiscountBean) :
    Dialog(context, R.style.BaseDialogStyle) {
    private val binding by viewBindingInflate(DialogHomeCouponTipBinding::inflate)

    /**
     * Text is bound once here, so the dialog reflects the bean as it was passed at construction.
     */
    init {
        //设置不能点击外围取消
        setCancelable(false)
        binding.knowButton.setBackgroundColor(Color.parseColor("#FFFF8018"))
        ClickUtils.applySingleDebouncing(binding.knowButton) {
            cancel()
        }
        binding.checkCouponButton.setBackgroundColor(Color.parseColor("#FFFF5904"))
        ClickUtils.applySingleDebouncing(binding.checkCouponButton) {
            MyCouponActivity.start(context)
            cancel()
        }
        binding.couponLimit.text = couponBean.mini_amount_display
        binding.couponTitle.text = couponBean.name
        binding.tvCouponValidTime.setDiscountExpiry(couponBean)
        val discountText = binding.tvCouponDiscount
        val signText = binding.tvSign
        setDiscount(couponBean, discountText, signText)
    }

    /**
     * mold 1 shows the sign view and the amount passed through MyUtils.formatFenAsYuan. mold 2
     * hides the sign and shows discount divided by 10 with a 15 dp suffix. Any other mold leaves
     * both views as the layout set them.
     */
    private fun setDiscount(
        bean: DiscountBean,
        discountText: TextView,
        signView: TextView
    ) {
        when (bean.mold) {
            1 -> {
                signView.visibility = View.VISIBLE
                discountText.text =
                    MyUtils.formatFenAsYuan(bean.amount.toString())
            }

            2 -> {
                signView.visibility = View.GONE
                val tempSpannableStringBuilder = SpannableStringBuilder()
                // The integer discount becomes a one-decimal Double string: 85 gives 8.5 and 80
                // gives 8.0.
                tempSpannableStringBuilder.append((bean.discount / 10.0).toString())
                tempSpannableStringBuilder.withAbsoluteSizeDp(15F) {
                    append("折")
                }
                discountText.text = SpannedString(tempSpannableStringBuilder)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Centered at full width with wrapped height; the setCancelable(false) here repeats the
        // constructor's call.
        window?.let {
            it.setGravity(Gravity.CENTER)
            //设置不能点击外围取消
            setCancelable(false)
            val params: WindowManager.LayoutParams = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Same registration order as the other coupon dialog: register after showing, unregister
     * before closing. Cancel also reaches dismiss, so unregister runs twice.
     */
    override fun show() {
        super.show()
        AppGrayModeManager.registerDialog(this)
    }

    override fun cancel() {
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    override fun dismiss() {
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }
}
