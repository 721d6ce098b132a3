/*
 * Extends NestedScrollView so it sits between a scrolling child and its own nested-scroll parent
 * and shares vertical scroll with both. On pre-scroll it moves itself first and offers the rest to
 * the parent; on post-scroll it takes what the child left and passes the remainder up. Accepting
 * or stopping a nested scroll is recorded in a NestedScrollingParentHelper and mirrored as its own
 * start or stop toward the parent, so dispatch calls reach an active parent. The overloads without
 * a type use touch scrolling.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

//修改NestedScrollView让其支持Activity事件穿透的滑动
public class CustomActivityNestedScrollView extends NestedScrollView implements NestedScrollingParent3 {

    /**
     * Tracks the accepted axes so getNestedScrollAxes can report them.
     */
    private NestedScrollingParentHelper nestedScrollingHelper;

    public CustomActivityNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public CustomActivityNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomActivityNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        nestedScrollingHelper = new NestedScrollingParentHelper(this);
        setNestedScrollingEnabled(true);
    }

    /**
     * The type is ignored, so touch and fling are both accepted, even when this view cannot
     * scroll, since the parent may still take the distance.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // 仅处理垂直滚动
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollingHelper.getNestedScrollAxes();
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    /**
     * Whatever scrollBy actually moved counts as consumed, and only the rest goes upward. Example:
     * 50 unconsumed with 20 pixels of range left gives selfConsumed 20, so the parent sees 20 more
     * consumed and 30 unconsumed.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        int initY = getScrollY();
        scrollBy(0, dyUnconsumed);
        int selfConsumed = getScrollY() - initY;
        dispatchNestedScroll(dxConsumed, dyConsumed + selfConsumed, dxUnconsumed, dyUnconsumed - selfConsumed, null);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // 自身先消耗子View未消耗的纵向距离，再分发给父容器
        int initY = getScrollY();
        scrollBy(0, dyUnconsumed);
        int selfConsumed = getScrollY() - initY;
        // Adding keeps whatever the caller already counted, and the parent then adds its own share
        // into the same array.
        consumed[1] += selfConsumed;
        dispatchNestedScroll(dxConsumed, dyConsumed + selfConsumed, dxUnconsumed, dyUnconsumed - selfConsumed, null, type, consumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    /**
     * This runs before the child scrolls, so this view moves first and the child only gets what
     * this view and the parent leave.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy != 0) {
            // 处理自身的滚动
            int initY = getScrollY();
            scrollBy(0, dy);
            // scrollBy clamps at the scroll range, so the difference is the distance actually
            // moved, not dy.
            consumed[1] = getScrollY() - initY;
        }

        // 事件穿透：将剩余的滚动传递给父容器
        int[] parentGetCons = new int[2];
        // This view never consumes dx, so the horizontal distance goes up minus only what the
        // caller put in consumed[0]; the parent reports into its own array, which is added
        // afterwards.
        dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentGetCons, null, type);
        consumed[0] += parentGetCons[0];
        consumed[1] += parentGetCons[1];
    }

    /**
     * 开始嵌套滑动时触发
     *
     * @param child  View: 包含target的直接子View
     * @param target View: 触发嵌套滚动的子组件
     * @param axes   int: 表示滑动方向（竖直,水平）
     * @param type   int: 滑动类型
     */
    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        nestedScrollingHelper.onNestedScrollAccepted(child, target, axes, type);
        //  开始嵌套滚动
        startNestedScroll(SCROLL_AXIS_VERTICAL, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        nestedScrollingHelper.onStopNestedScroll(target, type);
        stopNestedScroll(type);
    }
}
