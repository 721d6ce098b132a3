/*
 * A bottom sheet that shows a list of text paragraphs, as either a college introduction or a
 * course introduction. The type decides the title's constraints, size and weight, and whether the
 * adapter highlights its rows. The paragraph list and the type come in through the constructor and
 * are written to the saved state, so a recreated instance gets them back in onCreate before
 * onViewCreated reads them. onStart pins the sheet fully expanded and stops dragging, so it closes
 * only through the close button or a normal cancel.
 */
package com.melrevex.fxvip.ui.service.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.dimenToPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogCollegeIntroductionBinding
import com.melrevex.fxvip.ui.service.adapter.CollegeIntroductionAdapter
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.utils.extensions.updateConstraints
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Both parameters have defaults, so Kotlin also generates the no-argument constructor that the
 * fragment framework uses when it recreates the dialog.
 */
class CollegeIntroductionDialog(
    private var introduction: List<String> = emptyList(),
    private var type: IntroductionDialogType = IntroductionDialogType.CollegeIntroduction
) : BottomSheetDialogFragment(R.layout.dialog_college_introduction) {
    companion object {
        private const val TAG = "CollegeIntroductionDialog"
        private const val KEY_INTRODUCTION = "introduction"
        /**
         * The type is saved as a boolean that is true only for CourseIntroduction.
         */
        private const val KEY_COURSE = "course"
    }

    private val binding by FragmentViewBindingDelegate(DialogCollegeIntroductionBinding::class.java)

    /** 对话框的高度 */
    private val dialogHeight by lazy { (ScreenUtils.getScreenHeight() * .85f).toInt() }
    /**
     * The list's minimum height is 28% of ScreenUtils.getScreenHeight(), so a short or empty list still leaves
     * the sheet with some height.
     */
    private val dialogMinHeight by lazy { (ScreenUtils.getScreenHeight() * .28f).toInt() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        // Restores the paragraphs and type after recreation; on a first launch the bundle is null
        // and the constructor values stay.
        savedInstanceState?.getStringArrayList(KEY_INTRODUCTION)?.let { introduction = it }
        // A false or missing flag leaves the current type, which is CollegeIntroduction for a
        // rebuilt instance.
        if (savedInstanceState?.getBoolean(KEY_COURSE) == true) type = IntroductionDialogType.CourseIntroduction
        isCancelable = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies into an ArrayList because putStringArrayList needs that type while the field is a
        // plain List.
        outState.putStringArrayList(KEY_INTRODUCTION, ArrayList(introduction))
        outState.putBoolean(KEY_COURSE, type == IntroductionDialogType.CourseIntroduction)
    }

    override fun onStart() {
        super.onStart()

        // design_bottom_sheet is the Material sheet container; BottomSheetBehavior is found
        // through it once the dialog exists.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With dragging off, a swipe cannot collapse or hide the sheet.
                isDraggable = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // 标题
            tvTitle.text = type.title
            if (type == IntroductionDialogType.CollegeIntroduction) {
                root.updateConstraints {
                    // Removing the end constraint unties the title from the parent's end for the
                    // college style.
                    clear(tvTitle.id, ConstraintSet.END)
                }
                tvTitle.apply {
                    // TextView.setTextSize(float) takes sp, so this is 16sp in regular weight.
                    textSize = 16f
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                }
            } else if (type == IntroductionDialogType.CourseIntroduction) {
                root.updateConstraints {
                    // The course style ties the title's end to the parent's end.
                    connect(tvTitle.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                tvTitle.apply {
                    textSize = 18f
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

                }
            }
            // 关闭按钮
            ViewTouchDelegateUtils.setViewDelegate(ivClose)
            // Debounced so that quick repeated taps trigger dismiss only once.
            ClickUtils.applySingleDebouncing(ivClose) {
                dismiss()
            }
            // 学院简介RV
            rcvIntroduction.run {
                // Caps the list at 85% of screen height minus the dp_86 dimension; on a 2000px
                // screen that is 1700px minus dp_86.
                setNewMaxHeight(dialogHeight - DisplayUtil.getDimensionPixelSize(R.dimen.dp_86))
                // On the same 2000px screen the list is at least 560px tall, even when the list is
                // empty.
                minimumHeight = dialogMinHeight
                layoutManager = LinearLayoutManager(context)
                setItemDecoration(
                    NormalLinearItemDecoration(
                        bottom = dimenToPx(R.dimen.dp_12)
                    )
                )
                adapter = CollegeIntroductionAdapter(
                    textSize = dimenToPx(R.dimen.dp_14),
                    lineSpacing = DisplayUtil.getDimensionPixelSize(R.dimen.dp_25),
                    highlighted = type == IntroductionDialogType.CourseIntroduction,
                ).apply {
                    setNewData(introduction)
                }
            }
        }
    }

    /**
     * Shows the dialog only while this instance is not attached, so repeated calls do not add it a
     * second time.
     */
    fun showIfNotAdded(fm: FragmentManager) {
        if (!isAdded) {
            show(fm, TAG)
        }
    }

    sealed class IntroductionDialogType(val title: String) {
        /**
         * The title string is resolved once, when this object is first initialised.
         */
        object CollegeIntroduction : IntroductionDialogType(getString(R.string.college_introduction))
        object CourseIntroduction : IntroductionDialogType("课程简介")
    }
}
