/*
 * Enlarges a view's touchable area by putting a TouchDelegate on its parent. The plain set helpers
 * wrap views in WeakReferences and call applyTouchDelegate with defaultExtent on both axes, which
 * grows the hit rect toward that total size. The WithExtra pair instead adds a fixed margin to
 * every side. Both paths need the hit rect after layout, so if the view is not laid out or has a
 * pending layout, they wait for one layout pass through a listener that removes itself. A parent
 * holds one TouchDelegate, so setting one here replaces any delegate already set on that parent.
 */
package com.melrevex.fxvip.utils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import java.lang.ref.WeakReference
import kotlin.math.abs

class ViewTouchDelegateUtils {

    companion object {
        /**
         * Pixel size of R.dimen.dp_48. It is the target total width and height of the touch area,
         * not a margin added to each side.
         */
        private val defaultExtent = DisplayUtil.getDimensionPixelSize(R.dimen.dp_48)

        /**
         * 设置touchDelegate，即扩展view的点击区域大小
         * @param view 目标view
         */
        @JvmStatic
        fun setViewDelegate(view: View) {
            // A view already at least defaultExtent wide and tall keeps its plain hit rect.
            applyTouchDelegate(WeakReference(view), defaultExtent, defaultExtent)
        }

        /**
         * 设置touchDelegate，即扩展view的点击区域大小
         * @param viewReference WeakReference包装的view
         */
        @JvmStatic
        fun setReferenceDelegate(viewReference: WeakReference<View>) {
            applyTouchDelegate(viewReference, defaultExtent, defaultExtent)
        }

        /**
         * 批量设置touchDelegate，即扩展view的点击区域大小
         * @param views view的列表
         */
        @JvmStatic
        fun setViewsDelegate(vararg views: View) {
            // Each call replaces its parent's delegate, so among siblings under one parent only
            // the last view in the list ends up enlarged.
            for (view in views) {
                applyTouchDelegate(WeakReference(view), defaultExtent, defaultExtent)
            }
        }

        /**
         * 批量设置touchDelegate，即扩展view的点击区域大小
         * @param viewReferences WeakReference包装的view
         */
        @JvmStatic
        fun setReferencesDelegate(vararg viewReferences: WeakReference<View>) {
            // Same rule as setViewsDelegate, and a reference that is already cleared is skipped
            // silently.
            for (viewWeakReference in viewReferences) {
                applyTouchDelegate(viewWeakReference, defaultExtent, defaultExtent)
            }
        }

        /**
         * 设置touchDelegate，即扩展view的点击区域大小，区别于setViewDelegate，在这里可以指定需要扩展的点击大小
         * @param horizontalExtent 水平方向需要扩展的大小
         * @param verticalExtent 垂直方向需要扩展的大小
         */
        @JvmStatic
        fun applyTouchDelegate(
            viewReference: WeakReference<View>,
            horizontalExtent: Int,
            verticalExtent: Int
        ) {
            // A cleared reference makes the whole call do nothing.
            val view = viewReference.get()
            if (view != null) {
                // Before layout the hit rect is empty or stale, so the work is deferred to the
                // next layout change.
                if (!view.isLaidOut || view.isLayoutRequested) {
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removing itself first makes the listener run only once, even when
                            // more layout passes follow.
                            v?.removeOnLayoutChangeListener(this)

                            val bounds = Rect()
                            // getHitRect gives the view's bounds in the parent's coordinates,
                            // which is why the clamps below compare against 0 and the parent's
                            // width and height.
                            view.getHitRect(bounds)

                            // Each side gets half of the shortfall, using integer division. With
                            // extent 48 and width 30 each side grows by 9. With width 31 each side
                            // grows by 8, so the area ends up 47 wide.
                            var horizontalOffsetStart = (horizontalExtent - bounds.width()) / 2
                            var horizontalOffsetEnd = (horizontalExtent - bounds.width()) / 2
                            var verticalOffsetTop = (verticalExtent - bounds.height()) / 2
                            var verticalOffsetBottom = (verticalExtent - bounds.height()) / 2

                            // When the view is already at least horizontalExtent wide, the offsets
                            // are zero or negative and the left and right edges stay unchanged.
                            if (horizontalOffsetStart > 0) {
                                // Clamps to the parent's left edge. With bounds.left 4 and an
                                // offset of 9, the start offset becomes 4, so left ends at 0 and
                                // the right side still grows by 9.
                                if (bounds.left - horizontalOffsetStart < 0) {
                                    horizontalOffsetStart = abs(bounds.left)
                                }
                                // Clamps to the parent's right edge. With parent width 100,
                                // bounds.right 95 and an offset of 9, the edge would reach 104, so
                                // the end offset becomes 5 and right ends at 100.
                                if (bounds.right + horizontalOffsetEnd > (view.parent as View).width) {
                                    horizontalOffsetEnd =
                                        abs((view.parent as View).width - bounds.right)
                                }
                                bounds.left -= horizontalOffsetStart
                                bounds.right += horizontalOffsetEnd
                            }

                            // The top and bottom offsets start out equal, so this tests the
                            // vertical shortfall. The top is clamped at 0 and the bottom at the
                            // parent's height, in the same way as horizontally.
                            if (verticalOffsetBottom > 0) {
                                if (bounds.top - verticalOffsetTop < 0) {
                                    verticalOffsetTop = abs(bounds.top)
                                }
                                if (bounds.bottom + verticalOffsetBottom > (view.parent as View).height) {
                                    verticalOffsetBottom =
                                        ((view.parent as View).height - bounds.bottom)
                                }
                                bounds.top -= verticalOffsetTop
                                bounds.bottom += verticalOffsetBottom
                            }

                            // TouchDelegate forwards touches that land inside bounds to view.
                            val delegate = TouchDelegate(bounds, view)

                            // Only a parent that is a View can hold a delegate.
                            if (View::class.java.isInstance(view.parent)) {
                                (view.parent as View).touchDelegate = delegate
                            }
                        }
                    })
                } else {
                    // The view is already laid out, so the same computation as in the listener
                    // runs at once on a valid hit rect.
                    val bounds = Rect()
                    view.getHitRect(bounds)

                    var horizontalOffsetStart = (horizontalExtent - bounds.width()) / 2
                    var horizontalOffsetEnd = (horizontalExtent - bounds.width()) / 2
                    var verticalOffsetTop = (verticalExtent - bounds.height()) / 2
                    var verticalOffsetBottom = (verticalExtent - bounds.height()) / 2

                    if (horizontalOffsetStart > 0) {
                        if (bounds.left - horizontalOffsetStart < 0) {
                            horizontalOffsetStart = abs(bounds.left)
                        }
                        if (bounds.right + horizontalOffsetEnd > (view.parent as View).width) {
                            horizontalOffsetEnd =
                                abs((view.parent as View).width - bounds.right)
                        }
                        bounds.left -= horizontalOffsetStart
                        bounds.right += horizontalOffsetEnd
                    }

                    if (verticalOffsetBottom > 0) {
                        if (bounds.top - verticalOffsetTop < 0) {
                            verticalOffsetTop = abs(bounds.top)
                        }
                        if (bounds.bottom + verticalOffsetBottom > (view.parent as View).height) {
                            verticalOffsetBottom =
                                ((view.parent as View).height - bounds.bottom)
                        }
                        bounds.top -= verticalOffsetTop
                        bounds.bottom += verticalOffsetBottom
                    }

                    val delegate = TouchDelegate(bounds, view)

                    if (View::class.java.isInstance(view.parent)) {
                        (view.parent as View).touchDelegate = delegate
                    }
                }
            }
        }

        /**
         * 设置touchDelegate，即扩展view的点击区域大小，区别于setViewDelegate，这里会增大四边的点击区域大小
         * @param extent 四边需要扩展的大小的宽度值
         */
        @JvmStatic
        fun setViewDelegateWithExtra(view: View, extent: Int) {
            // Wraps the view in a WeakReference and passes on extent as the margin for each side.
            setReferenceDelegateWithExtra(WeakReference(view), extent)
        }

        /**
         * 设置touchDelegate，即扩展view的点击区域大小，区别于setReferenceDelegate，这里会增大四边的点击区域大小
         * @param extent 四边需要扩展的大小的宽度值
         */
        @JvmStatic
        fun setReferenceDelegateWithExtra(viewReference: WeakReference<View>, extent: Int) {
            // Unlike applyTouchDelegate, extent is added to each side. A hit rect of (10, 10, 40,
            // 40) with extent 20 in a 100 by 100 parent becomes (0, 0, 60, 60).
            val view = viewReference.get()
            if (view != null) {
                // The hit rect is only valid after layout, so the work waits for the next layout
                // pass when the view is not laid out or has a pending layout.
                if (!view.isLaidOut || view.isLayoutRequested) {
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removing itself first makes the listener run only once.
                            v?.removeOnLayoutChangeListener(this)

                            val parent = view.parent
                            // If the parent is not a View, no delegate is installed.
                            if (parent is View) {
                                // 获取控件初始点击区域
                                val rect = Rect()
                                view.getHitRect(rect)
                                // 扩展TouchDelegate的区域
                                if (extent > 0) {
                                    // Each edge is kept within the parent's bounds. An extent of
                                    // zero or less skips this step and installs the plain hit
                                    // rect.
                                    rect.left = (rect.left - extent).coerceAtLeast(0)
                                    rect.top = (rect.top - extent).coerceAtLeast(0)
                                    rect.right = (rect.right + extent).coerceAtMost(parent.width)
                                    rect.bottom = (rect.bottom + extent).coerceAtMost(parent.height)
                                }
                                // This replaces any delegate already set on this parent.
                                parent.touchDelegate = TouchDelegate(rect, view)
                            }
                        }
                    })
                } else {
                    // The view is already laid out, so the hit rect is read and expanded
                    // immediately.
                    val parent = view.parent
                    if (parent is View) {
                        // 获取控件初始点击区域
                        val rect = Rect()
                        view.getHitRect(rect)
                        // 扩展TouchDelegate的区域
                        if (extent > 0) {
                            rect.left = (rect.left - extent).coerceAtLeast(0)
                            rect.top = (rect.top - extent).coerceAtLeast(0)
                            rect.right = (rect.right + extent).coerceAtMost(parent.width)
                            rect.bottom = (rect.bottom + extent).coerceAtMost(parent.height)
                        }
                        parent.touchDelegate = TouchDelegate(rect, view)
                    }
                }
            }
        }
    }
}
