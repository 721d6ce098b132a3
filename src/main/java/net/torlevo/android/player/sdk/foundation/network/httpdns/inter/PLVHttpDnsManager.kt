/*
 * Resolves hostnames to IP addresses by asking a local DNS service and an HTTP DNS service, then
 * caches every distinct IP per host along with its source and a measured connect delay. Resolution
 * fills the per-host cache, and any newly found IP triggers delay probing for that host. A
 * 30-second timer and network-change callbacks re-probe every cached entry. The async getters wait
 * for resolution before reading the cache. The sync getters start resolution in the background and
 * answer from the current cache, so an early sync call may return null or an empty list.
 */
package net.torlevo.android.player.sdk.foundation.network.httpdns.inter

import com.pelrinex.httpdns.inner.PLVHttpDnsCoroutine
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.SocketFactory
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torlevo.android.player.sdk.foundation.app.PLVNetworkManager
import net.torlevo.android.player.sdk.foundation.lang.Duration
import net.torlevo.android.player.sdk.foundation.lang.timer
import net.torlevo.android.player.sdk.foundation.log.logger
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api.DNS_RESOLVE_MAX_DELAY
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api.DnsResolveResult
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api.DnsServiceSetupParam
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api.IPLVDnsService
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api.PLVDnsServiceType
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api.PickStrategy
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api.PickStrategySoftMax
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.coroutine.dnsServiceCoroutine
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.impl.PLVHttpDnsService
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.impl.PLVLocalDnsService
import okhttp3.internal.toImmutableList

private const val LOG_TAG = "PLVMediaPlayerHttpDns"

object PLVHttpDnsManager {
    /**
     * Services are queried in this order, so when both return the same IP, the cached entry keeps
     * the local service as its `from`.
     */
    private val impls: List<IPLVDnsService> = listOf(PLVLocalDnsService, PLVHttpDnsService)
    /**
     * Keyed by hostname; values are CopyOnWriteArrayLists created in resolve, so readers can
     * iterate while refreshDelay writes delays into the entries.
     */
    private val resolveResultMap = ConcurrentHashMap<String, MutableList<DnsResolveResult>>()

    /**
     * Used only by pick; the list getters ignore it and sort purely by delay.
     */
    var pickStrategy: PickStrategy = PickStrategySoftMax

    /**
     * Runs on first access to the object, so periodic probing and the network listener start only
     * once the manager is first used.
     */
    init {
        // Periodically re-measure the delay of every cached ip
        timer(period = Duration.seconds(30)) {
            dnsServiceCoroutine.launch {
                refreshDelay()
            }
        }
        PLVNetworkManager.registerNetworkChangeListener {
            dnsServiceCoroutine.launch {
                refreshDelay()
            }
        }
    }

    suspend fun setup(type: PLVDnsServiceType, param: DnsServiceSetupParam) {
        impls.filter { it.type == type }.forEach { it.setup(param) }
    }

    private fun pick(hostname: String): String? {
        // A host that has never been resolved and a host with an empty list both end in the null
        // branch below.
        val resolveResult = resolveResultMap[hostname] ?: emptyList()
        if (resolveResult.isEmpty()) {
            logger.info(
                LOG_TAG,
                "pick: dns result for host $hostname, return null"
            )
            return null
        }

        // The strategy may also decline to choose, which falls through to the second null return.
        val picked = pickStrategy.pick(resolveResult)
        if (picked != null) {
            logger.info(
                LOG_TAG,
                "pick: dns result for host $hostname, return ip ${picked.ip}, delay ${picked.delay}, from ${picked.from}"
            )
            return picked.ip
        }
        logger.info(
            LOG_TAG,
            "pick: dns result for host $hostname, return null"
        )
        return null
    }

