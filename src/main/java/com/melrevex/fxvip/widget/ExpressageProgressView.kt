/*
 * One row of a progress timeline, bound through ViewExpressageLayoutBinding: a dot, a connecting
 * line, a content text and a time text. Callers fill in the texts, may change the dot directly
 * through getIvDot or put back the default with resetDot, and can hide the line.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ViewExpressageLayoutBinding

open class ExpressageProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val bindingDelegate =
        ViewBindingDelegate(ViewExpressageLayoutBinding::class.java)
    private val binding: ViewExpressageLayoutBinding by bindingDelegate
    // Declared for ExpressageProgressView_ViewBinding; the view binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mTvContent: TextView? = null
    @JvmField var mTvTime: TextView? = null
    @JvmField var mIvDot: ImageView? = null
    @JvmField var mLineView: View? = null


    init {
        // Inflate the layout eagerly
        binding
    }

    /**
     * GONE also frees the line's space in the layout.
     */
    open fun hideLine() {
        binding.lineView.setVisibility(GONE)
    }

    /**
     * Puts back the layer_list_oval drawable, undoing any change made through getIvDot().
     */
    open fun resetDot() {
        binding.dotIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.layer_list_oval
            )
        )
    }

    /**
     * Gives callers the live ImageView, so their changes apply directly to this row.
     */
    open fun getIvDot(): ImageView {
        return binding.dotIcon
    }

    open fun setName(name: String?) {
        binding.contentText.setText(name)
    }

    open fun setTime(time: String?) {
        binding.timeText.setText(time)
    }
}
