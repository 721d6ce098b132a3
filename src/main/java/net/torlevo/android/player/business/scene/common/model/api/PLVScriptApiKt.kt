/*
 * Declares the script.torlevo.net host name and a Retrofit client for it, created on first use.
 */
package net.torlevo.android.player.business.scene.common.model.api

import net.torlevo.android.player.sdk.foundation.network.retrofit.createRetrofitApi

const val HOST_NAME_SCRIPT_TORLEVO_NET = "script.torlevo.net"

/**
 * <p> script.torlevo.net 接口 </p>
 */
val api_script_torlevo_net: PLVScriptApi by lazy {
    // Base URL reuses the host constant and ends with a slash, as Retrofit requires.
    createRetrofitApi(PLVScriptApi::class.java, "https://$HOST_NAME_SCRIPT_TORLEVO_NET/")
}
