/*
 * Holds one address record that Gson fills from the SerializedName keys and that can be passed
 * between Android components as a Parcelable or Serializable object. personalInfo is computed on
 * each read from name and mobile; a null name appears as the text "null", and the mobile is passed
 * to maskMiddle with 3 and 4.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.melrevex.fxvip.bean.body.ModifyAddressAreaBody
import com.melrevex.fxvip.utils.extensions.maskMiddle
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties only, so personalInfo,
 * which has no backing field, is never written to a parcel.
 */
@Parcelize
data class ModifyAddressResponse(
    @SerializedName("is_default")
    val isDefault: Boolean? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("area")
    val area: ModifyAddressAreaBody? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("add_time")
    val addTime: String? = null,
    @SerializedName("modified_time")
    val modifiedTime: String? = null,
    @SerializedName("del_state")
    val delState: Int? = null
) : Parcelable, Serializable {

    /** Name followed by the mobile number with its middle digits masked. */
    val personalInfo: String
        get() = "${name} ${mobile.maskMiddle(3, 4)}"
}
