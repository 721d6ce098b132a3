/*
 * Forwards events to the Sensors SDK. Each property map is converted into a JSONObject before it
 * is passed to the shared or injected SensorsDataAPI.
 */
package com.melrevex.fxvip.analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

class SensorsAnalyticsTracker(
    private val sensorsApi: SensorsDataAPI = SensorsDataAPI.sharedInstance(),
) : AnalyticsTracker {

    override val id: String = "sensors"

    override fun track(eventName: String, properties: Map<String, Any?>) {
        sensorsApi.track(eventName, properties.toJsonObject())
    }

    private fun Map<String, Any?>.toJsonObject(): JSONObject {
        val json = JSONObject()
        // JSONObject.put with a null value removes the key, so null-valued properties are dropped.
        forEach { (key, value) ->
            json.put(key, value)
        }
        return json
    }
}
