/*
 * A mutable record of one resolution: the service that answered, the host, the IP, and the delay.
 * The delay defaults to DNS_RESOLVE_MAX_DELAY.
 */
package net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api

import net.torlevo.android.player.sdk.foundation.lang.Duration

class DnsResolveResult {

    var from: PLVDnsServiceType? = null

    var ip: String? = null

    var hostname: String? = null

    var delay: Duration = DNS_RESOLVE_MAX_DELAY
}
