/*
 * Builds the view for the registration-information stage, choosing among three cases in order. If
 * the process is finished and registration is complete, it shows a student info card. If the stage
 * may be finished but has no data, it uses the base no-data row. Otherwise it shows a prompt row
 * to fill in the information. Each case reports a different action on tap, and the locked state
 * uses its own layout.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceProcessRegisterInfoLockedWidgetBinding
import com.melrevex.fxvip.databinding.ItemServiceProcessRegisterInfoUnlockWidgetBinding
import com.melrevex.fxvip.databinding.ItemServiceProcessStudentInfoBinding
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.melrevex.fxvip.utils.extensions.setGenderLabel

class RegistrationViewStrategy3(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {
    override fun createStatusView(
        actionListener: ServiceProcessStageAdapter.ProcessStepClickListener,
        position: Int
    ): View {
        // processIsFinished is nullable, so comparing with true treats null as unfinished. Both
        // conditions must hold for the card to appear.
        return if (bean.processIsFinished == true && bean.registrationFinished()) {
            ItemServiceProcessStudentInfoBinding.inflate(LayoutInflater.from(context), null, false)
                .apply {
                    val info = bean.info
                    tvName.text = info?.name
                    tvGender.setGenderLabel(info?.sex)
                    tvSchool.text = info?.school
                    // A null province or info gives just the suffix, for example "考生" rather than
                    // "null考生".
                    tvProvince.text = "${info?.province ?: ""}考生"
                    tvSubject.text =
                        info?.subject?.joinToString(separator = "/")
                    tvScore.text = info?.score
                    // Tapping the card reports ActionViewResgistration, which differs from
                    // ActionResgistration in the fill-in branch below.
                    ClickUtils.applySingleDebouncing(root) {
                        actionListener.onProcessAction(
                            ServiceProcessStageFragment.ActionViewResgistration,
                            bean,
                            position
                        )
                    }
                }.root
        } else if (bean.maybeFinishedButNoData()) {
            // Checked only after the finished case fails, using the tianxiexinxi title.
            createNoDataView(R.string.tianxiexinxi, actionListener, position)
        } else {
            ItemServiceProcessRegisterInfoUnlockWidgetBinding.inflate(
                LayoutInflater.from(
                    context
                ), null, false
            )
                .apply {
                    tvContent.text = bean.titleNotNull
                    // The tip comes from the bean's info prompt. Null info leaves it empty.
                    showyTvTip.text = bean.info?.prompt
                    ClickUtils.applySingleDebouncing(root) {
                        actionListener.onProcessAction(
                            ServiceProcessStageFragment.ActionResgistration,
                            bean,
                            position
                        )
                    }
                }.root

        }
    }

    /**
     * Uses a dedicated locked layout, so unlike the base version it does not show getDefaultTitle.
     */
    override fun createLockedView(): View {
        return ItemServiceProcessRegisterInfoLockedWidgetBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).apply {
            tvContent.text = bean.titleNotNull
        }.root
    }
}
