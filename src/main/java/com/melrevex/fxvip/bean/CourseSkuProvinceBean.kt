/*
 * Holds one province's stock entry for a course SKU, read by Gson with snake_case names, and turns
 * it into an inventory state. The inventoryType getter checks an upgradable through-train entry
 * first, then a sales halt, then the count. An entry with a price difference is therefore reported
 * as CanUpgrade even when halted or empty. isTargetProvince matches a province by substring and,
 * on a match, records whether location chose it.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * selectByLocation is JVM-transient, so Gson and Java serialization skip it and it comes back
 * false.
 */
class CourseSkuProvinceBean constructor(
    val province: String?,
    val code: String?,

    var num: Int?,

    // 差价
    @SerializedName(value = "differ_from_price")
    val differFromPrice: String? = null,

    // 停售
    @SerializedName(value = "halt_sales")
    var haltSales: Boolean = false,
    // 过车
    @SerializedName(value = "through_train")
    val throughTrain: Boolean = false,

    /**
     * 是否按照当前的定位来获取该实体，对应的
     * 所属省份字段
     */
    @Transient
    var selectByLocation: Boolean = false,
) : Serializable {

    /**
     * Order decides overlaps: num 5 with haltSales true gives StopSale; num 10 gives Shortage, 11
     * gives Adequate.
     */
    val inventoryType: InventoryType
        get() {
            return when {
                (throughTrain && differFromPrice != null) -> InventoryType.CanUpgrade
                haltSales -> InventoryType.StopSale
                numNotNull == 0 -> InventoryType.SoldOut
                numNotNull in 1..INVENTORY_SHORTAGE_NUM -> InventoryType.Shortage
                else -> InventoryType.Adequate
            }
        }

    /**
     * A null count counts as zero, so it reads as SoldOut.
     */
    private val numNotNull: Int
        get() {
            return num ?: 0
        }

    fun isTargetProvince(province: String? = null, selectByLocation: Boolean = false): Boolean {
        // Null or empty input is swapped for a sentinel name, since contains("") would match every
        // province.
        val tempPro = if (province.isNullOrEmpty()) NON_PROVINCE else province
        return if (this.province?.contains(tempPro) == true) {
            // Only a match overwrites selectByLocation; a miss leaves the earlier value.
            this.selectByLocation = selectByLocation
            true
        } else {
            false
        }
    }

    override fun toString(): String {
        return "CourseSkuProvinceBean{" +
                "province: " + province +
                ", code: " + code +
                " ,num : $num" +
                ", selectByLocation: " + selectByLocation +
                ", hasHaltSales: " + haltSales +
                "}"
    }

    companion object {
        const val INVENTORY_SHORTAGE_NUM = 10

        private const val NON_PROVINCE = "不存在的省份"
    }

    enum class InventoryType {
        SoldOut,  // 售空
        Shortage, // 库存不足
        Adequate, // 库存充足
        StopSale, // 停售
        CanUpgrade // 可升级
    }
}
