// Stand-in for the player SDK foundation's application context holder: it hands on to the
// application that the served blankj utils keep (the app calls Utils.init at start).
package net.torlevo.android.player.sdk.foundation.app

import android.content.Context
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

object PLVApplicationContext {
    @JvmStatic
    fun getApplicationContext(): Context? = runCatching { Utils.getApp() }.getOrNull()

    @JvmStatic
    fun getString(@StringRes resId: Int, vararg args: Any): String =
        requireNotNull(getApplicationContext()) { "application context not ready" }.getString(resId, *args)
}
