/*
 * Contract for turning an order detail bean into the rows of the order info section;
 * showAdditional asks for the extra rows as well.
 */
package com.melrevex.fxvip.ui.order.provider.detail.info.normal;

import com.melrevex.fxvip.bean.OrderDetailBean;
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 订单普通信息列表并且可包含附加列表信息
 */
public interface OrderInfoProvider {
    @NotNull
    List<OrderDetailInfoListType> getInfoList(@NotNull OrderDetailBean bean, boolean showAdditional);
}
