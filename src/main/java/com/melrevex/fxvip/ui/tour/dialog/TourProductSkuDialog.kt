/*
 * A bottom dialog that lists SKUs in a two-column grid, shows the picked SKU's price, and passes
 * the picked SKU to onClickButton when goBuyText is tapped. The caller invokes showWithSkus. It
 * installs a fresh adapter whose selection callback updates the buy text, the final price and the
 * discount line, then adds the grid layout and spacing, and shows the dialog. onCreate makes the
 * window fill the screen while keeping the root layout at wrap-content height at the bottom. show
 * registers the dialog with AppGrayModeManager, and cancel and dismiss unregister it.
 */
package com.melrevex.fxvip.ui.tour.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.tour.TourProductSkuBean
import com.melrevex.fxvip.databinding.DialogTourProductSkuBinding
import com.melrevex.fxvip.ui.tour.adapter.TourProductDialogSkuAdapter
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.withAbsoluteSizeDp
import com.melrevex.fxvip.utils.extensions.viewBindingInflate

class TourProductSkuDialog(
    context: Context,
    private val onClickButton: (TourProductSkuBean?) -> Unit,
) : Dialog(context, R.style.BottomDialogStyle) {

    private val binding by viewBindingInflate(DialogTourProductSkuBinding::inflate)
    /**
     * Half of the screen width left over after a dp_364 span, computed once on first use. For
     * example, a 1080 px screen with dp_364 at 1000 px gives 40 px.
     */
    private val horizonGridDivide by lazy {
        (DisplayUtil.getScreenWidth(context) - DisplayUtil.getDimensionPixelSize(R.dimen.dp_364)) / 2
    }

    private var productUUID: String = ""

    init {
        ViewTouchDelegateUtils.setViewDelegate(binding.closeImage)

        // Debounced so repeated taps are ignored, and it closes through cancel so the gray-mode
        // unregister runs.
        ClickUtils.applySingleDebouncing(binding.closeImage) { cancel() }

        // Max height is 85% of the screen height minus dp_141. For example, a 2000 px screen with
        // dp_141 at 400 px gives 1300 px.
        binding.skuRecyclerView.setNewMaxHeight(
            (DisplayUtil.getScreenHeight(context) * 0.85f).toInt() - DisplayUtil.getDimensionPixelSize(R.dimen.dp_141)
        )

        ClickUtils.applySingleDebouncing(binding.goBuyText) {
            val adapter = binding.skuRecyclerView.adapter
            // This is null before showWithSkus has set an adapter, or when nothing is selected,
            // and the callback then receives null.
            val selected = (adapter as? TourProductDialogSkuAdapter)?.selectedSku
            onClickButton(selected)
        }
    }

    fun showWithSkus(productUUID: String, data: List<TourProductSkuBean>, selected: TourProductSkuBean?) {
        this.productUUID = productUUID
        // Every call builds a new adapter over a copy of data, seeded with the caller's selection.
        binding.skuRecyclerView.adapter = TourProductDialogSkuAdapter(data.toMutableList(), selected) {
            if (it == null) {
                // Only the button is disabled here, so the price and discount text from the
                // previous selection stay on screen.
                binding.goBuyText.isEnabled = false
            } else {
                binding.goBuyText.text = it.status?.text
                binding.goBuyText.isEnabled = true
                // With a coupon price, the final price shows that amount and the discount line
                // shows couponConcession, both passed through formatFenAsYuan.
                if (it.couponDiscountPrice != null) {
                    // discount
                    binding.finalPriceText.text = buildSpannedString {
                        withAbsoluteSizeDp(14f) { append("¥") }
                        append(MyUtils.formatFenAsYuan(it.couponDiscountPrice.toString()))
                    }
                    binding.discountText.visibility = View.VISIBLE
                    binding.discountText.text =
                        "已优惠 ¥${MyUtils.formatFenAsYuan("${it.couponConcession}")}"
                } else {
                    binding.discountText.visibility = View.GONE
                    binding.finalPriceText.text = buildSpannedString {
                        withAbsoluteSizeDp(14f) { append("¥") }

                        // A missing price is formatted as "0".
                        append(MyUtils.formatFenAsYuan(it.price?.toString() ?: "0"))
                    }
                }
            }
        }

        binding.skuRecyclerView.layoutManager = GridLayoutManager(binding.skuRecyclerView.context, 2)
        binding.skuRecyclerView.setItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // Odd positions, the right column, get a left gap and even positions get a right
                // gap, so the two columns are 2 × horizonGridDivide apart. Position 3, for
                // example, gets left = horizonGridDivide.
                if (parent.getChildAdapterPosition(view) % 2 == 1) {
                    outRect.left = horizonGridDivide
                } else {
                    outRect.right = horizonGridDivide
                }

                // Every item gets the same dp_16 bottom gap.
                outRect.bottom = DisplayUtil.getDimensionPixelSize(R.dimen.dp_16)
            }
        })

        // Refreshing an already visible dialog only swaps the data and does not show or register
        // it again.
        if (!isShowing) {
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window? = getWindow()
        window?.let {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.SelectSubjectDialogStyle) //设置窗口弹出动画
            setCancelable(true)
            val params: WindowManager.LayoutParams = window.attributes
            // The window fills the screen, and the root layout below is set to wrap content at
            // bottom gravity so the content sits at the bottom edge.
            params.width = WindowManager.LayoutParams.MATCH_PARENT //Dialog 宽度充满整个屏幕
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            //设置顶级布局的属性
            val rootView = binding.rootLayout
            // Any exception while adjusting the root layout is only logged, and the layout is left
            // as it was.
            try {
                val layoutParams = rootView.layoutParams
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    layoutParams.gravity = Gravity.BOTTOM
                    rootView.layoutParams = layoutParams
                } else {
                    val constructor =
                        FrameLayout.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val newParams = constructor.newInstance() as FrameLayout.LayoutParams
                    newParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    newParams.gravity = Gravity.BOTTOM
                    rootView.layoutParams = newParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
        }
    }

    override fun show() {
        super.show()
        // Registration happens after super.show, once the dialog is on screen.
        AppGrayModeManager.registerDialog(this)
    }

    override fun cancel() {
        // Unregistering comes before the base cancel so the manager drops the dialog before it
        // closes.
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    override fun dismiss() {
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }

}
