/*
 * Binds teacher cards on a course detail screen. Each row loads the avatar through a Glide view
 * target, sets the name, and renders the introduction as Compose text cut to four lines with a
 * trailing arrow icon. Clicking the row or the introduction text both pass the teacher to the
 * optional onTeacherClick callback, but only the row click also reports to ClickTracker. Row size
 * is fixed when a holder is created: the width depends on how many items the list holds, and the
 * height is constant.
 */
package com.melrevex.fxvip.ui.course.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.ImageLoaderUtils
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.common.utils.ComposeScreenUtil.nonScaleSp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.product.ProductTeacherUIBean
import com.melrevex.fxvip.widget.compose.CustomEllipsizeText
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

class CourseDetailTeacherAdapter(
    data: MutableList<ProductTeacherUIBean?>,
    private val onTeacherClick: ((ProductTeacherUIBean) -> Unit)? = null
) : BaseQuickAdapter<ProductTeacherUIBean, BaseViewHolder>(R.layout.item_course_detail_teacher_introduction, data) {
    /**
     * Full card width of screen width minus dp_32, used when the list holds at most one teacher.
     */
    private val bigWidth: Int by lazy {
        DisplayUtil
            .getScreenWidth(mContext) - DisplayUtil
            .getDimensionPixelSize(mContext, R.dimen.dp_32)
    }
    /**
     * Screen width minus dp_71, the narrower width used when the list holds more than one teacher.
     */
    private val smallWidth: Int by lazy {
        DisplayUtil.getScreenWidth(mContext) - DisplayUtil.getDimensionPixelSize(mContext, R.dimen.dp_71)
    }
    /**
     * Like the widths, this is computed on first use and then reused for every holder.
     */
    private val itemHeight: Int by lazy { DisplayUtil.getDimensionPixelSize(mContext, R.dimen.dp_142) }

    override fun convert(helper: BaseViewHolder, item: ProductTeacherUIBean) {
        val ivTeacherAvatar = helper.getView<ImageView>(R.id.iv_teacher_avatar)
        // The target sets the drawable itself and calls requestLayout so the ImageView measures
        // again once the real image arrives. onResourceCleared leaves the current drawable in
        // place.
        val avatarTarget = object : CustomViewTarget<View, Drawable>(ivTeacherAvatar) {
            override fun onResourceCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                ivTeacherAvatar.setImageDrawable(resource)
                ivTeacherAvatar.requestLayout()
            }

            // On failure the error drawable replaces the image, even when it is null.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                ivTeacherAvatar.setImageDrawable(errorDrawable)
            }
        }
        ImageLoaderUtils.loadIntoTarget(
            mContext,
            item.image,
            avatarTarget
        )
        helper.setText(R.id.tv_teacher_name, item.name)
        helper.getView<ComposeView>(R.id.tv_teacher_introduction).apply {
            // Recycled views keep their composition strategy, so it is set only once
            if (getTag(R.id.tag_compose_inited) != true) {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setTag(R.id.tag_compose_inited, true)
            }
            // The listener is set again on every bind so a recycled row reports the item it now
            // shows.
            helper.itemView.setOnClickListener {
                onTeacherItemClick(item,it)
            }
            // A null introduction is shown as empty text.
            val text = item.introduce.orEmpty()
            setContent {
                val iconSize = ComposeScreenUtil.intToDp(12)
                // The interaction source is remembered so it survives recomposition. Passing a
                // null indication removes the press ripple.
                val interactionSource = remember { MutableInteractionSource() }
                CustomEllipsizeText(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // A tap on the text calls the callback directly, without the
                            // ClickTracker report that the row click sends.
                            onTeacherClick?.invoke(item)
                        },
                    style = TextStyle(
                        color = colorResource(id = R.color.color_text),
                        fontSize = dimensionResource(id = R.dimen.dp_12).nonScaleSp(),
                        lineHeight = dimensionResource(id = R.dimen.dp_19).nonScaleSp(),
                        textAlign = TextAlign.Justify
                    ),
                    maxLines = 4,
                    iconSize = iconSize
                ) {
                    // The arrow is drawn after the ellipsized text at iconSize, which is 12
                    // converted to dp.
                    Image(
                        painter = painterResource(R.drawable.icon_arrow_right_10),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize)
                    )
                }
            }
        }
    }
    @QtDataInstrumented
    private fun onTeacherItemClick(item: ProductTeacherUIBean, view: View?) {
        // The callback runs first, then the tracking. With no callback, only the tracking runs.
        onTeacherClick?.invoke(item)
        ClickTracker.trackViewOnClick(view)
    }

    /**
     * The width is chosen from itemCount at creation time. For example, with 3 teachers each new
     * holder gets smallWidth, and with 1 it gets bigWidth. Holders that already exist keep their
     * width if the count changes later, since layoutParams are only set here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(
            if (itemCount > 1) smallWidth else bigWidth,
            itemHeight
        )
        return viewHolder
    }
}
