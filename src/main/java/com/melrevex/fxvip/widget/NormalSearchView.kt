/*
 * Search box with a clear icon and a cancel text. Typing shows or hides the clear icon, and
 * releasing Enter in the field hands the text to the listener. Tapping the clear icon empties the
 * field, while tapping cancel only notifies the listener. In the layout editor the layout is
 * simply inflated with nothing wired, since the binding and listeners are set up only in a running
 * app.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Size
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.LayoutNormalSearchBinding
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

class NormalSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * onSearch fires when Enter is released in the field, and onCancel fires when the cancel text
     * is tapped.
     */
    interface OnSearchListener {
        fun onSearch(@Size content: CharSequence?)
        fun onCancel()
    }

    private val binding by ViewBindingDelegate(LayoutNormalSearchBinding::class.java)
    private var searchListener: OnSearchListener? = null

    /**
     * Current text of the field as a String, or null when the field's text is null.
     */
    val keywords: String?
        get() = binding.etContent.text?.toString()

    init {
        if (isInEditMode) {
            View.inflate(context, R.layout.layout_normal_search, this)
        } else {
            // Clicks are debounced, so quick repeated taps run the handler once.
            ClickUtils.applySingleDebouncing(binding.ivDeleteContent) { view -> onViewClick(view) }
            ClickUtils.applySingleDebouncing(binding.tvCancel) { view -> onCancelClick(view) }
            binding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // ignore
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Shows the clear icon only while the text is non-empty. For example, "ab"
                    // shows it, and clearing to length 0 or null hides it with GONE so it takes no
                    // space.
                    binding.ivDeleteContent.visibility = if ((s?.length ?: 0) > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // ignore
                }
            })
            // Only the key-up of Enter submits and is consumed. Its key-down and all other keys
            // return false, so the field still handles them and normal typing keeps working.
            binding.etContent.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP) {
                    if (KeyEvent.KEYCODE_ENTER == keyCode) {
                        submitSearch()
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
        }
    }

    fun setHint(hint: String?) {
        binding.etContent.hint = hint
    }

    var onSearchListener: OnSearchListener?
        get() = searchListener
        set(value) {
            this.searchListener = value
        }

    /**
     * 提交搜索内容
     */
    private fun submitSearch() {
        // Empty text is still submitted; only null is skipped. An exception from the listener is
        // logged, and focus is cleared either way.
        try {
            val content = binding.etContent.text
            if (null != content) {
                searchListener?.onSearch(content)
            }
        } catch (e: Exception) {
            Log.w("NormalSearchView", "onSearch failed", e)
        } finally {
            binding.etContent.clearFocus()
        }
    }

    @QtDataInstrumented
    private fun onViewClick(view: View) {
        // Setting null empties the field, which in turn fires onTextChanged and hides this clear
        // icon.
        binding.etContent.setText(null)
        ClickTracker.trackViewOnClick(view)
    }

    @QtDataInstrumented
    private fun onCancelClick(view: View) {
        // Does not clear the text, so any reset after cancelling is up to the listener.
        searchListener?.onCancel()
        ClickTracker.trackViewOnClick(view)
    }
}
