/*
 * Writes an ImageFit as its fit string and reads it back by searching every entry for that same
 * string.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImageFitSerializer : KSerializer<ImageFit> {
    /**
     * A primitive string descriptor makes fit appear as a plain value rather than a nested object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("fit", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: ImageFit,
    ) {
        encoder.encodeString(value.fit)
    }

    // Unknown values fall back to CONTAIN
    override fun deserialize(decoder: Decoder): ImageFit {
        val fitString = decoder.decodeString()
        // Matching is exact and case-sensitive, so "Cover" finds no entry and yields CONTAIN.
        return ImageFit.entries.find { it.fit == fitString }
            ?: ImageFit.CONTAIN
    }
}
