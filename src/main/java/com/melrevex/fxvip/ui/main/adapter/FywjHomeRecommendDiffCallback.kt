/*
 * Decides for a list diff whether two course entries are the same row, by uuid, and whether that
 * row's shown content changed.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.melrevex.fxvip.bean.CourseBean

class FywjHomeRecommendDiffCallback(list: List<CourseBean>?) : BaseQuickDiffCallback<CourseBean>(list) {

    override fun areItemsTheSame(oldItem: CourseBean, newItem: CourseBean): Boolean {
        return oldItem.uuid == newItem.uuid
    }

    override fun areContentsTheSame(oldItem: CourseBean, newItem: CourseBean): Boolean {
        // Only these five fields count, so a change in any other field of the bean does not rebind
        // the row.
        return oldItem.uuid == newItem.uuid
                && oldItem.name == newItem.name
                && oldItem.price == newItem.price
                && oldItem.app_img == newItem.app_img
                && oldItem.origin_price == newItem.origin_price
    }
}
