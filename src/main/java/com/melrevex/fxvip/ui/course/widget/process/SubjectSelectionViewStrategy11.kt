/*
 * Renders the result of a subject-selection stage as a card showing the student's name, province,
 * score and one row per selected subject entry, or falls back to the base no-data or waiting view.
 * Row labels depend on info.subjectType: "single" gives every row the same elective label, while
 * "double" labels the first entry as first choice and every later one as second choice with extra
 * spacing. Any other subject type leaves the row container empty while still showing the student
 * fields.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceProcessSubjectSelectionWidgetBinding
import com.melrevex.fxvip.databinding.ViewServiceSubjectSelectionSubjectInfoBinding
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter

class SubjectSelectionViewStrategy11(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {
    override fun createStatusView(
        actionListener: ServiceProcessStageAdapter.ProcessStepClickListener,
        position: Int
    ): View {
        // The card appears only when mustFinished() holds and selectedSubject has at least one
        // entry; a null or empty list goes to the fallback even for a finished stage.
        return if (bean.mustFinished() && !bean.info?.selectedSubject.isNullOrEmpty()) {
            val contentBinding =
                ItemServiceProcessSubjectSelectionWidgetBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )
            contentBinding.tvStudentName.text =
                bean.info?.subjectSelectionStudentInfo?.name ?: ""
            // When the province is null the whole text is empty, rather than the suffix shown
            // alone.
            contentBinding.tvProvince.text =
                bean.info?.subjectSelectionStudentInfo?.province?.let {
                    "${it}考生"
                } ?: ""
            // Each step is null-safe, so a missing score gives an empty label instead of a bare
            // unit suffix.
            contentBinding.tvScore.text =
                bean.info?.subjectSelectionStudentInfo?.score?.toInt()?.toString()?.let {
                    "${it}分"
                } ?: ""
            // Clears whatever children the layout was inflated with, so the container holds only
            // the rows added below.
            contentBinding.llSubjectRoot.removeAllViews()
            // Each call inflates a fresh row with no parent; addView then gives it the container's
            // default layout params.
            val itemHelper = { ViewServiceSubjectSelectionSubjectInfoBinding.inflate(LayoutInflater.from(context)) }
            // Entries may be null; a null entry or null subject list still adds a row, with empty
            // content text.
            bean.info?.selectedSubject?.forEachIndexed { subjectIndex, data ->
                when (bean.info?.subjectType) {
                    "single" -> {
                        val itemBinding =
                            itemHelper()
                        contentBinding.llSubjectRoot.addView(itemBinding.root)
                        itemBinding.titleText.text = "选修科目： "
                        itemBinding.contentText.text = SpannableStringBuilder().let {
                            // The entry's subjects are joined with slashes, so ["A", "B"] shows as
                            // "A/B".
                            it.append(data?.subject?.joinToString("/") ?: "")
                            SpannedString(it)
                        }
                    }
                    "double" -> {
                        val itemBinding =
                            itemHelper()
                        contentBinding.llSubjectRoot.addView(itemBinding.root)
                        // With three entries, index 0 gets the first-choice label and indices 1
                        // and 2 both get the second-choice label and a 10dp top margin.
                        if (subjectIndex == 0) {
                            itemBinding.titleText.text = "首选科目： "
                        } else {
                            itemBinding.titleText.text = "次选科目： "
                            // Replaces the params set by addView so that only second-choice rows
                            // get the top margin.
                            itemBinding.root.layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    topMargin = DisplayUtil.getDimensionPixelSize(R.dimen.dp_10)
                                }
                        }
                        itemBinding.contentText.text = SpannableStringBuilder().let {
                            it.append(data?.subject?.joinToString("/") ?: "")
                            SpannedString(it)
                        }
                    }
                    else -> {
                        // other subject types show no item
                    }
                }
            }
            contentBinding.root
        } else {
            // A null flag counts as unfinished here, so the stage shows the waiting view with the
            // plan-generation hint.
            if (bean.processIsFinished == true) {
                createNoDataView(actionListener = actionListener, position = position)
            } else {
                createNormalWaitView(
                    content = bean.titleNotNull,
                    moreInfoText = context.getString(R.string.please_wait_for_generate_plan)
                )
            }
        }
    }
}
