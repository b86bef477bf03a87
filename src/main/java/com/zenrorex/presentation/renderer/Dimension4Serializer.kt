/*
 * Reads and writes a Dimension4 as one string. A string with exactly four comma-separated parts
 * fills start, top, end and bottom. Any other string is parsed whole into default. Each piece goes
 * through dimensionFromStr, and writing uses dimensionToStr.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encoded either as a single dimension or as "start,top,end,bottom".
object Dimension4Serializer : KSerializer<Dimension4> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Dimension4", PrimitiveKind.STRING)

    /**
     * decodeString sits outside the try, so only parsing errors are turned into an empty
     * Dimension4.
     */
    override fun deserialize(decoder: Decoder): Dimension4 {
        val str = decoder.decodeString()
        return try {
            val split = str.split(',')
            // Only exactly four parts select the per-side form: "a,b,c,d" sets the four sides,
            // while "a,b" or "a" is passed whole to dimensionFromStr as default.
            if (split.size == 4) {
                val start = split[0].dimensionFromStr()
                val top = split[1].dimensionFromStr()
                val end = split[2].dimensionFromStr()
                val bottom = split[3].dimensionFromStr()
                Dimension4(null, start, top, end, bottom)
            } else {
                val default = str.dimensionFromStr()
                Dimension4(default)
            }
        } catch (e: Exception) {
            Dimension4()
        }
    }

    override fun serialize(encoder: Encoder, value: Dimension4) {
        // A non-null default is written first. The four sides are joined only when none is null,
        // and any other mix writes an empty string.
        val str = if (value.default != null) {
            value.default.dimensionToStr()
        } else {
            if (value.start != null && value.top != null && value.end != null && value.bottom != null) {
                "${value.start.dimensionToStr()},${value.top.dimensionToStr()},${value.end.dimensionToStr()},${value.bottom.dimensionToStr()}"
            } else {
                ""
            }
        }
        encoder.encodeString(str)
    }
}
