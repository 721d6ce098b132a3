/*
 * Shows news items in two layouts, picture-and-text or video, picked per item by its news type.
 * The constructor wraps each NewsBean in a TourNewsMultipleEntity through toEntities, and init
 * registers a layout for each view type that getItemType can return. convert binds the matching
 * layout: cover, title and, for pictures only, publish time. It also sets a debounced tap that
 * opens either the item's detail web page or the video player.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.common.commonutils.displayRoundCorners
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.NewsBean
import com.melrevex.fxvip.databinding.ItemTourNewsImageBinding
import com.melrevex.fxvip.databinding.ItemTourNewsVideoBinding
import com.melrevex.fxvip.ui.course.activity.player.PlayTorlevoVideoSimpleActivity
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.utils.OSSImageScaleUtils
import com.melrevex.fxvip.utils.WebRouterUtils
import com.melrevex.fxvip.utils.extensions.convertWithBinding

/**
 * 新闻列表条目，分图文和视频两种类型展示
 */
class TourHomeNewsItemAdapter(data: List<NewsBean>) :
    BaseMultiItemQuickAdapter<TourHomeNewsItemAdapter.TourNewsMultipleEntity, BaseViewHolder>(toEntities(data)) {

    companion object {
        /**
         * Keeps input order and count, one entity per NewsBean with the list presized to match; an
         * empty list gives an empty adapter.
         */
        fun toEntities(news: List<NewsBean>): List<TourNewsMultipleEntity> {
            val entities = ArrayList<TourNewsMultipleEntity>(news.size)
            news.forEach {
                entities.add(TourNewsMultipleEntity(it))
            }
            return entities
        }
    }

    /**
     * Every value getItemType can return must be registered here, or the base adapter has no
     * layout to inflate for it.
     */
    init {
        addItemType(TourNewsMultipleEntity.IMAGE_TYPE, R.layout.item_tour_news_image)
        addItemType(TourNewsMultipleEntity.VIDEO_TYPE, R.layout.item_tour_news_video)
    }

    /**
     * Read once per adapter and passed as the second argument to displayRoundCorners for picture
     * covers.
     */
    private val imageSpacing: Int = DisplayUtil.getDimenPx(R.dimen.dp_8)
    private val videoSpacing: Int = DisplayUtil.getDimenPx(R.dimen.dp_14)

    override fun convert(viewHolder: BaseViewHolder, bean: TourNewsMultipleEntity) {
        // The view type comes from TourNewsMultipleEntity.getItemType, so each branch binds the
        // layout registered for it in init.
        when (viewHolder.itemViewType) {
            TourNewsMultipleEntity.IMAGE_TYPE -> {
                viewHolder.convertWithBinding(ItemTourNewsImageBinding::bind) {
                    // A null cover URL becomes an empty string, and the cover is requested at 60
                    // percent scale; the video layout asks for 80.
                    ivCover.displayRoundCorners(
                        OSSImageScaleUtils.resizePercent(bean.news.coverUrl.orEmpty(), 60),
                        imageSpacing
                    )
                    tvTitle.text = bean.news.title
                    tvTime.text = TimeUtil.formatPublishTime(bean.news.addTime)
                    // The tap is debounced. A null uuid becomes an empty string when building the
                    // detail URL.
                    ClickUtils.applySingleDebouncing(root) {
                        WebViewActivity.startNewTask(
                            mContext,
                            WebRouterUtils.getTourDetailUrl(bean.news.uuid.orEmpty()),
                            ""
                        )
                    }
                }
            }

            TourNewsMultipleEntity.VIDEO_TYPE -> {
                viewHolder.convertWithBinding(ItemTourNewsVideoBinding::bind) {
                    ivCover.loadWithDefaults(
                        OSSImageScaleUtils.resizePercent(bean.news.coverUrl.orEmpty(), 80),
                        centerCrop = true
                    )
                    tvTitle.text = bean.news.title
                    ClickUtils.applySingleDebouncing(root) {
                        // A video with no summary plays its videoUrl directly. One with a
                        // non-empty summary opens the same detail page as a picture item.
                        if (bean.news.summary.isNullOrEmpty()) {
                            PlayTorlevoVideoSimpleActivity.start(mContext, bean.news.videoUrl.orEmpty())
                        } else {
                            WebViewActivity.startNewTask(
                                mContext,
                                WebRouterUtils.getTourDetailUrl(bean.news.uuid.orEmpty()),
                                ""
                            )
                        }
                    }
                }
            }
        }
    }

    class TourNewsMultipleEntity(val news: NewsBean) : MultiItemEntity {
        companion object {
            const val IMAGE_TYPE: Int = 10001
            const val VIDEO_TYPE: Int = 10002
        }

        override fun getItemType(): Int {
            // Only type 2 maps to the video layout, and any other value falls back to pictures.
            // For example, type 1 gives IMAGE_TYPE and type 2 gives VIDEO_TYPE.
            return when (news.type) {
                2 -> VIDEO_TYPE
                else -> IMAGE_TYPE
            }
        }
    }
}
