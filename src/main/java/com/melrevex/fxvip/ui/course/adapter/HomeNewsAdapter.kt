/*
 * Binds each NewsBean to a home news row: the teacher avatar and cover are loaded as resized
 * images, and the remaining fields are written as text. The adapter holds no state beyond its data
 * list and sets no click handlers.
 */
package com.melrevex.fxvip.ui.course.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.NewsBean
import com.melrevex.fxvip.databinding.ItemHomeNewsBinding
import com.melrevex.fxvip.utils.OSSImageScaleUtils
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.formatViewCount

class HomeNewsAdapter(data: MutableList<NewsBean>) :
    BaseQuickAdapter<NewsBean, BaseViewHolder>(R.layout.item_home_news, data) {

    override fun convert(holder: BaseViewHolder, bean: NewsBean) {
        val binding = holder.bindingOf(ItemHomeNewsBinding::bind)
        // Missing teacher info or image yields an empty URL, with the default avatar drawable as
        // the fallback.
        binding.ivTeacherAvatar.loadWithDefaults(
            OSSImageScaleUtils.resizeLfit(bean.teacherInfo?.teacherImage ?: "", "h_44"),
            R.drawable.icon_mine_default_avatar
        )
        binding.ivCover.loadWithDefaults(
            OSSImageScaleUtils.resizeLfit(bean.coverUrl ?: "", "h_126")
        )
        binding.tvTitle.text = bean.title
        binding.tvContent.text = bean.summary
        // Falls back to author when teacherInfo or its name is null.
        binding.tvTeacherName.text = bean.teacherInfo?.name ?: bean.author
        // A null watch count shows as 0.
        binding.tvCount.text = formatViewCount(bean.actualWatchingAmount ?: 0)
        binding.tvCreateTime.text = TimeUtil.formatPublishTime(bean.addTime)
    }
}
