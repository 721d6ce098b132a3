/*
 * Shows a bottom dialog where the user picks an exam year and then a province for a purchase, and
 * passes the chosen pair to SkuSelectListener. bindData fills the year grid, picks a starting
 * year, prices it and calls refreshProvinceList. That method rebuilds the province adapter from
 * the selected year's inventoryList, so every year change resets the province choice. Province
 * clicks refresh the summary text, price and buy button. skuYear, skuProvince and yearPreselected
 * are set by bindData and read later by the province ordering and the buy click, so bindData must
 * run before the dialog is used.
 */
package com.melrevex.fxvip.ui.course.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.CourseSkuProvinceBean
import com.melrevex.fxvip.bean.CourseSkuYearBean
import com.melrevex.fxvip.bean.MaxUpgradationCourseBean
import com.melrevex.fxvip.bean.ProvinceBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.bean.local.product.ProductCourseDetailUIBean
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.databinding.DialogCourseSkuSelectBinding
import com.melrevex.fxvip.ui.course.adapter.CourseSkuProvinceAdapter
import com.melrevex.fxvip.ui.course.adapter.CourseSkuYearAdapter
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.CoursePriceStatus
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.viewBindingInflate
import com.melrevex.fxvip.widget.dialog.CommonDialog

/**
 * 商品购买 - 年份省份选择
 */
