/*
 * Holds an immutable map from slot number to a visible flag, covering only the slots 0, 1 and 2,
 * which all start hidden. fromBeans starts from the shared all-hidden instance and applies each
 * bean in list order. It skips beans whose slot or flag is null, and it ignores slots outside the
 * set. When two beans name the same slot, the later one wins. Each change returns a new snapshot
 * instead of changing this one.
 */
package com.melrevex.fxvip.ui.wechat

import com.melrevex.fxvip.bean.wechat.QwCustomerAcquisitionEntryVisibilityBean

data class QwCustomerAcquisitionVisibilitySnapshot private constructor(
    private val values: Map<Int, Boolean>,
) {
    /**
     * Returns whether given slot is visible.
     */
    fun isVisible(slot: Int): Boolean {
        return values[slot] == true
    }

    /**
     * Returns new immutable snapshot with updated visibility per given slot.
     */
    fun withVisibility(slot: Int, isVisible: Boolean): QwCustomerAcquisitionVisibilitySnapshot {
        // A slot outside entries returns this same instance, so the map keeps exactly the three
        // keys; for example, withVisibility(5, true) changes nothing.
        if (slot !in entries) return this
        return QwCustomerAcquisitionVisibilitySnapshot(values + (slot to isVisible))
    }

    /**
     * Returns immutable map representation.
     */
    fun toMap(): Map<Int, Boolean> = values.toMap()

    companion object {
        val entries: Set<Int> = setOf(0, 1, 2)

        private val EMPTY: QwCustomerAcquisitionVisibilitySnapshot =
            QwCustomerAcquisitionVisibilitySnapshot(
                values = entries.associateWith { false }
            )

        fun empty(): QwCustomerAcquisitionVisibilitySnapshot = EMPTY

        fun fromBeans(
            list: List<QwCustomerAcquisitionEntryVisibilityBean>?,
        ): QwCustomerAcquisitionVisibilitySnapshot {
            var snapshot = empty()
            list.orEmpty().forEach { entry ->
                val slot = entry.entry ?: return@forEach
                val show = entry.isShow ?: return@forEach
                // For beans (1, true) then (1, false), slot 1 ends hidden.
                snapshot = snapshot.withVisibility(slot, show)
            }
            return snapshot
        }
    }
}
