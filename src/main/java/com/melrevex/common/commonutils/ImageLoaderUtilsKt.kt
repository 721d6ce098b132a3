/*
 * Exposes the image-loading extensions as @JvmStatic functions on one object, so Java code can
 * call them as static methods with an explicit ImageView or Context. Nearly every function
 * forwards to an extension in the same package, choosing which of loadWithDefaults' named options
 * to set. The ImageView wrappers ignore their context argument and load through the view's own
 * Context. displayResized is the one function that builds its own Glide request from the passed
 * Context.
 */
package com.melrevex.common.commonutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import java.io.File

object ImageLoaderUtils {

    /** 内置动画的特殊方法：同 displayWithLoading。 */
    @JvmStatic
    fun displayWithLoading(context: Context, imageView: ImageView, url: String?, llLoading: LinearLayout, ivAnim: ImageView) {
        imageView.displayWithLoading(url, llLoading, ivAnim)
    }

    @JvmStatic
    fun displayResource(context: Context, imageView: ImageView, resId: Int) {
        // resId is passed as the load model, not as a placeholder. The resource itself is loaded,
        // with the logo placeholder, centerCrop and full disk caching.
        imageView.loadWithDefaults(resId)
    }

    @JvmStatic
    fun displayFile(context: Context, imageView: ImageView, file: File) {
        // A File model goes through the same defaults as a URL.
        imageView.loadWithDefaults(file)
    }

    @JvmStatic
    fun displayUrl(context: Context, imageView: ImageView, url: String?) {
        // A null url still starts a request, and the view then ends on the logo error drawable.
        imageView.loadWithDefaults(url)
    }

    @JvmStatic
    fun displayWithThumbnail(context: Context, imageView: ImageView, url: String?, thumbnailMultiplier: Float) {
        // A negative multiplier disables the thumbnail, so -1 behaves like displayUrl.
        imageView.loadWithDefaults(url, thumbnailMultiplier = thumbnailMultiplier)
    }

    @JvmStatic
    fun displayWithPlaceholder(context: Context, imageView: ImageView, url: String?, @DrawableRes resId: Int) {
        // A resId of 0 falls back to the logo drawables. Any other id is shown both while loading
        // and on failure.
        imageView.loadWithDefaults(url, placeholderResId = resId)
    }

    @JvmStatic
    fun displayWithThumbnailUrl(context: Context, imageView: ImageView, url: String?, thumbnailUrl: String?) {
        // A null thumbnailUrl adds no thumbnail request.
        imageView.loadWithDefaults(url, thumbnailUrl = thumbnailUrl)
    }

    @JvmStatic
    fun displayWithOptionalCrop(context: Context, imageView: ImageView, url: String?, crop: Boolean) {
        // crop=true turns on centerCrop and turns off crossfade. crop=false turns off centerCrop,
        // leaving no scale transform, and turns on crossfade.
        imageView.loadWithDefaults(url, centerCrop = crop, crossFade = crop.not())
    }

    @JvmStatic
    fun loadIntoTarget(context: Context, url: String?, target: CustomViewTarget<View, Drawable>) {
        context.loadIntoTarget(url, target)
    }

    @JvmStatic
    fun loadDrawableIntoTarget(context: Context, url: String?, target: Target<Drawable>) {
        context.loadDrawableIntoTarget(url, target)
    }

    @JvmStatic
    fun loadBitmapIntoTarget(context: Context, url: String?, target: Target<Bitmap>) {
        context.loadBitmapIntoTarget(url, target)
    }

    @JvmStatic
    fun displayBlurred(context: Context, imageView: ImageView, url: String?, radius: Int, sampling: Int) {
        imageView.displayBlurred(url, radius, sampling)
    }

    @JvmStatic
    fun displayCenterCrop(context: Context, imageView: ImageView, url: String?) {
        // These flags equal loadWithDefaults' defaults, so this matches displayUrl.
        imageView.loadWithDefaults(url, centerCrop = true, crossFade = false)
    }

    @JvmStatic
    fun loadCenterCropIntoTarget(context: Context, url: String?, target: CustomViewTarget<View, Drawable>) {
        context.loadCenterCropIntoTarget(url, target)
    }

