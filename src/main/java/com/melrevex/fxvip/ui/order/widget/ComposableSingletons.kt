/*
 * Holds fixed preview composables that build hard-coded sample beans and render them through the
 * order-detail widgets: a logistics trace, a status line, two address cards and a price hint. Each
 * lambda is a val inside a nested object, so it is created once when that object first loads and
 * is then reused. The lambdas take no input and share no state. They only call the widget
 * functions, which do the rendering.
 */
package com.melrevex.fxvip.ui.order.widget

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.AddressBean
import com.melrevex.fxvip.bean.order.ExpressTraceBean
import com.melrevex.fxvip.bean.order.OrderDetailExpressBean
import com.melrevex.fxvip.ui.compose.HintTextColor
import com.melrevex.fxvip.ui.compose.StatusHighlightColor

object ComposableSingletons {
    object OrderDetailAddressInfoItemKt {
        /**
         * Wraps a single ExpressTraceBean, made of a timestamp string and a description string, in
         * the traceList of an OrderDetailExpressBean. LogisticsUpdateContent therefore receives a
         * trace with exactly one entry.
         */
        val trackLambda: @Composable () -> Unit = {
            LogisticsUpdateContent(
                OrderDetailTimelineContentType.OrderDetailTrace(
                    OrderDetailExpressBean(
                        traceList = listOf(
                            ExpressTraceBean(
                                "2025-08-20 23:42:22",
                                "\u3010\u6df1\u5733\u5e02\u3011\u5df2\u79bb\u5f00 \u5e7f\u4e1c\u6df1\u5733\u5206\u62e8\u4ea4\u4ed8\u4e2d\u5fc3 \u53d1\u5f80 \u6c5f\u82cf\u82cf\u5dde\u5206\u62e8\u4ea4\u4ed8\u4e2d\u5fc3\uff0c\u56e0\u8fd0\u8f93\u8ddd\u79bb\u8f83\u8fdc\uff0c\u9884\u8ba1\u5c06\u5728\u301008\u670822\u65e5\u4e0a\u5348\u3011\u5230\u8fbe\u82cf\u5dde\u5e02\uff0c\u8bf7\u60a8\u653e\u5fc3\uff08\u5982\u9047\u7269\u6d41\u95ee\u9898\uff0c\u8bf7\u8054\u7cfb\u4e13\u5c5e\u5ba2\u670d\u7535\u8bdd\uff1a0755-xxxxxxx\uff0c \u4e3a\u60a8\u89e3\u51b3\uff09"
                            )
                        )
                    )
                )
            )
        }
        /**
         * Pairs a string resource id with a literal extraContent and StatusHighlightColor. The
         * trailing true is passed as StatusContent's second parameter.
         */
        val statusLambda: @Composable () -> Unit = {
            StatusContent(
                OrderDetailTimelineContentType.OrderDetailStatus(
                    content = R.string.order_status_wait_send,
                    extraContent = "\u6700\u665a\u540e\u5929\u53d1\u8d27",
                    textColor = StatusHighlightColor
                ),
                true
            )
        }
        /**
         * Fills a fresh ResultsBean through its setters after the no-arg constructor. This lambda
         * and selectedAddressLambda use identical bean data and differ only in the second
         * OrderDetailAddress argument, which is false here.
         */
        val addressLambda: @Composable () -> Unit = {
            val bean = AddressBean.ResultsBean()
            bean.location = "\u793a\u4f8b\u5e02\u793a\u4f8b\u533a\u793a\u4f8b\u8def100\u53f7 1\u680b 101"
            bean.name = "\u674e\u660e"
            AddressContent(OrderDetailTimelineContentType.OrderDetailAddress(bean, false, false))
        }
        /**
         * Same sample bean as addressLambda, with the second OrderDetailAddress argument set to
         * true, so the two previews can be compared.
         */
        val selectedAddressLambda: @Composable () -> Unit = {
            val bean = AddressBean.ResultsBean()
            bean.location = "\u793a\u4f8b\u5e02\u793a\u4f8b\u533a\u793a\u4f8b\u8def100\u53f7 1\u680b 101"
            bean.name = "\u674e\u660e"
            AddressContent(OrderDetailTimelineContentType.OrderDetailAddress(bean, true, false))
        }
    }

    object OrderPriceInfoItemKt {
        /**
         * The BoxWithConstraintsScope receiver supplies maxWidth and align(). The start padding is
         * 0.2857 of the available width, so a 350dp box gives about 100dp. The Float-times-Double
         * product is a Double and is converted back with toFloat() before it is wrapped in Dp. The
         * text is pinned to the vertical centre of the start edge, and its 12 size goes through
         * ComposeScreenUtil.intToSp.
         */
        val priceLambda: @Composable BoxWithConstraintsScope.() -> Unit = {
            val startOffset = maxWidth.value * 0.2857
            Text(
                text = "\u70b9\u51fb\u67e5\u770b\u5347\u7ea7\u8bfe\u7a0b\u7684\u62b5\u6263\u8bf4\u660e",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = Dp(startOffset.toFloat())),
                color = HintTextColor,
                fontSize = ComposeScreenUtil.intToSp(12)
            )
        }
    }
}
