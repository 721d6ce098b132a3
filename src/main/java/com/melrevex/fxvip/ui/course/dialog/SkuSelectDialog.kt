/*
 * A bottom-sheet dialog where the user picks one SKU for each product, optionally sets a quantity,
 * and then buys, adds to the cart or edits a cart SKU. The caller uses showWithData, which stores
 * the settings and the sanitized quantity limits, requests the show, and then fills the shared
 * products list. onViewCreated wires the adapter, the Compose stepper and the buttons, and
 * onResume hands products to the adapter. Each SKU change reported by the adapter goes through
 * refreshSelection, which rebuilds the cover, the selection text, the total price and the button
 * label from products. Confirming sends the selected SKUs and the quantity to the listener only
 * when every product has a selection.
 */
package com.melrevex.fxvip.ui.course.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimenPixelSize
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.local.PriceViewConfig
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuAttributeMapBean
import com.melrevex.fxvip.bean.local.product.sku.SkuSingleProductUIBean
import com.melrevex.fxvip.databinding.DialogSkuSelectBinding
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import com.melrevex.fxvip.ui.course.adapter.SkuDialogProductAdapter
import com.melrevex.fxvip.utils.CoursePriceStatus
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.widget.compose.CartNumberStepper
import com.melrevex.fxvip.widget.compose.CartNumberStepperDefaults
import com.melrevex.fxvip.widget.compose.CartNumberStepperLimit
import com.melrevex.fxvip.widget.dialog.BaseBottomDialogFragment

/**
 * The listener receives the confirm result. detailType decides the cover height and whether the
 * distribution tip is shown.
 */
