/*
 * Shows a popup that slides in from the bottom and lists usable and unusable coupons, and lets the
 * user pick one usable coupon in two steps. A tap on the usable list goes through selectCoupon,
 * which records a pending uuid and posts it on RxBus under eventRefreshConfirmOrder. The popup
 * then waits for one of two events. eventCloseCouponChoose commits the pending choice to the
 * adapter and dismisses the popup, while eventRestoreCouponChoose resets the adapter to the last
 * committed uuid. selectedUuid, pendingUuid and hasPendingChange carry the state between these
 * steps, and further taps are ignored while a change is pending.
 */
package com.melrevex.fxvip.widget.dialog

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.baserx.RxBus
import com.melrevex.common.baserx.RxManager
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonwidget.basepopup.BasePopupWindow
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.DiscountBean
import com.melrevex.fxvip.databinding.PopupChooseDiscountBinding
import com.melrevex.fxvip.ui.mine.adapter.MyCouponListAdapter
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.NormalTitleBar
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration

/**
 * 选择优惠券弹窗
 *
 */
class ChooseCouponPopup constructor(mContext: Activity, usableList: List<DiscountBean>?, unusableList: List<DiscountBean>?) :
    BasePopupWindow(mContext) {
    /**
     * Holds the Activity passed to the constructor and is used for resources and layout managers.
     */
    private var context: Context
    private lateinit var binding: PopupChooseDiscountBinding
    // Declared for ChooseCouponPopup_ViewBinding; the popup binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mClickToDismiss: FrameLayout? = null
    @JvmField var mNormalBar: NormalTitleBar? = null
    @JvmField var mTvNoUse: TextView? = null
    @JvmField var mTvUseNum: TextView? = null
    @JvmField var mTvHasGetNum: TextView? = null
    @JvmField var mRecCanUseDiscount: RecyclerView? = null
    @JvmField var mRecNoUseDiscount: RecyclerView? = null
    @JvmField var mNestedScrollView: NestedScrollView? = null
    @JvmField var mNotUsableView: View? = null
    @JvmField var mTvNoCoupon: TextView? = null
    /**
     * These are copies of the constructor lists, and a null list becomes an empty one.
     */
    private val usableCoupons = mutableListOf<DiscountBean>()
    private val unusableCoupons = mutableListOf<DiscountBean>()
    /**
     * Last committed coupon uuid, which revertSelection restores; null means no coupon is chosen.
     */
    private var selectedUuid: String? = null
    /**
     * Uuid that has been posted but not yet committed; null here stands for deselection.
     */
    private var pendingUuid: String? = null
    /**
     * True from a post until a commit or revert, and while it is true selectCoupon returns at
     * once.
     */
    private var hasPendingChange = false

    /**
     * Receives the close and restore events; it is set to null on dismiss so its handlers cannot
     * run again.
     */
    private var rxManager: RxManager? = RxManager()
    /**
     * Stays null when there are no usable coupons, so commit and revert then only reset the
     * fields.
     */
    private var couponAdapter: MyCouponListAdapter? = null

    init {
        setDismissWhenTouchOutside(true)
        this.context = mContext
        binding = PopupChooseDiscountBinding.bind(contentView)
        usableCoupons.clear()
        unusableCoupons.clear()
        usableCoupons.addAll(usableList ?: emptyList())
        unusableCoupons.addAll(unusableList ?: emptyList())
        
        // 根据data中的选中状态设置初始值
        val selectedCoupon = usableCoupons.find { it.isSelected }
        // Takes the first usable coupon flagged isSelected; if none is flagged, selectedUuid stays
        // null.
        selectedUuid = selectedCoupon?.received_uuid
        
        // 注册RxBus监听
        rxManager?.subscribeEvent<Any?>(AppConstant.eventCloseCouponChoose) {
            // 确认选中，应用提交的更改
            commitPendingSelection()
            // 关闭弹窗
            dismiss()
        }
        // Both handlers are registered before initViews, and both act on couponAdapter, which
        // initViews creates.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRestoreCouponChoose) {
            // 取消选中，恢复到之前的状态
            revertSelection()
        }
        
        initViews()
    }

    override fun onCreatePopupView(): View {
        return createPopupById(R.layout.popup_choose_discount)
    }

    override fun getAnimationView(): View? {
        return null
    }

    /**
     * Returns null; outside touches still dismiss because of setDismissWhenTouchOutside(true) in
     * init.
     */
    override fun getClickToDismissView(): View? {
        return null
    }

    private fun initViews() {
        binding.toolbar.run {
            expandToStatusBar()
            setToolbarBackgroundColor(getColor(R.color.white))
            setBackClickListener {
                dismiss()
            }
            setTitleTxt(this@ChooseCouponPopup.context.resources.getString(R.string.choose_discount))
        }
        // Only the usable list gets a click listener and is stored in couponAdapter, so only its
        // rows can change the selection.
        if (usableCoupons.size > 0) {
            binding.rlUsable.visibility = View.VISIBLE
            binding.tvUseNum.text = "${context.resources.getString(R.string.can_use_discount)}" + "(${usableCoupons.size})"
            binding.recCanUseDiscount.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(this@ChooseCouponPopup.context)
                // The itemDecorationCount check keeps the list to a single spacing decoration.
                if (itemDecorationCount == 0) {
                    addItemDecoration(NormalLinearItemDecoration(bottom = DisplayUtil.getDimensionPixelSize(R.dimen.dp_12)))
                }
                couponAdapter = MyCouponListAdapter(
                        usableCoupons,
                        true,
                        1,
                        object : MyCouponListAdapter.OnItemClickListener {
                            override fun onItemClick(mode: Int, item: DiscountBean) {
                            }

                            override fun onSelectChanged(item: DiscountBean, isChecked: Boolean) {
                                selectCoupon(item, isChecked)
                            }
                        }
                )
                adapter = couponAdapter
            }
        } else {
            binding.rlUsable.visibility = View.GONE
        }
        if (unusableCoupons.size > 0) {
            binding.rlNotUsable.visibility = View.VISIBLE
            binding.tvHasGetNum.text = "${context.resources.getString(R.string.useless_discount)}" + "(${unusableCoupons.size})"
            binding.recNoUseDiscount.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(this@ChooseCouponPopup.context)
                adapter = MyCouponListAdapter(
                        unusableCoupons,
                        true,
                        0
                )
                if (itemDecorationCount == 0) {
                    addItemDecoration(NormalLinearItemDecoration(bottom = DisplayUtil.getDimensionPixelSize(R.dimen.dp_12)))
                }
            }
        } else {
            binding.rlNotUsable.visibility = View.GONE
        }
        // When both sections are hidden, both lists were empty. The empty view then gets a top
        // margin of 15% of the screen height, so a 2000 px screen gives 300 px.
        if (binding.rlNotUsable.visibility == View.GONE && binding.rlUsable.visibility == View.GONE) {
            binding.emptyView.visibility = View.VISIBLE
            try {
                if (binding.emptyView.layoutParams is LinearLayout.LayoutParams) {
                    val layoutParams: LinearLayout.LayoutParams = binding.emptyView.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = (DisplayUtil.getScreenHeight(getContext()) * 0.15f).toInt()
                    binding.emptyView.layoutParams = layoutParams
                } else {
                    // When the empty view's params are not LinearLayout params, a new
                    // LinearLayout.LayoutParams is built through its declared no-arg constructor
                    // made accessible. Any exception here is logged and the margin stays as it
                    // was.
                    val layoutParams: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams::class.java.getDeclaredConstructor().run {
                            isAccessible = true
                            newInstance()
                        }
                    layoutParams.topMargin = (DisplayUtil.getScreenHeight(getContext()) * 0.15f).toInt()
                    binding.emptyView.layoutParams = layoutParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
            binding.emptyView.setEmptyTip(getContext().getString(R.string.none_coupon_yet))
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    /**
     * 选中优惠券
     * @param discountBean 选中的优惠券
     * @param isSelect 是否选中
     */
    private fun selectCoupon(discountBean: DiscountBean, isSelect: Boolean) {
        // 如果已经有未确认的更改，忽略新的选择
        if (hasPendingChange) return
        
        // Unchecking a row means no coupon, so the new target is null.
        val newSelectedUuid = if (isSelect) discountBean.received_uuid else null
        
        // 确保当前选择的优惠券是真实被选中的
        val currentSelectedUuid = couponAdapter?.getSelectedUuid() ?: selectedUuid
        
        // 如果选择状态没有变化，不处理
        if (newSelectedUuid == currentSelectedUuid) {
            return
        }
        
        // 保存当前的选择状态（用于后续恢复）
        selectedUuid = currentSelectedUuid
        // 设置待提交的更改
        pendingUuid = newSelectedUuid
        hasPendingChange = true
        
        // Example: with A committed and B checked, new is "B" and current is "A". selectedUuid
        // keeps "A" for a revert, pendingUuid becomes "B", and "B" is posted.
        postSelectedCoupon(newSelectedUuid)
    }
    
    /**
     * 确认选择，提交待提交的更改
     */
    private fun commitPendingSelection() {
        // Without a pending change, the close event only dismisses the popup.
        if (!hasPendingChange) return
        
        // 应用待提交的选择
        couponAdapter?.applySelection(pendingUuid)
        // The pending uuid becomes the committed one, so a later revert returns to it.
        selectedUuid = pendingUuid
        
        // 清除待提交状态
        pendingUuid = null
        hasPendingChange = false
    }
    
    /**
     * 恢复选择，取消之前的更改
     */
    private fun revertSelection() {
        // 恢复到之前的状态
        couponAdapter?.resetSelection(selectedUuid)
        
        // 清除待提交的更改
        pendingUuid = null
        // Clearing the flag lets selectCoupon accept taps again, and selectedUuid keeps the
        // committed value.
        hasPendingChange = false
    }

    private fun postSelectedCoupon(received_uuid: String?) {
        // A null uuid is posted as an empty string, so deselection still sends a String.
        RxBus.getInstance().postEventWithName(AppConstant.eventRefreshConfirmOrder, received_uuid ?: "")
    }

    override fun dismiss() {
        // Subscriptions are cleared only while the popup is showing; rxManager is then nulled so
        // the safe calls skip it afterwards.
        if (isShowing()) {
            rxManager?.clear()
            rxManager = null
        }
        super.dismiss()
    }

    override fun initShowAnimation(): Animation? {
        return null
    }

    override fun initShowAnimator(): Animator {
        // Showing uses the base class's default slide-from-bottom animator set.
        return getDefaultSlideFromBottomAnimationSet()
    }
}
