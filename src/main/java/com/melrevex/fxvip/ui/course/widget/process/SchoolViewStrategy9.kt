/*
 * Builds the admitted-school status view for one service-process step, branching first on
 * mustFinished(). When the step must be finished and info.isManual is false, it shows a full
 * college card: Glide loads the logo, and name, introduction, tags and description come from
 * schoolInfo. When isManual is true or null and info still holds data, it shows a reduced card
 * with only the school name and a fixed tip. It re-anchors the tip text under the avatar. Without
 * data it uses createNoDataView. An unfinished step gets a themed action row that reports
 * ActionAdmittedSchool.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.bumptech.glide.Glide
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceCollegeBinding
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.melrevex.fxvip.ui.service.adapter.CollegeTagAdapter
import com.melrevex.fxvip.utils.extensions.getColor
import com.google.android.flexbox.FlexboxLayoutManager

class SchoolViewStrategy9(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {

    override fun getDefaultTitle(): CharSequence = context.getString(R.string.luquyuanxiao)

    override fun createStatusView(
        actionListener: ServiceProcessStageAdapter.ProcessStepClickListener,
        position: Int
    ): View {
        if (bean.mustFinished()) {
            // Comparing with false means a null info or a null isManual skips the full card. Such
            // beans go on to the data check of the reduced card.
            if (bean.info?.isManual == false) {
                // Inflating with a null parent and attachToParent false returns a detached root.
                // The caller must add the returned view to its container.
                val binding = ItemServiceCollegeBinding.inflate(LayoutInflater.from(context), null, false)
                // Glide ties the request to the avatar view. Because no fallback drawable is set,
                // a null logo shows the error drawable.
                Glide.with(binding.collegeAvatar)
                    .load(bean.info?.schoolInfo?.logo)
                    .placeholder(R.drawable.icon_service_college_default_avatar_new)
                    .error(R.drawable.icon_service_college_default_avatar_new)
                    .circleCrop()
                    .into(binding.collegeAvatar)
                // Visible only in this branch; the reduced card below hides the same group.
                binding.messageGroup.isVisible = true
                binding.collegeNameText.text = bean.info?.schoolInfo?.name
                binding.collegeInformationText.text = bean.info?.schoolInfo?.introduce
                binding.collegeTagList.apply {
                    layoutManager = FlexboxLayoutManager(context)
                    // A null schoolInfo or null tag list gives an empty list, so the flexbox list
                    // shows no tags instead of failing.
                    adapter = CollegeTagAdapter(bean.info?.schoolInfo?.getSchoolTag() ?: mutableListOf())
                }
                binding.collegeShortInfoText.text = bean.info?.schoolInfo?.getSchoolDescription()
                // Tapping the full card reports ActionViewSchool with this bean and its adapter
                // position.
                ClickUtils.applySingleDebouncing(binding.root) {
                    actionListener.onProcessAction(
                        ServiceProcessStageFragment.ActionViewSchool,
                        bean,
                        position
                    )
                }
                return binding.root
            } else if (bean.info?.isAllPropertiesNullExceptPromptByJson() == false) {
                // Reached when isManual is not false. A null info yields null rather than false
                // here, so it drops to the no-data view.
                val binding = ItemServiceCollegeBinding.inflate(LayoutInflater.from(context), null, false)
                binding.collegeAvatar.setImageResource(R.drawable.icon_service_college_default_avatar_new)
                binding.collegeShortInfoText.text = context.getString(R.string.no_college_info_tip)
                // The reduced card hides the message group and tag list. It shows only info.school
                // and the fixed no-info tip.
                binding.messageGroup.isVisible = false
                binding.collegeNameText.text = bean.info?.school
                binding.collegeTagList.isVisible = false
                try {
                    // The tip is re-anchored so its bottom aligns with the avatar's bottom, 6dp
                    // below its top neighbour. bottomToTop is cleared so the two bottom
                    // constraints do not conflict.
                    val params = binding.collegeShortInfoText.layoutParams as? ConstraintLayout.LayoutParams
                    if (params != null) {
                        params.apply {
                            bottomToTop = ConstraintLayout.LayoutParams.UNSET
                            bottomToBottom = binding.collegeAvatar.id
                            topMargin = DisplayUtil.getDimenPx(R.dimen.dp_6)
                        }
                        // Assigning the params back makes the view request a new layout, so the
                        // changed constraints take effect.
                        binding.collegeShortInfoText.layoutParams = params
                    } else {
                        // No constraint params yet: create them reflectively
                        val layoutParamsClass = ConstraintLayout.LayoutParams::class.java
                        // This path runs only when the tip's params are not ConstraintLayout
                        // params. It builds new params through the declared no-argument
                        // constructor.
                        val constructor = layoutParamsClass.getDeclaredConstructor()
                        constructor.isAccessible = true
                        val layoutParams = constructor.newInstance() as ConstraintLayout.LayoutParams
                        layoutParams.apply {
                            bottomToTop = ConstraintLayout.LayoutParams.UNSET
                            bottomToBottom = binding.collegeAvatar.id
                            topMargin = DisplayUtil.getDimenPx(R.dimen.dp_6)
                        }
                        binding.collegeShortInfoText.layoutParams = layoutParams
                    }
                } catch (e: Exception) {
                    // Any exception in the re-anchoring is only logged. The card is still returned
                    // with the tip's existing params.
                    LogUtils.logDebugMessage(e.message)
                }
                return binding.root
            } else {
                return createNoDataView(R.string.luquyuanxiao, actionListener, position)
            }
        } else {
            // Unfinished step: a themed row with a right arrow invites the user to fill in the
            // school.
            return createNormalEnableView(
                R.string.luquyuanxiao,
                bean.titleNotNull,
                "去填写", R.drawable.icon_theme_arrow_right_10,
                actionColor = getColor(R.color.color_theme)
            ) { binding ->
                ClickUtils.applySingleDebouncing(binding.root) {
                    actionListener.onProcessAction(
                        ServiceProcessStageFragment.ActionAdmittedSchool,
                        bean,
                        position
                    )
                }
            }
        }
    }

}