class SkuSelectDialog(
    listener: OnConfirmSkuListener? = null,
    mDetailType: DetailType,
) : BaseBottomDialogFragment(R.layout.dialog_sku_select) {
    private val listener: OnConfirmSkuListener? = listener
    private val detailType: DetailType = mDetailType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This re-syncs the views on every resume. With an empty products list, all() is true, so the
     * button stays enabled, and refreshSelection receives nulls.
     */
    override fun onResume() {
        super.onResume()
        // 任一商品没有可选SKU时禁用确认按钮
        binding.tvBuy.isEnabled = products.all { it.availableSku.isNotEmpty() }
        binding.composeCartNumberStepper.isVisible = cartStepperVisible
        val adapter = binding.rcvProduct.adapter
        if (adapter is SkuDialogProductAdapter) {
            adapter.setNewData(products)
        }
        refreshSelection(products.getOrNull(0), products.getOrNull(0)?.selectedSku)
    }

    /**
     * The label becomes the select prompt while any product lacks selectedSku. Otherwise
     * confirmAction picks the label, which includes the case where products is empty.
     */
    private fun updateConfirmButton() = with(binding) {
        val hasUnselected = products.firstOrNull { it.selectedSku == null }
        tvBuy.text = when {
            hasUnselected != null -> getString(R.string.please_select_sku_tip)
            else -> when (confirmAction) {
                ConfirmAction.BUY -> getString(R.string.go_checkout)
                ConfirmAction.ADD_CART -> "加入购物车"
                ConfirmAction.EDIT_CART_SKU -> getString(R.string.confirm_with_space)
            }
        }
    }

    companion object {

        /**
         * These bounds, 1 to 999, are used when the caller passes no quantity limits or invalid
         * ones.
         */
        private const val defaultMinQuantity: Int = 1
        private const val defaultMaxQuantity: Int = 999
    }

    /**
     * The selected SKUs arrive in the same order as products. ADD_CART and EDIT_CART_SKU both
     * route to onAddToCart.
     */
    interface OnConfirmSkuListener {
        fun onBuy(products: List<ProductSkuAttributeMapBean>, quantity: Int)

        /** 加入购物车或修改SKU */
        fun onAddToCart(products: List<ProductSkuAttributeMapBean>, quantity: Int)
    }

    enum class ConfirmAction {
        /** 直接购买 */
        BUY,

        /** 加入购物车 */
        ADD_CART,

        /** 修改购物车中已有商品的SKU */
        EDIT_CART_SKU,
    }

    private val binding: DialogSkuSelectBinding by FragmentViewBindingDelegate(DialogSkuSelectBinding::class.java)

    /**
     * This is built lazily on first use and then reused by every call to bindPriceWithConfig in
     * updateTotalPrice.
     */
    private val priceViewConfig: PriceViewConfig by lazy {
        PriceViewConfig(
            childSpacing = dimenPixelSize(R.dimen.dp_12),
            leadingLabelPriceSpacing = dimenPixelSize(R.dimen.dp_6)
        )
    }

    //课程封面高度为90dp
    private val productCoverHeight: Int = dimenPixelSize(R.dimen.dp_90)
    private val courseCoverHeight: Int = dimenPixelSize(R.dimen.dp_90)
    /**
     * This is read once in onViewCreated for GOODS and BUNDLE, so it has to be set before the view
     * is created.
     */
    var distributionTip: String? = null
    /**
     * Set by showWithData, this is the first choice in pickCoverImage, so when it is non-blank,
     * SKU images never replace it.
     */
    private var fallbackImage: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GOODS and BUNDLE show the distribution tip, PRODUCT hides it, and other types keep the
        // layout's defaults. When resizing the cover fails, the exception is only logged and the
        // cover keeps its size.
        when (detailType) {
            DetailType.GOODS, DetailType.BUNDLE -> binding.ivCourseCover.apply {
                try {
                    layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        height = courseCoverHeight
                    } ?: ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                        .apply {
                            isAccessible = true
                        }.newInstance().apply {
                            height = courseCoverHeight
                        })
                } catch (e: Exception) {
                    LogUtils.logDebugFormat(e.message)
                }
                binding.tvDistributionTip.apply {
                    visibility = View.VISIBLE
                }
                binding.tvDistributionTip.text = distributionTip
            }

            DetailType.PRODUCT -> binding.ivCourseCover.apply {
                try {
                    layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        height = productCoverHeight
                    } ?: ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                        .apply {
                            isAccessible = true
                        }.newInstance().apply {
                            height = productCoverHeight
                        })
                } catch (e: Exception) {
                    LogUtils.logDebugFormat(e.message)
                }
                binding.tvDistributionTip.apply {
                    visibility = View.GONE
                }
            }
            else -> {}
        }
        (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).let {
            it.matchConstraintMaxHeight = maxRecyclerHeight
            binding.scrollView.layoutParams = it
        }

        // 购物车加减步进器（Compose）
        binding.composeCartNumberStepper.apply {
            // The composition is disposed together with the fragment's view lifecycle, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FxwlAppTheme {
                    // The stepper reads Compose state, so values set in showWithData trigger
                    // recomposition. onValueChange writes quantity, which the confirm click later
                    // sends to the listener.
                    CartNumberStepper(
                        value = quantity,
                        onValueChange = { quantity = it },
                        min = minQuantity,
                        max = maxQuantity,
                        enabled = cartStepperVisible,
                        onLimitReached = { limit, count ->
                            when (limit) {
                                CartNumberStepperLimit.MIN -> ToastUtils.showToast("最少购买 $count 件")
                                CartNumberStepperLimit.MAX -> ToastUtils.showToast("最多购买 $count 件")
                            }
                        },
                        style = CartNumberStepperDefaults.skuDialogStyle(),
                    )
                }
            }
        }

        with(binding.rcvProduct) {
            layoutManager = LinearLayoutManager(context)
            // The adapter starts out empty and is filled in onResume. Each selection change,
            // including a possibly null sku, refreshes the whole summary.
            adapter = SkuDialogProductAdapter(mutableListOf(), object : SkuDialogProductAdapter.OnSkuSelectionChangedListener {
                override fun onSkuSelectionChanged(
                    product: SkuSingleProductUIBean,
                    sku: ProductSkuAttributeMapBean?,
                ) {
                    refreshSelection(product, sku)
                }
            })
        }
        ClickUtils.applySingleDebouncing(binding.ivClose) {
            dismiss()
        }

        // The confirm click checks products in list order, and the first product without a SKU
        // determines the toast.
        ClickUtils.applySingleDebouncing(binding.tvBuy) {
            val hasUnselected = products.firstOrNull { it.selectedSku == null }
            if (hasUnselected != null) {
                // 有 SKU 类型未选中：提示用户「请选择 + 未选类型名」
                val unSelectSkuTypeName = hasUnselected.unSelectSkuTypeList.joinToString(" ")
                // For example, a product named A with the unselected types Color and Size gives
                // "请选择A Color Size".
                val productTitle = hasUnselected.productName
                val tip = if (!productTitle.isNullOrEmpty()) {
                    "请选择$productTitle $unSelectSkuTypeName"
                } else {
                    "请选择 $unSelectSkuTypeName"
                }
                ToastUtils.showToast(tip)
            } else {
                // The check above passed, so mapNotNull drops nothing here and the result has one
                // SKU per product.
                val selectedSkus = products.mapNotNull { it.selectedSku }
                when (confirmAction) {
                    ConfirmAction.BUY -> {
                        listener?.onBuy(selectedSkus, quantity)
                    }

                    ConfirmAction.ADD_CART,
                    ConfirmAction.EDIT_CART_SKU -> {
                        listener?.onAddToCart(selectedSkus, quantity)
                    }
                }
                // The dialog dismisses only after a successful confirm. When a selection is
                // missing, the toast shows and the dialog stays open.
                dismiss()
            }
        }
    }

    /**
     * The price is rebound only when products is non-empty and every product has a SKU; otherwise
     * the last shown price stays. A null price counts as 0. Strike prices sum only the non-null
     * values and become "" when there are none or the sum is not positive. For example, prices 100
     * and 250 with strikes 120 and null give price "350" and strike "120".
     */
    private fun updateTotalPrice() = with(binding) {
        val chosen = products.mapNotNull { it.selectedSku }
        if (chosen.isNullOrEmpty().not() && chosen.size == products.size) {
            val totalPrice = chosen.sumOf { it.price ?: 0L }
            val totalStrike = chosen.mapNotNull { it.strikePrice }.takeIf { it.isNotEmpty() }?.sum()
            normalPrice.bindPriceWithConfig(
                ProductPriceUIBean(
                    type = chosen.firstOrNull()?.priceType ?: CoursePriceStatus.Normal,
                    price = totalPrice.toString(),
                    strikePrice = totalStrike?.takeIf { it > 0 }?.toString() ?: ""
                ), priceViewConfig
            )
        }
    }

    /**
     * This is called from onResume and from the adapter callback. A null cover leaves the
     * currently loaded image in place.
     */
    private fun refreshSelection(product: SkuSingleProductUIBean?, sku: ProductSkuAttributeMapBean?) {
        // 封面优先级：弹窗入参兜底(fallbackImage) -> 当前SKU -> 当前商品的默认图 -> 任一已选SKU的图片 -> 任一商品的默认图。
        // 多商品 bundle 场景下，当用户选中某商品的SKU时，把整个封面切到该SKU图；未选SKU时回落至默认图。
        val targetCover = pickCoverImage(sku, product)
        if (targetCover != null) {
            binding.ivCourseCover.loadWithDefaults(targetCover)
        }
        updateSkuText()
        updateTotalPrice()
        updateConfirmButton()
    }

    /**
     * Each selected SKU's attribute values are joined with spaces in the map's iteration order,
     * and products are joined with "; ". For example, Red L and Spring give "Red L; Spring".
     */
    private fun updateSkuText() = with(binding) {
        val selectedNames = products.mapNotNull { it.selectedSku?.let{ sku->sku.attributes.values.joinToString(" ") } }
        if (selectedNames.isNotEmpty()) {
            tvCurrentSelection.text = selectedNames.joinToString("; ")
        } else {
            tvCurrentSelection.text = getString(R.string.please_select_sku_tip)
        }
    }

    /**
     * 当前最大可选数量
     */
    private var maxQuantity by mutableStateOf(defaultMaxQuantity)

    /**
     * 当前选择的数量
     */
    private var quantity by mutableStateOf(defaultMinQuantity)
    /**
     * This is the stepper's lower bound, always at least 1 after sanitizeMinQuantity.
     */
    private var minQuantity by mutableStateOf(defaultMinQuantity)
    /**
     * This controls both the stepper's visibility in onResume and its enabled flag.
     */
    private var cartStepperVisible by mutableStateOf(false)
    /**
     * This is a plain field, not Compose state. It is read when the button label is built and when
     * confirm is clicked.
     */
    private var confirmAction: ConfirmAction = ConfirmAction.BUY

    /**
     * The value is computed once as 85% of the screen width minus dp_150. For example, a width of
     * 1080 px with dp_150 at 450 px gives 918 − 450 = 468.
     */
    private val maxRecyclerHeight by lazy {
        val displayWidth = DisplayUtil.getScreenWidth(context)
        val maxHeight = (displayWidth * 0.85f - dimenPixelSize(R.dimen.dp_150)).toInt()
        maxHeight
    }

    /**
     * showWithData clears and refills this list, and onResume, the price, text, button and cover
     * logic all read from it.
     */
    private val products: ArrayList<SkuSingleProductUIBean> = arrayListOf()

    /**
     * @param cartStepperVisible 是否显示底部购物车加减步进器
     * @param initialMinQuantity 步进器下限，缺省取 [defaultMinQuantity]，即1
     */
    fun showWithData(
        fm: FragmentManager,
        tag: String,
        data: List<SkuSingleProductUIBean>,
        fallbackImage: String? = null,
        cartStepperVisible: Boolean = false,
        confirmAction: ConfirmAction = ConfirmAction.BUY,
        initialMinQuantity: Int? = null,
        initialMaxQuantity: Int? = null,
        initialQuantity: Int? = null,
    ) {
        this.fallbackImage = fallbackImage
        this.cartStepperVisible = cartStepperVisible
        this.confirmAction = confirmAction
        // The minimum is sanitized first because the maximum and the clamp depend on it. For
        // example, min null, max 0 and quantity 1200 give 1, 999 and 999.
        val safeMinQuantity = sanitizeMinQuantity(initialMinQuantity)
        minQuantity = safeMinQuantity
        maxQuantity = sanitizeMaxQuantity(initialMaxQuantity, safeMinQuantity)
        quantity = clampQuantity(initialQuantity, minQuantity, maxQuantity)
        // The products list is filled after show is requested. The show transaction runs later, so
        // the list is in place once the fragment reaches onResume.
        super.show(fm, tag)
        products.clear()
        products.addAll(data)
    }

    /**
     * A null value falls back to the minimum. For example, 0 with limits 1 to 999 becomes 1.
     */
    private fun clampQuantity(value: Int?, minLimit: Int, maxLimit: Int): Int {
        return value?.coerceIn(minLimit, maxLimit) ?: minLimit
    }

    /**
     * Zero, negative and null values all become 1.
     */
    private fun sanitizeMinQuantity(value: Int?): Int {
        return value?.takeIf { it > 0 } ?: defaultMinQuantity
    }

    /**
     * A maximum below the minimum is rejected. The default rises to the minimum when needed, so a
     * minimum of 1200 gives a maximum of 1200.
     */
    private fun sanitizeMaxQuantity(value: Int?, minLimit: Int): Int {
        return value?.takeIf { it >= minLimit } ?: defaultMaxQuantity.coerceAtLeast(minLimit)
    }

    /**
     * 按 fallback -> 当前SKU -> 当前商品的默认图 -> 任一已选商品的SKU -> 任一商品的默认图 的优先级解析封面图。
     */
    private fun pickCoverImage(
        selectedSku: ProductSkuAttributeMapBean?,
        selectedProduct: SkuSingleProductUIBean?,
    ): String? {
        // This takes the first product in list order whose selected SKU has a non-blank image.
        val selectedSkuImage = products
            .firstOrNull { !it.selectedSku?.image.isNullOrBlank() }
            ?.selectedSku?.image
        val anyDefaultImage = products
            .firstOrNull { !it.defaultProductImage.isNullOrBlank() }
            ?.defaultProductImage
        // Blank strings are skipped like nulls, so an empty image falls through to the next
        // choice. The result is null only when all five are blank.
        return listOf(
            fallbackImage,
            selectedSku?.image,
            selectedProduct?.defaultProductImage,
            selectedSkuImage,
            anyDefaultImage,
        ).firstOrNull { !it.isNullOrBlank() }
    }
}
