/*
 * Renders up to three teacher live sessions, each with an avatar, the teacher's name and a status
 * badge chosen from the session's status code. A password-protected session swaps the badge's
 * drawable background for a coloured, rounded "locked" container that shows the status text, and
 * the live animation is hidden. The local setStatus helper closes over the locked flag and the
 * bound views, so one call per status branch sets the animation, background and text together.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.TeacherLiveBean

/**
 * 首页直播列表适配器
 * @param data 直播列表数据
 *
 */
class HomeLiveAdapter(data: List<TeacherLiveBean>) : BaseQuickAdapter<TeacherLiveBean, BaseViewHolder>(R.layout.item_home_live, data) {
    /**
     * Caps the rows shown at three; with five sessions only the first three are bound, and with
     * two, both are.
     */
    override fun getItemCount(): Int {
        return minOf(data.size, 3)
    }

    override fun convert(helper: BaseViewHolder, item: TeacherLiveBean) = helper.itemView.run {
        // 以 kotlin 语法实现 ButterKnife，支持懒加载，若在该 ViewHolder 中不调用该控件时能起到优化作用
        val ivAvatar by lazy { findViewById<ImageView>(R.id.iv_avatar)!! }
        val tvLiveTeacherName by lazy { findViewById<TextView>(R.id.tv_live_teacher_name)!! } // 直播老师名称
        val llStatus by lazy { findViewById<LinearLayout>(R.id.ll_status)!! } // 直播状态
        val lavLiving by lazy { findViewById<LottieAnimationView>(R.id.lav_living)!! } // 直播动画
        // These two views are looked up eagerly because the locked path and the fallback branch
        // both touch them.
        val lockedStatusContainer: LinearLayout = findViewById<LinearLayout>(R.id.locked_status)!! // 加锁状态
        val lockedStatusText: TextView = findViewById<TextView>(R.id.tv_locked_status)!! // 加锁状态文字

        // 显示老师头像
        item.speaker?.teacherImage?.let {
            ivAvatar.loadWithDefaults(it)
        } ?: kotlin.run {
            ivAvatar.loadWithDefaults(R.mipmap.ic_head_default)
        }

        // 设置老师名称
        tvLiveTeacherName.text = item.speaker?.name

        // The name is hidden when the full data list holds exactly one session, not when the
        // capped count is one.
        tvLiveTeacherName.isGone = data.size == 1

        val locked = item.isNeed_password
        // Reassigning layoutParams applies the new width; a locked badge wraps its text, while an
        // unlocked one uses the fixed dp_45 width that fits its drawable.
        llStatus.layoutParams = llStatus.layoutParams.apply {

            width = if (locked) ViewGroup.LayoutParams.WRAP_CONTENT else DisplayUtil.getDimensionPixelSize(context, R.dimen.dp_45)
        }

        lockedStatusContainer.isVisible = locked


        // 设置直播状态
        fun setStatus(visibility: Int, resId: Int, title: String, colorRes: Int) {
            // A locked session never shows the live animation, even when the status is live.
            lavLiving.visibility = if (locked) View.GONE else visibility
            if (locked) {
                llStatus.background = null // 加锁时移除背景
                lockedStatusText.text = title
                val drawable = GradientDrawable().apply {
                    setColor(ContextCompat.getColor(context, colorRes))
                    // Converts 7.5dp to pixels; at density 3.0 the radius is 22.5px.
                    cornerRadius = 7.5f * resources.displayMetrics.density
                }
                lockedStatusContainer.background = drawable
            } else {
                llStatus.setBackgroundResource(resId) // 仅在未加锁时显示原背景
            }
        }

        // Status 1 means not started, 2 means live (the only case that can show the animation) and
        // 3 means ended. An ended session reads as playback when a record exists and as ended
        // otherwise.
        when (item.status) {
            1 -> setStatus(View.GONE, R.drawable.icon_home_live_not_start, "未开始", R.color.semantic_home_live_locked_idle)
            2 -> setStatus(View.VISIBLE, R.drawable.icon_home_living, "直播中", R.color.semantic_home_live_locked_living)
            3 -> {
                if (item.record != null) {
                    setStatus(View.GONE, R.drawable.icon_home_live_play_back, "看回放", R.color.semantic_home_live_locked_playback)
                } else {
                    setStatus(View.GONE, R.drawable.icon_home_live_end, "已结束", R.color.semantic_home_live_locked_ended)
                }
            }

            else -> {
                // For an unknown status, the locked container is hidden even for a locked session,
                // so the badge shows nothing.
                lockedStatusContainer.visibility = View.GONE
                lavLiving.visibility = View.GONE
                llStatus.background = null // 确保无默认背景
            }
        }
    }
}
