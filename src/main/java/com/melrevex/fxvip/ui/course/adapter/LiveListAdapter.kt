/*
 * Binds one row of a teacher live-stream list. The item's status decides the time or view-count
 * line, the action button's label and colours, the status badge text and background, and whether
 * the live animation plays. After the status branch, the button is resized against the screen
 * width and gets a lock icon when a password is needed. Its taps are handed to the adapter's
 * child-click listener.
 */
package com.melrevex.fxvip.ui.course.adapter

import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.TeacherLiveBean
import com.melrevex.fxvip.utils.extensions.getColor
import com.google.android.material.button.MaterialButton
import kotlin.math.roundToInt

/**
 * Rows are recycled, so convert restyles the row from the item's status on each bind rather than
 * relying on layout defaults.
 */
class LiveListAdapter(data: List<TeacherLiveBean>) :
    BaseQuickAdapter<TeacherLiveBean, BaseViewHolder>(R.layout.item_live_list_new, data) {
    /**
     * Resolved once on first use, because it needs mContext. Every row shares it as the status
     * label's start margin outside the live state.
     */
    private val startMargin by lazy {
        DisplayUtil.getDimenPx(mContext, R.dimen.dp_7)
    }

    override fun convert(helper: BaseViewHolder, item: TeacherLiveBean) {
        val view = helper.itemView
        // These lazy locals look up each view only when it is first touched in this bind. The !!
        // makes a missing id fail at that point rather than later.
        val ivAvatar: ImageView by lazy { view.findViewById<ImageView>(R.id.iv_avatar)!! }
        val tvTitle: TextView by lazy { view.findViewById<TextView>(R.id.tv_title)!! }
        val tvSpeaker: TextView by lazy { view.findViewById<TextView>(R.id.tv_speaker)!! }
        val tvLiveStatus: TextView by lazy { view.findViewById<TextView>(R.id.tv_live_status)!! }
        val button: MaterialButton by lazy { view.findViewById<MaterialButton>(R.id.button)!! }
        val llStatus: LinearLayout by lazy { view.findViewById<LinearLayout>(R.id.ll_status)!! }
        val lavLiving: LottieAnimationView by lazy { view.findViewById<LottieAnimationView>(R.id.lav_living)!! }
        val tvStatus: TextView by lazy { view.findViewById<TextView>(R.id.tv_status)!! }
        tvTitle.text = item.name
        // Status 1 is not started, 2 is live and 3 has ended. Any other value matches no branch,
        // so those views keep whatever the previous bind of this recycled row left.
        when (item.status) {
            1 -> {
                // 未开始
                tvLiveStatus.text = "${item.start_time} 开播"
                tvLiveStatus.setTextColor(getColor(R.color.warning_tip_yellow))
                button.visibility = View.VISIBLE
                button.isEnabled = true
                button.text = "待开播"
                button.setTextColor(getColor(R.color.color_theme))
                button.setBackgroundColor(getColor(R.color.light_blue_background))
                tvStatus.text = "未开始"
                (tvStatus.layoutParams as LinearLayout.LayoutParams).marginStart = startMargin
                lavLiving.visibility = View.GONE
                llStatus.setBackgroundResource(R.drawable.live_not_start_shape)
            }

            2 -> {
                // 开播中
                tvLiveStatus.text = "${item.realtime_count} 次观看"
                tvLiveStatus.setTextColor(getColor(R.color.color_text))
                button.visibility = View.VISIBLE
                button.isEnabled = true
                button.text = "看直播"
                button.setTextColor(getColor(R.color.white))
                button.setBackgroundColor(getColor(R.color.color_theme))
                tvStatus.text = "直播中"
                (tvStatus.layoutParams as LinearLayout.LayoutParams).marginStart = 0
                lavLiving.visibility = View.VISIBLE
                llStatus.setBackgroundResource(R.drawable.right_bottom_no_r_7_5_ff3939)
            }

            3 -> {
                // 已结束
                if (item.record != null && !TextUtils.isEmpty(item.record?.video_url)) {
                    tvLiveStatus.text = "${item.total_watching_amount} 次观看"
                    tvLiveStatus.setTextColor(getColor(R.color.color_text))
                    button.visibility = View.VISIBLE
                    button.text = "看回放"
                    button.isEnabled = true
                    button.setTextColor(getColor(R.color.white))
                    button.setBackgroundColor(getColor(R.color.color_theme))
                    tvStatus.text = "看回放"
                    (tvStatus.layoutParams as LinearLayout.LayoutParams).marginStart = startMargin
                    lavLiving.visibility = View.GONE
                    llStatus.setBackgroundResource(R.drawable.live_see_play_back_shape)
                } else {
                    tvLiveStatus.text = "${item.total_watching_amount} 次观看"
                    tvLiveStatus.setTextColor(getColor(R.color.color_text))
                    button.visibility = View.GONE
                    tvStatus.text = "已结束"
                    (tvStatus.layoutParams as LinearLayout.LayoutParams).marginStart = startMargin
                    lavLiving.visibility = View.GONE
                    llStatus.setBackgroundResource(R.drawable.live_end_shape)
                }
            }
        }
        (tvStatus.layoutParams as LinearLayout.LayoutParams).marginStart = if (item.status == 2) {
            DisplayUtil.getDimenPx(mContext, R.dimen.dp_2)
        } else {
            startMargin
        }
        // Read after the when, so a status-3 row with no replay never shows a lock, because its
        // button is GONE.
        val isPasswordRequired = item.isNeed_password && button.visibility == View.VISIBLE
        // Button dimensions are scaled against a 375-wide design
        val scale = DisplayUtil.getScreenWidth(button.context) / 375f
        val buttonParams = button.layoutParams
        // Example: a 1080px-wide screen gives a scale of 2.88. The button becomes 219×81px
        // (76×2.88=218.88 and 28×2.88=80.64, rounded), with a 40px corner radius and 34.56px text.
        buttonParams.width = (76 * scale).roundToInt()
        buttonParams.height = (28 * scale).roundToInt()
        button.layoutParams = buttonParams
        // Minimums and padding are zeroed so MaterialButton's own defaults cannot stretch it past
        // the scaled size or push the text off centre.
        button.minWidth = 0
        button.minHeight = 0
        button.minimumWidth = 0
        button.minimumHeight = 0
        button.setPaddingRelative(0, 0, 0, 0)
        button.gravity = Gravity.CENTER
        button.cornerRadius = (14 * scale).roundToInt()
        val textSizePx = 12 * scale
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        // The icon sits just before the text, and the scaled 4-unit gap is kept only when the lock
        // is shown.
        button.iconPadding = if (isPasswordRequired) (4 * scale).roundToInt() else 0
        if (isPasswordRequired) {
            button.setIconResource(R.drawable.ic_public_live_lock)
            button.iconSize = textSizePx.roundToInt()
            // The tint follows the button text: theme colour on the light not-started background,
            // and white on the theme-coloured live and replay buttons.
            button.iconTint = ColorStateList.valueOf(
                if (item.status == 1) getColor(R.color.color_theme) else getColor(R.color.white)
            )
        } else {
            button.icon = null
        }
        tvSpeaker.text = item.speaker?.name
        ivAvatar.loadWithDefaults(
            item.image
        )
        // Registers the button as a child-click target, so its taps reach the adapter's item-child
        // click listener with this row's position instead of counting as a row click.
        helper.addOnClickListener(button.id)
    }
}
