/*
 * Gson fills this nullable before/after upgrade record from snake_case JSON keys; Serializable
 * lets it pass through Java serialization.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CombinationUpgradeInfoBean(
    @SerializedName("after_upgradation")
    val afterUpgradation: String?,
    @SerializedName("before_upgradation")
    val beforeUpgradation: String?,
    val number: String?
) : Serializable
