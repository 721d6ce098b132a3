/*
 * Collects a name, a mobile number and one of two mutually exclusive age choices, and exposes them
 * through read-only properties. Clicks on both age labels go to updateAgreeState. It swaps the
 * labels' left drawables between the selected and unselected icons and records 1 or 2 in
 * selectedIndex. name and mobile read the edit texts on every access, so callers get the current
 * text rather than a snapshot.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DxmPayItemBinding

class DXMView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: DxmPayItemBinding by ViewBindingDelegate(DxmPayItemBinding::class.java)
    // Declared for DXMView_ViewBinding; the view binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mEtName: EditText? = null
    @JvmField var mEtMobile: EditText? = null
    @JvmField var mTv18: TextView? = null
    @JvmField var mTv22: TextView? = null

    // 年龄勾选项 1为18  2为22，未选为-1
    private var selectedIndex = -1

    /**
     * Stays -1 until a click reaches a branch of updateAgreeState.
     */
    val age: Int
        get() = selectedIndex

    val mobile: String
        get() = binding.mobileEdit.text.toString()

    val name: String
        get() = binding.nameEdit.text.toString()

    init {
        binding.label18Text.setOnClickListener {
            updateAgreeState(it)
        }
        binding.label22Text.setOnClickListener {
            updateAgreeState(it)
        }
    }

    /**
     * The clicked view's id alone picks the branch, so any id other than tv_18 or tv_22 changes
     * nothing. Passing null for the other three slots clears any top, right or bottom drawable on
     * both labels.
     */
    fun updateAgreeState(view: View) {
        if (view.id == R.id.tv_18) {
            binding.label18Text.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.mipmap.ic_agree_select_red),
                null, null, null
            )
            binding.label22Text.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.mipmap.ic_agree_unselect),
                null, null, null
            )
            selectedIndex = 1
        } else if (view.id == R.id.tv_22) {
            binding.label18Text.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.mipmap.ic_agree_unselect),
                null, null, null
            )
            binding.label22Text.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.mipmap.ic_agree_select_red),
                null, null, null
            )
            selectedIndex = 2
        }
    }
}
