// Stand-in for the player SDK's local error-log store: the entries kept until they are sent.
package net.torlevo.android.player.business.scene.common.model.datasource

object PLVElogLocalDataSource {
    private val pending = mutableListOf<String>()

    @Synchronized
    fun add(entry: String) {
        pending += entry
    }

    @Synchronized
    fun takeAll(): List<String> = pending.toList().also { pending.clear() }
}
