/*
 * Renders a badge poster into an off-screen bitmap. It first fetches the background, badge, logo
 * and QR images through Glide, then composes them in a temporarily attached ComposeView and draws
 * that view onto a transparent canvas. render drives the flow on the main dispatcher:
 * loadResources gathers four bitmaps through loadStrictBitmap or a generated QR, and
 * renderAttachedCompose takes the snapshot. A missing image, failed load, absent content view or
 * non-transparent corner gives null instead of a bitmap. Input bitmaps are private copies recycled
 * after rendering, while the returned poster is a fresh bitmap not recycled here.
 */
package com.melrevex.fxvip.ui.badge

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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Density
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import com.melrevex.fxvip.ui.course.share.ProductShareQrCode
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal object BadgePosterRenderer {

    /**
     * Output poster size in pixels before SCALE_FACTOR is applied; with a factor of 1 the snapshot
     * is 945 by 1392.
     */
    private const val POSTER_WIDTH = 945
    private const val POSTER_HEIGHT = 1392
    const val SCALE_FACTOR = 1f
    const val PADDING = 16
    private const val AVATAR_SIZE = 528
    const val NAME_X = 145
    const val NAME_Y = 156
    private const val BADGE_WIDTH = 246
    private const val BADGE_INSET = 42
    private const val QR_CODE_SIZE = 150
    const val QR_X = 283
    const val LOGO_X = 315
    const val LOGO_Y = 464
    const val PRICE_Y = 336
    const val LINE_SPACING = 6
    private const val SCHEMA_VERSION = 3

    /**
     * Main-thread handler that postClearRequest uses to move Glide clears out of target callbacks.
     */
    private val MAIN_HANDLER = Handler(Looper.getMainLooper())

    suspend fun render(
        activity: AppCompatActivity,
        model: BadgePresentationUiModel
    ): Bitmap? {
        // An unready model returns before any network or view work.
        if (!model.isPosterReady) return null

        // Null means at least one of the four images could not be obtained, so nothing is drawn.
        val resources = withContext(Dispatchers.Main.immediate) {
            loadResources(activity, model)
        } ?: return null

        // The bundle's recycle runs in finally whether the snapshot succeeds, returns null or
        // throws. The result is unaffected because renderAttachedCompose draws the poster into a
        // separate bitmap it creates itself.
        return try {
            withContext(Dispatchers.Main.immediate) {
                renderAttachedCompose(activity, model, resources)
            }
        } finally {
            resources.recycle()
        }
    }

    private suspend fun loadResources(
        activity: AppCompatActivity,
        model: BadgePresentationUiModel
    ): BadgePosterResourceBundle? {
        // Each bitmap goes to owner.track as soon as it exists, so an early return from a later
        // load still reaches recycleAll in finally with those bitmaps registered.
        val owner = BadgePosterResourceOwner(Bitmap::recycleSafely)
        return try {
            // Each elvis return exits loadResources entirely and skips the remaining loads.
            val background = loadStrictBitmap(
                activity = activity,
                cacheKey = model.cacheKey,
                imageUrl = model.posterBackgroundImageUrl,
                targetWidth = (POSTER_WIDTH * SCALE_FACTOR).toInt(),
                targetHeight = (1680 * SCALE_FACTOR).toInt()
            )?.also(owner::track) ?: return null

            val badge = loadStrictBitmap(
                activity = activity,
                cacheKey = model.cacheKey,
                imageUrl = model.badgeImageUrl,
                targetWidth = (AVATAR_SIZE * SCALE_FACTOR).toInt(),
                targetHeight = (AVATAR_SIZE * SCALE_FACTOR).toInt()
            )?.also(owner::track) ?: return null

            val logo = loadStrictBitmap(
                activity = activity,
                cacheKey = model.cacheKey,
                imageUrl = model.posterLogoImageUrl,
                targetWidth = (BADGE_WIDTH * SCALE_FACTOR).toInt(),
                targetHeight = (BADGE_INSET * SCALE_FACTOR).toInt()
            )?.also(owner::track) ?: return null

            // A QR image URL takes priority over QR content. With neither set, or if the chosen
            // source yields null, the poster cannot be built and null is returned.
            val qr = when {
                model.posterQrImageUrl != null -> {
                    loadStrictBitmap(
                        activity = activity,
                        cacheKey = model.cacheKey,
                        imageUrl = model.posterQrImageUrl,
                        targetWidth = (QR_CODE_SIZE * SCALE_FACTOR).toInt(),
                        targetHeight = (QR_CODE_SIZE * SCALE_FACTOR).toInt()
                    )
                }

                model.posterQrContent != null -> {
                    ProductShareQrCode.renderBitmap(
                        model.posterQrContent,
                        (QR_CODE_SIZE * SCALE_FACTOR).toInt(),
                        (QR_CODE_SIZE * SCALE_FACTOR).toInt(),
                        SCALE_FACTOR.toInt()
                    )
                }

                else -> null
            }?.also(owner::track) ?: return null

            // owner.release is called only on this success path, before the finally block's
            // recycleAll.
            BadgePosterResourceBundle(
                background = background,
                badge = badge,
                logo = logo,
                qr = qr
            ).also { owner.release() }
        } finally {
            owner.recycleAll()
        }
    }

    private suspend fun loadStrictBitmap(
        activity: AppCompatActivity,
        cacheKey: String,
        imageUrl: String?,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap? {
        // Null, empty or whitespace-only URLs fail at once without starting a Glide request.
        val normalizedUrl = imageUrl?.takeIf { it.isNotBlank() } ?: return null
        return suspendCancellableCoroutine { cont ->
            val requestManager = Glide.with(activity)
            // The target asks for exactly targetWidth by targetHeight, matching the override
            // below.
            val target = object : CustomTarget<Bitmap>(targetWidth, targetHeight) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The clear is posted rather than done inline because Glide does not allow a
                    // request to be cleared from inside its own target callback.
                    postClearRequest(requestManager, this)
                    // Keep a private copy; the Glide resource is released once the request is cleared
                    val copied = runCatching { resource.copy(Bitmap.Config.ARGB_8888, false) }.getOrNull()
                    // If the copy fails, copied is null and the caller treats it like a failed
                    // load. When the coroutine is already cancelled, the copy is recycled here;
                    // the onCancellation lambda covers a cancellation that races with resume.
                    if (cont.isActive) {
                        cont.resume(copied) {
                            copied?.recycleSafely()
                        }
                        return
                    }
                    copied?.recycleSafely()
                }

                // Failures resume with null rather than throwing, so every missing image follows
                // the same null path in loadResources.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    postClearRequest(requestManager, this)
                    if (cont.isActive) {
                        cont.resume(null)
                    }
                }

                // Nothing needs releasing here because the bitmap handed out is a copy, not the
                // Glide resource.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }

            // On cancellation the in-flight request is cleared, again through the main handler.
            cont.invokeOnCancellation {
                postClearRequest(requestManager, target)
            }

            // The signature combines cacheKey and the URL, so the same URL under a different
            // cacheKey gets its own cache entry. override keeps the decoded size in line with the
            // target.
            requestManager
                .asBitmap()
                .load(normalizedUrl)
                .signature(ObjectKey("badge-poster|$cacheKey|$normalizedUrl"))
                .override(targetWidth, targetHeight)
                .into(target)
        }
    }

    private suspend fun renderAttachedCompose(
        activity: AppCompatActivity,
        model: BadgePresentationUiModel,
        resources: BadgePosterResourceBundle
    ): Bitmap? {
        // Without the activity's content frame there is nowhere to attach the view, so rendering
        // yields null.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
        val width = (POSTER_WIDTH * SCALE_FACTOR).toInt()
        val height = (POSTER_HEIGHT * SCALE_FACTOR).toInt()
        // A fixed density of 3 with font scale 1 makes the layout the same on every device: the
        // 945 px width is always 315 dp.
        val density = Density(3f * SCALE_FACTOR, 1f)
        val composeView = ComposeView(activity).apply {
            // The view-tree owners give the composition the activity's lifecycle, view model store
            // and saved-state registry once the view is attached.
            setViewTreeLifecycleOwner(activity)
            setViewTreeViewModelStoreOwner(activity)
            setViewTreeSavedStateRegistryOwner(activity)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setBackgroundColor(Color.TRANSPARENT)
            // Attached to the window but placed off screen
            translationX = -10000f
            setContent {
                CompositionLocalProvider(LocalDensity provides density) {
                    FxwlAppTheme {
                        BadgePoster(
                            model = model,
                            backgroundPainter = BitmapPainter(resources.background.asImageBitmap()),
                            badgePainter = BitmapPainter(resources.badge.asImageBitmap()),
                            logoPainter = BitmapPainter(resources.logo.asImageBitmap()),
                            qrPainter = BitmapPainter(resources.qr.asImageBitmap())
                        )
                    }
                }
            }
        }

        return try {
            // The layout params size the view to the poster while it is in the window.
            content.addView(
                composeView,
                ViewGroup.LayoutParams(width, height)
            )
            // Two frame callbacks let the attached view pass through at least one full frame, so
            // composition can run before the explicit measure and layout.
            awaitFrame()
            awaitFrame()
            // Exact measure specs and layout make the view match the bitmap size, whatever the
            // content frame would give it.
            composeView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            composeView.layout(0, 0, width, height)
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { output ->
                output.setHasAlpha(true)
                output.eraseColor(Color.TRANSPARENT)
                // The canvas starts fully transparent, so any pixel the poster leaves undrawn
                // keeps alpha zero.
                composeView.draw(Canvas(output))
                // A non-transparent corner fails the check. This return null exits
                // renderAttachedCompose, and the finally block still removes and disposes the
                // view.
                if (!hasTransparentCorners(output)) {
                    output.recycleSafely()
                    return null
                }
            }
        } finally {
            // Removal and disposal run on every outcome, so the off-screen view does not stay in
            // the window or keep its composition.
            content.removeView(composeView)
            composeView.disposeComposition()
        }
    }

    // True when the bitmap has alpha and all four corner pixels are fully transparent
    private fun hasTransparentCorners(bitmap: Bitmap): Boolean {
        // Zero-sized or alpha-less bitmaps fail at once. For a 945 by 1392 poster the pixels
        // checked are (0,0), (944,0), (0,1391) and (944,1391).
        if (bitmap.width <= 0 || bitmap.height <= 0 || !bitmap.hasAlpha()) return false
        return listOf(
            bitmap.getPixel(0, 0),
            bitmap.getPixel(bitmap.width - 1, 0),
            bitmap.getPixel(0, bitmap.height - 1),
            bitmap.getPixel(bitmap.width - 1, bitmap.height - 1)
        ).all { Color.alpha(it) == 0 }
    }

    // Suspends until the next Choreographer frame
    private suspend fun awaitFrame() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val callback = Choreographer.FrameCallback {
                // The isActive check prevents resuming after cancellation.
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
            Choreographer.getInstance().postFrameCallback(callback)
            // Cancelling removes the pending callback so it does not fire later.
            continuation.invokeOnCancellation {
                Choreographer.getInstance().removeFrameCallback(callback)
            }
        }
    }

    private fun postClearRequest(
        requestManager: RequestManager,
        target: CustomTarget<Bitmap>
    ) {
        // Runs later on the main looper, after the current Glide callback has returned.
        MAIN_HANDLER.post {
            requestManager.clear(target)
        }
    }
}
