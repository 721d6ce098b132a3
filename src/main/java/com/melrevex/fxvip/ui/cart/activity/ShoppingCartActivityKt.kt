package com.melrevex.fxvip.ui.cart.activity

import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.cart.CartItemBean

/** 任一 SKU 的 isEnable 为 false 时返回 true */
internal fun CartItemBean.hasDisabledSku(): Boolean =
    skuDetail.orEmpty().filterNotNull().any { it.isEnable == false }

/** 结算单的展示 id */
internal val CheckOrderBean.checkoutDisplayId: String?
    get() = checkoutDisplayId()
