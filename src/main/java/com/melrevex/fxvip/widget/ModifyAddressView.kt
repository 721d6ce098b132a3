/*
 * Wraps an inflated address layout in a LinearLayout and gives callers one entry point to an input
 * row made of a tip text, an editable field, a read-only text and a right icon. Construction first
 * touches the binding. When XML attributes are present, it then reads them once and passes them
 * through the same public setters that callers use later. The editable and read-only values live
 * in separate views and are never copied between them, so callers read from whichever view
 * setDisplayAsText left visible.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ViewAddressLayoutBinding

/**
 * @description:修改地址输入框
 */
open class ModifyAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val bindingDelegate = ViewBindingDelegate(ViewAddressLayoutBinding::class.java)
    /**
     * Every member below reaches the child views through this delegated property, so it has to
     * resolve before readAttributes calls the setters.
     */
    private val binding: ViewAddressLayoutBinding by bindingDelegate
    // Declared for ModifyAddressView_ViewBinding; the view binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mTvTip: TextView? = null
    @JvmField var mEtName: EditText? = null
    @JvmField var mIcRight: ImageView? = null
    @JvmField var mTvName: TextView? = null

    init {
        // 触发视图绑定的初始化
        binding
        if (attrs != null) {
            readAttributes(context, attrs)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // Values are copied into locals before recycle, so the setters below work on plain values
        // after the typed array is released. An absent string attribute comes back null and both
        // booleans default to false. A bare tag therefore keeps the layout's own tip text, clears
        // the hint and hides the right icon.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ModifyAddressView)
        val tip = a.getString(R.styleable.ModifyAddressView_mavTip)
        val hint: String? = a.getString(R.styleable.ModifyAddressView_mavHint)
        val tipVisible = a.getBoolean(R.styleable.ModifyAddressView_mavTipVisible, false)
        val isInputDisable = a.getBoolean(R.styleable.ModifyAddressView_mavInputDisable, false)
        a.recycle()
        setTip(tip)
        setHint(hint)
        setTipVisible(tipVisible)
        // When this attribute is true, the read-only nameText is shown in place of nameEdit. When it
        // is absent, it defaults to false and the editable field stays visible.
        setDisplayAsText(isInputDisable)
    }

    open fun addTextWatcher(watcher: TextWatcher?) {
        // Each call adds another listener alongside any earlier ones, and all of them fire on
        // every edit.
        binding.nameEdit.addTextChangedListener(watcher)
    }

    open fun addOnFocusChange(listener: View.OnFocusChangeListener?) {
        // Unlike addTextWatcher, this assigns the field's single focus listener, so a later call
        // replaces an earlier one and null clears it.
        binding.nameEdit.onFocusChangeListener = listener
    }

    open fun focusInputAtEnd() {
        binding.nameEdit.requestFocus()
        binding.nameEdit.isFocusable = true
        binding.nameEdit.isFocusableInTouchMode = true
        // Places the cursor after the last character, e.g. text "abc" gives selection 3.
        binding.nameEdit.setSelection(binding.nameEdit.text.toString().length)
    }

    /**
     * 设置输入框为电话号码输入类型
     */
    open fun setNumberInputType() {
        // Replaces the whole input type, so any type flags set earlier on the field are dropped.
        binding.nameEdit.setInputType(InputType.TYPE_CLASS_PHONE)
    }

    /**
     * 设置提示图标是否可见
     */
    open fun setTipVisible(visible: Boolean) {
        // Toggles rightIcon, not the tip text. GONE also removes the icon's space from the row.
        binding.rightIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置显示的样式是输入框还是文本框
     */
    open fun setDisplayAsText(isInputDisable: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no space and exactly one of the two
        // is laid out.
        if (isInputDisable) {
            binding.nameText.visibility = View.VISIBLE
            binding.nameEdit.visibility = View.GONE
        } else {
            binding.nameText.visibility = View.GONE
            binding.nameEdit.visibility = View.VISIBLE
        }
    }

    /**
     * 获取Edittext的id
     */
    open fun getEdId(): Int {
        return binding.nameEdit.id
    }

    /**
     * 获取Edittext
     */
    open fun getEditText(): EditText {
        return binding.nameEdit
    }

    /**
     * 获取Edittext字符串
     */
    open fun getEditTextToSting(): String {
        return binding.nameEdit.text.toString()
    }

    /**
     * 获取TextView的值
     */
    open fun getTxtToString(): String {
        return binding.nameText.text.toString()
    }

    /**
     * 设置Edittext值
     */
    open fun setEdTxt(s: String?) {
        // Null or empty input is ignored, so this method cannot clear the field. Otherwise the
        // cursor moves to the end of the new text, e.g. "Main St" puts it at 7.
        if (s == null || s.isEmpty()) {
            return
        }
        binding.nameEdit.setText(s)
        binding.nameEdit.setSelection(s.length)
    }

    /**
     * 设置Edittext输入框最大值
     */
    open fun setEtMaxLength(maxLength: Int) {
        // Assigns a fresh one-element array, which discards any other filters already on the
        // field.
        binding.nameEdit.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxLength)
        )
    }

    /**
     * 设置Edittext提示词
     */
    open fun setHint(s: String?) {
        // Unlike setTip, null is passed through and clears the hint.
        binding.nameEdit.hint = s
    }

    /**
     * 设置Edittext最大行数
     */
    open fun setMaxLines(line: Int) {
        binding.nameEdit.maxLines = line
    }

    /**
     * 设置TextView的值
     */
    open fun setTextTxt(s: String?) {
        // Writes only the read-only view; nameEdit keeps its own content.
        binding.nameText.text = s
    }

    /**
     * 设置Tip
     */
    open fun setTip(s: String?) {
        // A null or empty value leaves nameTipText as it was, which is why a missing mavTip
        // attribute keeps the layout's text.
        if (s == null || s.isEmpty()) {
            return
        }
        binding.nameTipText.text = s
    }

}
