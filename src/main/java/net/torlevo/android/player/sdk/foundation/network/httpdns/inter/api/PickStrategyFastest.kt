package net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api

internal object PickStrategyFastest : PickStrategy {
    /**
     * An empty list yields null.
     */
    override fun pick(results: List<DnsResolveResult>): DnsResolveResult? {
        // the first result with the smallest delay wins
        return results.minByOrNull { it.delay }
    }
}
