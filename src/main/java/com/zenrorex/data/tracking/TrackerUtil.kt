/*
 * Wraps a TrackerInterface so that flush follows each call and any exception is logged with Timber
 * instead of reaching the caller. trackRoute turns a navigation route into an event name.
 */
package com.zenrorex.data.tracking

import com.zenrorex.data.util.PropertyBuilder
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class TrackerUtil @Inject constructor(private var tracker: TrackerInterface) {

    fun track(act: String?) {
        track(act, PropertyBuilder.instance.build())
    }

    /**
     * A null act fails the non-null assertion, which is caught and logged, so no event is sent.
     */
    fun track(act: String?, properties: JSONObject?) {
        try {
            tracker.track(Event(act!!), properties)
            tracker.flush()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    fun updateProfile(jsonObject: JSONObject?) {
        try {
            tracker.updateProfile(jsonObject)
            tracker.flush()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    fun setUserProfile(map:HashMap<String, String?>) {
        try {
            tracker.setUserProfile(map)
            tracker.flush()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Example: "/agents/123e4567-e89b-12d3-a456-426614174000/kyc-step/" loses its uuid and outer
     * slashes, then slashes and hyphens become underscores, giving "agents__kyc_step".
     */
    fun trackRoute(route: String) {
        val act = removeUuid(route).removePrefix("/").removeSuffix("/").replace("/", "_").replace("-", "_")
        track(act)
    }

    private fun removeUuid(input: String): String {
        val regex = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
        return regex.replace(input, "")
    }

}
