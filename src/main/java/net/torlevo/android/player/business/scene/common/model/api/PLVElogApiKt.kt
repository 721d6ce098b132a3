/*
 * Holds the elog host name, platform type codes for uploaded logs, and a lazily created Retrofit
 * client.
 */
package net.torlevo.android.player.business.scene.common.model.api

import net.torlevo.android.player.sdk.foundation.network.retrofit.createRetrofitApi

/**
 * The host name is kept separate so other code can match it without parsing the full URL.
 */
const val HOST_NAME_ELOG_TORLEVO_NET = "elog.torlevo.net"

//elog类型/appId，Android点播，用于标识log信息是从哪个端上传的
const val ELOG_LTYPE_ANDROID_VOD = 2

//elog类型/appId，Android直播，用于标识log信息是从哪个端上传的
const val ELOG_LTYPE_ANDROID_LIVE = 52

/**
 * <p> elog.torlevo.net 接口 </p>
 */
val api_elog_torlevo_net: PLVElogApi by lazy {
    // Built on first access; the synchronized lazy delegate reuses this one client afterwards.
    createRetrofitApi(PLVElogApi::class.java, "https://$HOST_NAME_ELOG_TORLEVO_NET/")
}
