/*
 * Wraps the confirm-order binding's inflate call in a function object, for use wherever a
 * LayoutInflater-to-binding lambda is expected.
 */
package com.melrevex.fxvip.ui.order.activity

import android.view.LayoutInflater
import com.melrevex.fxvip.databinding.ActivityConfirmLayoutBinding

/**
 * 确认订单页视图绑定的布局加载。
 */
object ActivityConfirmLayoutInflater :
    (LayoutInflater) -> ActivityConfirmLayoutBinding {
    override fun invoke(inflater: LayoutInflater): ActivityConfirmLayoutBinding =
        ActivityConfirmLayoutBinding.inflate(inflater)
}
