/*
 * Builds the row for the contract-signing stage. A finished stage reuses the base
 * createNormalEnableView and restyles its binding into a completed state, and a tap on it reports
 * ActionCheckContract. An unfinished stage inflates a dedicated sign widget that shows the bean's
 * prompt, and a tap reports ActionSignContract. Both paths hand the action, bean and position to
 * the listener, so the fragment decides what each tap does.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceProcessAgreementSignWidgetBinding
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.melrevex.fxvip.utils.extensions.getColor
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 签署协议
 */
class AgreementViewStrategy1(context: Context, bean: ServiceStageBean) : ProcessViewStrategy(
    context, bean
) {

    override fun createStatusView(actionListener: ServiceProcessStageAdapter.ProcessStepClickListener, position: Int): View {
        // The nullable flag is compared with true, so a null state is treated as unsigned and
        // shows the sign widget.
        return if (bean.processIsFinished == true) {
            createNormalEnableView(R.string.qianhetong,
                content = bean.titleNotNull,
                callBack = { binding -> binding.run {
                    ivSign.setTextColor(getColor(R.color.color_theme))
                    tvTip.visibility = View.VISIBLE
                    tvTip.setTextColor(getColor(R.color.color_text))
                    tvTip.text = "已完成签署"

                    tvAction.text = "查看"
                    tvAction.setTextColor(getColor(R.color.color_text))
                    tvAction.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.icon_theme_arrow_right_10, 0
                    )
                    tvAction.compoundDrawableTintList =
                        ColorStateList.valueOf(getColor(R.color.color_hint))

                    // The listener is set on the whole row, not only on tvAction, so a tap
                    // anywhere opens the contract.
                    ClickUtils.applySingleDebouncing(root) {
                        actionListener.onProcessAction(
                            ServiceProcessStageFragment.ActionCheckContract, bean, position
                        )
                        ClickTracker.trackViewOnClick(it)
                    }
                } }
            )
        } else {
            val binding =
                ItemServiceProcessAgreementSignWidgetBinding.inflate(
                    LayoutInflater.from(context), null, false
                )
            binding.apply {
                ivSign.setText(R.string.qianhetong)
                ivSign.setTextColor(textColor)
                tvContent.text = bean.titleNotNull
                tvTip.visibility = View.VISIBLE
                // tvTip is made visible even when prompt is null, in which case it shows empty
                // text.
                tvTip.text = bean.info?.prompt
                ClickUtils.applySingleDebouncing(root) {
                    actionListener.onProcessAction(
                        ServiceProcessStageFragment.ActionSignContract, bean, position
                    )
                    ClickTracker.trackViewOnClick(it)
                }
            }
            binding.root
        }


    }
}
