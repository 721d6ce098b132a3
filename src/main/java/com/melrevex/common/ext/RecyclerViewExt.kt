package com.melrevex.common.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.R

/**
 * 绑定滑动监听器
 *
 * @param lifecycleOwner 生命周期所有者,用于自动管理监听器的生命周期
 * @param listener 要绑定的滑动监听器
 *
 * 注意：监听器会在对应宿主销毁时自动移除
 */
fun RecyclerView.bindScrollListener(
    lifecycleOwner: LifecycleOwner,
    listener: RecyclerView.OnScrollListener
) {
    // The listener is added at once and removed only when the owner reaches onDestroy, so each
    // call adds one more listener and one more observer.
    addOnScrollListener(listener)
    lifecycleOwner.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                removeOnScrollListener(listener)
            }
        }
    )
}

/**
 * 监听 RecyclerView 纵向(y轴)累计滚动距离的变化
 *
 * 功能说明：
 * - 累加每次滚动的 dy 值，计算 RecyclerView 当前的总纵向滚动距离
 * - 自动限制回调值在 [0, maxY] 范围内
 * - 将最新累计值通过回调传递给调用方
 * - 支持生命周期管理，页面销毁时自动移除监听
 *
 * @param lifecycleOwner 绑定的生命周期所有者，用于自动解绑监听器
 * @param maxY 累计滚动距离的最大边界值，超出此值将被裁剪（超出时自动设为 maxY）
 * @param onScrolledY 累计值更新回调，参数为当前累计的 y 轴滚动距离（像素）
 *
 * 使用示例：
 * ```kotlin
 * recyclerView.observeScrolledY(
 *     lifecycleOwner = this,
 *     maxY = 1000,
 *     onScrolledY = { totalY ->
 *         // 处理累计滚动距离 totalY（像素）
 *         toolbar.alpha = totalY / 1000f
 *     }
 * )
 * ```
 *
 * 注意：
 * 1. 累计值由每个监听器各自维护，并同步写入 RecyclerView 的 Tag，每次新增绑定会重置为 0
 * 2. 最终传递给回调的值已做 [0, maxY] 范围限制
 * 3. 滚动方向变化时（如从向下滚到向上滚）累计值会自动回退
 */
fun RecyclerView.observeScrolledY(
    lifecycleOwner: LifecycleOwner,
    maxY: Int,
    onScrolledY: (Int) -> Unit
) {
    // 1. 初始化累计值（默认0，空安全）
    setTag(R.id.tag_rv_scrolled_y, 0)
    
    // 2. 定义滚动监听器
    val scrollListener = object : RecyclerView.OnScrollListener() {
        private var scrolledTotal = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 3. 累加新的dy值到累计值中
            // dy is positive when content scrolls down and negative when it scrolls up, so adding
            // it tracks the offset.
            scrolledTotal += dy
            // 4. 边界控制（回调值限制在 [0, maxY]）
            val currentTotal = scrolledTotal.coerceIn(0, maxY)
            // 5. 保存最新累计值到标签
            setTag(R.id.tag_rv_scrolled_y, currentTotal)
            // 6. 通知外部新值
            onScrolledY(currentTotal)
        }
    }
    
    // 7. 添加监听器
    addOnScrollListener(scrollListener)
    
    // 8. 生命周期绑定（页面销毁时自动移除监听）
    lifecycleOwner.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                removeOnScrollListener(scrollListener)
            }
        }
    )
}

/**
 * 绑定 RecyclerView 的 ItemTouchListener，并自动管理生命周期
 *
 * @param lifecycleOwner 生命周期所有者，通常为 Activity 或 Fragment
 * @param listener ItemTouchListener 实例，用于处理触摸事件
 *
 * 使用示例：
 * recyclerView.bindItemTouchListener(this, object : RecyclerView.OnItemTouchListener {
 *     override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
 *         // 拦截触摸事件的逻辑
 *         return false
 *     }
 *
 *     override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
 *         // 处理触摸事件的逻辑
 *     }
 *
 *     override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
 *         // 请求父视图不拦截触摸事件的逻辑
 *     }
 * })
 *
 * 注意：监听器会在对应宿主销毁时自动移除
 */
fun RecyclerView.bindItemTouchListener(lifecycleOwner: LifecycleOwner, listener: RecyclerView.OnItemTouchListener) {
    addOnItemTouchListener(listener)
    lifecycleOwner.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                removeOnItemTouchListener(listener)
            }
        }
    )
}

/**
 * 移除所有ItemDecoration
 *
 * @receiver RecyclerView 扩展函数接收者
 */
fun RecyclerView.removeAllItemDecorations() {
    // This always removes index 0 until the count reaches 0, so no index is skipped when later
    // decorations shift down.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

/**
 * 设置ItemDecoration
 *
 * @param itemDecoration 装饰器项
 * @param replace 已存在itemDecoration时，是否清空所有itemDecoration后再添加
 *
 * 注意：如果replace为false且已存在itemDecoration，则不做任何处理
 */
fun RecyclerView.setItemDecoration(itemDecoration: RecyclerView.ItemDecoration, replace: Boolean = false) {
    // If replace is false and a decoration already exists, the existing ones stay and the new
    // decoration is not added.
    if (itemDecorationCount == 0) {
        addItemDecoration(itemDecoration)
    } else if (replace) {
        removeAllItemDecorations()
        addItemDecoration(itemDecoration)
    }
}
