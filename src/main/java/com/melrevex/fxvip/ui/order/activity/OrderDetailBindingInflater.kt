/*
 * Inflates ActOrderDetailBinding as a function object, usable wherever a LayoutInflater-to-binding
 * factory is expected.
 */
package com.melrevex.fxvip.ui.order.activity

import android.view.LayoutInflater
import com.melrevex.fxvip.databinding.ActOrderDetailBinding

internal object OrderDetailBindingInflater : (LayoutInflater) -> ActOrderDetailBinding {
    override fun invoke(inflater: LayoutInflater): ActOrderDetailBinding =
        ActOrderDetailBinding.inflate(inflater)
}
