/*
 * A request body with a required product id and optional SKU, tour-upgrade, yanxue_yxg and living
 * fields, each mapped to a JSON key by SerializedName; CheckProductBodyAdapter writes it out.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.melrevex.fxvip.bean.tour.ServiceUpgradeBody
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * All fields are var and every field except productId defaults to null, so a body can be built
 * with only productId and filled in later.
 */
@Parcelize
data class CheckProductBody(
    @SerializedName("product_id")
    var productId: Int,
    @SerializedName("sku_codes")
    var skuCodes: List<String>? = null,
    @SerializedName("sku_province")
    var skuProvince: String? = null,
    @SerializedName("sku_year")
    var skuYear: String? = null,
    @SerializedName("yanxue_service_upgrade")
    var tourServiceUpgrade: ServiceUpgradeBody? = null,
    @SerializedName("yanxue_yxg")
    var yanxueYxg: String? = null,
    @SerializedName("living_id")
    var livingId: String? = null,
) : Parcelable, Serializable
