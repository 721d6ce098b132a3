// Stand-ins for the player SDK's media resources (a VOD video by id, a plain address), the
// account and viewer they are played for, and the bit rates and output modes a player offers.
package net.torlevo.android.player.business.scene.common.model.vo

import android.os.Parcel
import android.os.Parcelable

data class PLVVodAuthentication(val userIdOrAppId: String, val secretKey: String? = null)

data class PLVViewerParam(val viewerId: String, val viewerName: String? = null)

data class PLVVodMediaResource(
    val videoId: String,
    val authentication: PLVVodAuthentication,
    val viewerParam: PLVViewerParam,
    val localVideoSearchPaths: List<String> = listOf()
) : PLVMediaResource() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(authentication.userIdOrAppId)
        parcel.writeString(authentication.secretKey)
        parcel.writeString(viewerParam.viewerId)
        parcel.writeString(viewerParam.viewerName)
        parcel.writeStringList(localVideoSearchPaths)
    }

    class Builder {
        var videoId: String? = null
        var authentication: PLVVodAuthentication? = null
        var viewerParam: PLVViewerParam? = null
        var localVideoSearchPaths: List<String> = listOf()

        fun build() = PLVVodMediaResource(
            requireNotNull(videoId) { "videoId" },
            requireNotNull(authentication) { "authentication" },
            requireNotNull(viewerParam) { "viewerParam" },
            localVideoSearchPaths
        )
    }

    companion object {
        fun build(block: Builder.() -> Unit): PLVVodMediaResource = Builder().apply(block).build()

        @JvmField
        val CREATOR: Parcelable.Creator<PLVVodMediaResource> = object : Parcelable.Creator<PLVVodMediaResource> {
            override fun createFromParcel(parcel: Parcel) = PLVVodMediaResource(
                parcel.readString()!!,
                PLVVodAuthentication(parcel.readString()!!, parcel.readString()),
                PLVViewerParam(parcel.readString()!!, parcel.readString()),
                parcel.createStringArrayList() ?: listOf()
            )

            override fun newArray(size: Int): Array<PLVVodMediaResource?> = arrayOfNulls(size)
        }
    }
}

data class PLVUrlMediaResource(val url: String, val headers: Map<String, String>? = null) : PLVMediaResource() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeMap(headers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PLVUrlMediaResource> = object : Parcelable.Creator<PLVUrlMediaResource> {
            override fun createFromParcel(parcel: Parcel) = PLVUrlMediaResource(
                parcel.readString()!!,
                HashMap<String, String>().apply { parcel.readMap(this, String::class.java.classLoader) }
            )

            override fun newArray(size: Int): Array<PLVUrlMediaResource?> = arrayOfNulls(size)
        }
    }
}

/** A definition; index -1 is the automatic choice, 0 and up the video's definitions, lowest first. */
data class PLVMediaBitRate(val name: String, val index: Int) {
    companion object {
        @JvmField val BITRATE_AUTO = PLVMediaBitRate("auto", -1)
        @JvmField val VOD_FLUENCY = PLVMediaBitRate("fluency", 0)
        @JvmField val VOD_HIGH = PLVMediaBitRate("high", 1)
        @JvmField val VOD_SUPER = PLVMediaBitRate("super", 2)
    }
}

enum class PLVMediaOutputMode {
    AUDIO_VIDEO,
    AUDIO_ONLY
}
