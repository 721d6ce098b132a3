/*
 * Draws a vertical strip of letters copied from indexLetters and reports which letter a finger is
 * over. Each letter gets an equal row: onSizeChanged stores the size and divides the height, minus
 * vertical padding, by the letter count into indexHeight, which onDraw and onTouchEvent both rely
 * on. A touch maps its y position to a clamped row, stores it in currentIndex, redraws and passes
 * the row and letter to the registered listener. Lifting or cancelling tells the listener the
 * press ended, and setCurrentIndicator moves the highlight from outside without calling the
 * listener.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.melrevex.fxvip.R

class HomeLocationIndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared by every instance; each bar copies it into indexList once, at construction, so later
     * changes reach setCurrentIndicator but not the drawn rows.
     */
    companion object {
        var indexLetters = arrayOf("A", "B", "C", "F", "G", "H", "J",
            "L", "N", "Q", "S", "T", "X", "Y", "Z")
    }

    private var canvas: Canvas? = null

    private val colorThemeLazy by lazy {
        ContextCompat.getColor(context, R.color.color_theme)
    }

    private var indexList: List<String>? = null
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var indexHeight: Int = 0//根据控件高度和列表大小实计算出的每个index的实际高度
    //手指当前选中的 index
    private var currentIndex: Int = 0

    private var paint: Paint = Paint()
    private var listener: onIndexPressedListener? = null

    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * 根据列表大小和控件高度重新计算新的IndexHeight
     */
    private fun updateIndexHeight() {
        val height = viewHeight - paddingTop - paddingBottom - 0 - 0
        // Integer division: 600 px of height with 15 letters gives rows of 40 px, and any
        // remainder stays blank below the last row; callers must ensure indexList is non-empty, as
        // onSizeChanged does.
        indexHeight = height / indexList?.size!!
    }

    private fun indexOfLetter(letter: String): Int = -1

    private fun initAttributes(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        var defaultTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            resources.displayMetrics
        ).toInt()

        val t = context.theme
        // Only the styled attribute whose index is 1 is read, as a pixel text size; without it the
        // size stays 12sp converted to pixels.
        val a: TypedArray = t.obtainStyledAttributes(attributeSet, R.styleable.IndexBar, defStyleAttr, 0)
        val n: Int = a.indexCount
        for (i: Int in 0 until n) {
            val attr: Int = a.getIndex(i)
            when (attr) {
                // 文字大小
                1 -> {
                    defaultTextSize = a.getDimensionPixelSize(attr, defaultTextSize)
                }
            }
        }
        a.recycle()

        // The list is loaded here, before any measure or layout pass, because onMeasure and
        // onSizeChanged read it.
        loadIndexList()

        paint.isAntiAlias = true
        paint.textSize = defaultTextSize.toFloat()
        paint.color = Color.BLACK
    }

    private fun loadIndexList() {
        indexList = indexLetters.toList()
    }

    private fun placeholder() {}

    private val colorTheme: Int
        get() = colorThemeLazy

    fun getmOnIndexPressedListener(): onIndexPressedListener? = listener

    fun setmOnIndexPressedListener(listener: onIndexPressedListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        this.canvas = canvas
        var y = paddingTop
        for (i in this.indexList?.indices!!) {
            val letter = indexList?.get(i)
            val fontMetrics = paint.fontMetrics
            // Places the baseline so the glyph box is centred in its row: top is negative, so with
            // indexHeight 40, top -14 and bottom 4 the offset is (40 - 4 + 14) / 2 = 25 and the
            // text spans 11 to 29 around the row centre 20.
            val offsetY = ((indexHeight - fontMetrics.bottom - fontMetrics.top) / 2).toInt()
            // The selected row, initially the first, gets a theme-coloured circle as tall as the
            // font box, drawn first so the white letter lands on top of it.
            if (i == currentIndex) {
                paint.color = colorTheme
                canvas.drawCircle(
                        viewWidth / 2f,
                        y + indexHeight * i.toFloat() + indexHeight / 2f,
                        (fontMetrics.bottom - fontMetrics.top) / 2f,
                        paint
                )
            }
            // The colour is set again for every row because the shared paint keeps whatever colour
            // was used last.
            paint.color =
                    if (i == currentIndex) Color.WHITE else Color.BLACK
            canvas.drawText(
                    letter!!, viewWidth / 2 - paint.measureText(letter) / 2,
                    (i * indexHeight + y + offsetY).toFloat(),
                    paint
            )
        }
    }

    //support wrap_content attribute
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        val bounds = Rect()
        var maxWidth = 0
        var maxHeight = 0

        for (letter in indexList!!) {
            paint.getTextBounds(letter, 0, letter.length, bounds)
            maxWidth = Math.max(bounds.width(), maxWidth)
            maxHeight = Math.max(bounds.height(), maxHeight)
        }
        // Wanted size is the widest glyph for width and the tallest glyph times the letter count
        // for height; AT_MOST caps it by the parent limit, EXACTLY keeps the given size.
        val wantedHeight =
                maxHeight * indexList!!.size

        when (widthSpecMode) {
            MeasureSpec.AT_MOST -> widthSpecSize = Math.min(maxWidth, widthSpecSize)
            MeasureSpec.EXACTLY -> {}
            MeasureSpec.UNSPECIFIED -> widthSpecSize = maxWidth
        }

        when (heightSpecMode) {
            MeasureSpec.AT_MOST -> heightSpecSize = Math.min(wantedHeight, heightSpecSize)
            MeasureSpec.EXACTLY -> {}
            MeasureSpec.UNSPECIFIED -> heightSpecSize = wantedHeight
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        viewWidth = width
        viewHeight = height
        val list = indexList
        // Row height is only recomputed for a non-empty list, which avoids dividing by zero.
        if (list != null && list.isNotEmpty()) updateIndexHeight()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // With paddingTop 15 and indexHeight 40, y = 95 gives (95 - 15) / 40 = 2, the
                // third letter; positions above or below the strip clamp to the first or last row.
                var index = ((event.y - paddingTop) / indexHeight).toInt()
                if (index < 0) {
                    index = 0
                } else if (index >= indexList!!.size) index = indexList!!.size - 1
                if (currentIndex != index) {
                    currentIndex = index
                    invalidate()
                }
                // The listener is told on every press, even when the row is unchanged and no
                // redraw happens.
                if (listener != null && index > -1 && index < indexList!!.size) listener!!.onIndexPressed(index, indexList!![index])
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val newIndex = ((event.y - paddingTop) / indexHeight).toInt()
                var pos = newIndex
                if (pos < 0) pos = 0 else if (pos >= indexList!!.size) pos = indexList!!.size - 1
                // During a move the listener is called on each event, including repeats of the
                // same row, while only a row change redraws.
                if (listener != null && pos > -1 && pos < indexList!!.size) listener!!.onIndexPressed(pos, indexList!![pos])
                if (currentIndex != pos) {
                    currentIndex = pos
                    invalidate()
                }
            }
            // Every other action also counts as a release; the method returns true for all events
            // so the bar keeps receiving the gesture.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> listener?.onIndexReleased()
            else -> listener?.onIndexReleased()

        }
        return true
    }

    interface onIndexPressedListener {
        fun onIndexPressed(index: Int, text: String)
        fun onIndexReleased()
    }

    fun setCurrentIndicator(pinyin: String) {

        // A letter not found in indexLetters gives -1, which matches no row, so no row is
        // highlighted; the listener is not called.
        val index = indexLetters.indexOf(pinyin)
        if (currentIndex != index) {
            currentIndex = index
            invalidate()
        }
    }
}
