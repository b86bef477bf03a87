/*
 * Collects string pairs into one JSONObject through chained add calls, then hands it out from
 * build.
 */
package com.zenrorex.data.util

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

class PropertyBuilder private constructor() {
    protected var content = JSONObject()
    fun add(key: String?, value: String?): PropertyBuilder {
        try {

            content.put(key, value)
        } catch (e: JSONException) {
            // A failed put is only logged, and the builder still returns itself so chaining
            // continues.
            Log.d("PropertyBuilder", e.toString())
        }
        return this
    }

    fun build(): JSONObject {
        return content
    }

    companion object {
        /**
         * Each read creates a new builder, so separate chains never share content.
         */
        val instance: PropertyBuilder
            get() = PropertyBuilder()
    }
}
