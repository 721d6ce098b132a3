/*
 * A bottom sheet that shows a single guide image for uploading a score, and a tap on it opens the
 * image in a full-screen viewer. It cannot be cancelled, so the debounced close button is the only
 * way to dismiss it. Its scroll area is capped at 85% of the screen height minus a fixed
 * dimension, and the rest of the setup goes ahead even if that resize fails. onStart expands the
 * sheet, but unlike a non-draggable sheet it stays draggable.
 */
package com.melrevex.fxvip.ui.service.dialog

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogExampleForUploadScoreBinding
import com.melrevex.fxvip.ui.base.activity.ImageDetailActivity
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ExampleForUploadScoreDialog : BottomSheetDialogFragment(R.layout.dialog_example_for_upload_score) {
    companion object {
        private const val TAG = "ExampleForUploadScoreDialog"
    }

    private val binding by FragmentViewBindingDelegate(DialogExampleForUploadScoreBinding::class.java)

    /** 对话框的高度 */
    private val dialogHeight by lazy { (ScreenUtils.getScreenHeight() * .85f).toInt() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.StyleBottomSheetDialogBg)
        // Back presses and taps outside do not dismiss the dialog; only ivClose does.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                // The sheet opens fully expanded, and dragging stays enabled.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // 滑动范围
            try {
                scrollView.run {
                    // matchConstraintMaxHeight exists only on ConstraintLayout params, so the type
                    // is checked before casting.
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        (layoutParams as ConstraintLayout.LayoutParams).run {
                            // 设置滚动区域最大高度
                            matchConstraintMaxHeight = dialogHeight - DisplayUtil.getDimensionPixelSize(R.dimen.dp_138)
                            // Setting the params again makes the view request a new layout, so the
                            // new maximum height takes effect.
                            layoutParams = this
                        }
                    } else {
                        // 布局参数类型不符时，反射创建新的 LayoutParams
                        val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                        constructor.isAccessible = true
                        val layoutParams = constructor.newInstance() as ConstraintLayout.LayoutParams
                        layoutParams.run {
                            matchConstraintMaxHeight = dialogHeight - DisplayUtil.getDimensionPixelSize(R.dimen.dp_138)
                            scrollView.layoutParams = this
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while capping the height is only logged, so the close button and
                // image below are still wired up.
                LogUtils.logDebugMessage(e.message)
            }
            // 关闭按钮
            ViewTouchDelegateUtils.setViewDelegate(ivClose)
            ClickUtils.applySingleDebouncing(ivClose) {
                dismiss()
            }
            // Builds a one-item list that holds the guide drawable's android.resource URI as a
            // string, which is the form the viewer is given.
            val images = ArrayList(
                listOf(Uri.parse("android.resource://${context?.packageName}/${R.drawable.icon_service_upload_score_guide}"))
                    .map { uri -> uri.toString() }
            )
            // The thumbnail shows the same drawable that the viewer opens.
            introduction1.setImageResource(R.drawable.icon_service_upload_score_guide)
            ClickUtils.applySingleDebouncing(introduction1) {
                // Index 0 opens the viewer at the list's only image.
                ImageDetailActivity.start(introduction1.context, images, 0)
            }
        }

    }

    /**
     * Shows the dialog only when this instance is not already attached, so repeated calls do not
     * add it twice.
     */
    fun showIfNotAdded(fm: FragmentManager) {
        if (!isAdded) {
            show(fm, TAG)
        }
    }
}
