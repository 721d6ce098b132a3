/*
 * A row view with logo, name, sub text, tag, right icon and dot, reached through binding supplied
 * by ViewBindingDelegate. Construction reads the MineItemView XML attributes once in
 * applyAttributes; after that the public setters change single parts. Whether the sub text shows
 * depends on both its text and its hint, so the order in which they are set matters.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ViewMineItemBinding
import com.melrevex.fxvip.utils.extensions.getColor

class MineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val bindingDelegate: ViewBindingDelegate<ViewMineItemBinding> =
        ViewBindingDelegate(ViewMineItemBinding::class.java)

    private val binding: ViewMineItemBinding by bindingDelegate
    // Declared for MineItemView_ViewBinding; nothing runs that binder, so they stay null.
    @JvmField var mIvLogo: ImageView? = null
    @JvmField var mTvName: TextView? = null
    @JvmField var mTvSubTxt: TextView? = null
    @JvmField var mIvRight: ImageView? = null
    @JvmField var mIvRedDot: ImageView? = null
    @JvmField var mTvImportantTag: TextView? = null

    init {
        applyAttributes(context, attrs)
    }

    private fun layoutRedDot(){
        // Makes the dot an 8dp square centred vertically on iv_right, just before it with a 6dp
        // gap; -1 clears the old right-to-right anchor. The sub text's end is then tied to the
        // dot's start so the two do not overlap. The dot's visibility is not changed here.
        val params = binding.ivDot.layoutParams as ConstraintLayout.LayoutParams
        params.width = resources.getDimensionPixelSize(R.dimen.dp_8)
        params.height = resources.getDimensionPixelSize(R.dimen.dp_8)
        params.rightToRight = -1
        params.topToTop = R.id.iv_right
        params.bottomToBottom = R.id.iv_right
        params.endToStart = R.id.iv_right
        params.marginEnd = resources.getDimensionPixelSize(R.dimen.dp_6)
        binding.ivDot.layoutParams = params

        val subTxtParams = binding.tvSubTxt.layoutParams as ConstraintLayout.LayoutParams
        subTxtParams.rightToLeft = -1
        subTxtParams.endToStart = R.id.iv_dot
        binding.tvSubTxt.layoutParams = subTxtParams
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MineItemView
        )

        val name = typedArray.getString(R.styleable.MineItemView_mivName)
        val img = typedArray.getDrawable(R.styleable.MineItemView_mivImg)
        val subTxt = typedArray.getString(R.styleable.MineItemView_mivSubTxt)
        val subTxtHint = typedArray.getString(R.styleable.MineItemView_mivSubTxtHint)

        if (typedArray.getBoolean(R.styleable.MineItemView_mivNameBold, false)) {
            // defaultFromStyle replaces the whole typeface, so any font set in the layout gives
            // way to the default family.
            binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        val isVisibleTag = typedArray.getBoolean(R.styleable.MineItemView_mivTagVisible, false)
        binding.tvImportantTag.visibility = if (isVisibleTag) VISIBLE else GONE

        // 是否显示小红点
        val isVisibleRightRedDot = typedArray.getBoolean(R.styleable.MineItemView_mivRedDotVisible, false)


        setSubTxtHintColor(typedArray.getColor(R.styleable.MineItemView_mivSubTxtHintColor, getColor(R.color.color_text)))
        setName(name)
        setImg(img)
        // The hint must be set before setSubTxt, which reads it: with no sub text but a hint the
        // view stays visible, and with both empty it becomes GONE.
        binding.tvSubTxt.hint = subTxtHint
        setSubTxt(subTxt)

        // The attribute only runs layoutRedDot; showing the dot is left to setRedDotVisibility.
        if (isVisibleRightRedDot) {
            layoutRedDot()
        }
        // Recycled last, after every attribute read.
        typedArray.recycle()
    }

    fun hideRightIcon() {
        binding.ivRight.isVisible = false
    }

    fun setSubTxtMargins(left: Int, top: Int, right: Int, bottom: Int) {
        val params = binding.tvSubTxt.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(left, top, right, bottom)
        binding.tvSubTxt.layoutParams = params
    }

    fun setSubTxt(subTxt: String?) {
        val hint = binding.tvSubTxt.hint
        // Either text or hint keeps the view visible; a null subTxt with a hint clears the text
        // and leaves the hint shown.
        if (TextUtils.isEmpty(subTxt) && TextUtils.isEmpty(hint)) {
            binding.tvSubTxt.visibility = GONE
        } else {
            binding.tvSubTxt.visibility = VISIBLE
            binding.tvSubTxt.text = subTxt
        }
    }

    fun getSubTxt(): String? {
        // Never null despite the return type: an empty view gives an empty string.
        return binding.tvSubTxt.text.toString()
    }


    fun getmTvSubTxt(): TextView {
        return binding.tvSubTxt
    }


    fun setImg(img: Drawable?) {
        // A null drawable leaves the logo's current visibility and image as they are.
        if (img != null){
            binding.ivLogo.isVisible = true
            binding.ivLogo.setImageDrawable(img)
        }
        
    }

    fun setName(name: String?) {
        binding.tvName.text = name
    }

    /**
     * 设置小红点显示
     * @param isVisible 是否可见
     */
    fun setRedDotVisibility(isVisible: Boolean) {
        binding.ivDot.isVisible = isVisible
    }

    fun setSubTxtColor(@ColorInt color: Int) {
        binding.tvSubTxt.setTextColor(color)
    }

    fun setSubTxtHint(hint: String?) {
        val currentHint = binding.tvSubTxt.hint

        // Only hints are checked here: with both empty the view is hidden even if it holds text.
        // An empty hint replacing a non-empty one is stored, and the view is shown.
        if (TextUtils.isEmpty(hint) && TextUtils.isEmpty(currentHint)) {
            binding.tvSubTxt.visibility = GONE
        } else {
            binding.tvSubTxt.visibility = VISIBLE
            binding.tvSubTxt.hint = hint
        }
    }

    fun setSubTxtHintColor(@ColorInt color: Int) {
        binding.tvSubTxt.setHintTextColor(color)
    }

    /**
     * Passes the name view to the caller for styling that the setters above do not cover.
     */
    fun setTvName(func: (TextView) -> Unit) {
        func(binding.tvName)
    }
}
