/*
 * Builds the status row for the intention-form stage. If the teacher has uploaded the form, it
 * shows a tappable row. Otherwise it shows a waiting row with explanatory text. Inflation and
 * styling come from the base class helpers.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.melrevex.fxvip.utils.extensions.getColor

class IntentionFormViewStrategy6(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {
    override fun createStatusView(
        actionListener: ServiceProcessStageAdapter.ProcessStepClickListener,
        position: Int
    ): View {
        // The branch depends only on teacherUploadedIntentionForm(). True gives an enabled row
        // with a right arrow and color_text for the action. False gives a row with no action and
        // extra waiting text.
        return if (bean.teacherUploadedIntentionForm()) {
            //老师上传了意向表
            createNormalEnableView(
                R.string.tianxiexinxi,
                bean.titleNotNull,
                context.getString(R.string.let_me_see_see),
                iconRes = R.drawable.icon_arrow_right_10,
                actionColor = getColor(R.color.color_text)
            ) {
                // A debounced tap anywhere on the row reports ActionIntentionForm with this bean
                // and adapter position, so the listener can tell which stage was tapped.
                ClickUtils.applySingleDebouncing(it.root) {
                    actionListener.onProcessAction(
                        ServiceProcessStageFragment.ActionIntentionForm,
                        bean,
                        position
                    )
                }
            }
        } else {
            //老师未上传意向表,显示等待中
            createNormalWaitView(
                R.string.tianxiexinxi,
                bean.titleNotNull,
                context.getString(R.string.wait_for_teacher_upload_intention_confirm_form)
            )
        }
    }

    /**
     * This title appears on the row's sign, and also on the base createLockedView when the stage
     * is locked.
     */
    override fun getDefaultTitle(): CharSequence {
        return context.getString(R.string.tianxiexinxi)
    }
}
