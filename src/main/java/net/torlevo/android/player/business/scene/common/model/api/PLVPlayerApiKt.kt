/*
 * Declares the player.torlevo.net host name and a Retrofit client for it, created once on first
 * use.
 */
package net.torlevo.android.player.business.scene.common.model.api

import net.torlevo.android.player.sdk.foundation.network.retrofit.createRetrofitApi

const val HOST_NAME_PLAYER_TORLEVO_NET = "player.torlevo.net"

/**
 * <p> player.torlevo.net 接口 </p>
 */
val api_player_torlevo_net: PLVPlayerApi by lazy {
    // Base URL is built from the host constant, so the two cannot drift apart.
    createRetrofitApi(PLVPlayerApi::class.java, "https://$HOST_NAME_PLAYER_TORLEVO_NET/")
}
