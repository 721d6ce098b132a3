/*
 * Shows a bottom sheet with a title and a teacher list, the list drawn in Compose inside a
 * view-based layout. Callers go through updateAndShow, which writes Compose state fields and shows
 * the sheet only if it is not yet added; the Compose content reads the list state, so later
 * updates redraw it. onViewCreated bounds the Compose area by heights derived from the screen
 * height, and onStart expands the sheet and turns off dragging.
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
import com.melrevex.fxvip.bean.local.product.ProductTeacherUIBean
import com.melrevex.fxvip.databinding.DialogProductDetailInfoBinding
import com.melrevex.fxvip.ui.course.widget.CourseTeacherIntroductionDialogList
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CourseTeacherIntroductionDialog : BottomSheetDialogFragment(R.layout.dialog_product_detail_info) {

    companion object {
        private const val TAG = "CourseTeacherIntroductionDialog"
    }

    data class TeacherIntroductionDialogModel(
        val title: String,
        val teachers: List<ProductTeacherUIBean>
    )

    private val binding by FragmentViewBindingDelegate(DialogProductDetailInfoBinding::class.java)
    /**
     * Compose state, so a new list set while the sheet is open recomposes the content that reads
     * it inside setContent.
     */
    private val teachers = mutableStateOf(emptyList<ProductTeacherUIBean>())
    /**
     * Held here because the title view may not exist yet when updateAndShow runs; onViewCreated
     * copies it in.
     */
    private val title = mutableStateOf("")

    /**
     * Scaled from ScreenUtils.getScreenHeight(). If it returns 2000, the height is 1700 and the minimum is 560.
     */
    private val dialogHeight by lazy {
        (ScreenUtils.getScreenHeight() * 0.85f).toInt()
    }

    private val dialogMinHeight by lazy {
        (ScreenUtils.getScreenHeight() * 0.28f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        // 禁止滑动
        dialog?.findViewById<View?>(com.melrevex.fxvip.R.id.design_bottom_sheet)
            ?.let { bottomSheet ->
                bottomSheet.let {
                    // Runs only when the dialog and its design_bottom_sheet view exist; the sheet
                    // opens fully expanded rather than at a peek height.
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        isDraggable = false
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewTouchDelegateUtils.setViewDelegate(binding.ivClose)
        // Debounced so rapid taps on the close icon lead to a single dismiss.
        ClickUtils.applySingleDebouncing(binding.ivClose) {
            dismiss()
        }

        val composeView = binding.composeView

        // Maximum height for the Compose view: the sheet height minus the dp_86 dimension in
        // pixels.
        val composeHeightUsable = dialogHeight - DisplayUtil.getDimensionPixelSize(R.dimen.dp_86)

        try {
            val layoutParams = composeView.layoutParams
            // Existing ConstraintLayout params are edited in place; otherwise new
            // ConstraintLayout.LayoutParams are built by reflection through the no-argument
            // constructor. Any exception is only logged, and since assignment comes last the view
            // then keeps its params.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.matchConstraintMaxHeight = composeHeightUsable
                layoutParams.matchConstraintMinHeight = dialogMinHeight
                composeView.layoutParams = layoutParams
            } else {
                val layoutParamsConstructor =
                    ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                layoutParamsConstructor.isAccessible = true
                val instance = layoutParamsConstructor.newInstance()
                instance.matchConstraintMaxHeight = composeHeightUsable
                instance.matchConstraintMinHeight = dialogMinHeight
                composeView.layoutParams = instance
            }
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }


        binding.composeView.setContent {
            val teachersValue = teachers.value
            // The same pixel limits again in dp for Compose: pixels divided by density, so 1700 px
            // at density 2.0 gives 850.dp.
            Box(
                Modifier
                    .wrapContentHeight()
                    .sizeIn(
                        minHeight = (dialogMinHeight / resources.displayMetrics.density).dp,
                        maxHeight = (composeHeightUsable / resources.displayMetrics.density).dp
                    )
            ) {
                CourseTeacherIntroductionDialogList(
                    teachersValue,
                    modifier = Modifier.align(Alignment.TopStart)
                )
            }
        }

        binding.tvTitle.text = title.value
    }

    fun updateAndShow(fragmentManager: FragmentManager, data: TeacherIntroductionDialogModel) {
        teachers.value = data.teachers
        title.value = data.title
        // The title view is filled once in onViewCreated, so a sheet already shown takes it here.
        if (view != null) binding.tvTitle.text = data.title

        // When already added, only the state and title change and the open sheet redraws from
        // them.
        if (!isAdded) {
            show(fragmentManager, TAG)
        }
    }
}
