/*
 * Wraps Glide so callers can load an image into an ImageView, a caller-owned target or a bitmap
 * target with one call. Most ImageView loaders start from createRequest, which sets full disk
 * caching and a placeholder and error image. loadWithDefaults then adds scaling, cross-fade,
 * thumbnail and listener options to that request before calling into. The Context loaders build
 * their own requests with the same placeholder helpers and pass results to the target.
 * displayWithLoading shows a caller-supplied loading layout and animation around a load, and
 * removes them on success or failure.
 */
package com.melrevex.common.commonutils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.melrevex.common.glide.LogoPlaceholderDrawable
import com.melrevex.common.glide.transform.BlurTransformation
import com.melrevex.common.widget.RoundedCornersTransform

/**
 * Used only by the warning that displayRoundCornersWithRadii logs when it rejects a radius count.
 */
private const val TAG = "ImageLoaderUtils"
private val CROSS_FADE_FACTORY: DrawableCrossFadeFactory =
    DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()

/** 统一构建带占位图的请求（未指定时显示为 logo 默认图） */
private fun ImageView.createRequest(
    context: Any?,
    placeholder: Drawable? = null
): RequestBuilder<Drawable> {
    // The context parameter is the load model passed to load(), while the request is bound to the
    // view's own Context. A non-null placeholder serves for both the loading and the error state,
    // so a caller's image also shows on failure. When it is null, two separate
    // LogoPlaceholderDrawable objects are created, one for each state.
    return Glide.with(this.context)
        .load(context)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(placeholder ?: createPlaceholder(this.context))
        .error(placeholder ?: createErrorPlaceholder(this.context))
}

/**
 * 通用加载：可选占位/缩略图/监听器。
 *
 * @param placeholderResId 占位图（加载中与加载失败共用），0 则使用默认图
 * @param thumbnailMultiplier 缩略图比例，<0 则不启用
 * @param thumbnailUrl 缩略图
 * @param listener 回调
 * @param centerCrop 是否使用 centerCrop
 * @param fitCenter 是否使用 fitCenter
 * @param centerInside 是否使用 centerInside
 * @param crossFade 是否开启淡入
 */
@SuppressLint("CheckResult")
fun ImageView.loadWithDefaults(
    context: Any?,
    @DrawableRes placeholderResId: Int = 0,
    thumbnailMultiplier: Float = -1f,
    thumbnailUrl: Any? = null,
    listener: RequestListener<Drawable>? = null,
    centerCrop: Boolean = true,
    fitCenter: Boolean = false,
    centerInside: Boolean = false,
    crossFade: Boolean = false
) {
    // A placeholderResId of 0 becomes null, so createRequest falls back to the logo drawables. Any
    // other id is resolved through AppCompatResources.
    var request = createRequest(
        context,
        if (placeholderResId != 0) AppCompatResources.getDrawable(this.context, placeholderResId) else null
    )
    if (crossFade) {
        request = request.transition(DrawableTransitionOptions.withCrossFade())
    }
    // At most one scale transform is applied, checked in the order fitCenter, centerInside,
    // centerCrop. With the defaults the result is centerCrop. fitCenter = true wins even though
    // centerCrop stays true. With all three false, no scale transform is added.
    if (fitCenter) {
        request = request.fitCenter()
    } else if (centerInside) {
        request = request.centerInside()
    } else if (centerCrop) {
        request = request.centerCrop()
    }
    // The thumbnail request is built with load(it) alone on the view's Context, so it carries none
    // of the main request's placeholders or scale options.
    thumbnailUrl?.let {
        request = request.thumbnail(Glide.with(this.context).load(it))
    }
    // takeIf keeps only non-negative multipliers, so the default -1 skips this step, and 0 still
    // passes. A value of 0.25 asks Glide for a thumbnail at a quarter of the target size. If
    // thumbnailUrl is also set, both thumbnail calls run on the same request, the URL one first.
    thumbnailMultiplier.takeIf { it >= 0f }?.let {
        request = request.thumbnail(it)
    }
    // addListener adds to the request's listeners rather than replacing them, and a null listener
    // adds nothing.
    listener?.let { request = request.addListener(it) }
    request.into(this)
}

