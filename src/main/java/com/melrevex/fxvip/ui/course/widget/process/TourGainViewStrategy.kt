/*
 * Builds the status row for the experience sharing step of a tour service process. When the stage
 * is finished, it reuses createNormalEnableView and turns the row into a view entry that reports
 * ActionCheckGainExperience. Otherwise it inflates the sign widget layout as a fill-in prompt that
 * reports ActionInputGainExperience. Both actions reach the adapter's step listener with the same
 * bean and position, through debounced clicks on the row root.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.bean.vip.TourServiceDetailRedPointBean
import com.melrevex.fxvip.databinding.ItemServiceProcessAgreementSignWidgetBinding
import com.melrevex.fxvip.ui.service.adapter.TourServiceProcessAdapter
import com.melrevex.fxvip.ui.service.helper.ActionCheckGainExperience
import com.melrevex.fxvip.ui.service.helper.ActionInputGainExperience
import com.melrevex.fxvip.utils.extensions.getColor

class TourGainViewStrategy(context: Context, bean: ServiceStageBean) : ProcessViewStrategy(context, bean) {

    override fun getDefaultTitle(): CharSequence = context.getString(R.string.fuwubuzhou_tianxiexinxi)

    override fun createTourStatusView(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        position: Int
    ): View? {
        // Only an explicit true counts as finished. Null or false lead to the fill-in prompt.
        return if (bean.processIsFinished == true){//是否已完成
            return createNormalEnableView(R.string.fuwubuzhou_tianxiexinxi, bean.titleNotNull) { binding -> binding.run {
                tvTip.visibility = View.VISIBLE
                tvTip.setTextColor(getColor(R.color.color_text))
                tvTip.text = "已收到您的分享"
                tvAction.text = "查看"
                tvAction.setTextColor(getColor(R.color.color_text))
                // The arrow drawable sits at the end of the action text. Unlike the contract row,
                // no tint list is set on it here.
                tvAction.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_arrow_right_10,
                    0
                )
                ClickUtils.applySingleDebouncing(root) {
                    actionListener.onStepAction(ActionCheckGainExperience, bean, position)
                }
            } }
        } else {
            // Inflated with no parent and not attached, so placing the returned root is left to
            // the caller.
            ItemServiceProcessAgreementSignWidgetBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            ).apply {
                ivSign.setText(R.string.fuwubuzhou_tianxiexinxi)
                ivSign.setTextColor(textColor)
                tvContent.text = bean.titleNotNull
                tvTip.visibility = View.VISIBLE
                tvTip.text = "可以分享研学的收获体会、精彩照片或反馈等，活动官方直接能看到哦"
                // Caps the long sharing prompt at two lines so the row height stays bounded.
                tvTip.setMaxLines(2)
                tvTip.setTextColor(getColor(R.color.color_text))
                tvAction.setBackgroundSolidColor(textColor)
                tvAction.text = "去填写"
                ClickUtils.applySingleDebouncing(root) {
                    actionListener.onStepAction(ActionInputGainExperience, bean, position)
                }
                // The badge appears only for a non-null redPoint that flags TRIP_SHARE_FILL.
                // Otherwise the row has no badge.
                if (bean.redPoint?.hasNotification(TourServiceDetailRedPointBean.RedPointType.TRIP_SHARE_FILL) == true){
                    showBadge(root)
                }
            }.root
        }
    }
}
