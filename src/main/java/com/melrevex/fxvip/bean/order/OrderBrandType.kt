/*
 * Maps an order brand to a sealed subclass chosen by its display name, so callers can branch on
 * the brand type with `when` while still reading the same uuid and name.
 */
package com.melrevex.fxvip.bean.order

import java.io.Serializable

sealed class OrderBrandType(val uuid: String, val name: String) : Serializable {
    /**
     * Matching is on the exact name string, so any variant spelling falls through to Unknown
     * instead of failing.
     */
    companion object {
        /**
         * 根据品牌名称转换为OrderBrandType子类。
         *
         * @param uuid 品牌uuid。
         * @param name 品牌名称。
         * @return 返回OrderBrandType的子类实例，未匹配时返回Unknown。
         */
        fun fromApiData(uuid: String, name: String): OrderBrandType = when (name) {
            "峰学未来" -> Fxwl(uuid, name)
            "峰行万里" -> Tour(uuid, name)
            "峰阅万卷" -> Fywj(uuid, name)
            "峰阅优学" -> Fyyx(uuid, name)
            else -> Unknown(uuid, name)
        }
    }

    class Fxwl(uuid: String, name: String) : OrderBrandType(uuid, name)
    class Tour(uuid: String, name: String) : OrderBrandType(uuid, name)
    class Fywj(uuid: String, name: String) : OrderBrandType(uuid, name)
    class Fyyx(uuid: String, name: String) : OrderBrandType(uuid, name)
    /**
     * Unknown keeps the given uuid and name.
     */
    class Unknown(uuid: String, name: String) : OrderBrandType(uuid, name)
}
