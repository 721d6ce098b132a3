/*
 * Base class for building the views of each service-process stage. Subclasses override
 * createStatusView or createTourStatusView, and optionally createLockedView or getDefaultTitle.
 * Rows are made through shared helpers: each inflates ItemServiceProcessNormalUnlockWidgetBinding
 * with no parent, fills the sign, content and action, and passes the binding to an optional
 * callback for click wiring before returning its root. textColor is mutable state shared by the
 * wait and enable helpers, so it must be set before they run.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.ext.getDimension
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceProcessNormalUnlockWidgetBinding
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.melrevex.fxvip.ui.service.adapter.TourServiceProcessAdapter
import com.melrevex.fxvip.ui.service.helper.ActionClickFinishedNoDataForTour
import com.melrevex.fxvip.utils.BadgeHelper
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getDrawable

open class ProcessViewStrategy(val context: Context, val bean: ServiceStageBean) {

    /**
     * One BadgeHelper per strategy, created on the first showBadge call.
     */
    val badgeHelper by lazy { BadgeHelper() }
    protected fun showBadge(anchor: View) {
        // Deferred with post, so the badge is attached on a later UI-thread pass rather than while
        // the anchor is still being built.
        anchor.post {
            badgeHelper.attachBadge(
                anchor,
                BadgeHelper.Config().setTopOffset(
                    getDimension(R.dimen.dp_1)
                ).setRightOffset(getDimension(R.dimen.dp_3))
                    .setDrawable(getDrawable(R.drawable.icon_service_notification_red_point))
            )
        }
    }

    /**
     * The default returns null. A caller gets a view only from subclasses that override this.
     */
    open fun createStatusView(
        actionListener: ServiceProcessStageAdapter.ProcessStepClickListener,
        position: Int
    ): View? {
        return null
    }

    /**
     * The locked row shows getDefaultTitle() in locked gray, hides the action and uses the stage
     * title as content. Subclasses change the sign text by overriding getDefaultTitle.
     */
    open fun createLockedView(): View {
        val viewBinding = ItemServiceProcessNormalUnlockWidgetBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        viewBinding.ivSign.text = getDefaultTitle()
        viewBinding.ivSign.setTextColor(getColor(R.color.service_locked_icon_gray))
        viewBinding.tvAction.isVisible = false
        viewBinding.tvContent.text = bean.titleNotNull
        return viewBinding.root
    }

    open fun getDefaultTitle(): CharSequence {
        return context.getString(R.string.zhiyuanbiao)
    }

    /**
     * Sign text color for the wait and enable helpers only; the locked view uses its own gray. It
     * defaults to white and takes effect only for views built after it is changed.
     */
    var textColor: Int = Color.WHITE;

    /**
     * 创建无状态视图
     */
    open fun createNoDataView(
        @StringRes title: Int = R.string.zhiyuanbiao,
        actionListener: ServiceProcessStageAdapter.ProcessStepClickListener,
        position: Int,
    ): View {
        // The row has no action text, only the right arrow icon. A null actionColor keeps the
        // layout's own action color.
        return createNormalEnableView(
            titleRes = title,
            content = bean.titleNotNull,
            action = null,
            iconRes = R.drawable.icon_arrow_right_10,
            actionColor = null,
            callBack = {
                ClickUtils.applySingleDebouncing(it.root) {
                    // A debounced tap reports ActionViewNoData for this bean and position.
                    actionListener.onProcessAction(
                        ServiceProcessStageFragment.ActionViewNoData,
                        bean,
                        position
                    )
                }
            }
        )
    }

    /**
     * 创建等待中的视图
     */
    open fun createNormalWaitView(
        @StringRes titleRes: Int = R.string.zhiyuanbiao,
        content: String?,
        moreInfoText: String?,
        callBack: ((ItemServiceProcessNormalUnlockWidgetBinding) -> Unit)? = null,
    ): View {
        // Inflated with a null parent and not attached, so the caller must add the returned root
        // to a container itself.
        val viewBinding =
            ItemServiceProcessNormalUnlockWidgetBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
        viewBinding.ivSign.text = context.getString(titleRes)
        viewBinding.ivSign.setTextColor(textColor)
        // Wait rows hide the action and show tvMoreInfo instead. tvTip is left as the layout
        // defines it.
        viewBinding.tvAction.isVisible = false
        viewBinding.tvMoreInfo.text = moreInfoText
        viewBinding.tvMoreInfo.isVisible = true
        viewBinding.tvContent.text = content;
        // The callback runs after every field is set, so it can override them or attach listeners.
        callBack?.invoke(viewBinding)
        return viewBinding.root
    }

    /**
     *
     * 创建常规操作
     */
    open fun createNormalEnableView(
        /**标题**/
        @StringRes titleRes: Int,
        /**内容**/
        content: String?,
        /***引导文字**/
        action: String? = null,
        /**引导文字操作图标**/
        @DrawableRes
        iconRes: Int? = R.drawable.icon_theme_arrow_right_10,
        @ColorInt
        actionColor: Int? = null,
        callBack: ((ItemServiceProcessNormalUnlockWidgetBinding) -> Unit)? = null
    ): View {
        val viewBinding =
            ItemServiceProcessNormalUnlockWidgetBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )

        viewBinding.ivSign.text = context.getString(titleRes)
        viewBinding.ivSign.setTextColor(textColor)
        // The action view is shown even when action is null, leaving the icon as the only cue, as
        // in the no-data rows.
        viewBinding.tvAction.isVisible = true
        viewBinding.tvAction.text = action
        viewBinding.tvTip.isVisible = false
        // A non-null iconRes is placed as the end (right) compound drawable. A null iconRes
        // explicitly clears all compound drawables, so no icon from the layout remains.
        iconRes?.let {
            viewBinding.tvAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, it, 0)
        } ?: viewBinding.tvAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // A null actionColor leaves tvAction with the color the layout gives it.
        actionColor?.let {
            viewBinding.tvAction.setTextColor(it)
        }
        viewBinding.tvContent.text = content;
        callBack?.invoke(viewBinding)
        return viewBinding.root
    }

    /**
     * Tour counterpart of createStatusView, also null unless a subclass overrides it.
     */
    open fun createTourStatusView(
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        position: Int
    ): View? {
        return null
    }


    /**
     * 创建无状态视图
     */
    open fun createTourNoDataView(
        @StringRes title: Int = R.string.zhiyuanbiao,
        actionListener: TourServiceProcessAdapter.ProcessStepClickListener,
        position: Int,
    ): View {
        return createNormalEnableView(
            titleRes = title,
            content = bean.titleNotNull,
            action = null,
            iconRes = R.drawable.icon_arrow_right_10,
            actionColor = null,
            callBack = {
                ClickUtils.applySingleDebouncing(it.root) {
                    // Mirrors createNoDataView, but a tap reports ActionClickFinishedNoDataForTour
                    // to the tour adapter's listener through onStepAction.
                    actionListener.onStepAction(
                        ActionClickFinishedNoDataForTour,
                        bean,
                        position
                    )
                }
            }
        )
    }
}