    /**
     * A null hostname re-probes every cached host. Entries lacking a hostname or an IP are
     * skipped. Each probe runs as its own async job, and awaitAll suspends until all of them
     * finish.
     */
    private suspend fun refreshDelay(hostname: String? = null) {
        resolveResultMap.values.flatten()
            .filter { hostname == null || it.hostname == hostname }
            .mapNotNull { result ->
                result.hostname
                    ?.let { hostname ->
                        result.ip?.let {
                            dnsServiceCoroutine.async {
                                runCatching { testDelay(hostname, result.ip!!) }
                                    .apply {
                                        logger.debug(
                                            LOG_TAG,
                                            "refresh delay: host $hostname ip ${result.ip}${
                                                getOrNull()
                                                    ?.let { ", delay = ${it.toMillis()}ms" }
                                                    ?: " failed."
                                            }",
                                            exceptionOrNull()
                                        )
                                        // Any failure, including one thrown outside the connect,
                                        // stores DNS_RESOLVE_MAX_DELAY, so failed IPs sort behind
                                        // every IP that measured faster.
                                        result.delay = getOrDefault(DNS_RESOLVE_MAX_DELAY)
                                    }
                            }
                        }
                    }
            }
            .awaitAll()
    }

    internal suspend fun resolve(hostname: String) {
        var hasResolveResult = false
        // The shared list is created before querying, so concurrent resolves of one host add to
        // the same list.
        val cacheResolveResult =
            resolveResultMap.getOrPut(hostname) { CopyOnWriteArrayList<DnsResolveResult>() }
        impls.forEach { service ->
            service.resolve(hostname).forEach { ip ->
                synchronized(cacheResolveResult) {
                    if (cacheResolveResult.none { result -> result.ip == ip }) {
                        cacheResolveResult += DnsResolveResult().apply {
                            this.hostname = hostname
                            this.ip = ip
                            this.from = service.type
                        }.also { newResult ->
                            logger.debug(
                                LOG_TAG,
                                "resolve host: $hostname success, ip ${newResult.ip}, from ${newResult.from}",
                            )
                        }
                        // Only IPs not seen before trigger probing. Re-resolving a fully cached
                        // host leaves the delay updates to the timer.
                        hasResolveResult = true
                    }
                }
            }
        }
        resolveResultMap[hostname] = cacheResolveResult
        if (hasResolveResult) {
            refreshDelay(hostname)
        }
    }

    // Measures the TCP connect time to port 80 of the given ip
    internal suspend fun testDelay(hostname: String, ip: String): Duration = withContext(
        PLVHttpDnsCoroutine.testDelayScope.coroutineContext
    ) {
        // `use` closes the socket whether the connect succeeds or fails.
        SocketFactory.getDefault().createSocket().use {
            // The connect timeout equals DNS_RESOLVE_MAX_DELAY, and a timeout or error also yields
            // that value. For example, a 45 ms connect gives 45 ms, while an unreachable IP gives
            // the maximum.
            val delay = runCatching {
                val startTime = System.currentTimeMillis()
                it.connect(
                    InetSocketAddress(ip, 80),
                    DNS_RESOLVE_MAX_DELAY.toMillis().toInt()
                )
                System.currentTimeMillis() - startTime
            }.getOrDefault(DNS_RESOLVE_MAX_DELAY.toMillis())
            Duration.millis(delay)
        }
    }

    suspend fun getIpAsync(hostname: String): String? {
        resolve(hostname)
        return pick(hostname)
    }

    /**
     * Returns before the launched resolve finishes, so the answer reflects earlier resolutions.
     */
    fun getIpSync(hostname: String): String? {
        dnsServiceCoroutine.launch { resolve(hostname) }
        return pick(hostname)
    }

    suspend fun getIpsAsync(hostname: String): List<String> {
        resolve(hostname)
        // Takes a snapshot before sorting, so the result is ordered from fastest to slowest and
        // entries without an IP are dropped.
        return resolveResultMap[hostname].orEmpty().toImmutableList().sortedBy { it.delay }.map { it.ip }.filterNotNull()
    }

    /**
     * Like getIpSync, this reads the cache while the launched resolve may still be running.
     */
    fun getIpsSync(hostname: String): List<String> {
        dnsServiceCoroutine.launch { resolve(hostname) }
        return resolveResultMap[hostname].orEmpty().toImmutableList().sortedBy { it.delay }.map { it.ip }.filterNotNull()
    }
}
