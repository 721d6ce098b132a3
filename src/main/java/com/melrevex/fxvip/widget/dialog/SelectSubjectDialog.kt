/*
 * Shows a non-cancelable bottom dialog that wraps a SelectSubjectView in a scroll view of capped
 * height, and passes the chosen subjects to OnDialogConfirmSubjectListener. The confirm button is
 * enabled only when the view has data and allows submitting. This is checked again after each
 * selection change, after setSubjects and after selectSubjectsFromString. setSubjects picks the
 * view's page state from the number of offered subjects. selectSubjectsFromString turns a
 * slash-separated string into a preselection and then shows the dialog.
 */
package com.melrevex.fxvip.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.NewMemberSubjectBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.databinding.DialogSelectSubjectBinding
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.viewBindingInflate
import com.melrevex.fxvip.widget.SelectSubjectView

/**
 * 选择科目
 */
class SelectSubjectDialog(context: Context) : Dialog(context, R.style.BaseMaterialDialog) {
    private val binding by viewBindingInflate(DialogSelectSubjectBinding::inflate)
    var onDialogConfirmSubjectListener: OnDialogConfirmSubjectListener? = null
    /**
     * When false, confirming only reports the subjects, and the dialog stays open.
     */
    var dismissOnConfirm = true

    interface OnDialogConfirmSubjectListener {
        fun onSubjectsConfirmed(subjectList: List<String>)
    }

    init {
        setContentView(R.layout.dialog_select_subject)
        // Caps the scroll view at 85% of the screen height.
        binding.scrollView.maximumHeight = (DisplayUtil.getScreenHeight(context) * 0.85f).toInt()
        binding.selectSubjectView.applyPadding()
        binding.selectSubjectView.setPageState(SelectSubjectView.PageState.ALL_SHOW)
        binding.selectSubjectView.initRecyclerView(object : SelectSubjectView.OnSelectSubjectChangedListener {
            override fun onSelectSubjectChanged() {
                updateConfirmButton()
            }
        })
        ViewTouchDelegateUtils.setViewDelegate(binding.ivCancel)
        binding.ivCancel.setOnClickListener {
            dismiss()
        }
        binding.btConfirm.setOnClickListener {
            // Sends the view's current submitList. The dialog closes only if dismissOnConfirm is
            // true.
            onDialogConfirmSubjectListener?.onSubjectsConfirmed(binding.selectSubjectView.submitList)
            if (dismissOnConfirm) {
                dismiss()
            }
        }
        // Confirm starts disabled until data and a valid selection exist.
        setConfirmEnabled(false)
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        // isSelected mirrors isEnabled, so selected-state styling follows whether the button can
        // be pressed.
        binding.btConfirm.isSelected = enabled
        binding.btConfirm.isEnabled = enabled
    }

    private fun updateConfirmButton() {
        setConfirmEnabled(binding.selectSubjectView.hasData() && binding.selectSubjectView.isSubmitEnabled())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.SelectSubjectDialogStyle)
            // Back presses do not close the dialog, so the cancel icon or a confirm must close it.
            setCancelable(false)
            attributes.run {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Read live from the view each time, not cached.
     */
    val subjectType: String
        get() = binding.selectSubjectView.getSubjectType()

    fun setSubjects(selectedSubjects: List<UserNCEEInfoBean.SubjectData>? = null,
                    subjectList: List<NewMemberSubjectBean>?) {
        // A null or empty list hides everything (ALL_GONE), one subject gives ONLY_ONE, and more
        // give ALL_SHOW. The preselection is applied before the data is set.
        if (subjectList != null && subjectList.isNotEmpty()) {
            if (subjectList.size == 1) {
                binding.selectSubjectView.setPageState(SelectSubjectView.PageState.ONLY_ONE)
            } else {
                binding.selectSubjectView.setPageState(SelectSubjectView.PageState.ALL_SHOW)
            }
        } else {
            binding.selectSubjectView.setPageState(SelectSubjectView.PageState.ALL_GONE)
        }
        binding.selectSubjectView.setSelectedSubject(selectedSubjects)
        binding.selectSubjectView.setData(subjectList)
        updateConfirmButton()
    }

    fun selectSubjectsFromString(selectedString: String) {
        val subjectList = if (selectedString.isBlank()) {
            listOf()
        } else {
            try {
                // If the string contains a newline it is split on "/\n", otherwise on "/". Blank
                // pieces are dropped, so "a/b/" gives [a, b]. A blank input, or any exception,
                // gives an empty list.
                selectedString.split(if (selectedString.contains("\n")) "/\n" else "/").filter {
                    it.isNotBlank()
                }
            } catch (e: Exception) {
                listOf()
            }
        }
        // The view's selection is reset only when the parsed list differs from the current
        // submitList.
        if (binding.selectSubjectView.submitList != subjectList) {
            binding.selectSubjectView.resetSelectedItem(subjectList)
        }
        updateConfirmButton()
        // Calling this also shows the dialog, so callers do not call show separately.
        show()
    }
}