class CourseSkuSelectDialog(
    context: Context,
    private val listener: SkuSelectListener? = null,
    private val inventoryEnabled: Boolean = true,
    private val mDetailType: DetailType = DetailType.COURSE
) : Dialog(context, R.style.BaseDialogStyle) {

    private val binding: DialogCourseSkuSelectBinding by viewBindingInflate(DialogCourseSkuSelectBinding::inflate)

    private val grayColor by lazy {
        ContextCompat.getColor(context, R.color.color_subtitle)
    }
    private val yellowColor by lazy {
        ContextCompat.getColor(context, R.color.warning_tip_yellow)
    }
    private val liteGray by lazy {
        ContextCompat.getColor(context, R.color.color_hint)
    }
    /**
     * Left and right inset of every year and province cell; verticalDecoration is the bottom
     * inset, and the top inset is always 0.
     */
    private val horizonDecoration by lazy {
        DisplayUtil.dp2px(6f)
    }
    private val verticalDecoration by lazy {
        DisplayUtil.dp2px(6f)
    }

    // 价格字段最大宽度
    private val priceMaxWidth by lazy {
        DisplayUtil.getScreenWidth(context) - DisplayUtil.getDimensionPixelSize(context, R.dimen.dp_234)
    }

    /**
     * Slot locked earlier for an upgrade, copied from MaxUpgradationCourseBean in bindData; when
     * both are non-empty, buying a different year or province first asks for confirmation.
     */
    private var skuYear: String? = null
    private var skuProvince: String? = null
    /**
     * True only when bindData found a year equal to skuYear; it gates whether refreshProvinceList
     * puts the locked province first.
     */
    private var yearPreselected: Boolean = false

    /**
     * The fourth argument is true only when inventoryEnabled is set and the chosen province is not
     * SoldOut; null year, province or code fields arrive as empty strings.
     */
    interface SkuSelectListener {
        fun onSkuSelected(
            year: String,
            province: String,
            code: String,
            useReservation: Boolean
        )
    }

    /**
     * Both stay null until bindData runs; the province adapter is replaced on every year change.
     */
    private var yearAdapter: CourseSkuYearAdapter? = null
    private var provinceAdapter: CourseSkuProvinceAdapter? = null

    init {
        binding.scrollRoot.run {
            // Caps the scroll area at 85% of screen height minus a fixed block: on a 2000 px
            // screen where dp_188 is 564 px, the cap is 1700 − 564 = 1136 px.
            val params = layoutParams as ConstraintLayout.LayoutParams
            // 85% 的屏幕高度减去固定高度
            params.matchConstraintMaxHeight =
                (0.85f * DisplayUtil.getScreenHeight(context)).toInt() -
                        DisplayUtil.getDimensionPixel(R.dimen.dp_188)
            layoutParams = params
        }
        // 扩大关闭图标点击面积
        ViewTouchDelegateUtils.setViewDelegate(binding.ivClose)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Debounced so a double tap cannot report the selection twice. The province is checked
        // before the year, so with nothing selected (or before bindData) the province toast is the
        // one shown.
        ClickUtils.applySingleDebouncing(binding.tvBuy) {
            val provinceBean = provinceAdapter?.selectedItem ?: run {
                ToastUtils.show(context.getString(R.string.please_choose_NCEE_province))
                return@applySingleDebouncing
            }
            val yearBean = yearAdapter?.selectedItem ?: run {
                ToastUtils.show(context.getString(R.string.please_choose_NCEE_year))
                return@applySingleDebouncing
            }

            // Deferred so it can run either at once or after the user confirms in the mismatch
            // prompt below; a NullPointerException raised while it runs becomes a toast instead of
            // a crash.
            val postAction = {
                try {
                    listener?.onSkuSelected(
                        yearBean.year.orEmpty(),
                        provinceBean.province.orEmpty(),
                        provinceBean.code.orEmpty(),
                        inventoryEnabled && provinceBean.inventoryType != CourseSkuProvinceBean.InventoryType.SoldOut
                    )
                } catch (e: NullPointerException) {
                    ToastUtils.show("规格信息异常，请重新打开")
                }
            }

            // Prompts only when inventory is on, the province is not SoldOut, a locked year and
            // province both exist, and the current pick differs in either. Example: locked year A
            // with province P and selection year A with province Q shows the prompt; selection A
            // with P goes straight to postAction.
            if (inventoryEnabled && provinceBean.inventoryType != CourseSkuProvinceBean.InventoryType.SoldOut && !skuYear.isNullOrEmpty() && !skuProvince.isNullOrEmpty()
                && (skuYear != yearBean.year || skuProvince != provinceBean.province)) {
                CommonDialog.Builder(context)
                    .setMessage("系统为您检测到之前锁定名额为：【$skuYear】届【$skuProvince】，当前选择的名额与其不一致，导致不能享有老用户升级优惠价，您确定要继续购买吗？")
                    .setConfirmText("修改信息")
                    .setCancelText(SpanUtils().append("继续购买").setForegroundColor(getColor(R.color.color_text)).create())
                    .setListener(object : CommonDialog.OnListener {
                        // The confirm button ("修改信息") only closes the prompt, leaving this dialog
                        // open so the user can change the selection.
                        override fun onConfirm(dialog: Dialog) {
                            dialog.cancel()
                        }

                        // The cancel button ("继续购买") closes the prompt and then continues with the
                        // mismatched selection.
                        override fun onCancel(dialog: Dialog) {
                            dialog.cancel()
                            postAction()
                        }
                    }).show()
                // Without this return, postAction would also run before the user answers the
                // prompt.
                return@applySingleDebouncing
            }

            postAction()
        }
        binding.tvReservationTip.text = if (!inventoryEnabled) {
            context.getString(R.string.reservation_tip)
        } else {
            context.getString(R.string.reservation_tip_inventory)
        }
        // COURSE gets its own button selector; PRODUCT, GOODS and BUNDLE share the red one, and
        // any other type keeps the layout's background.
        when (mDetailType) {
            DetailType.COURSE -> {
                binding.tvBuy.setBackgroundResource(R.drawable.selector_sku_button)
            }
            DetailType.PRODUCT -> {
                binding.tvBuy.setBackgroundResource(R.drawable.selector_sku_button_red)
            }
            DetailType.GOODS, DetailType.BUNDLE -> {
                binding.tvBuy.setBackgroundResource(R.drawable.selector_sku_button_red)
            }
            else -> {}
        }
    }

    fun bindData(
        productDetail: ProductCourseDetailUIBean?,
        data: List<CourseSkuYearBean>,
        nceeInfo: UserNCEEInfoBean?,
        localProvince: ProvinceBean.Province?,
        skuSelection: MaxUpgradationCourseBean? = null
    ) {
        // Reset on each bind so a match from an earlier bindData call cannot carry over.
        yearPreselected = false
        skuProvince = skuSelection?.skuProvince
        skuYear = skuSelection?.skuYear
        binding.tvProductName.text =
            "选择" + (productDetail?.title ?: "") + "的年份和省份"
        binding.ivCourseCover.loadWithDefaults(productDetail?.getFirstCover())
        binding.rcvYear.run {
            // Guard keeps repeated bindData calls from stacking one more inset decoration each
            // time.
            if (itemDecorationCount == 0) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.set(
                            horizonDecoration,
                            0,
                            horizonDecoration,
                            verticalDecoration
                        )
                    }
                })
            }
        }
        // Up to 3 years fit one 3-column row; from 4 years on the grid uses 4 columns, so 5 years
        // fill rows of 4 and 1.
        binding.rcvYear.layoutManager = if (data.size > 3) {
            GridLayoutManager(binding.rcvYear.context, 4)
        } else {
            GridLayoutManager(binding.rcvYear.context, 3)
        }
        // Without a locked year, the match is the user's exam year from nceeInfo; with one, only
        // the locked year can match, and that sets yearPreselected. With no match the first item
        // is used, so data must be non-empty or data[0] throws.
        val targetYearBean = data.firstOrNull {
            if (skuYear.isNullOrEmpty()) {
                it.year == nceeInfo?.year
            } else {
                if (skuYear == it.year) {
                    yearPreselected = true
                    true
                } else false
            }
        } ?: data[0]
        yearAdapter = CourseSkuYearAdapter(data.toMutableList(), targetYearBean).apply {
            // Taps on the already selected year do nothing. The old position is read before
            // selectedItem changes so both cells can be redrawn. The price is shown without a
            // province, and the province list is rebuilt because its contents come from the new
            // year.
            setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data[position] as CourseSkuYearBean
                if (selectedItem == bean) {
                    return@setOnItemClickListener
                }
                val oldSelectPos =
                    if (selectedItem != null) adapter.data.indexOf(selectedItem) else -1
                selectedItem = bean
                updatePrice(selectedItem, null)
                adapter.notifyItemChanged(position)
                if (oldSelectPos != -1) {
                    adapter.notifyItemChanged(oldSelectPos)
                }
                refreshProvinceList(nceeInfo, localProvince)
            }
        }
        binding.rcvYear.adapter = yearAdapter
        // Prices the starting year before any province exists; refreshProvinceList then reprices
        // through refreshSelectionText once a province may be preselected.
        updatePrice(targetYearBean, null)
        refreshProvinceList(nceeInfo, localProvince)
    }

    /**
     * 更新按钮样式及文字
     */
    private fun updateBuyButton(isInvalid: Boolean) {
        val okTv = binding.tvBuy
        val provinceBn =
            provinceAdapter?.selectedItem ?: run {
                // Each branch sets the tip visibility itself, because a previous call may have
                // left the reservation layout showing.
                setBuyButtonEnabled(true)
                if (!isInvalid && inventoryEnabled) {
                    binding.llReservationTip.visibility = View.GONE
                    okTv.text = okTv.context.getString(R.string.dialog_confirm)
                } else {
                    showReservedLayout()
                    okTv.text = "提交预约登记"
                }
                return
            }
        when (provinceBn.inventoryType) {
            CourseSkuProvinceBean.InventoryType.SoldOut -> {
                // 售罄时走预约登记
                showReservedLayout()
                okTv.text = "提交预约登记"
                setBuyButtonEnabled(true)
            }
            CourseSkuProvinceBean.InventoryType.StopSale -> {
                okTv.text = "招生已满"
                setBuyButtonEnabled(false)
                binding.llReservationTip.visibility = View.GONE
            }
            else -> {
                if (!inventoryEnabled) {
                    showReservedLayout()
                    okTv.text = "提交预约登记"
                    setBuyButtonEnabled(true)
                } else {
                    setBuyButtonEnabled(true)
                    binding.llReservationTip.visibility = View.GONE
                    okTv.text = okTv.context.getString(R.string.dialog_confirm)
                }
            }
        }
    }

    private fun showReservedLayout() {
        binding.llReservationTip.visibility = View.VISIBLE
        binding.tvReservationTip.isSelected = true
    }

    private fun setBuyButtonEnabled(enable: Boolean) {
        binding.tvBuy.isEnabled = enable
    }

    /**
     * Builds a new province adapter from the selected year's inventoryList, moves one preferred
     * province to the front and preselects it when it can still be sold.
     */
    private fun refreshProvinceList(
        nceeInfo: UserNCEEInfoBean?,
        localProvince: ProvinceBean.Province?
    ) {
        binding.rcvProvince.run {
            if (itemDecorationCount == 0) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.set(
                            horizonDecoration,
                            0,
                            horizonDecoration,
                            verticalDecoration
                        )
                    }
                })
            }
        }
        binding.rcvProvince.layoutManager = GridLayoutManager(binding.rcvProvince.context, 3)
        // 提示匹配省份项
        var targetBean: CourseSkuProvinceBean? = null
        // A copy, so the reordering below does not change the year bean's own list; with no year
        // selected or no list, the copy is empty.
        val provinceData = ArrayList<CourseSkuProvinceBean>()
        provinceData.addAll(
            yearAdapter?.selectedItem?.inventoryList?.toList() ?: arrayListOf()
        )
        val thisYear = yearAdapter?.selectedItem?.year
        // Stays true only if every province is SoldOut. An empty list also leaves it true, so the
        // button then offers a reservation.
        var allSoldOut = true
        provinceData.forEach { bean ->
            /**
            锁定名额与当前年份一致时优先展示锁定的省份，
            否则优先展示高考省份，其次为定位省份
             */
            if (yearPreselected && (thisYear == skuYear) && !skuProvince.isNullOrEmpty()) {
                if (bean.province == skuProvince) {
                    targetBean = bean
                }
                bean.isTargetProvince(localProvince?.province, true)
            } else {
                // An exam-province match always replaces the current target, while a
                // located-province match is used only if nothing is targeted yet. Example: list
                // [A, B] with located A and exam B targets A first, then B.
                if (bean.isTargetProvince(nceeInfo?.province, false)) {
                    targetBean = bean
                }
                if (bean.isTargetProvince(localProvince?.province, true) && targetBean == null) {
                    targetBean = bean
                }
            }
            if (allSoldOut) {
                allSoldOut =
                    bean.inventoryType == CourseSkuProvinceBean.InventoryType.SoldOut
            }
        }
        // The target is moved to index 0 even when it is SoldOut or StopSale, but such a province
        // is not passed to the adapter as the initial selection.
        targetBean?.let {
            provinceData.remove(it)
            provinceData.add(0, it)
            if (it.inventoryType == CourseSkuProvinceBean.InventoryType.SoldOut || it.inventoryType == CourseSkuProvinceBean.InventoryType.StopSale) {
                targetBean = null
            }
        }
        provinceAdapter = CourseSkuProvinceAdapter(
            provinceData.toMutableList(),
            targetBean,
            inventoryEnabled
        ).apply {
            // StopSale provinces cannot be picked. After a change, the summary text and price are
            // refreshed, and the button is updated with isInvalid false because a province is now
            // selected.
            setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data[position] as CourseSkuProvinceBean
                if (selectedItem == bean) {
                    return@setOnItemClickListener
                }
                // 不可选
                if (bean.inventoryType == CourseSkuProvinceBean.InventoryType.StopSale) return@setOnItemClickListener
                val oldSelectPos =
                    if (selectedItem != null) adapter.data.indexOf(selectedItem) else -1
                selectedItem = adapter.data[position] as CourseSkuProvinceBean
                adapter.notifyItemChanged(position)
                if (oldSelectPos != -1) {
                    adapter.notifyItemChanged(oldSelectPos)
                }
                refreshSelectionText()
                updateBuyButton(false)
            }
        }
        binding.rcvProvince.adapter = provinceAdapter
        // Shows the initial year and province and the matching price; allSoldOut decides the
        // button state when no province was preselected.
        refreshSelectionText()
        updateBuyButton(allSoldOut)
    }

    /**
     * The first parameter is the selected year bean. CoursePriceHelper picks the status. Upgrade
     * shows the province's differFromPrice, which is empty when called after a year tap with no
     * province. PromotionPrice is a subtype check, so the status object itself is passed on. Any
     * status not listed is shown as Normal.
     */
    private fun updatePrice(
        nceeInfo: CourseSkuYearBean?,
        selectedItem: CourseSkuProvinceBean?
    ) {

        when (val status = CoursePriceHelper.skuStatus(nceeInfo, selectedItem)) {
            CoursePriceStatus.Upgrade -> {
                binding.normaPrice.bindPrice(
                    ProductPriceUIBean(
                        type = CoursePriceStatus.Upgrade,
                        price = selectedItem?.differFromPrice ?: ""
                    )
                )
            }
            CoursePriceStatus.Coupon -> {
                binding.normaPrice.bindPrice(
                    ProductPriceUIBean(
                        type = CoursePriceStatus.Coupon,
                        price = (nceeInfo?.couponDiscountPrice?.toString() ?: "")
                    )
                )
            }
            is CoursePriceStatus.PromotionPrice -> {
                binding.normaPrice.bindPrice(
                    ProductPriceUIBean(
                        type = status,
                        price = (nceeInfo?.price?.toString() ?: ""),
                        strikePrice = nceeInfo?.strikethroughPrice
                    )
                )
            }
            CoursePriceStatus.Strikethrough -> {
                binding.normaPrice.bindPrice(
                    ProductPriceUIBean(
                        type = CoursePriceStatus.Strikethrough,
                        price = (nceeInfo?.price?.toString() ?: ""),
                        strikePrice = nceeInfo?.strikethroughPrice
                    )
                )
            }
            else -> {
                binding.normaPrice.bindPrice(
                    ProductPriceUIBean(
                        type = CoursePriceStatus.Normal,
                        price = (nceeInfo?.price?.toString() ?: "")
                    )
                )
            }
        }
    }

    /**
     * Builds the text as the year followed by "届 " and then the province name if one is chosen,
     * and then reprices for the current pair, so each caller also gets a price update.
     */
    private fun refreshSelectionText() {
        val selectionText = SpannableStringBuilder()
        yearAdapter?.run {
            selectedItem?.let {
                selectionText.append(it.year + "届 ")
            }
        }
        val finalText = SpannedString(selectionText)
        val province = provinceAdapter?.selectedItem
        if (province != null) {
            binding.tvNceeYear.text = SpannedString(SpannableStringBuilder().apply {
                append(finalText)
                append("${province.province}")
            })
        } else {
            binding.tvNceeYear.text = finalText
        }
        val curYear = yearAdapter?.selectedItem
        val curProvince = provinceAdapter?.selectedItem
        updatePrice(curYear, curProvince)
    }

    /**
     * Registered only after the window is shown and unregistered before cancel or dismiss, keeping
     * AppGrayModeManager's list matched to visible dialogs.
     */
    override fun show() {
        super.show()
        AppGrayModeManager.registerDialog(this)
    }


    override fun cancel() {
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    override fun dismiss() {
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens at the bottom with the dialog's slide style. It is as wide as the screen, its
        // height follows the content, and the back key can cancel it.
        window?.run {
            // 设置宽度为屏宽、靠近屏幕底部。
            setGravity(Gravity.BOTTOM)
            // 设置弹出动画
            setWindowAnimations(R.style.SelectSubjectDialogStyle)
            setCancelable(true)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}
