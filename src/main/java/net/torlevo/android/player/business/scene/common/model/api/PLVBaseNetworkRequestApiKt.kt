/*
 * Lazily builds the Retrofit client for the base network request interface, once, on first access.
 */
package net.torlevo.android.player.business.scene.common.model.api

import net.torlevo.android.player.sdk.foundation.network.retrofit.createRetrofitApi

/**
 * <p> base-network-request 模块接口 </>
 */
val api_base_network_request: PLVBaseNetworkRequestApi by lazy {
    // Retrofit requires the base URL to end with a slash so relative endpoint paths resolve under
    // it.
    createRetrofitApi(PLVBaseNetworkRequestApi::class.java, "https://example.com/")
}
