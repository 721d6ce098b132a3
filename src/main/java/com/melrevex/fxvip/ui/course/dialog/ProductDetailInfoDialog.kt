/*
 * Shows a bottom-sheet dialog that lists product detail items under a title. The sheet is held
 * fully expanded and cannot be dragged. Callers pass a ProductDetailInfoModel to showDetail, which
 * stores the items and title in Compose state and then shows the fragment. When the view is
 * created, the Compose content is given a height between 28% and 85% of the screen height, less a
 * header dimension, and the stored title is copied into the title view.
 */
package com.melrevex.fxvip.ui.course.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogProductDetailInfoBinding
import com.melrevex.fxvip.ui.course.widget.ProductDetailInfoDialogItemBean
import com.melrevex.fxvip.ui.course.widget.ProductDetailInfoDialogList
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * @Desc 商品详情弹窗
 */
class ProductDetailInfoDialog : BottomSheetDialogFragment(R.layout.dialog_product_detail_info) {

    companion object {
        private const val TAG = "ProductDetailInfoDialog"
    }

    private val binding: DialogProductDetailInfoBinding by FragmentViewBindingDelegate(
        DialogProductDetailInfoBinding::class.java
    )
    /**
     * The list passed to ProductDetailInfoDialogList. It starts empty and showDetail replaces it
     * as a whole.
     */
    private val items = mutableStateOf<List<ProductDetailInfoDialogItemBean>>(ArrayList())
    /**
     * Read only once, in onViewCreated, so showDetail must set it before the view is created for
     * the title to appear.
     */
    private val titleState = mutableStateOf("")

    /**
     * @see setContent 获取内容最大高度
     */
    private val dialogHeight: Int by lazy {
        (ScreenUtils.getScreenHeight() * 0.85f).toInt()
    }
    /**
     * Gives the lower bound for the content area. On a 2000 px screen this is 560 px, against 1700
     * px for dialogHeight.
     */
    private val dialogMinHeight: Int by lazy {
        (ScreenUtils.getScreenHeight() * 0.28f).toInt()
    }

    data class ProductDetailInfoModel(
        var info: List<ProductDetailInfoDialogItemBean>?,
        var title: String,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * The style is set in onCreate, before the dialog is built, so that it applies to that
         * dialog.
         */
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        //展开弹窗,不允许用户改变
        val dialog = dialog
        if (dialog != null) {
            // design_bottom_sheet is the Material container view that carries the
            // BottomSheetBehavior.
            val bottomSheet = dialog
                .findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior
                    .from(bottomSheet)
                // Expanded and non-draggable keeps the sheet at its content height. It closes
                // through the close button, or by cancelling, since isCancelable is true.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                //禁止拖拽
                behavior.isDraggable = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.run {
            ViewTouchDelegateUtils.setViewDelegate(this)
            // Debouncing ignores rapid repeat taps, so dismiss is not called again during a burst
            // of taps.
            ClickUtils.applySingleDebouncing(this) { v -> onCloseClick(v) }
        }

        // 因标题在布局文件中,内容不好设置高度,手动设置
        val finalHeight = dialogHeight - DisplayUtil.getDimensionPixelSize(R.dimen.dp_86)
        // The upper bound is dialogHeight minus the pixel size of R.dimen.dp_86, which leaves room
        // for the title row.
        binding.composeView.run {
            try {
                var params = layoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    params.matchConstraintMaxHeight = finalHeight
                    params.matchConstraintMinHeight = dialogMinHeight
                    layoutParams = params
                } else {
                    // For other params types, a ConstraintLayout.LayoutParams is built through its
                    // no-argument constructor by reflection. Any exception is only logged, and the
                    // sizeIn bounds below still limit the height.
                    val clazz = ConstraintLayout.LayoutParams::class.java
                    val constructor = clazz.getDeclaredConstructor()
                    constructor.isAccessible = true
                    params = constructor.newInstance()
                    params.matchConstraintMaxHeight = finalHeight
                    params.matchConstraintMinHeight = dialogMinHeight
                    layoutParams = params
                }
            } catch (e: Exception) {
                LogUtils.logDebugFormat(e.message)
            }
            setContent {
                // sizeIn takes dp, so pixel bounds are divided by density. For example, 1442 px at
                // density 3 is about 480.7 dp.
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .sizeIn(
                            minHeight = (dialogMinHeight / resources.displayMetrics.density).dp,
                            maxHeight = (finalHeight / resources.displayMetrics.density).dp
                        )
                ) {
                    ProductDetailInfoDialogList(items, modifier = Modifier.align(Alignment.TopStart))
                }
            }
        }

        binding.tvTitle.text = titleState.value
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }

    fun showDetail(fm: FragmentManager, data: ProductDetailInfoModel) {
        // Null info becomes an empty list. ProductDetailInfoDialogList observes items, so assigning it
        // recomposes the list.
        items.value = data.info ?: listOf()
        titleState.value = data.title
        // Skipping show when already added avoids adding the same fragment twice, while the state
        // above is still updated.
        if (!this.isAdded) {
            this.show(fm, TAG)
        }
    }

}
