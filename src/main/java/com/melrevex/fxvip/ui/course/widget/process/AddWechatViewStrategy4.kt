/*
 * Builds the row view for the teacher-contact stage of a service process and picks one of three
 * layouts from the bean's state. If the process is finished and teacherFinished() holds, it
 * inflates a teacher card with avatar, name, introduction and QR image, and wires two debounced
 * taps that report an action, the bean and the position back through actionListener. If the
 * process is finished otherwise, it shows an unbound layout with no taps. In every other case it
 * falls back to the base wait view. The global AppCache.initialized flag links separate builds: a
 * tap on the QR image sets it, so views built later hide the tvAmplify hint.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.displayCircle
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceProcessConnectTeacherBinding
import com.melrevex.fxvip.databinding.ItemServiceProcessTeacherUnbindBinding
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 联系老师添加微信
 */
class AddWechatViewStrategy4(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {

    /**
     * Uses the same string as the titleRes passed to the wait view below.
     */
    override fun getDefaultTitle(): CharSequence = context.getString(R.string.laoshi)

    override fun createStatusView(actionListener: ServiceProcessStageAdapter.ProcessStepClickListener, position: Int): View {
        // Branch order matters because the second condition covers everything the first does.
        // processIsFinished is a nullable Boolean, so null and false both fall through to the wait
        // view.
        return when {
            // 班主任已分配
            bean.processIsFinished == true && bean.teacherFinished() -> {
                val binding = ItemServiceProcessConnectTeacherBinding.inflate(
                    LayoutInflater.from(context), null, false
                )
                binding.apply {
                    ivTeacherAvatar.displayCircle(bean.info?.teacherImg)
                    tvTeacherName.text = bean.info?.teacherName
                    // ifBlank maps an empty or whitespace-only introduction to null, so it gets
                    // the default text just as a missing one does.
                    tvTeacherIntroduction.text = bean.info?.teacherIntroduce
                        ?.let { it.ifBlank { null } }
                        ?: context.getString(R.string.service_teacher_default_introduction)
                    ClickUtils.applySingleDebouncing(tvAddWechat) {
                        actionListener.onProcessAction(
                            ServiceProcessStageFragment.ActionAddTeacherWechatIntroduction, bean, position
                        )
                        ClickTracker.trackViewOnClick(it)
                    }
                    // The hint stays visible only until the QR image has been tapped once anywhere
                    // in the app, since that tap sets the shared flag.
                    tvAmplify.visibility = if (AppCache.initialized) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    ivWechat.loadWithDefaults(bean.info?.qrCode)

                    ClickUtils.applySingleDebouncing(ivWechat) {
                // The flag is set before the action is reported so that rows built afterwards hide
                // the hint. Visibility is decided only at inflate time, so this binding's hint
                // must also be hidden by hand here.
                AppCache.initialized = true
                binding.tvAmplify.visibility = View.GONE
                        actionListener.onProcessAction(
                            ServiceProcessStageFragment.ActionTeacherWechatDownload, bean, position
                        )
                        ClickTracker.trackViewOnClick(it)
                    }
                }
                binding.root
            }
            // Reached only when the stage is finished but teacherFinished() is false. This layout
            // has no click handling.
            bean.processIsFinished == true -> {
                val binding = ItemServiceProcessTeacherUnbindBinding.inflate(
                    LayoutInflater.from(context), null, false
                )
                binding.root
            }
            // 未分配班主任
            else -> {
                createNormalWaitView(
                    titleRes = R.string.laoshi,
                    content = bean.titleNotNull,
                    moreInfoText = context.getString(R.string.please_wait_for_distribute_teacher)
                )
            }
        }
    }
}
