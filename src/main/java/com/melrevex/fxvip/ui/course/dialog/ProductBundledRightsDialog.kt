/*
 * Shows a non-draggable, fully expanded bottom sheet that lists bundled product rights under a
 * title. showWithData stores the items, title and title colour in fields and then shows the
 * fragment. onViewCreated later reads these fields: it copies the title into tvTitle and renders
 * items in a Compose list. The list's height is held between 28% of screen height and 85% of
 * screen height minus the other layout height. Data must therefore be set before the view is
 * created, or the title and colour will not appear.
 */
package com.melrevex.fxvip.ui.course.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.product.ProductUserRightsBean
import com.melrevex.fxvip.databinding.DialogProductDetailInfoBinding
import com.melrevex.fxvip.ui.compose.DefaultTitleColor
import com.melrevex.fxvip.ui.course.widget.ProductBundledRightsDialogList
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProductBundledRightsDialog : BottomSheetDialogFragment(R.layout.dialog_product_detail_info) {

    private val binding by FragmentViewBindingDelegate(DialogProductDetailInfoBinding::class.java)
    /**
     * Compose state, so a later showWithData on an already shown sheet still recomposes the list
     * with the new items.
     */
    private val items: MutableState<List<BundledRightsDialogItem>> = mutableStateOf(listOf())
    /**
     * Only the value present when onViewCreated runs is copied into tvTitle, so later changes
     * never reach the TextView.
     */
    private val title: MutableState<String> = mutableStateOf("")
    /**
     * A plain field, not snapshot state, so changing it alone does not trigger recomposition.
     */
    private var titleColor: Color = DefaultTitleColor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists. If the Material sheet container is not found, the
        // sheet keeps its default drag and collapse behaviour.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewTouchDelegateUtils.setViewDelegate(binding.ivClose)
        // applySingleDebouncing ignores rapid repeat taps, so dismiss is not called several times
        // in a burst.
        ClickUtils.applySingleDebouncing(binding.ivClose) {
            dismiss()
        }

        binding.composeView.apply {
            var lp = layoutParams
            // 最大高度控制，保证底部弹框不会超出手机的高度
            val otherViewHeight = DisplayUtil.getDimenPx(R.dimen.dp_86)
            // Room for the rest of the layout is taken off the cap. If ScreenUtils.getScreenHeight() is 2000,
            // the cap is 1700 minus dp_86 in pixels.
            val maxViewHeight = dialogHeight - otherViewHeight
            //设置约束空间
            try {
                // Either branch sets the same max and min caps. Any failure, for example in the
                // reflective constructor, is only logged. The Box's sizeIn below still bounds the
                // height.
                if (lp is ConstraintLayout.LayoutParams) {
                    lp.matchConstraintMaxHeight = maxViewHeight
                    lp.matchConstraintMinHeight = dialogMinHeight
                    this.layoutParams = lp
                } else {
                    val layoutParamsType = ConstraintLayout.LayoutParams::class.java
                    val cons =
                        layoutParamsType.getDeclaredConstructor()
                    cons.isAccessible = true
                    lp = cons.newInstance() as ConstraintLayout.LayoutParams
                    lp.matchConstraintMaxHeight = maxViewHeight
                    lp.matchConstraintMinHeight = dialogMinHeight
                    this.layoutParams = lp
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
            setContent {
                // The limits are pixels, so dividing by density turns them into dp. A 2000 px
                // screen gives a minimum of 560 px, which is 280.dp at density 2.
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .sizeIn(
                            minHeight = (dialogMinHeight / resources.displayMetrics.density).dp,
                            maxHeight = (maxViewHeight / resources.displayMetrics.density).dp
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    ProductBundledRightsDialogList(
                        items,
                        Modifier.align(Alignment.TopStart),
                        titleColor,
                    )
                }
            }
        }
        binding.tvTitle.text = title.value
    }

    companion object {
        private const val TAG: String = "ProductBundledRightsDialog"
    }

    fun showWithData(
        fm: FragmentManager,
        data: BundledRightsDialogModel,
    ) {
        // A null item list becomes empty, so the list simply renders nothing.
        items.value = data.items ?: listOf()
        title.value = data.title
        titleColor = data.titleColor
        // Skips show when the fragment is already added, so a second call only updates state.
        if (!this.isAdded) {
            show(fm, TAG)
        }
    }

    /**
     * Computed once on first access. A later change in screen height, such as rotation, is not
     * picked up by this instance.
     */
    private val dialogHeight: Int by lazy {
        (ScreenUtils.getScreenHeight() * 0.85F).toInt()
    }

    private val dialogMinHeight: Int by lazy {
        (ScreenUtils.getScreenHeight() * 0.28F).toInt()
    }

    data class BundledRightsDialogItem(
        var productName: String?,
        var rights: List<ProductUserRightsBean>,
    )

    /**
     * titleColor is handed to ProductBundledRightsDialogList; title goes to the header TextView.
     */
    data class BundledRightsDialogModel(
        var items: List<BundledRightsDialogItem>?,
        var title: String,
        var titleColor: Color,
    ) {
    }

}
