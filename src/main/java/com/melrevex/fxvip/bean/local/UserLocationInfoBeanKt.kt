@file:JvmName("UserLocationInfoBeanKt")

package com.melrevex.fxvip.bean.local

/**
 * Null parts are skipped, so all three null gives an empty string.
 */
fun UserLocationInfoBean.getLocationDescription(): String {
    return listOfNotNull(province, city, district).joinToString("/")
}

fun UserLocationInfoBean.getLocationMap(): Map<String, String> {
    return listOfNotNull(
        province?.let { "province" to it },
        city?.let { "city" to it },
        district?.let { "district" to it },
    ).toMap()
}

/**
 * A six-character code keeps its first two characters plus "0000", e.g. "440305" gives "440000".
 * Any other length, or null, returns adCode unchanged.
 */
fun UserLocationInfoBean.getProvinCode() = adCode?.takeIf { it.length == 6 }?.run {
    substring(0, 2)
}?.takeIf { it.isNotEmpty() }?.plus("0000") ?: adCode
