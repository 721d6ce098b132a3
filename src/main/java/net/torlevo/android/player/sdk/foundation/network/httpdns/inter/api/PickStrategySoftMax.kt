package net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api

import kotlin.math.exp

/**
 * 根据
 * q(k) = e^y(k) / sum(i=1~n, e^y(i))  0<q(k)<1  sum(k=1~n,q(k)) = 1
 * q(k)：第k次选择的概率
 * y(k)：第k次选择的沉淀次数
 * n: DNS服务数量
 * 来进行概率选择
 */
internal object PickStrategySoftMax : PickStrategy {

    override fun pick(results: List<DnsResolveResult>): DnsResolveResult? {

        // 对于我们的模型 y(k) 的值直接通过延迟转换 最大值在10左右 最小值为 0
        val yk = results.map { (1 - it.delay.toMillis() / DNS_RESOLVE_MAX_DELAY.toMillis().toDouble()) * 10 }
        // Example: delays of 0 and the maximum give y of 10 and 0, so q is about 0.99995 and
        // 0.00005.
        val soMaxK = yk.map { exp(it) }.sum()
        val qk = yk.map { exp(it) / soMaxK }
        var random = Math.random()
        var randomIndex = -1
        // Subtracting each q walks the cumulative distribution, so index k is chosen with
        // probability q(k).
        for ((index, q) in qk.withIndex()) {
            random -= q
            if (random < 0.0) {
                randomIndex = index
                break
            }
        }
        // An empty list, or rounding that leaves random non-negative, keeps the index at -1 and
        // returns null.
        return results.getOrNull(randomIndex)
    }
}
