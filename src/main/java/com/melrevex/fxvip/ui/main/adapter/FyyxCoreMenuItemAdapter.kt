/*
 * Binds each adapter row, a list of navigation entries, onto three fixed cards and makes each card
 * open a course list. convert fills the cards by list index, and setTagIcon picks each card's icon
 * from the entry's tags. setItemClick maps the tags to a course list type and hands off to
 * setClick, which records analytics and starts FyyxCourseListActivity. defaultTitles keeps each
 * type's title from when the companion was set up, because setClick writes a new title onto the
 * shared type object before each launch.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.app.FyyxCourseListType
import com.melrevex.fxvip.bean.fyyx.FyyxNavBean
import com.melrevex.fxvip.databinding.ItemFyyxCoreMenuBinding
import com.melrevex.fxvip.ui.main.activity.FyyxCourseListActivity
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.quick.qt.analytics.autotrack.ClickTracker

class FyyxCoreMenuItemAdapter :
    BaseQuickAdapter<List<FyyxNavBean>, BaseViewHolder>(R.layout.item_fyyx_core_menu) {

    override fun convert(holder: BaseViewHolder, item: List<FyyxNavBean>) {
        holder.convertWithBinding(ItemFyyxCoreMenuBinding::bind) { //跟数据绑定 点击事件
            // All three cards are hidden first because rows are recycled: a row with fewer than
            // three entries would otherwise show cards left over from an earlier row. INVISIBLE
            // keeps their space in the layout.
            cardFeatured.visibility = View.INVISIBLE
            cardHighSchool.visibility = View.INVISIBLE
            cardMiddleSchool.visibility = View.INVISIBLE
            // Only indexes 0 to 2 are shown, so a fourth or later entry falls into the empty else
            // branch. The index is also the analytics position, so a two-entry list yields
            // channel_0 and channel_1.
            item.forEachIndexed { index, fbean ->
                when (index) {
                    0 -> {
                        cardFeatured.setItemClick(fbean, 0)
                        tvFirst.text = fbean.name
                        cardFeatured.visibility = View.VISIBLE
                        ivRecommend.setTagIcon(fbean)
                    }
                    1 -> {
                        cardHighSchool.setItemClick(fbean, 1)
                        tvSecond.text = fbean.name
                        cardHighSchool.visibility = View.VISIBLE
                        ivHighSchool.setTagIcon(fbean)
                    }
                    2 -> {
                        cardMiddleSchool.setItemClick(fbean, 2)
                        tvThird.text = fbean.name
                        cardMiddleSchool.visibility = View.VISIBLE
                        ivMiddleSchool.setTagIcon(fbean)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private  fun ImageView.setTagIcon(fbean: FyyxNavBean) {
        // Only MIDDLE and HIGH tags get their own icon; FEATURED, HOT, any other tag or missing
        // tags fall through to the recommend icon.
        when (fbean.tags?.toString()) {
            FyyxCourseListType.MIDDLE.code ->{
                this.setImageResource(R.drawable.icon_fyyx_junior_high_school)
            }
            FyyxCourseListType.HIGH.code ->{
                this.setImageResource(R.drawable.icon_fyyx_high_school)
            }
            else -> {
                this.setImageResource(R.drawable.icon_fyyx_recommend)
            }
        }
    }
    /**
     * 分发点击事件
     */
    private fun View.setItemClick(entity: FyyxNavBean, position: Int) {
        when (entity.tags?.toString()) {
            FyyxCourseListType.FEATURED.code -> {
                this.setClick(entity,position,FyyxCourseListType.FEATURED)//精选
            }
            FyyxCourseListType.MIDDLE.code -> {
                this.setClick(entity,position,FyyxCourseListType.MIDDLE)//初中
            }
            FyyxCourseListType.HIGH.code -> {
                this.setClick(entity,position,FyyxCourseListType.HIGH)//高中
            }
            FyyxCourseListType.HOT.code -> {
                this.setClick(entity,position,FyyxCourseListType.HOT)//热门
            }
            else -> {
                // Clearing matters on recycled cards, since an earlier row may have left a
                // listener on this view.
                this.setOnClickListener(null)
            }
        }

    }

    /**
     * 针对不同的tags赋值不同的点击 和 埋点
     */
    private fun View.setClick(entity: FyyxNavBean, position: Int, type: FyyxCourseListType) {
        // Debouncing drops rapid repeat taps, so one burst of taps opens one list.
        ClickUtils.applySingleDebouncing(this) { view ->
            AppAnalytics.trackNavEntryClick(
                entity.name ?: entity.title, "channel_" + position, "CourseService"
            )
            // The title is set on the shared type object, so later uses of that type see it too.
            // The fallback undoes a title left by an earlier tap. getValue cannot throw, because
            // setItemClick passes only the four keyed types.
            FyyxCourseListActivity.start(mContext, type.apply {
                // Falls back to the type's original title when entity.title is null.
                title = entity.title ?: defaultTitles.getValue(type)
            })
            ClickTracker.trackViewOnClick(view)
        }
    }

    private companion object {
        /**
         * This is built once, when the companion is initialised, which is before any click has
         * changed a title.
         */
        private val defaultTitles = listOf(
            FyyxCourseListType.FEATURED, FyyxCourseListType.MIDDLE,
            FyyxCourseListType.HIGH, FyyxCourseListType.HOT
        ).associateWith { it.title }
    }
}
