/*
 * Mutable point with a type label and x and y values, changed through setters that each return the
 * same instance so calls can be chained. It converts to and from comma-separated strings that put
 * y before x. The nested Gson serializer writes type, x, y and a coordinates array.
 */
package com.zenrorex.data.models

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import kotlinx.serialization.Serializable
import java.lang.reflect.Type

@Serializable
class PointEntity {

    var type: String = "Point"
        private set
    var x: Double = 0.0
        private set
    var y: Double = 0.0
        private set

    /**
     * Built on every read as [x, y], so it always reflects the current fields.
     */
    val coordinates: List<Double>
        get() = listOf(x, y)

    fun setCoordinates(coordinates: List<Double>?): PointEntity {
        // Only a list of exactly two values applies; null or any other size leaves the point as it
        // was, e.g. [3.0, 4.0] sets x=3.0 and y=4.0.
        if (coordinates?.size == 2) {
            x = coordinates[0]
            y = coordinates[1]
        }
        return this
    }

    fun setType(type: String): PointEntity {
        this.type = type
        return this
    }

    fun setX(x: Double): PointEntity {
        this.x = x
        return this
    }

    fun setY(y: Double): PointEntity {
        this.y = y
        return this
    }

    /**
     * Convert a comma separated location to Point
     * @param location comma separated, y first and x last
     */
    fun fromCommaSeparated(
        location: String?
    ): PointEntity? {
        // Trailing empty pieces are dropped, so "7.0,3.0," still counts as two parts, while fewer
        // than two parts returns null.
        return location?.split(",")?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
            ?.let {
                if (it.size >= 2) {
                    // Builds a new instance; the receiver is left unchanged, and parts beyond the
                    // second are ignored.
                    PointEntity().apply {
                        setType("Point")
                        //the string stores y first and x last
                        try {
                            setX(it[1].toDouble())
                        } catch (e: Exception) {
                            Log.e(
                                "PointEntity",
                                "fromCommaSeparated: ",
                                e
                            )
                        }
                        try {
                            setY(it[0].toDouble())
                        } catch (e: Exception) {
                            Log.e(
                                "PointEntity",
                                "fromCommaSeparated: ",
                                e
                            )
                        }
                    }
                } else {
                    null
                }
            }
    }

    /**
     * Convert Point to a comma separated location
     * @return comma separated location i.e. y first and x last
     */
    fun asCommaSeparated() = String.format(
        "%s,%s", y, x
    )

    class Serializer : JsonSerializer<PointEntity> {
        override fun serialize(
            src: PointEntity?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // With a null src every value is written as JSON null.
            val jsonObject = JsonObject()
            jsonObject.addProperty("type", src?.type)
            jsonObject.addProperty("x", src?.x)
            jsonObject.addProperty("y", src?.y)

            // Repeats x then y, the same order as the coordinates getter.
            jsonObject.add("coordinates", JsonArray().apply {
                this.add(src?.x)
                this.add(src?.y)
            })
            return jsonObject
        }
    }
}
