/*
 * Keeps pending badge display values as strings in the shared key-value store behind
 * BadgePendingDisplayPersistence.
 */
package com.melrevex.fxvip.ui.badge

import com.melrevex.common.commonutils.KVDataPersistenceUtils

internal object KvBadgePendingDisplayPersistence : BadgePendingDisplayPersistence {
    /**
     * An absent key returns null, while a key that is present but unreadable throws
     * IllegalStateException, so callers can tell missing data from broken data.
     */
    override fun loadValue(key: String): String? = KVDataPersistenceUtils.persistance.let { persistance ->
        if (!persistance.containsKey(key)) {
            // This return exits loadValue itself, not just the let block.
            return null
        }
        KVDataPersistenceUtils.readValue(persistance, key, String::class.java)
            ?: error("勋章展示意图存在但无法读取")
    }

    override fun saveValue(key: String, value: String) {
        val persistance = KVDataPersistenceUtils.persistance
        KVDataPersistenceUtils.writeValue(persistance, key, value)
    }

    override fun remove(key: String) {
        KVDataPersistenceUtils.persistance.remove(key)
    }
}
