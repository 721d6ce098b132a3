/*
 * A checkable tile made from a vertical LinearLayout that holds an ImageView above a TextView; its
 * icon, text color and background switch between a checked look and an unchecked look. The
 * constructor reads colors, icons, label and the starting state from the ImageRadioButton
 * styleable, adds the two children, and then applies the state through setChecked. setChecked
 * finds and restyles the children by type, so it has to run after both exist. performClick only
 * moves from unchecked to checked, so something outside the button must uncheck it.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.blankj.utilcode.util.TouchUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColor

class ImageRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    Checkable {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(button: ImageRadioButton, isChecked: Boolean)
    }

    /**
     * setChecked calls this on every call, even when the value is the same. It is still null
     * during init, so the starting state is applied without notifying anyone.
     */
    var mOnCheckedChangeListener: OnCheckedChangeListener? = null
    private var checked: Boolean = false
    private val buttonTopPadding by lazy { DisplayUtil.getDimensionPixelSize(R.dimen.dp_8_5) }
    private val buttonBottomPadding by lazy { DisplayUtil.getDimensionPixelSize(R.dimen.dp_9) }
    private val imageBottomMargin by lazy { DisplayUtil.getDimensionPixelSize(R.dimen.dp_5) }
    /**
     * setChecked applies these text colors to the label. In init they are replaced by the styled
     * value, or by R.color.white and R.color.color_text when the attribute is missing.
     */
    var colorChecked: Int = Color.WHITE
    var colorUncheck: Int = Color.WHITE
    /**
     * setChecked swaps these icons into the ImageView. Either one stays null when its attribute is
     * missing, which leaves the ImageView empty in that state.
     */
    var topIconChecked: Drawable? = null
    var topIconUncheck: Drawable? = null

    init {

        // These styled attributes stay open until recycle is called below, so every read,
        // including the checked flag, must happen before that call.
        val styledAttributes = context
            .obtainStyledAttributes(
                attrs, R.styleable.ImageRadioButton, defStyleAttr, defStyleRes
            )
        colorChecked = styledAttributes.getColor(
            R.styleable.ImageRadioButton_colorChecked, getColor(R.color.white)
        )
        colorUncheck = styledAttributes.getColor(
            R.styleable.ImageRadioButton_colorUncheck, getColor(R.color.color_text)
        )
        topIconChecked =
            styledAttributes.getDrawable(R.styleable.ImageRadioButton_topDrawableChecked)
        topIconUncheck =
            styledAttributes.getDrawable(R.styleable.ImageRadioButton_topDrawableUncheck)
        //强转有可能抛出异常，这里使用先判断再使用，消除异常
        with(ImageView(context)) {
            // The bottom margin separates the image from the label. If the layout params cannot be
            // adjusted, the exception is only logged and the image is still added.
            layoutParams = generateDefaultLayoutParams()
            try {
                if (layoutParams is LayoutParams) {
                    val imgLp = (layoutParams as LayoutParams)
                    imgLp.bottomMargin = imageBottomMargin
                    layoutParams = imgLp
                } else {
                    val imgLp =
                        LayoutParams::class.java.getDeclaredConstructor().apply {
                            isAccessible = true
                        }.newInstance() ?: throw NullPointerException()
                    imgLp.bottomMargin = imageBottomMargin
                    layoutParams = imgLp
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
            addView(this)
        }
        with(TextView(context)) {
            text = styledAttributes.getText(R.styleable.ImageRadioButton_contentText)
            textSize = 12f
            addView(this)
        }
        // Assigning through the property calls setChecked, which restyles the two children just
        // added and picks the background.
        isChecked = styledAttributes.getBoolean(R.styleable.ImageRadioButton_checked, false)
        styledAttributes.recycle()
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setPadding(0, buttonTopPadding, 0, buttonBottomPadding)
        // Every callback of InterceptTouchListener returns true, reporting each down, move and
        // stop to TouchUtils as handled.
        TouchUtils.setOnTouchListener(this, InterceptTouchListener())
    }

    override fun isChecked(): Boolean {
        return this.checked
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * A tap on a checked button returns true without toggling, so the button cannot uncheck
     * itself. On an unchecked button, toggle runs before the click listener, so the listener
     * already sees isChecked as true.
     */
    override fun performClick(): Boolean {
        val checked = isChecked
        if (checked) {
            return true
        }
        toggle()
        val handled = super.performClick()
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK)
        }
        return handled
    }

    /**
     * Children are restyled by type: the ImageView gets the icon and the TextView gets the color.
     * An ImageView is not a TextView, so both branches never touch the same child. The background
     * follows the same flag.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        children.forEach {
            if (it is ImageView) {
                it.setImageDrawable(if (this.checked) topIconChecked else topIconUncheck)
            } else if (it is TextView) {
                it.setTextColor(if (this.checked) colorChecked else colorUncheck)
            }
        }
        setBackgroundResource(if (this.checked) R.drawable.shape_solid_blue_r8 else R.drawable.shape_color_background_r8)
        mOnCheckedChangeListener?.onCheckedChanged(this, this.checked)
    }

    /**
     * Only the first TextView child, the label, is updated. The return inside the inline forEach
     * exits setText itself.
     */
    fun setText(text: String) {
        children.forEach {
            if (it is TextView) {
                it.text = text
                return
            }
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    /**
     * Returning true for every event routes all touches to this layout, so the ImageView and
     * TextView never receive them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    class InterceptTouchListener : TouchUtils.OnTouchUtilsListener() {
        override fun onDown(v: View?, x: Int, y: Int, ev: MotionEvent?): Boolean {
            return true
        }

        override fun onMove(
            v: View?,
            direction: Int,
            x: Int,
            y: Int,
            dx: Int,
            dy: Int,
            totalX: Int,
            totalY: Int,
            ev: MotionEvent?
        ): Boolean {
            return true
        }

        override fun onStop(
            v: View?,
            direction: Int,
            x: Int,
            y: Int,
            totalX: Int,
            totalY: Int,
            vx: Int,
            vy: Int,
            ev: MotionEvent?
        ): Boolean {
            return true
        }
    }
}
