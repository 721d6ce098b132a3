package com.melrevex.fxvip.bean.local.product

import android.os.Parcel
import kotlinx.parcelize.Parceler

/**
 * Parcels a value of any JSON shape Gson gives (null, string, number, boolean, list or map).
 */
object NullableAnyParceler : Parceler<Any?> {

    override fun create(parcel: Parcel): Any? = parcel.readValue(NullableAnyParceler::class.java.classLoader)

    override fun Any?.write(parcel: Parcel, flags: Int) {
        parcel.writeValue(this)
    }
}
