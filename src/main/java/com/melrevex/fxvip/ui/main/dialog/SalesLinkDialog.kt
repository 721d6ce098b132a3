/*
 * Shows a non-cancelable dialog telling the user that a teacher shared a course, with the title,
 * presenters and cover image. The constructor fills every view from the SalesLinkBean and wires
 * the close icon and the detail button. When the bean has a productId, the detail button closes
 * the dialog and opens the course detail. onCreate centers the window at full width. show
 * registers the dialog with AppGrayModeManager, and cancel and dismiss unregister it.
 */
package com.melrevex.fxvip.ui.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.displayRoundCorners
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.CourseType
import com.melrevex.fxvip.bean.SalesLinkBean
import com.melrevex.fxvip.databinding.DialogSalesLinkBinding
import com.melrevex.fxvip.ui.course.adapter.openCourseDetail
import com.melrevex.fxvip.ui.course.adapter.resolveDetailType
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.viewBindingInflate

class SalesLinkDialog(context: Context, salesLinkBean: SalesLinkBean) : Dialog(context, R.style.BaseDialogStyle) {
    private val binding by viewBindingInflate(DialogSalesLinkBinding::inflate)

    init {
        // Only the close icon and the detail button close it.
        setCancelable(false)
        // A missing teacher gives an empty name, and the sentence is still shown.
        binding.shareInfoText.text = "${salesLinkBean.teacherInfo?.teacherName ?: ""}老师给你分享了以下课程"
        binding.courseTitleText.text = salesLinkBean.name
        // A list of A and B gives "主讲人：A、B". A null list, or one whose join is empty, leaves the
        // presenter text unset.
        salesLinkBean.teacherList?.joinToString(separator = "、")?.ifEmpty { null }?.let {
            binding.courseTeacherText.text = "主讲人：$it"
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        binding.seeDetailButton.run {
            setBackgroundColor(getColor(R.color.color_theme))
            // A null productId leaves the button with no click handler, so tapping it does
            // nothing.
            salesLinkBean.productId?.let {
                ClickUtils.applySingleDebouncing(this) { _ ->
                    dismiss()
                    // TextUtils.equals accepts null, so a null courseType counts as not a
                    // combination.
                    val isCombination = TextUtils.equals(salesLinkBean.courseType, CourseType.Combination.value)
                    openCourseDetail(
                        context,
                        isCombination,
                        salesLinkBean.isTour,
                        resolveDetailType(salesLinkBean.courseType, salesLinkBean.pType),
                        uuid = it,
                        salesLink = salesLinkBean.teacherInfo?.getTeacherInfoHeader()
                    )
                }
            }
        }
        // The cover loads with corners rounded by dp_12.
        binding.ivCourseCover.displayRoundCorners(salesLinkBean.appImg, DisplayUtil.getDimensionPixelSize(R.dimen.dp_12))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window exists only once the dialog is created, so these settings are made here and
        // not in init.
        window?.run {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.SelectSubjectDialogStyle)
            attributes.run {
                // Full width and wrap-content height, so the card's height follows its content.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun cancel() {
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    override fun dismiss() {
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }

    override fun show() {
        super.show()
        AppGrayModeManager.registerDialog(this)
    }

}
