/*
 * Builds the list row for a tour service step that combines the customer's personal-information
 * registration with the assigned teacher's contact card. createTourStatusView inflates one
 * binding. It switches between an input row and a check row depending on whether the info has been
 * uploaded, then shows or hides the teacher block. Each tap is debounced and routed through a
 * private handler that forwards a step action, the bean and the row position to the adapter's
 * listener, then records the click for analytics. AppCache.initialized is shared state: the QR
 * handler sets it, and the view reads it to decide whether tvAmplify appears.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.displayCircle
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.bean.vip.TourServiceDetailRedPointBean
import com.melrevex.fxvip.databinding.ItemServiceProcessConnectTeacherBinding
import com.melrevex.fxvip.databinding.ItemTourServiceProcessInfoAndTeacherBinding
import com.melrevex.fxvip.ui.service.adapter.TourServiceProcessAdapter
import com.melrevex.fxvip.ui.service.helper.ActionAddTeacherWechatIntroductionForTour
import com.melrevex.fxvip.ui.service.helper.ActionCheckPersonalInfo
import com.melrevex.fxvip.ui.service.helper.ActionInputPersonalInfo
import com.melrevex.fxvip.ui.service.helper.ActionTeacherWechatDownloadForTour
import com.melrevex.fxvip.utils.extensions.getColor
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 带团服务流程teacher视图策略
 */
