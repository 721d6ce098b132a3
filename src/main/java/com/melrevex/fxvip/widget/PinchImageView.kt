/*
 * Shows an image that fits the view and can be pinched up to four times larger, then dragged. The
 * shown matrix is baseMatrix, which fits the drawable centred, followed by zoomMatrix, which
 * collects pinch scales and drags in view pixels. applyMatrix combines the two after every change.
 * Size changes and new drawables call reset, which refits the base and drops the zoom.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * 可双指缩放、缩放后可拖动的图片；reset 恢复为居中完整显示。
 */
class PinchImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    private var zoom = 1f
    /**
     * setImageDrawable can run inside the superclass constructor, before these properties exist;
     * ready stays false until init, so reset is not called then.
     */
    private var ready = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            // Only the step still allowed is applied: at zoom 3 with scaleFactor 2 the target
            // clamps to 4, so the matrix scales by 4/3 around the fingers' focus.
            val factor = target / zoom
            zoom = target
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            // Back at the fit size, any drag is dropped too, so the image snaps back to centred.
            if (zoom <= MIN_ZOOM) zoomMatrix.reset()
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (zoom <= MIN_ZOOM) return false
            // onScroll distances are the previous position minus the current one, so they are
            // negated to move the image with the finger.
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
        ready = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        reset()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) reset()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        val scrolled = gestureDetector.onTouchEvent(event)
        // While zoomed in the pager must not take the drag.
        parent?.requestDisallowInterceptTouchEvent(zoom > MIN_ZOOM || event.pointerCount > 1)
        // The trailing true keeps this view the target of the whole gesture, so later moves and a
        // second finger keep arriving.
        return scrolled || scaleDetector.isInProgress || super.onTouchEvent(event) || true
    }

    /**
     * Back to the whole image, centred in the view.
     */
    fun reset() {
        zoom = MIN_ZOOM
        zoomMatrix.reset()
        baseMatrix.reset()
        val d = drawable
        // Without a drawable or a laid-out size the base stays identity. With them, CENTER scales
        // uniformly to fit: a 1000×500 image in a 500×500 view becomes 500×250, shifted 125 px
        // down.
        if (d != null && width > 0 && height > 0 && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            baseMatrix.setRectToRect(
                RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        applyMatrix()
    }

    private fun applyMatrix() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(zoomMatrix)
        imageMatrix = drawMatrix
    }

    private companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 4f
    }
}