/**
 * 模糊效果。
 */
fun ImageView.displayBlurred(url: Any?, radius: Int, sampling: Int) {
    // MultiTransformation applies its arguments in order, so the bitmap is blurred first and then
    // center-cropped. This path skips createRequest, so no placeholder, error image or disk cache
    // strategy is set.
    val multi = MultiTransformation<Bitmap>(BlurTransformation(context, radius, sampling), CenterCrop())
    Glide.with(context).load(url).transform(multi).into(this)
}

/**
 * 加载 GIF 资源（资源 id）。
 */
public fun ImageView.displayGifResource(@DrawableRes resourceId: Int) {
    // Unlike the loaders built on createRequest, the GIF loaders set no placeholder or disk cache
    // strategy.
    Glide.with(context).asGif().load(resourceId).into(this)
}

/**
 * 加载 GIF（URL）。
 */
public fun ImageView.displayGif(url: Any?) {
    Glide.with(context).asGif().load(url).into(this)
}

/**
 * 圆形裁剪。
 * 注意：默认先 CenterCrop，再 CircleCrop，保证裁剪结果填满且居中。
 */
fun ImageView.displayCircle(url: Any?) {
    // Goes through createRequest, so the logo placeholders and full disk caching apply.
    createRequest(url).centerCrop().transform(CircleCrop()).into(this)
}

/**
 * 圆角裁剪。
 * 注意：MultiTransformation 顺序为先 CenterCrop，再圆角。
 */
fun ImageView.displayRoundCorners(url: Any?, radius: Int, centerCrop: Boolean = true) {
    // With centerCrop true and radius 16, the image is cropped to the view bounds and then gets 16
    // px corners. With false, only the rounding is applied.
    val transformation = if (centerCrop) {
        MultiTransformation(CenterCrop(), RoundedCorners(radius))
    } else {
        RoundedCorners(radius)
    }
    createRequest(url).transform(transformation).into(this)
}

/**
 * 带圆角（可单角）。
 * 注意：先按四角裁剪，再 fitCenter；缺省的角半径为 0。
 * 约束：radius 个数 1~4。
 */
fun ImageView.displayRoundCornersWithRadii(url: Any?, vararg radius: Float) {
    // With zero radii or more than four, the code logs and returns without starting a request, so
    // the ImageView keeps whatever it showed before.
    if (radius.isEmpty() || radius.size > 4) {
        Log.w(TAG, "displayRoundCorners: radius 数量无效 (${radius.size})，期望 1~4 个。url=$url")
        return
    }
    val request = createRequest(url)
    // Missing radii default to 0. For example, (8f, 4f) gives topLeft 8, topRight 4, bottomRight 0
    // and bottomLeft 0.
    val topLeft = radius[0]
    val topRight = if (1 < radius.size) radius[1] else 0f
    val bottomRight = if (2 < radius.size) radius[2] else 0f
    val bottomLeft = if (3 < radius.size) radius[3] else 0f
    request.transform(MultiTransformation<Bitmap>(RoundedCornersTransform(topLeft, topRight, bottomRight, bottomLeft), FitCenter())).into(this)
}

/**
 * 将图片加载为 CustomViewTarget<View, Drawable>。
 */
fun Context.loadIntoTarget(url: String?, target: CustomViewTarget<View, Drawable>) {
    // Glide.with ties the request to this Context's lifecycle. The target first gets the logo
    // placeholder, then the image or the error drawable, with a cross-fade transition.
    Glide.with(this).asDrawable().load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(createPlaceholder(this))
        .error(createErrorPlaceholder(this))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(target)
}

/**
 * 将图片加载为 Target<Drawable>。
 */
fun Context.loadDrawableIntoTarget(url: String?, target: Target<Drawable>) {
    // Same chain as loadIntoTarget, but any Target<Drawable> is accepted, including targets not
    // tied to a View.
    Glide.with(this).asDrawable().load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(createPlaceholder(this))
        .error(createErrorPlaceholder(this))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(target)
}

