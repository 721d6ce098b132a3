// Stand-in for the player SDK foundation's DNS service API: service types, setup parameters, the
// service interface, the pick strategy and the longest delay counted.
package net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api

import net.torlevo.android.player.sdk.foundation.lang.Duration

val DNS_RESOLVE_MAX_DELAY: Duration = Duration.seconds(3)

enum class PLVDnsServiceType {
    LOCAL_DNS,
    HTTP_DNS_ALI
}

abstract class DnsServiceSetupParam

interface IPLVDnsService {
    val type: PLVDnsServiceType

    suspend fun setup(param: DnsServiceSetupParam)

    /** The addresses of [hostname]; empty when none is known. */
    suspend fun resolve(hostname: String): List<String>
}

interface PickStrategy {
    fun pick(results: List<DnsResolveResult>): DnsResolveResult?
}
