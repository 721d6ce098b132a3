/*
 * Reads location state straight from the platform LocationManager: the last known fix, whether GPS
 * or network location is switched on, and a shortcut to the system location settings screen.
 */
package com.melrevex.fxvip.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmStatic

class AMapUtils {

    enum class LocationStatus {
        SUCCESS,
        FAILED,
        GO_SETTING
    }

    @StabilityInferred(parameters = 1)
    class SimpleLocationListenerFactory {
        companion object
    }

    companion object {
        @JvmStatic
        fun release() { }

        // 仅原生获取：使用 LocationManager 查询最近一次可用定位
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun getLastLocation(context: Context?): Pair<Double, Double>? {
            val ctx = context ?: return null
            val lm = ctx.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
            val providers = lm.getProviders(true)
            // Takes the first enabled provider that is GPS or network, in the order getProviders
            // returns them; if neither is enabled, the result is null.
            val best = providers.firstOrNull { it == LocationManager.GPS_PROVIDER || it == LocationManager.NETWORK_PROVIDER }
            val loc = best?.let { lm.getLastKnownLocation(it) } ?: return null
            // The pair is (longitude, latitude), longitude first; null also comes back when there
            // is no context, no service or no cached fix.
            return Pair(loc.longitude, loc.latitude)
        }

        @JvmStatic
        fun openLocationSettings(context: Context?) {
            context?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean? {
            // Null means the location service could not be obtained, as distinct from false, which
            // means both GPS and network are off.
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }
}
