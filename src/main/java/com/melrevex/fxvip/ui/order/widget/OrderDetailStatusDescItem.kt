/*
 * Shows a hint line beneath an order's top status, chosen by the subtype held in the passed state.
 * A Basic hint shows its string resource. An Expire hint turns an epoch-seconds deadline into a
 * countdown that ticks each second and calls the hint's optional callback at zero. Any other
 * value, null included, draws nothing.
 */
package com.melrevex.fxvip.ui.order.widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextAlign
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.order.OrderDetailTopHintType
import com.melrevex.fxvip.ui.compose.hintTextColor
import com.melrevex.fxvip.utils.extensions.formatSecondsCountdown
import com.melrevex.fxvip.utils.extensions.getString
import kotlinx.coroutines.delay

/**
 * 订单详情（顶部状态）补充内容
 */
@Composable
fun OrderDetailStatusDescItem(
  desc: MutableState<OrderDetailTopHintType?>,
) {
  when (val topHint = desc.value) {
    is OrderDetailTopHintType.Basic -> {
      Text(text = getString(topHint.content),
        color = hintTextColor().copy(alpha = .8f),
        fontSize = ComposeScreenUtil.intToSp(14),
        textAlign = TextAlign.Center
      )
    }

    is OrderDetailTopHintType.Expire -> {
      val expireContent = topHint.expire
      // Whole seconds left, truncated by integer division: a deadline of 1000 at 995500 ms gives
      // 4. It is keyed on the deadline, so recompositions reuse it until the deadline changes.
      val expire = remember(expireContent) {
        (expireContent * 1000 - System.currentTimeMillis()) / 1000
      }
      // 避免时间转换后出现负数时间
      val text = if (expire > 0) {
        val countdown = remember(expireContent) {
          mutableStateOf(expire)
        }
        // Restarts when the deadline changes, and is cancelled if this branch leaves composition,
        // in which case the callback is not called. A deadline already past shows the overdue text
        // without calling it.
        LaunchedEffect(expireContent) {
          while (countdown.value > 0) {
            delay(1000)
            countdown.value--
          }
          topHint.onCountdownFinished?.invoke()
        }
        "${countdown.value.formatSecondsCountdown()}后订单将自动取消"
      } else getString(R.string.order_overdue)
      Text(text = text,
        color = hintTextColor().copy(alpha = .8f),
        fontSize = ComposeScreenUtil.intToSp(14),
        textAlign = TextAlign.Center
      )
    }

    else -> Unit
  }
}
