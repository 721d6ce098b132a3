/*
 * Builds the score status view for one service-process step from a ServiceStageBean. A finished
 * step with info data shows a score card with total score and place, and tapping it reports
 * ActionViewUploadedScore. A finished step without data falls back to createNoDataView. An
 * unfinished step shows a themed action row whose tap reports ActionUploadScore.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceUploadScoreBinding
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.melrevex.fxvip.utils.extensions.getColor

class SourceViewStrategy7(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {

    override fun getDefaultTitle(): CharSequence = context.getString(R.string.fenshu)

    override fun createStatusView(
        actionListener: ServiceProcessStageAdapter.ProcessStepClickListener,
        position: Int
    ): View {
        // A null processIsFinished counts as not finished and leads to the upload row.
        if (bean.processIsFinished == true) {
            // A null info makes this expression null, not false, so a finished step with no info
            // shows the no-data view.
            if (bean.info?.isAllPropertiesNullExceptPromptByJson() == false) {
                val binding =
                    ItemServiceUploadScoreBinding.inflate(LayoutInflater.from(context), null, false)
                // A null or blank totalScore leaves tvScore with its layout text. Otherwise the
                // literal suffix is appended, so "650" is shown with that suffix after it.
                bean.info?.totalScore?.takeIf { it.isNotBlank() }?.let {
                    binding.tvScore.apply {
                        text = it + "分"
                    }
                }
                // Place works the same way: blank or null keeps the layout text, and any other
                // value gets its own suffix.
                bean.info?.place?.takeIf { it.isNotBlank() }?.let {
                    binding.tvPosition.apply {
                        text = it + "名"
                    }
                }
                // The whole card is the tap target, and debouncing turns rapid repeat taps into a
                // single ActionViewUploadedScore callback.
                ClickUtils.applySingleDebouncing(binding.root) {
                    actionListener.onProcessAction(
                        ServiceProcessStageFragment.ActionViewUploadedScore,
                        bean,
                        position
                    )
                }
                return binding.root
            } else {
                return createNoDataView(R.string.fenshu, actionListener, position)
            }
        } else {
            // The unfinished row passes its icon and color by position, unlike the other
            // strategies, which name actionColor.
            return createNormalEnableView(
                R.string.fenshu,
                bean.titleNotNull,
                context.getString(R.string.go_input),
                R.drawable.icon_theme_arrow_right_10,
                getColor(R.color.color_theme)
            ) { binding ->
                ClickUtils.applySingleDebouncing(binding.root) {
                    actionListener.onProcessAction(
                        ServiceProcessStageFragment.ActionUploadScore,
                        bean,
                        position
                    )
                }
            }
        }
    }

}
