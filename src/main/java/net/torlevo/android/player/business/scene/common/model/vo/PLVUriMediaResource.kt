/*
 * Carries a Uri and optional request headers as a media resource that can travel through a Parcel.
 * writeToParcel writes the uri and then the header map, and the Parcel constructor reads them back
 * in that same order when CREATOR rebuilds the object.
 */
package net.torlevo.android.player.business.scene.common.model.vo

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * 直接使用 uri 对象播放的媒体资源
 *
 * @property uri    播放的 uri 资源
 * @property headers 自定义url请求需要携带的请求头
 */
data class PLVUriMediaResource(
    val uri: Uri,
    val headers: Map<String, String>? = null
) : PLVMediaResource() {

    /**
     * Null headers written by writeMap come back as an empty HashMap, so a round trip turns null
     * into an empty map.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader)!!,
        HashMap<String, String>().apply { parcel.readMap(this, String::class.java.classLoader) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeMap(headers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PLVUriMediaResource> = object : Parcelable.Creator<PLVUriMediaResource> {
            override fun createFromParcel(parcel: Parcel): PLVUriMediaResource {
                return PLVUriMediaResource(parcel)
            }

            override fun newArray(size: Int): Array<PLVUriMediaResource?> {
                return arrayOfNulls(size)
            }
        }
    }

}
