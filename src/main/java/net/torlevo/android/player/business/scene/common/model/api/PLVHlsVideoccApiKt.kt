/*
 * Declares the hls.videocc.net host name and a Retrofit client for it, created on first use.
 */
package net.torlevo.android.player.business.scene.common.model.api

import net.torlevo.android.player.sdk.foundation.network.retrofit.createRetrofitApi

const val HOST_NAME_HLS_VIDEOCC_NET = "hls.videocc.net"

/**
 * <p> hls.videocc.net 接口 </p>
 */
val api_hls_videocc_net: PLVHlsVideoccApi by lazy {
    // The trailing slash lets Retrofit resolve relative endpoint paths under this host.
    createRetrofitApi(PLVHlsVideoccApi::class.java, "https://$HOST_NAME_HLS_VIDEOCC_NET/")
}
