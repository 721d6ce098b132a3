/*
 * Shows a bottom dialog with a list of grades and passes the picked grade to a SaveListener. The
 * adapter that setGradeList installs reports each pick into selected. selectGrade records the
 * current grade name and shows the dialog. updateSaveButton compares the two, so Save is enabled
 * only when a pick exists and its name differs from the current grade.
 */
package com.melrevex.fxvip.ui.mine.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.GradeInfoBean
import com.melrevex.fxvip.bean.NewMemberRoleBean
import com.melrevex.fxvip.databinding.DialogSelectGradeBinding
import com.melrevex.fxvip.ui.mine.adapter.SelectGradleItemAdapter

/**
 * 选择年级：按学段分组列出年级，选中一个与当前不同的年级后才能保存。
 */
class SelectGradeDialog(
    context: Context,
    private val saveListener: SaveListener,
    cancelable: Boolean,
) : Dialog(context, R.style.BaseMaterialDialog) {

    interface SaveListener {
        fun onSave(selectedItem: NewMemberRoleBean)
    }

    /**
     * Inflated when the dialog is constructed, so the init block can wire the views before
     * onCreate runs.
     */
    private val binding = DialogSelectGradeBinding.inflate(layoutInflater)
    private var selected: NewMemberRoleBean? = null
    private var currentGrade: String = ""

    init {
        setContentView(binding.root)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        binding.rcvGradle.layoutManager = LinearLayoutManager(context)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btSave.setOnClickListener {
            // Save only reports the pick. The dialog stays open, so closing it is up to the
            // listener.
            selected?.let { saveListener.onSave(it) }
        }
        // Nothing is picked yet, so Save starts disabled.
        updateSaveButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * The grade with selectedId starts checked.
     */
    fun setGradeList(grades: List<GradeInfoBean>, selectedId: Int?) {
        // A new adapter is made on each call, but the earlier pick in selected is kept.
        binding.rcvGradle.adapter = SelectGradleItemAdapter(
            grades,
            selectedId,
            onSelectGradeListener = { item ->
                selected = item
                updateSaveButton()
            },
        )
    }

    /**
     * Shows the dialog for the student's current grade; choosing that same grade again saves
     * nothing.
     */
    fun selectGrade(grade: String) {
        currentGrade = grade
        updateSaveButton()
        show()
    }

    private fun updateSaveButton() {
        val item = selected
        // Example: with current grade "高一", picking the item named "高一" keeps Save disabled, while
        // picking "高二" enables it.
        binding.btSave.isEnabled = item != null && item.name != currentGrade
    }
}
