// Stand-in for the HTTP DNS module's coroutine scopes: the one delay tests run in.
package com.pelrinex.httpdns.inner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object PLVHttpDnsCoroutine {
    val testDelayScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