class TourTeacherViewStrategy(
    context: Context, bean: ServiceStageBean
) : ProcessViewStrategy(context, bean) {

    /**
     * The binding is inflated without a parent (null, false), so the caller must attach the
     * returned root. Every call builds a fresh view with fresh click listeners.
     */
    override fun createTourStatusView(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        position: Int
    ): View {
        return ItemTourServiceProcessInfoAndTeacherBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).apply {
            //个人信息
            bean.redPoint?.apply {
                // The badge is attached to the input row only, so it can be seen only while that
                // row is shown, that is, before the info is uploaded.
                if (hasNotification(TourServiceDetailRedPointBean.RedPointType.CUSTOMERINFO_FILL)) {
                    showBadge(infoInputLayout.root)
                }
            }

            // Exactly one of the two info rows is shown. The spacer below is re-anchored to the
            // bottom of that row, so the teacher block sits beneath whichever row is visible.
            if (bean.tourInfoUploaded()) {
                //infoBottomSpace 顶部约束到查看信息布局底部
                ConstraintSet().apply {
                    clone(root)
                    connect(
                        infoBottomSpace.id,
                        ConstraintSet.TOP,
                        infoCheckLayout.root.id,
                        ConstraintSet.BOTTOM
                    )
                }.applyTo(root)
                // Visibility is set after applyTo because a ConstraintSet cloned from the layout
                // also records each child's visibility, and applyTo would restore the old values.
                infoInputLayout.root.isVisible = false
                infoCheckLayout.root.isVisible = true
                //已完成信息上传
                infoCheckLayout.apply {
                    ivSign.text = context.getString(R.string.tianxiexinxi)
                    ivSign.setTextColor(textColor)

                    tvAction.isVisible = true
                    tvAction.setTextColor(getColor(R.color.color_text))
                    tvAction.text = "查看"

                    tvMoreInfo.isVisible = false

                    tvTip.text = "已完成信息登记"
                    tvTip.isVisible = true
                    tvTip.setTextColor(getColor(R.color.color_text))

                    tvContent.text = bean.titleNotNull
                    // Debounced, so rapid repeat taps on the row fire the handler only once.
                    ClickUtils.applySingleDebouncing(root) { view ->
                        onCheckPersonalInfoClick(actionListener, this@TourTeacherViewStrategy, position, view)
                    }
                }
            } else {
                //infoBottomSpace 顶部约束到填写信息布局底部
                ConstraintSet().apply {
                    clone(root)
                    connect(
                        infoBottomSpace.id,
                        ConstraintSet.TOP,
                        infoInputLayout.root.id,
                        ConstraintSet.BOTTOM
                    )
                }.applyTo(root)
                // Same ordering as the uploaded branch: the constraints are applied first, then
                // the visibility is set so it is not overwritten.
                infoInputLayout.root.isVisible = true
                infoCheckLayout.root.isVisible = false
                //未完成
                infoInputLayout.apply {
                    ivSign.setText(R.string.tianxiexinxi)
                    ivSign.setTextColor(textColor)
                    tvContent.text = bean.titleNotNull

                    tvTip.isVisible = true
                    tvTip.text = "请尽快完成登记，便于教师了解"

                    tvAction.setBackgroundSolidColor(textColor)
                    tvAction.text = "去填写"

                    ClickUtils.applySingleDebouncing(root) { view ->
                        onInputPersonalInfoClick(actionListener, this@TourTeacherViewStrategy, position, view)
                    }
                }
            }

            // Without teacher info, both the teacher card and the spacer are hidden, so nothing is
            // left below the info row.
            if (bean.tourTeacherInfoAvailable()) {
                teacherLayout.root.isVisible = true
                infoBottomSpace.isVisible = true

                teacherLayout.apply {
                    ivTeacherAvatar.displayCircle(bean.teacherInfo?.avatar)
                    tvTeacherName.text = bean.teacherInfo?.name
                    // takeIf turns a blank introduction such as "  " into null, so null, empty and
                    // whitespace-only text all fall back to the default string.
                    tvTeacherIntroduction.text =
                        bean.teacherInfo?.introduction?.takeIf { it.isNotBlank() }
                            ?: context.getString(R.string.service_teacher_default_introduction)

                    ClickUtils.applySingleDebouncing(tvAddWechat) { view ->
                        onAddWechatIntroductionClick(
                            actionListener, this@TourTeacherViewStrategy, position, view
                        )
                    }
                    tvAddWechat.setTextColor(getColor(R.color.service_tour_green))
                    tvAddWechat.setBackgroundResource(R.drawable.shape_border_0_5_service_tour_green)

                    // This view is shown until the QR image is tapped. The download handler then
                    // sets AppCache.initialized to true and hides it on this row at once, and rows
                    // built later while the flag stays true never show it.
                    tvAmplify.isVisible = !AppCache.initialized

                    ivWechat.loadWithDefaults(
                        bean.teacherInfo?.qrCode
                    )

                    // The teacher binding itself is passed so the handler can hide tvAmplify on
                    // this same row without rebuilding the view.
                    ClickUtils.applySingleDebouncing(ivWechat) { view ->
                        onTeacherWechatDownloadClick(
                            this, actionListener, this@TourTeacherViewStrategy, position, view
                        )
                    }
                }
            } else {
                teacherLayout.root.isVisible = false
                infoBottomSpace.isVisible = false
            }
        }.root
    }

    /**检查个人信息*/
    @QtDataInstrumented
    private fun onCheckPersonalInfoClick(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        strategy: TourTeacherViewStrategy,
        position: Int,
        view: View
    ) {
        // The row position is passed back so the listener can tell which step was tapped.
        actionListener.onStepAction(ActionCheckPersonalInfo, strategy.bean, position)
        ClickTracker.trackViewOnClick(view)
    }

    /**上传个人信息*/
    @QtDataInstrumented
    private fun onInputPersonalInfoClick(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        strategy: TourTeacherViewStrategy,
        position: Int,
        view: View
    ) {
        // Same pattern as the other handlers: the action is forwarded to the listener first, then
        // the click is tracked.
        actionListener.onStepAction(ActionInputPersonalInfo, strategy.bean, position)
        ClickTracker.trackViewOnClick(view)
    }

    /**添加教师微信说明*/
    @QtDataInstrumented
    private fun onAddWechatIntroductionClick(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        strategy: TourTeacherViewStrategy,
        position: Int,
        view: View
    ) {
        actionListener.onStepAction(ActionAddTeacherWechatIntroductionForTour, strategy.bean, position)
        ClickTracker.trackViewOnClick(view)
    }

    /**下载教师二维码*/
    @QtDataInstrumented
    private fun onTeacherWechatDownloadClick(
        teacherBinding: ItemServiceProcessConnectTeacherBinding,
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        strategy: TourTeacherViewStrategy,
        position: Int,
        view: View
    ) {
        // The flag is set before the action is forwarded, so any row rebuilt afterwards already
        // leaves tvAmplify hidden.
        AppCache.initialized = true
        teacherBinding.tvAmplify.isVisible = false
        actionListener.onStepAction(ActionTeacherWechatDownloadForTour, strategy.bean, position)
        ClickTracker.trackViewOnClick(view)
    }


}
