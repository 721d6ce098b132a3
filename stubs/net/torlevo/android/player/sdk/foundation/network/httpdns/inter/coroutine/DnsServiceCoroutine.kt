// Stand-in for the player SDK foundation's DNS coroutine scope.
package net.torlevo.android.player.sdk.foundation.network.httpdns.inter.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val dnsServiceCoroutine: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
