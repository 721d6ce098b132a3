/*
 * An in-page input panel that starts hidden and edits one value at a time. show sets the title,
 * keyboard type and length limit from the InputType, fills in the current text and opens the
 * keyboard. Save passes the trimmed text to the listener but leaves the panel open, so the caller
 * must call hide once the value is stored. Close hides the panel and reports onCancel.
 */
package com.melrevex.fxvip.ui.mine.dialog

import android.content.Context
import android.text.InputFilter
import android.text.InputType as TextInputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.melrevex.fxvip.databinding.DialogInfoInputBinding

/**
 * 页内的单项输入面板（昵称、预估分数）：show 时带入当前值并弹出键盘，保存时把输入交给监听，
 * 由页面在保存成功后 hide。
 */
class EditInfoInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * maxLength caps typed characters through a LengthFilter; for SCORE, three digits allow values
     * up to 999.
     */
    enum class InputType(val title: String, val maxLength: Int) {
        NICKNAME("修改昵称", 16),
        SCORE("预估分数", 3),
    }

    interface OnInputListener {
        fun onInput(type: InputType, content: String)
        fun onShow()
        fun onCancel()
    }

    private val binding = DialogInfoInputBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnInputListener? = null
    /**
     * Remembers the type given to show, so that save reports the value under it; the default is
     * NICKNAME until the first show.
     */
    private var type = InputType.NICKNAME

    init {
        isVisible = false
        binding.ivClear.setOnClickListener { binding.etInput.setText("") }
        binding.ivClose.setOnClickListener {
            hide()
            listener?.onCancel()
        }
        binding.btSave.setOnClickListener {
            val content = binding.etInput.text.toString().trim()
            // Blank or whitespace-only input is ignored without notice, and the panel stays open.
            if (content.isNotEmpty()) {
                listener?.onInput(type, content)
            }
        }
    }

    fun setOnInputListener(listener: OnInputListener) {
        this.listener = listener
    }

    fun show(type: InputType, content: String) {
        this.type = type
        binding.tvTitle.text = type.title
        binding.etInput.inputType = if (type == InputType.SCORE) {
            TextInputType.TYPE_CLASS_NUMBER
        } else {
            TextInputType.TYPE_CLASS_TEXT
        }
        // The filters are replaced on each show, so the previous type's limit does not carry over.
        // Because the filter is set before setText, a longer current value is cut to maxLength, so
        // a 20-character nickname shows only its first 16.
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(type.maxLength))
        binding.etInput.setText(content)
        // Puts the cursor after the text so that typing appends to it.
        binding.etInput.setSelection(binding.etInput.text.length)
        isVisible = true
        binding.etInput.requestFocus()
        inputMethodManager().showSoftInput(binding.etInput, InputMethodManager.SHOW_IMPLICIT)
        listener?.onShow()
    }

    fun hide() {
        // Uses the field's window token, so the call only has an effect while the view is
        // attached.
        inputMethodManager().hideSoftInputFromWindow(binding.etInput.windowToken, 0)
        isVisible = false
    }

    private fun inputMethodManager() =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
