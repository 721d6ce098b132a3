/*
 * Resolves a push provider by comparing each factory's name with the trimmed input, ignoring case,
 * and falls back to NoOpPushProvider when none match.
 */
package com.melrevex.fxvip.push

class PushProviderRegistry(
    private val factories: List<PushProviderFactory>
) {

    /**
     * 按名称查找推送提供商，名称去除首尾空白后匹配，不区分大小写。
     * 如果未找到匹配的提供者，返回 NoOp 提供者。
     */
    fun findProvider(name: String?): PushProvider =
        factories.firstOrNull { it.name.equals(name?.trim().orEmpty(), ignoreCase = true) }?.create()
            ?: NoOpPushProvider
}
