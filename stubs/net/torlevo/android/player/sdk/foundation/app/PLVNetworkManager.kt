// Stand-in for the player SDK foundation's network manager, on the system's connectivity service.
package net.torlevo.android.player.sdk.foundation.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

object PLVNetworkManager {
    private val listeners = CopyOnWriteArrayList<() -> Unit>()
    private var registered = false

    private fun connectivity(): ConnectivityManager? =
        PLVApplicationContext.getApplicationContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    fun isNetworkConnected(): Boolean = connectivity()?.activeNetwork != null

    /** [listener] runs whenever the default network comes or goes. */
    @Synchronized
    fun registerNetworkChangeListener(listener: () -> Unit) {
        listeners += listener
        if (registered) return
        val manager = connectivity() ?: return
        runCatching {
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = listeners.forEach { it() }
                override fun onLost(network: Network) = listeners.forEach { it() }
            })
            registered = true
        }
    }
}

/** Throws when there is no network to send a request on. */
@Throws(IOException::class)
fun ensureNetworkConnected() {
    if (!PLVNetworkManager.isNetworkConnected()) throw IOException("network not connected")
}
