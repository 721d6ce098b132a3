/*
 * Builds the feedback screen: the view model's feedback types, red-dot state and common questions
 * arrive through LiveData and are drawn into a radio grid, the toolbar badge and a question list.
 * The user picks a type, writes the feedback text and enters a contact number, and every change to
 * these runs updateSubmitButton, which enables submitting only when all three are filled.
 * Submitting packs the checked type's number, the contact and the text into a FeedbackBody for the
 * view model. The toolbar sits under a transparent status bar and fades to the theme color as the
 * page scrolls.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonwidget.StatusBarCompat
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.FeedbackBean
import com.melrevex.fxvip.bean.body.FeedbackBody
import com.melrevex.fxvip.databinding.ActivityFeedbackBinding
import com.melrevex.fxvip.databinding.ItemFeedbackNormalQuestionBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.mine.dialog.FeedbackNormalQuestionAnswerDialog
import com.melrevex.fxvip.ui.mine.viewmodel.FeedbackViewModel
import com.melrevex.fxvip.utils.ToolbarScrollChangeUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.getColor as resColor
import com.melrevex.fxvip.utils.extensions.getDrawable as resDrawable
import com.melrevex.fxvip.widget.ImageRadioButton
import com.melrevex.fxvip.widget.group.GridRadioGroup

class FeedbackActivity : BaseAppVMActivity() {

    private val binding by activityViewBinding(ActivityFeedbackBinding::inflate)
    private val viewModel by BaseVMActivityViewModelDelegate(FeedbackViewModel::class.java)

    private val questionLineWidth by lazy { DisplayUtil.getScreenWidth(this) - DisplayUtil.getDimen(R.dimen.dp_60) }

    /**
     * Created on the first tap of a question and reused for every later one, and each tap only
     * passes in the title and answer to show.
     */
    private val normalQuestionDialog by lazy { FeedbackNormalQuestionAnswerDialog(this) }

    /**
     * Enabled and disabled colors of the submit button, read once when the activity is
     * constructed.
     */
    private val themeColor = resColor(R.color.color_theme)
    private val textColor = resColor(R.color.color_text)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are attached before the three requests below so their results reach the views,
        // and a new type list also rechecks the button because submitting depends on a checked
        // type.
        viewModel.feedbackList.observe(this) {
            setFeedbackTypes(it)
            updateSubmitButton()
        }
        viewModel.redPoint.observe(this) {
            binding.toolbar.setDotVisibility(it)
        }
        viewModel.normalQuestionList.observe(this) {
            renderNormalQuestions()
        }

        viewModel.getFeedbackType()
        viewModel.getRedPoint()
        viewModel.getNormalQuestion()
        initView()

        // Works around the window not resizing for the soft keyboard when content is drawn under a
        // transparent status bar, so the input fields stay reachable.
        KeyboardUtils.fixAndroidBug5497(this)
    }

    private fun initView() =
            with(binding) {
                SystemUiUtils.getInstance()
                        .applyTransparentStatusBar(this@FeedbackActivity, false)
                toolbar.expandToStatusBar()
                // The toolbar already extends into the status bar through expandToStatusBar, so
                // any top margin from the layout is cleared. If the params are not margin params,
                // a new instance is built by reflection, and any exception is only logged, leaving
                // the layout as it was.
                try {
                    val params = toolbar.layoutParams as? ViewGroup.MarginLayoutParams
                    if (params != null) {
                        params.topMargin = 0
                        toolbar.layoutParams = params
                    } else {
                        val constructor = ViewGroup.MarginLayoutParams::class.java.getDeclaredConstructor()
                        constructor.isAccessible = true
                        val newParams = constructor.newInstance()
                        newParams.topMargin = 0
                        toolbar.layoutParams = newParams
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
                toolbar.setRightTextSize(14f)
                // The toolbar background fades in over the first status-bar-height plus 44dp of
                // scroll. The callback's fraction is scaled to an alpha of 0 to 255, so 0.5 gives
                // 127, and once the end point is passed the solid theme color is set.
                ToolbarScrollChangeUtil.bindScrollListener(
                        binding.scrollView,
                        BarUtils.getStatusBarHeight() + DisplayUtil.getDimen(R.dimen.dp_44),
                        duringFunc = { alpha ->
                            binding.toolbar.background = ColorDrawable(resColor(R.color.color_theme)).apply { this.alpha = (255 * alpha).toInt() }
                        },
                        endPointFunc = {
                            binding.toolbar.setBackgroundResource(R.color.color_theme)
                        }
                )
                // Pushes the question background below the toolbar, by 74dp plus the status bar
                // height, since the toolbar covers the status bar area. It uses the same
                // reflection fallback and logging as the toolbar margin.
                try {
                    val params = ivQuestionBg.layoutParams as? ConstraintLayout.LayoutParams
                    if (params != null) {
                        params.topMargin = DisplayUtil.getDimen(R.dimen.dp_74) + StatusBarCompat.getStatusBarHeight(this@FeedbackActivity)
                        ivQuestionBg.layoutParams = params
                    } else {
                        val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                        constructor.isAccessible = true
                        val newParams = constructor.newInstance()
                        newParams.topMargin = DisplayUtil.getDimen(R.dimen.dp_74) + StatusBarCompat.getStatusBarHeight(this@FeedbackActivity)
                        ivQuestionBg.layoutParams = newParams
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
                // Debounced so that a double tap opens the full question list only once.
                ClickUtils.applySingleDebouncing(orderTypeText) { startActivity(Intent(this@FeedbackActivity, FeedBackAllNormalQuestionActivity::class.java)) }

                // Draws whatever questions are already held, and the observer redraws them when
                // the request returns.
                renderNormalQuestions()

                // 限制内部ScrollView的滚动冲突
                etFeedback.setOnTouchListener { v, event -> onEditTouch(v, event) }
                etFeedback.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    // The counter shows the current length against 400, so twelve characters read
                    // 12/400, and every edit also rechecks the submit button.
                    override fun afterTextChanged(s: Editable?) {
                        val length = s?.length ?: 0
                        lengthCountText.text = "$length/400"
                        updateSubmitButton()
                    }
                })
                // Phone keypad for the contact, whose length is one of the submit conditions.
                connectionEdit.inputType = InputType.TYPE_CLASS_PHONE
                connectionEdit.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        updateSubmitButton()
                    }
                })

                // The toolbar's right action opens FeedBackListActivity.
                binding.toolbar.setRightClick { FeedBackListActivity.start(this@FeedbackActivity) }
                ClickUtils.applySingleDebouncing(submitButton) {
                    val body = FeedbackBody()
                    try {
                        // getCheckedIndex can be -1 and the list can be null, so the lookup is
                        // wrapped, and on any exception feedback_tp keeps the FeedbackBody
                        // default.
                        body.feedback_tp = viewModel.feedbackList.value!![typeRadioGroup.getCheckedIndex()].type_no
                    } catch (e: Exception) {
                        // 未选择反馈类型时保持默认值
                    }
                    // The contact is set only when the field has text, and the suggestion falls
                    // back to an empty string.
                    connectionEdit.text?.let { body.contact = it.toString() }
                    body.suggestion = etFeedback.text?.toString() ?: ""
                    viewModel.sendFeedback(body)
                }
            }

    private fun updateSubmitButton() =
            with(binding) {
                // Submit needs non-empty feedback text, a checked type (index not -1) and a
                // contact of exactly 11 characters, so a 10-digit contact keeps the button
                // disabled.
                val enabled = !etFeedback.text.isNullOrEmpty() &&
                        typeRadioGroup.getCheckedIndex() != -1 &&
                        connectionEdit.text?.length == 11
                // Returns early when the state is unchanged, so repeated text events do not set
                // the background again on every keystroke.
                if (submitButton.isEnabled == enabled) {
                    return@with
                }

                submitButton.isEnabled = enabled
                submitButton.setBackgroundColor(if (enabled) themeColor else textColor)
            }

    /**
     * Builds one ImageRadioButton per type into a three-column grid, with each cell weighted 1f in
     * row and column so the buttons share the width equally.
     */
    private fun setFeedbackTypes(list: List<FeedbackBean>) = with(binding) {
        with(typeRadioGroup) {
            columnCount = 3
            orientation = GridLayout.HORIZONTAL
            list.forEachIndexed { index, _ ->
                val typeButton = ImageRadioButton(context)
                typeButton.layoutParams = GridLayout.LayoutParams(
                        GridLayout.spec(
                                GridLayout.UNDEFINED,
                                1,
                                1f
                        ),
                        GridLayout.spec(
                                GridLayout.UNDEFINED,
                                1,
                                1f
                        )
                )
                // The label comes from the type, and both icons come from its type number, and
                // every button starts unchecked.
                typeButton.setText(list[index].type_text)
                typeButton.topIconUncheck = resDrawable(getUnselectedTypeIcon(list[index].type_no))
                typeButton.topIconChecked = resDrawable(getSelectedTypeIcon(list[index].type_no))
                typeButton.isChecked = false
                // Only the first two columns get an end margin, so the gaps sit between buttons
                // and not after the last one: indices 0, 1, 3 and 4 get 8dp, while 2 and 5 do not.
                if (index % 3 != 2) {
                    try {
                        val params = typeButton.layoutParams as? ViewGroup.MarginLayoutParams
                        if (params != null) {
                            params.marginEnd = DisplayUtil.getDimen(R.dimen.dp_8)
                            typeButton.layoutParams = params
                        } else {
                            val constructor = ViewGroup.MarginLayoutParams::class.java.getDeclaredConstructor()
                            constructor.isAccessible = true
                            val newParams = constructor.newInstance()
                            newParams.marginEnd = DisplayUtil.getDimen(R.dimen.dp_8)
                            typeButton.layoutParams = newParams
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugMessage(e.message)
                    }
                }
                // Rows after the first get an 8dp top margin, and with three columns that is every
                // index from 3 on.
                if (index > 2) {
                    try {
                        val params = typeButton.layoutParams as? ViewGroup.MarginLayoutParams
                        if (params != null) {
                            params.topMargin = DisplayUtil.getDimen(R.dimen.dp_8)
                            typeButton.layoutParams = params
                        } else {
                            val constructor = ViewGroup.MarginLayoutParams::class.java.getDeclaredConstructor()
                            constructor.isAccessible = true
                            val newParams = constructor.newInstance()
                            newParams.topMargin = DisplayUtil.getDimen(R.dimen.dp_8)
                            typeButton.layoutParams = newParams
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugMessage(e.message)
                    }
                }
                // Each button is added at its type's index, so its position in the group matches
                // the list index that submit reads back through getCheckedIndex.
                addView(typeButton, index)
            }
            // Any change of the checked type rechecks the submit button.
            mOnCheckedChangeListener = object : GridRadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: GridRadioGroup, checkedId: Int) {
                    updateSubmitButton()
                }
            }
        }
    }

    /**
     * Type numbers 5 to 9 each map to their own selected icon, and any other number falls back to
     * the generic one.
     */
    @DrawableRes
    private fun getSelectedTypeIcon(typeNo: Int): Int = when (typeNo) {
        5 -> R.drawable.icon_feedback_type_course_select
        6 -> R.drawable.icon_feedback_type_quota_select
        7 -> R.drawable.icon_feedback_type_service_select
        8 -> R.drawable.icon_feedback_type_advice_select
        9 -> R.drawable.icon_feedback_type_complaint_select
        else -> R.drawable.icon_feedback_type_other_select
    }

    /**
     * Unchecked counterpart of getSelectedTypeIcon, with the same numbers and the same fallback.
     */
    @DrawableRes
    private fun getUnselectedTypeIcon(typeNo: Int): Int = when (typeNo) {
        5 -> R.drawable.icon_feedback_type_course_unselect
        6 -> R.drawable.icon_feedback_type_quota_unselect
        7 -> R.drawable.icon_feedback_type_service_unselect
        8 -> R.drawable.icon_feedback_type_advice_unselect
        9 -> R.drawable.icon_feedback_type_complaint_unselect
        else -> R.drawable.icon_feedback_type_other_unselect
    }

    /**
     * While the feedback field has focus, its parent is told not to intercept touches, so the
     * field can scroll its own text inside the page. A scroll action hands control back to the
     * parent and is consumed. Returning false otherwise lets the field keep its normal touch
     * handling.
     */
    private fun onEditTouch(v: View, event: MotionEvent): Boolean {
        if (v.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    private fun renderNormalQuestions() = with(binding) {
        // The layout is cleared first so a redraw after the data arrives does not duplicate rows,
        // and with no data it stays empty.
        questionLayout.removeAllViews()
        viewModel.normalQuestionList.value?.forEachIndexed { index, question ->
            val itemBinding = ItemFeedbackNormalQuestionBinding.inflate(layoutInflater)
            itemBinding.title.text = question.title
            // The row at index 2 hides its divider, and any rows after it keep theirs.
            if (index == 2) itemBinding.divideLine.isVisible = false
            questionLayout.addView(itemBinding.root)
            // Global debouncing blocks rapid taps across all rows, so two rows cannot open the
            // dialog at once.
            ClickUtils.applyGlobalDebouncing(itemBinding.root) { normalQuestionDialog.showAnswer(question.title, question.answer) }
        }
    }
}
