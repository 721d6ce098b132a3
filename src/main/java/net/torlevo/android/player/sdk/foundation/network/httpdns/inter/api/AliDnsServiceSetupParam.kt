/*
 * Holds the account id and the nullable secret key passed to the HTTP DNS manager's setup.
 */
package net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api

data class AliDnsServiceSetupParam(
    val accountId: String,
    val secretKey: String?,
) : DnsServiceSetupParam()
