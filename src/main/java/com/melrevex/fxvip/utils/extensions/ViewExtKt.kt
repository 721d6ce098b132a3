/*
 * Adjusts views' layout params, clipping and touch areas. The two layout-param helpers catch every
 * exception and only log its message, leaving the view as it was.
 */
package com.melrevex.fxvip.utils.extensions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melrevex.common.commonutils.LogUtils

/**
 * LayoutParams
 * @param function 通过此属性指定构造
 * @param func LayoutParams修改方法
 */
inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(
    noinline function : (() -> T)? = null,
    func: T.() -> Unit
) {
    try {
        // Existing params are changed in place and assigned back, because assigning layoutParams
        // asks for a new layout.
        this.layoutParams?.let {
            func(it as T)
            this.layoutParams = it
            return
        }
        // With no params and no factory, T's no-arg constructor is made accessible and invoked; if
        // T has none, the exception is caught and logged and the view keeps null params.
        val params = function?.invoke() ?: T::class.java.getDeclaredConstructor().let {
            it.isAccessible = true
            it.newInstance()
        }
        func(params)

        this.layoutParams = params
    } catch (e: Exception) {
        LogUtils.logDebugMessage(e.message)
    }
}

/**
 * View { parent } clipChildren
 */
fun View.setParentClipToChildrenUntil(targetParent: ViewGroup, clipChildren: Boolean) {
    // Walks ancestors from the direct parent upward and stops before targetParent or at the first
    // parent that is not a ViewGroup; if targetParent is not an ancestor, every ViewGroup ancestor
    // up to that point is changed.
    val list = this.parent?.let {
        generateSequence(it as? ViewGroup) {
            it.parent as? ViewGroup
        }.takeWhile {
            it != targetParent
        }
    }

    list?.forEach {
        it.clipChildren = clipChildren
    }

    // Set separately because takeWhile leaves targetParent out of the list.
    targetParent.clipChildren = clipChildren
}

/**
 * ViewGroup { layoutParams } SpanSize
 */
fun ViewGroup.setFullSpan() {
    try {
        val params = this.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        if (params != null) {
            params.isFullSpan = true

            this.layoutParams = params
        } else {
            // Wraps the existing params, keeping their width and height, or WRAP_CONTENT in both
            // directions when there are none.
            StaggeredGridLayoutManager.LayoutParams(
                this.layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
                .let {
                    it.apply {
                        isFullSpan = true

                        this@setFullSpan.layoutParams = this
                    }
                }
        }
    } catch (e: Exception) {
        LogUtils.logDebugMessage(e.message)
    }
}

/**
 * Widens this view's touch area to the whole height of [parent] (and its whole width too when
 * [fillWidth] is set), through a TouchDelegate on the parent, once both are laid out.
 */
fun View.expandTouchArea(parent: View, fillWidth: Boolean) {
    // Posting defers the work until the parent has been laid out, so the hit rect and the parent's
    // size are measured. A parent holds only one TouchDelegate, so this replaces any earlier one.
    parent.post {
        val rect = android.graphics.Rect()
        getHitRect(rect)
        rect.top = 0
        rect.bottom = parent.height
        if (fillWidth) {
            rect.left = 0
            rect.right = parent.width
        }
        parent.touchDelegate = android.view.TouchDelegate(rect, this)
    }
}
