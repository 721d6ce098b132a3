/*
 * Unwraps a response wrapper into its order payload by returning the data field as is.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.CheckOrderBean

/**
 * 从接口返回中取出下单数据。
 */
object CheckOrderBeanMapper : (BaseBean<CheckOrderBean>) -> CheckOrderBean {
    override fun invoke(bean: BaseBean<CheckOrderBean>): CheckOrderBean = bean.data
}
