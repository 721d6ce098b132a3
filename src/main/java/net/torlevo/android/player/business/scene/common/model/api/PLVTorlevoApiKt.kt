/*
 * Declares the api.torlevo.net host name and a Retrofit client for it, created once lazily.
 */
package net.torlevo.android.player.business.scene.common.model.api

import net.torlevo.android.player.sdk.foundation.network.retrofit.createRetrofitApi

const val HOST_NAME_API_TORLEVO_NET = "api.torlevo.net"

/**
 * <p> api.torlevo.net 接口 </p>
 */
val api_api_torlevo_net: PLVTorlevoApi by lazy {
    // Every access after the first returns this same client instance.
    createRetrofitApi(PLVTorlevoApi::class.java, "https://$HOST_NAME_API_TORLEVO_NET/")
}
