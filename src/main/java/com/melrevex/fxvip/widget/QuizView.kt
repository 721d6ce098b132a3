/*
 * A quiz input panel that shows a captured bitmap above a text box, keeps a live character count
 * against a 400-character cap and enables the submit button only when that count allows it.
 * Construction sizes the image or card for the current orientation and sends clicks on the panel
 * itself to the analytics tracker. showQuiz sets the image, focuses the field, opens the keyboard,
 * attaches the text watcher once and refreshes the counter. Callers then read or clear the text
 * and attach their own close and submit listeners.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melrevex.common.commonutils.DisplayUtil
import razerdp.util.KeyboardUtils
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ViewQuizVideoLayoutBinding
import com.melrevex.fxvip.widget.aliplayer.ScreenUtils
import com.melrevex.fxvip.widget.polyvplayer.TorlevoScreenUtils
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker
import java.io.File
import java.io.FileOutputStream

class QuizView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {
    private val binding by ViewBindingDelegate(ViewQuizVideoLayoutBinding::class.java)
    // Declared for QuizView_ViewBinding; nothing runs that binder, so they stay null.
    @JvmField var mIvClose: ImageView? = null
    @JvmField var mIvScreen: ImageView? = null
    @JvmField var mEtSend: EditText? = null
    @JvmField var mTvSubmit: TextView? = null
    @JvmField var mTvInputNum: TextView? = null
    private val viewContext = context


    /**
     * The flag stops repeated showQuiz calls from adding the watcher again, which would run
     * updateCounter several times per keystroke.
     */
    private fun attachWatcher() {
        if (listenerAttached) {
            return
        }
        binding.inputEditText
                .addTextChangedListener(inputWatcher)
        listenerAttached = true
    }


    private val inputWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateCounter()
        }

        override fun afterTextChanged(editable: Editable) {}
    }


    //判断是否超出限制
    private fun isOverLimit(s: String): Boolean {
        // Callers pass trimmed text, so exactly 400 characters is allowed and 401 is over.
        return s.length > 400
    }

    private fun adjustLayoutSize() {
        val screenWidth = DisplayUtil.getScreenWidth(viewContext)
        // In landscape the image takes 70% of each screen side, so a 2000x1000 screen gives
        // 1400x700.
        if (TorlevoScreenUtils.isLandscape(context)) { //全屏
            val params = binding.screenImage.layoutParams as ConstraintLayout.LayoutParams
            val screenHeight = DisplayUtil.getScreenHeight(viewContext)
            params.width = (screenWidth * 0.7).toInt()
            params.height = (screenHeight * 0.7).toInt()
            binding.screenImage.layoutParams = params
        } else { //竖屏

            val card_view = binding.cardView!!
            val params =
                    card_view.layoutParams
            // This keeps a 16:9 card after 32dp of margin; integer division truncates before
            // multiplying, so 1080px wide at density 3 gives (1080-96)/16*9 = 61*9 = 549.
            params.height =
                ((screenWidth - ScreenUtils.dp2px(context, 32f))) / 16 * 9
            card_view.layoutParams = params
        }
    }

    private fun updateCounter() = with(binding) {
        // Leading and trailing spaces are trimmed, so input made only of spaces counts as 0 and
        // cannot be submitted.
        val input = inputEditText.text.toString().trim()
        val length = input.length.toString()
        val spannable =
                SpannableStringBuilder(length)

        // Only the digits get this color, and "/400" after them does not; "hello" shows "5/400".
        // The count can go past 400, as in "401/400", while submit stays off.
        val color = ContextCompat.getColor(viewContext, if (length == "0")
            R.color.color_border
        else
            R.color.color_title)
        spannable.setSpan(ForegroundColorSpan(color), 0, length.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.append("/400")
        inputNumText.text = spannable
        val canSubmit = !TextUtils.isEmpty(input) && !isOverLimit(input)
        submitText.isEnabled = canSubmit
        submitText.isClickable = canSubmit
    }

    fun closeView(listener: OnClickListener?) = with(binding) {
        if (listener != null) closeImage.setOnClickListener(listener)
    }

    /**
     * Writes a PNG; the quality value has no effect on PNG. An existing file is overwritten, and
     * the stream is closed even on failure. Any exception is printed and gives false.
     */
    fun saveBitmap(bitmap: Bitmap, filePath: String): Boolean {
        var result: Boolean
        try {
            val myCaptureFile = File(filePath)
            FileOutputStream(myCaptureFile).use { bos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, bos)
                bos.flush()
            }
            result = true
        } catch (ex: Exception) {
            ex.printStackTrace()
            result = false
        }
        return result
    }

    fun clearContent() {
        // Once the watcher is attached, this change resets the counter to 0 and turns submit off.
        binding.inputEditText.text = Editable.Factory.getInstance().newEditable("")
    }

    fun getContent() = binding.inputEditText.text.toString().trim()

    fun showQuiz(bitmap: Bitmap?) {
        // A null bitmap clears the image.
        binding.screenImage.setImageBitmap(bitmap)
        binding.inputEditText.requestFocus()
        KeyboardUtils.open(binding.inputEditText, 150)
        // The watcher is attached before the refresh so the counter matches any text already in
        // the field.
        attachWatcher()
        updateCounter()
    }

    private var listenerAttached = false

    init {
        adjustLayoutSize()
        // Consume clicks on the whole view so they are not passed to views behind it
        setOnClickListener { view -> trackClick(view) }
    }

    @QtDataInstrumented
    private fun trackClick(view: View) {
        ClickTracker.trackViewOnClick(view)
    }

    fun startQuiz(listener: OnClickListener?) = with(binding) {
        // A null listener leaves any earlier submit listener in place; closeView does the same for
        // the close button.
        if (listener != null) submitText.setOnClickListener(listener)
    }
}
