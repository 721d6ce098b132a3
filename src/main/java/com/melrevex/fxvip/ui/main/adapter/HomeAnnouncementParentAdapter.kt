/*
 * Shows each announcement module as a row with a view flipper that holds one single-line text per
 * announcement. Modules with a null or empty announcement list are left out. Each bind clears the
 * flipper and builds its text views again from the bound module. A tap on a text opens the
 * announcement list page for that announcement.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.AnnouncementModule
import com.melrevex.fxvip.databinding.ItemHomeAnnouncementParentBinding
import com.melrevex.fxvip.ui.main.activity.AnnouncementListActivity
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class HomeAnnouncementParentAdapter :
    BaseQuickAdapter<AnnouncementModule, BaseViewHolder>(R.layout.item_home_announcement_parent) {

    override fun getItemCount(): Int {
        // Same filter as getItem, so the counts and positions agree. A null mData gives 0.
        return mData?.count { !it.announcements.isNullOrEmpty() } ?: 0
    }

    /**
     * Positions index only the modules counted by getItemCount.
     */
    override fun getItem(position: Int): AnnouncementModule? {
        return mData?.filter { !it.announcements.isNullOrEmpty() }?.getOrNull(position)
    }

    override fun convert(holder: BaseViewHolder, item: AnnouncementModule) {
        holder.convertWithBinding(ItemHomeAnnouncementParentBinding::bind){
            // Holders are reused, so without this the texts of the previously bound module would
            // stay and new ones would pile up after them.
            announcementViewFlipper.removeAllViews()
            // 设置数据
            item.announcements?.forEach {
                val textView = TextView(mContext).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // 设置文字属性
                    maxLines = 1
                    // A long title is cut to one line and ends with an ellipsis.
                    isSingleLine = true
                    ellipsize = TextUtils.TruncateAt.END
                    textSize = 14f
                    setTextColor(Color.parseColor("#3D5B87"))
                    text = it.title
                    // The view carries its announcement as its tag.
                    tag = it
                }
                // Debounced, so quick repeated taps open the page only once. The lambda captures
                // this iteration's announcement, so each text opens the page returned by its own
                // getPage().
                ClickUtils.applySingleDebouncing(textView) { _ ->
                    AnnouncementListActivity.startToPage(mContext, it.getPage())
                }
                // 将TextView添加到ViewFlipper中
                announcementViewFlipper.addView(textView)
            }
        }
    }
}
