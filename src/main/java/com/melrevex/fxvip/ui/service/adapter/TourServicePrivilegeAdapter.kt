/*
 * Binds one privilege row in a RecyclerView list of TourBuyPrivilegesBean items, choosing one of
 * four states from the item's flags and reporting taps through the constructor callback as UNLOCK
 * or BUY. Each bind first resets the row to a default look: tip hidden, 120dp height, a
 * full-opacity orange button with the layout's own label, the enabled-state intro text and no
 * click handler. The state branch then changes only what differs from that default, so a recycled
 * view never keeps an earlier item's look or handler.
 */
package com.melrevex.fxvip.ui.service.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.getDimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.tour.service.TourBuyPrivilegesBean
import com.melrevex.fxvip.databinding.ItemTourServicePrivilegeBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor

class TourServicePrivilegeAdapter(
    private val onPrivilegeClickListener: (ActionType) -> Unit
) : BaseQuickAdapter<TourBuyPrivilegesBean, BaseViewHolder>(R.layout.item_tour_service_privilege) {

    /**
     * UNLOCK is sent only while the questionnaire is not done. BUY is sent only for a privilege
     * that is enabled and not owned.
     */
    enum class ActionType {
        BUY,
        UNLOCK
    }

    /**
     * Branch order sets the priority of the flags. An item with questionnaireDone null and isOwned
     * true still shows the unlock prompt, because the questionnaire test runs first.
     */
    override fun convert(helper: BaseViewHolder, item: TourBuyPrivilegesBean) {
        helper.convertWithBinding(ItemTourServicePrivilegeBinding::bind) {
            tipRoot.visibility = View.GONE
            try {
                // The row height changes between 120dp and 140dp depending on whether the tip is
                // shown, so it is set again on every bind.
                val params = root.layoutParams as? RecyclerView.LayoutParams
                if (params != null) {
                    params.height = getDimenPx(R.dimen.dp_120)
                    root.layoutParams = params
                } else {
                    // No RecyclerView params yet: create default ones reflectively
                    val constructor = RecyclerView.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val newParams = constructor.newInstance() as RecyclerView.LayoutParams
                    newParams.height = getDimenPx(R.dimen.dp_120)
                    root.layoutParams = newParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugFormat(e.message)
            }
            buyText.alpha = 1f
            // The layout's own label is kept on first bind and restored on every later bind.
            if (buyText.tag == null) buyText.tag = buyText.text
            buyText.text = buyText.tag as CharSequence
            buyText.setBackgroundSolidColor(getColor(R.color.tour_service_upgrade_button_orange))
            introductionText.text = "研学学员享专属高报服务购买资格，您已成功解锁购买资格。"
            // The owned and disabled branches install no handler, so clearing it here keeps a
            // recycled row from firing the previous item's action.
            root.setOnClickListener(null)
            when {
                // Null flags count as false, because each test uses != true or == true.
                item.questionnaireDone != true -> {
                    introductionText.text = "研学学员享专属高报服务购买资格，完成下方【活动一】后即可解锁购买资格。"
                    buyText.text = "解锁购买资格"
                    ClickUtils.applySingleDebouncing(root) {
                        onPrivilegeClickListener(ActionType.UNLOCK)
                    }
                }

                // An owned privilege keeps the default label text replaced, dims the button to
                // half opacity and stays unclickable.
                item.isOwned == true -> {
                    buyText.text = "已购高报服务"
                    buyText.alpha = 0.5f
                }

                // A disabled privilege shows the tip block, grows to 140dp to make room for it and
                // recolors the button with a fixed color, with no click handler.
                item.isEnable != true -> {
                    tipRoot.visibility = View.VISIBLE
                    try {
                        val params = root.layoutParams as? RecyclerView.LayoutParams
                        if (params != null) {
                            params.height = getDimenPx(R.dimen.dp_140)
                            root.layoutParams = params
                        } else {
                            // No RecyclerView params yet: create default ones reflectively
                            val constructor = RecyclerView.LayoutParams::class.java.getDeclaredConstructor()
                            constructor.isAccessible = true
                            val newParams = constructor.newInstance() as RecyclerView.LayoutParams
                            newParams.height = getDimenPx(R.dimen.dp_140)
                            root.layoutParams = newParams
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugFormat(e.message)
                    }
                    buyText.setBackgroundSolidColor(Color.parseColor("#B9BDC5"))
                }

                else -> {
                    // This is reached only when the questionnaire is done, the privilege is not
                    // owned and isEnabled is true. Taps are debounced so a quick double tap sends
                    // BUY once.
                    buyText.text = "立即购买"
                    ClickUtils.applySingleDebouncing(root) {
                        onPrivilegeClickListener(ActionType.BUY)
                    }
                }
            }
        }
    }

}