    @JvmStatic
    fun displayCenterInside(context: Context, imageView: ImageView, url: String?) {
        // centerInside is checked before centerCrop, so it replaces the default centerCrop.
        imageView.loadWithDefaults(url, centerInside = true)
    }

    @JvmStatic
    fun displayResized(context: Context, imageView: ImageView, width: Int, height: Int, url: String?) {
        // override fixes the decode size at width by height pixels, and fitCenter scales within
        // it. No cross-fade is set.
        Glide.with(context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(createPlaceholder(context))
            .error(createErrorPlaceholder(context))
            .override(width, height).fitCenter()
            .into(imageView)
    }

    @JvmStatic
    fun displayFitCenter(context: Context, imageView: ImageView, url: String?) {
        // fitCenter is checked first, so it replaces the default centerCrop.
        imageView.loadWithDefaults(url, fitCenter = true)
    }

    @JvmStatic
    fun displayFitCenterWithThumbnail(context: Context, imageView: ImageView, url: String?, thumbnailMultiplier: Float) {
        imageView.loadWithDefaults(url, thumbnailMultiplier = thumbnailMultiplier, fitCenter = true)
    }

    @JvmStatic
    fun displayFitCenterWithListener(
        context: Context,
        imageView: ImageView,
        url: String?,
        thumbnailMultiplier: Float,
        listener: RequestListener<Drawable>?
    ) {
        // A null listener adds none. The thumbnail rule is the same as in displayWithThumbnail.
        imageView.loadWithDefaults(url, thumbnailMultiplier = thumbnailMultiplier, listener = listener, fitCenter = true)
    }

    /** 加载 GIF 资源，委托 displayGifResource。 */
    @JvmStatic
    fun displayGifResource(context: Context, imageView: ImageView, resId: Int) {
        imageView.displayGifResource(resId)
    }

    /** 加载 GIF，委托 displayGif。 */
    @JvmStatic
    fun displayGif(context: Context, imageView: ImageView, url: String?) {
        imageView.displayGif(url)
    }

    /** 图片圆形裁剪，委托 displayCircle。 */
    @JvmStatic
    fun displayCircle(context: Context, imageView: ImageView, url: String?) {
        imageView.displayCircle(url)
    }

    /** 圆角加载（默认 centerCrop），委托 displayRoundCorners。 */
    @JvmStatic
    fun displayRoundCorners(context: Context, imageView: ImageView, url: String?,  radius: Int) {
        // Keeps the extension's default centerCrop = true.
        imageView.displayRoundCorners(url, radius)
    }

    /** 可单独指定每个角的圆角半径，委托 displayRoundCornersWithRadii。 */
    @JvmStatic
    fun displayRoundCornersWithRadii(
        context: Context,
        imageView: ImageView,
        url: String?,
        vararg radius: Float
    ) {
        // The spread passes the radii on unchanged. The extension logs and drops any count outside
        // 1 to 4.
        imageView.displayRoundCornersWithRadii(url, *radius)
    }

    /** 将图片加载为圆角 CustomViewTarget，委托 loadRoundCornersIntoTarget。 */
    @JvmStatic
    fun loadRoundCornersIntoTarget(
        context: Context,
        url: String?,
        radius: Int,
        target: CustomViewTarget<View, Drawable>
    ) {
        // Rounds the corners without center-cropping and sets no cross-fade.
        context.loadRoundCornersIntoTarget(url, radius, target)
    }

    /** 兼容方法名，实际等同 displayRoundCorners(url, radius)。 */
    @JvmStatic
    @Deprecated("改用 displayRoundCorners(url, radius)")
    fun displayRoundCornersLegacy(
        context: Context,
        imageView: ImageView,
        url: String?,
        radius: Int
    ) {
        // This behaves identically to displayRoundCorners.
        imageView.displayRoundCorners(url, radius)
    }

    /** 加载为 CustomViewTarget，委托 loadDataCacheIntoTarget。 */
    @JvmStatic
    fun loadDataCacheIntoTarget(context: Context, url: String?, target: CustomViewTarget<View, Drawable>) {
        // Uses DiskCacheStrategy.AUTOMATIC, unlike the other target wrappers.
        context.loadDataCacheIntoTarget(url, target)
    }
}
