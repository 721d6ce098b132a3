/*
 * Shows a label beside a value, putting a placeholder in the hint colour when the value is blank
 * and real values in the title colour. setLabel sets the placeholder that later setValue calls
 * use, so call it first.
 */
package com.melrevex.fxvip.ui.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ViewStudentInfoRowBinding

/**
 * 学员信息条目（标题 + 值），值为空时显示占位文字。
 */
class StudentInfoRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewStudentInfoRowBinding.inflate(LayoutInflater.from(context), this, true)
    private var defaultValue: String = "请选择"

    fun setLabel(label: String, emptyValue: String = "请选择") {
        defaultValue = emptyValue
        binding.labelText.text = label
        // Only blank text is replaced, so a value already shown survives a later setLabel call.
        if (binding.valueText.text.isNullOrBlank()) {
            binding.valueText.text = defaultValue
        }
    }

    fun setValue(value: CharSequence?) {
        val isEmpty = value.isNullOrBlank()
        // For example, setValue("  ") shows the placeholder in the hint colour.
        binding.valueText.text = if (isEmpty) defaultValue else value
        binding.valueText.setTextColor(
            ContextCompat.getColor(
                context,
                if (isEmpty) R.color.color_hint else R.color.color_title
            )
        )
    }
}
