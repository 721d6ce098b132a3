/*
 * Callback through which an order row reports a user action, passing the order and the interaction
 * type, both declared non-null.
 */
package com.melrevex.fxvip.ui.order.adapter.list;

import com.melrevex.fxvip.bean.OrderBean;

import org.jetbrains.annotations.NotNull;

/**
 * 订单项交互监听器
 */
public interface OnOrderInteractionListener {
    void onOrderInteraction(@NotNull OrderBean orderBean, @NotNull OrderInteraction type);
}
