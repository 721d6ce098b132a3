// Stand-ins for the player SDK foundation's DNS services: the local one asks the system resolver;
// the HTTP DNS one needs its provider's server, which can't be had, so it keeps its setup and
// resolves nothing (the system resolver then answers alone).
package net.torlevo.android.player.sdk.foundation.network.httpdns.inter.impl

import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api.DnsServiceSetupParam
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api.IPLVDnsService
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api.PLVDnsServiceType

object PLVLocalDnsService : IPLVDnsService {
    override val type = PLVDnsServiceType.LOCAL_DNS

    override suspend fun setup(param: DnsServiceSetupParam) {
    }

    override suspend fun resolve(hostname: String): List<String> = withContext(Dispatchers.IO) {
        runCatching { InetAddress.getAllByName(hostname).mapNotNull { it.hostAddress } }.getOrDefault(emptyList())
    }
}

object PLVHttpDnsService : IPLVDnsService {
    override val type = PLVDnsServiceType.HTTP_DNS_ALI
    var param: DnsServiceSetupParam? = null
        private set

    override suspend fun setup(param: DnsServiceSetupParam) {
        this.param = param
    }

    override suspend fun resolve(hostname: String): List<String> = emptyList()
}
