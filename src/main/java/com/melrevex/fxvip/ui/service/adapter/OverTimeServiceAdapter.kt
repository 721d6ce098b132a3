/*
 * Binds expired-service rows. For each OverTimeServiceBean, convert picks a status badge, shows
 * the course name, and builds the student, subject and score lines. The divider margin and the
 * province colour are read once, when the adapter is created, and are reused for every row.
 */
package com.melrevex.fxvip.ui.service.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.OverTimeServiceBean
import com.melrevex.fxvip.databinding.ItemOverTimeServiceBinding
import com.melrevex.fxvip.utils.extensions.appendDivider
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor

//已过期服务
class OverTimeServiceAdapter : BaseQuickAdapter<OverTimeServiceBean, BaseViewHolder>(R.layout.item_over_time_service) {
    private val itemMargin = DisplayUtil.getDimensionPixelSize(R.dimen.dp_6)
    private val textColor = getColor(R.color.color_text)


    override fun convert(holder: BaseViewHolder, bean: OverTimeServiceBean) {
        holder.convertWithBinding(ItemOverTimeServiceBinding::bind) {
            // Status 2 shows the blocked icon and status 3 the closed icon. Any other status hides
            // the badge with GONE, so the badge takes no space.
            if (bean.status == 2) {
                statusImage.visibility = View.VISIBLE
                statusImage.setImageResource(R.drawable.icon_service_blocked)
            } else if (bean.status == 3) {
                statusImage.visibility = View.VISIBLE
                statusImage.setImageResource(R.drawable.icon_service_closed)
            } else {
                statusImage.visibility = View.GONE
            }
            serviceNameText.text = bean.courseName
            val nameArea = SpannableStringBuilder()
            nameArea.append(bean.name)
            nameArea.appendDivider(itemMargin)
            val provinceColorSpan = ForegroundColorSpan(textColor)
            // start marks where the province text begins, so only the province and its 考生 suffix
            // get textColor, not the name or the divider.
            var start = nameArea.length
            nameArea.append("${bean.province}考生")
            nameArea.setSpan(provinceColorSpan, start, nameArea.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            studentNameAreaText.text = SpannedString(nameArea)
            // A null or empty subject collection falls back to three dashes, so the line reads
            // -/-/-.
            val subjects = bean.subject?.toList()?.takeUnless { it.isEmpty() } ?: listOf("-", "-", "-")
            studentSubjectText.text = subjects.joinToString("/")
            // A null or blank score leaves the view empty. For example, a score of "600" displays
            // as 600分.
            studentScoreText.text = bean.score.takeIf { !it.isNullOrBlank() }?.let { "${it}分" }.orEmpty()
        }
    }
}
