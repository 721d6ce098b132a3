// Stand-in for the player SDK's event message builder: a message put together piece by piece.
package net.torlevo.android.player.business.scene.auxiliary.listener.event

class EventMessageBuilder private constructor(start: String) {
    private val builder = StringBuilder(start)

    fun append(part: Any?): EventMessageBuilder = apply { builder.append(part) }

    override fun toString(): String = builder.toString()

    companion object {
        @JvmStatic
        fun startMessage(start: String): EventMessageBuilder = EventMessageBuilder(start)
    }
}
