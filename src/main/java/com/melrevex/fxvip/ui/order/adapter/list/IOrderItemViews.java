/*
 * Gives order-list binding code access to a row's views, such as root, item, title, time, status,
 * price and action, without knowing the concrete layout. Every getter is declared non-null.
 */
package com.melrevex.fxvip.ui.order.adapter.list;

import android.view.View;
import android.widget.TextView;

import com.melrevex.fxvip.widget.OrderItemView;

import org.jetbrains.annotations.NotNull;

/**
 * 获取我的订单列表项视图
 */
public interface IOrderItemViews {
    @NotNull
    OrderItemView getItemView();

    @NotNull
    TextView getStatusView();

    @NotNull
    TextView getPriceView();

    @NotNull
    TextView getActionView();

    @NotNull
    View getRoot();

    @NotNull
    TextView getTitleView();

    @NotNull
    TextView getTimeView();
}
