/*
 * Builds the row view for one questionnaire stage of a service process, picking one of three
 * layouts from the ServiceStageBean. A finished stage gets an enabled row: its tip either reports
 * completion or, when a coupon id is present, embeds a tappable link that sends
 * ActionJumpToCouponList, and tapping the row sends ActionCheckQuestionnaire. A stage without a
 * questionnaire id gets a wait row. Any other stage inflates a sign widget that invites filling
 * in, sends ActionInputQuestionnaire, and shows a badge when the red-point data flags
 * QUESTIONNAIRE_FILL.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.bean.vip.TourServiceDetailRedPointBean
import com.melrevex.fxvip.databinding.ItemServiceProcessAgreementSignWidgetBinding
import com.melrevex.fxvip.ui.service.adapter.TourServiceProcessAdapter
import com.melrevex.fxvip.ui.service.helper.ActionCheckQuestionnaire
import com.melrevex.fxvip.ui.service.helper.ActionInputQuestionnaire
import com.melrevex.fxvip.ui.service.helper.ActionJumpToCouponList
import com.melrevex.fxvip.utils.extensions.withClickable
import com.melrevex.fxvip.utils.extensions.getColor

class TourQuestionnaireViewStrategy(context: Context, bean: ServiceStageBean) : ProcessViewStrategy(context, bean) {
    override fun createTourStatusView(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        position: Int
    ): View {
        // Order matters here: the finished check comes first, so a finished stage shows the
        // completed row even if its questionnaireId is empty. A null processIsFinished counts as
        // not finished.
        return when {
            bean.processIsFinished == true -> {

                createNormalEnableView(
                    R.string.wenjuan,
                    bean.titleNotNull,
                ) { binding -> binding.run {
                    if (bean.couponId.isNullOrEmpty()) {
                        tvTip.text = "已完成评价"
                    } else {
                        // The tip becomes a spanned string made of a plain prefix, a clickable
                        // middle span drawn in the theme colour, and a plain suffix, so only the
                        // middle words open the coupon list.
                        tvTip.text = buildSpannedString {
                            append("优惠券已发放，可到")
                            // Clickable coupon-list link inside the tip text
                            withClickable(
                                tvTip,
                                {
                                    actionListener.onStepAction(ActionJumpToCouponList, bean, position)
                                },
                                {
                                    color = getColor(R.color.color_theme)
                                }
                            ) {
                                append(" 我的券包 ")
                            }
                            append("查收")
                        }
                    }

                    // Visibility and colour are set after both text branches, so they apply
                    // whether or not a coupon exists.
                    tvTip.isVisible = true
                    tvTip.setTextColor(getColor(R.color.color_text))

                    tvAction.apply {
                        text = "查看"
                        setTextColor(getColor(R.color.color_text))
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_theme_arrow_right_10, 0)
                        compoundDrawableTintList = ColorStateList.valueOf(getColor(R.color.color_hint))
                        // The debounced click is attached to the whole row root rather than to
                        // tvAction, so tapping anywhere on the row opens the questionnaire check.
                        // ClickUtils debouncing ignores rapid repeat taps.
                        ClickUtils.applySingleDebouncing(binding.root) {
                            actionListener.onStepAction(ActionCheckQuestionnaire, bean, position)
                        }
                    }
                } }
            }

            bean.questionnaireId.isNullOrEmpty() -> {
                createNormalWaitView(
                    R.string.wenjuan,
                    bean.titleNotNull,
                    "问卷表未上传"
                )
            }

            else -> {

                // The widget is inflated with no parent and without attaching, so only its root is
                // returned and the caller decides where it goes.
                ItemServiceProcessAgreementSignWidgetBinding.inflate(LayoutInflater.from(context), null, false)
                    .apply {
                        ivSign.setText(R.string.wenjuan)
                        ivSign.setTextColor(textColor)
                        tvContent.setText(bean.titleNotNull)
                        tvTip.isVisible = true
                        // When a coupon is attached, the tip switches to the reward message and
                        // the warning yellow colour. Otherwise it shows a neutral prompt in the
                        // normal text colour.
                        if (bean.couponId.isNullOrEmpty()) {
                            tvTip.text = "评价一下本次服务吧"
                            tvTip.setTextColor(getColor(R.color.color_text))
                        } else {
                            tvTip.text = "填写完即可领取优惠券"
                            tvTip.setTextColor(getColor(R.color.warning_tip_yellow))
                        }

                        tvAction.setBackgroundSolidColor(textColor)
                        tvAction.setText("去填写")

                        ClickUtils.applySingleDebouncing(root) {
                            actionListener.onStepAction(ActionInputQuestionnaire, bean, position)
                        }

                        // takeIf yields null unless redPoint exists and has the QUESTIONNAIRE_FILL
                        // notification, so the badge appears only when both hold.
                        bean.redPoint?.takeIf {
                            it.hasNotification(TourServiceDetailRedPointBean.RedPointType.QUESTIONNAIRE_FILL)
                        }?.also {
                            showBadge(root)
                        }
                    }.root
            }
        }
    }

    /**
     * Uses the same string resource as the row label, so the fallback title matches the sign text.
     */
    override fun getDefaultTitle(): CharSequence = context.getString(R.string.wenjuan)
}
