/*
 * Shows an exam timeline card: a year-and-province header, four timeline tabs in an
 * NCEEProgressView, and an indicator image with the current period's text beneath the active tab.
 * bindData drives everything from one UserNCEEProgressUIBean. Its progress value picks the
 * background, the visibility of the indicator and period text, the chosen tab, and the indicator's
 * horizontal margin. tabWidth uses the same formula as NCEEProgressView, so the indicator lines up
 * with those tabs.
 */
package com.melrevex.fxvip.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.home.UserNCEEProgressUIBean
import com.melrevex.fxvip.databinding.ViewUserNceeProgressBinding
import com.melrevex.fxvip.utils.extensions.getDrawable

class UserNCEEProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewUserNceeProgressBinding by ViewBindingDelegate(ViewUserNceeProgressBinding::class.java)

    /**
     * Must match the tab width in NCEEProgressView. A different value would shift the indicator
     * away from its tab.
     */
    private val tabWidth by lazy { (DisplayUtil.getScreenWidth(context) - dimenPx(R.dimen.dp_21)) / 4 }

    /**
     * Both backgrounds are loaded on first use and then reused on every bindData call.
     */
    private val smallBackgroundDrawable by lazy {
        getDrawable(R.drawable.icon_user_ncee_progress_view_background_small)
    }

    private val backgroundDrawable by lazy {
        getDrawable(R.drawable.icon_user_ncee_progress_view_background)
    }

    fun bindData(userNceeProgressUIBean: UserNCEEProgressUIBean) {
        binding.timelineYearAndProvinceText.text =
            "${userNceeProgressUIBean.year}年 ${userNceeProgressUIBean.province}高考时间线"
        // A progress of -1 means the current date is outside the timeline
        if (userNceeProgressUIBean.progress == -1) {
            binding.root.background = smallBackgroundDrawable
            binding.ivProgressIndicator.visibility = View.GONE
            binding.tvTimePeriod.visibility = View.GONE
        } else {
            binding.root.background = backgroundDrawable
            binding.ivProgressIndicator.visibility = View.VISIBLE
            binding.tvTimePeriod.visibility = View.VISIBLE
        }
        // There are always four tabs. The titles are periodName entries 0 to 3, each paired with
        // its date field. A null date gets a fixed placeholder string, and a null or short
        // periodName gives an empty title. progress becomes the chosen step, so -1 chooses no tab.
        binding.progressView.setTabs(
            listOf(
                (userNceeProgressUIBean.periodName?.getOrNull(0) ?: "") to (userNceeProgressUIBean.nceeDate
                    ?: "暂未公布"),
                (userNceeProgressUIBean.periodName?.getOrNull(1) ?: "") to (userNceeProgressUIBean.scoreReleaseDate
                    ?: "暂未公布"),
                (userNceeProgressUIBean.periodName?.getOrNull(2) ?: "") to (userNceeProgressUIBean.applicationPeriod
                    ?: "暂未公布"),
                (userNceeProgressUIBean.periodName?.getOrNull(3) ?: "") to (userNceeProgressUIBean.admissionDate
                    ?: "暂未公布")
            ), userNceeProgressUIBean.progress
        )
        // Left margin that puts the indicator at the centre of tab progress, minus dp_12_5.
        // Example: with tabWidth 200px, dp_12_5 as 25px and progress 2, the margin is 100 - 25 +
        // 400 = 475px. With progress -1 the value is negative, but the indicator is hidden in that
        // case.
        val progressIndicatorOffset =
            tabWidth / 2f - dimenPx(R.dimen.dp_12_5) + tabWidth * userNceeProgressUIBean.progress
        with(binding.ivProgressIndicator) {
            try {
                // Existing ConstraintLayout params are edited in place. They keep their
                // constraints, and only the left and top margins change.
                if (this.layoutParams is ConstraintLayout.LayoutParams) {
                    val params = this.layoutParams as ConstraintLayout.LayoutParams
                    params.apply {
                        setMargins(progressIndicatorOffset.toInt(), dimenPx(R.dimen.dp_6), 0, 0)
                    }
                    setLayoutParams(params)
                } else {
                    // Otherwise, fresh ConstraintLayout params are built through the no-argument
                    // constructor by reflection. These carry no constraints from the layout file.
                    val declaredConstructor =
                        ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                    declaredConstructor.isAccessible = true

                    val params = declaredConstructor.newInstance()
                    params.apply { setMargins(progressIndicatorOffset.toInt(), dimenPx(R.dimen.dp_6), 0, 0) }
                    setLayoutParams(params)
                }
            } catch (e: Exception) {
                // A failure in either branch is only logged, and the indicator keeps its previous
                // layout params.
                LogUtils.logDebugMessage(e.message)
            }
        }
        // The period text is set even when the view is hidden, so it is already current when
        // progress later becomes valid.
        binding.tvTimePeriod.text = userNceeProgressUIBean.currentPeriod
    }

    init {
        // Reads binding once during construction, so whatever the delegate does on first access
        // happens before any bindData call.
        binding
    }

}