/**
 * 将图片加载为 Target<Bitmap>。
 */
fun Context.loadBitmapIntoTarget(url: String?, target: Target<Bitmap>) {
    // asBitmap delivers a Bitmap and sets no transition. The logo drawables still go to the
    // target's placeholder and error callbacks.
    Glide.with(this).asBitmap().load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(createPlaceholder(this))
        .error(createErrorPlaceholder(this))
        .into(target)
}

/**
 * 加载为 CustomViewTarget，并强制 CenterCrop。
 */
fun Context.loadCenterCropIntoTarget(url: String?, target: CustomViewTarget<View, Drawable>) {
    // Differs from loadIntoTarget only by the centerCrop step, which crops to the size the target
    // reports.
    Glide.with(this).asDrawable().load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(createPlaceholder(this))
        .error(createErrorPlaceholder(this))
        .centerCrop()
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(target)
}

/**
 * 将图片加载为圆角 CustomViewTarget。
 */
fun Context.loadRoundCornersIntoTarget(
    url: String?,
    radius: Int,
    target: CustomViewTarget<View, Drawable>
) {
    // bitmapTransform builds options holding only RoundedCorners, so unlike
    // loadCenterCropIntoTarget nothing is center-cropped first, and unlike loadIntoTarget no
    // cross-fade is set.
    val option = RequestOptions.bitmapTransform(RoundedCorners(radius))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(createPlaceholder(this))
        .error(createErrorPlaceholder(this))
    Glide.with(this).asDrawable().load(url).apply(option).into(target)
}

/**
 * 加载为 CustomViewTarget，磁盘缓存策略与其它方法不同。
 */
fun Context.loadDataCacheIntoTarget(url: String?, target: CustomViewTarget<View, Drawable>) {
    // This is the only target loader that uses DiskCacheStrategy.AUTOMATIC. The others all use
    // DiskCacheStrategy.ALL.
    Glide.with(this).asDrawable().load(url)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .placeholder(createPlaceholder(this))
        .error(createErrorPlaceholder(this))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(target)
}

/**
 * 内置动画的特殊方法。显示加载动画，图片加载完成后自动关闭动画显示图片。
 *
 * 注意：调用时需要提供加载动画界面的 LinearLayout 和对应的 ImageView。
 *
 * 失败时同样停止动画并隐藏加载布局。
 */
fun ImageView.displayWithLoading(url: Any?, llLoading: LinearLayout, ivAnim: ImageView) {
    // 显示加载布局
    llLoading.visibility = View.VISIBLE

    // 开始动画
    val animDrawable = ivAnim.drawable
    // The type check leaves any other drawable, including null, untouched.
    if (animDrawable is AnimationDrawable) {
        animDrawable.start()
    }

    // Results go to an anonymous SimpleTarget rather than to this ImageView, so the view shows no
    // placeholder or error image. The view changes only when onResourceReady sets the drawable.
    Glide.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(object : SimpleTarget<Drawable>() {
            // On failure the view keeps its previous image, and only the loading UI is removed.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                hideLoading()
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                setImageDrawable(resource)
                hideLoading()
            }

            // Both callbacks call this, so success and failure end in the same state: llLoading is
            // GONE and the animation is stopped. It reads ivAnim's drawable again, so whatever
            // drawable is current at that moment is the one stopped.
            private fun hideLoading() {
                // 隐藏加载布局
                llLoading.visibility = View.GONE
                // 停止动画
                val drawable = ivAnim.drawable
                if (drawable is AnimationDrawable) {
                    drawable.stop()
                }
            }
        })
}

/**
 * Each call returns a new LogoPlaceholderDrawable, and createPlaceholder has the same body. Both
 * are internal so the object wrappers can reuse them.
 */
internal fun createErrorPlaceholder(context: Context): LogoPlaceholderDrawable =
    LogoPlaceholderDrawable(context)

internal fun createPlaceholder(context: Context): LogoPlaceholderDrawable =
    LogoPlaceholderDrawable(context)
