/*
 * Renders a product share poster into a bitmap. It loads a cover image, builds a QR code and draws
 * a Compose poster that is briefly attached off screen to the activity's content view. render gets
 * the cover on the main thread through Glide, or a logo placeholder if none loads. It then passes
 * both bitmaps to renderAttachedCompose, which waits two frames, then measures and draws the view
 * at 945 px wide. The cover and QR bitmaps are recycled before render returns, so the caller owns
 * only the returned poster, and null signals any failed step.
 */
package com.melrevex.fxvip.ui.course.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melrevex.common.commonutils.ImageLoaderUtils
import com.melrevex.common.glide.LogoPlaceholderDrawable
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object ProductSharePosterRenderer {
    private const val QR_SIZE = 150
    /**
     * With requiredWidth(315.dp) this density gives 315 × 3 = 945 px, the same width hard-coded
     * for the cover, the view and the output bitmap.
     */
    private val density = 3.0f
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Only the cover load and the Compose render switch to the main thread. The QR code is built
     * on the caller's dispatcher between them.
     */
    suspend fun render(activity: AppCompatActivity, model: ProductShareUiModel): Bitmap? {
        val cover = withContext(Dispatchers.Main.immediate) {
            loadCover(activity, model)
        }
        val qrCode = ProductShareQrCode.renderBitmap(model.shareUrl, QR_SIZE, QR_SIZE, marginPx = 0)
        if (qrCode == null) {
            // The finally below covers only the Compose step, so the cover must be recycled here
            // when the QR code fails.
            cover.recycle()
            return null
        }

        return try {
            withContext(Dispatchers.Main.immediate) {
                renderAttachedCompose(
                    activity = activity,
                    model = model,
                    cover = cover,
                    qrCode = qrCode
                )
            }
        } finally {
            cover.recycle()
            qrCode.recycle()
        }
    }

    /**
     * Resumes on the next Choreographer frame. If the coroutine is cancelled first, the callback
     * is removed so it does not fire later. It is called only from main-thread code, where
     * Choreographer.getInstance() has a looper.
     */
    private suspend fun awaitFrame() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val frameCallback = Choreographer.FrameCallback {
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
            Choreographer.getInstance().postFrameCallback(frameCallback)
            continuation.invokeOnCancellation {
                Choreographer.getInstance().removeFrameCallback(frameCallback)
            }
        }
    }

    /**
     * Samples only the four corner pixels. An empty bitmap or one without alpha counts as not
     * transparent, and renderAttachedCompose then discards the render.
     */
    private fun hasTransparentCorners(bitmap: Bitmap): Boolean {
        if (bitmap.width <= 0 || bitmap.height <= 0 || !bitmap.hasAlpha()) return false
        val right = bitmap.width - 1
        val bottom = bitmap.height - 1
        return intArrayOf(
            bitmap.getPixel(0, 0),
            bitmap.getPixel(right, 0),
            bitmap.getPixel(0, bottom),
            bitmap.getPixel(right, bottom)
        ).all(::isTransparent)
    }

    private suspend fun loadCover(activity: AppCompatActivity, model: ProductShareUiModel): Bitmap {
        val height = scaleToWidth(model.aspectRatio, 945)
        val logoDrawable = LogoPlaceholderDrawable(activity).apply { setBounds(0, 0, 945, height) }
        val placeholder = logoDrawable.toBitmap(945, height)
        // A null or blank URL returns the placeholder directly and starts no Glide request.
        val coverUrl = model.coverUrl?.takeIf { it.isNotBlank() } ?: return placeholder

        return suspendCancellableCoroutine { continuation ->
            val requestManager = Glide.with(activity)
            // Each path (success, failure, cancellation) claims the placeholder with
            // getAndSet(null). Only the first claimer gets it and either returns or recycles it,
            // so it is never resumed or recycled twice.
            val fallback = AtomicReference(placeholder)
            val target = object : CustomTarget<Bitmap>(945, height) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Clearing is posted to the main handler, so it runs after this callback
                    // returns and not during Glide's delivery.
                    cancelRequestOnMain(requestManager, this)
                    val result = try {
                        // The copy makes the result a separate bitmap from the Glide resource,
                        // whose request is cleared just above. If copying throws, the placeholder
                        // is returned instead.
                        resource.copy(Bitmap.Config.ARGB_8888, false)
                    } catch (_: RuntimeException) {
                        null
                    }
                    if (result != null) {
                        fallback.getAndSet(null)?.let { recycleBitmap(it) }
                        continuation.resumeBitmap(result)
                    } else {
                        fallback.getAndSet(null)?.let { continuation.resumeBitmap(it) }
                    }
                }

                // Nothing keeps a reference to Glide's resource, so a cleared load needs no
                // cleanup here.
                override fun onLoadCleared(placeholder: Drawable?) = Unit

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    cancelRequestOnMain(requestManager, this)
                    fallback.getAndSet(null)?.let { continuation.resumeBitmap(it) }
                }
            }
            continuation.invokeOnCancellation {
                cancelRequestOnMain(requestManager, target)
                fallback.getAndSet(null)?.let { recycleBitmap(it) }
            }
            ImageLoaderUtils.loadBitmapIntoTarget(activity, coverUrl, target)
        }
    }

    /**
     * If cancellation arrives after resume but before dispatch, onCancellation recycles the
     * bitmap. An inactive continuation recycles it at once, so no loaded bitmap is left unowned.
     */
    private fun CancellableContinuation<Bitmap>.resumeBitmap(bitmap: Bitmap) {
        if (isActive) {
            resume(bitmap, onCancellation = { recycleBitmap(bitmap) })
        } else {
            recycleBitmap(bitmap)
        }
    }

    private fun recycleBitmap(bitmap: Bitmap) {
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    private fun cancelRequestOnMain(requestManager: RequestManager, target: CustomTarget<Bitmap>) {
        mainHandler.post {
            clearRequest(requestManager, target)
        }
    }

    private fun clearRequest(requestManager: RequestManager, target: CustomTarget<Bitmap>) {
        requestManager.clear(target)
    }

    private suspend fun renderAttachedCompose(
        activity: AppCompatActivity,
        model: ProductShareUiModel,
        cover: Bitmap,
        qrCode: Bitmap
    ): Bitmap? {
        // Without a content root nothing is drawn. render's finally still recycles both input
        // bitmaps.
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
        val composeView = ComposeView(activity).apply {
            setViewTreeLifecycleOwner(activity)
            setViewTreeViewModelStoreOwner(activity)
            setViewTreeSavedStateRegistryOwner(activity)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setBackgroundColor(Color.TRANSPARENT)
            // Keep the view attached but off screen while it is rendered.
            translationX = -10_000f
            // The painters wrap the cover and QR bitmaps without copying them. So render must not
            // recycle them until this view has been drawn and disposed.
            setContent {
                CompositionLocalProvider(
                    LocalDensity provides Density(density, 1.0f)
                ) {
                    FxwlAppTheme {
                        ProductSharePoster(
                            data = model,
                            coverPainter = BitmapPainter(cover.asImageBitmap()),
                            footerPainter = BitmapPainter(qrCode.asImageBitmap()),
                            showFooter = true,
                            modifier = Modifier.requiredWidth(315.dp)
                        )
                    }
                }
            }
        }

        return try {
            // The 945 px width matches the exact measure spec below, so the first layout pass and
            // the final draw agree on width.
            root.addView(composeView, ViewGroup.LayoutParams(945, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Wait two frames so the composition is laid out before drawing it.
            awaitFrame()
            awaitFrame()

            // Measuring again with an exact width and an unspecified height gives the poster's
            // full content height, not one limited by the content root's size.
            composeView.measure(
                View.MeasureSpec.makeMeasureSpec(945, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val measuredHeight = composeView.measuredHeight
            // A zero height means the composition produced no content. Returning null here skips
            // allocating a zero-height bitmap.
            if (measuredHeight <= 0) return null

            composeView.layout(0, 0, 945, measuredHeight)
            val bitmap = Bitmap.createBitmap(945, measuredHeight, Bitmap.Config.ARGB_8888).apply {
                setHasAlpha(true)
                eraseColor(Color.TRANSPARENT)
            }
            composeView.draw(Canvas(bitmap))
            // A draw whose four corners are not all transparent is treated as failed. The bitmap
            // is recycled so only successful renders leave this method.
            if (!hasTransparentCorners(bitmap)) {
                recycleBitmap(bitmap)
                return null
            }
            bitmap
        } finally {
            // This runs even if awaitFrame is cancelled, so the off-screen view never stays in the
            // activity. Disposing explicitly releases the composition right away instead of
            // waiting for the detach strategy.
            root.removeView(composeView)
            composeView.disposeComposition()
        }
    }
}
