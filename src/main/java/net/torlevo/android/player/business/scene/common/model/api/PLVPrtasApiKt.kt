/*
 * Declares the prtas.videocc.net host name and a lazily created Retrofit client bound to it.
 */
package net.torlevo.android.player.business.scene.common.model.api

import net.torlevo.android.player.sdk.foundation.network.retrofit.createRetrofitApi

const val HOST_NAME_PRTAS_VIDEOCC_NET = "prtas.videocc.net"

/**
 * <p> prtas.videocc.net 接口 </p>
 */
val api_prtas_videocc_net: PLVPrtasApi by lazy {
    // Lazy creation defers building the client until the first call that needs it.
    createRetrofitApi(PLVPrtasApi::class.java, "https://$HOST_NAME_PRTAS_VIDEOCC_NET/")
}
