/*
 * Converts Compose horizontal arrangements to lowercase string tokens and back using two mirrored
 * tables over the same five tokens, both defaulting to Start, so any unmatched value round-trips
 * as Start.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.foundation.layout.Arrangement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** KSerializer for Arrangement.Horizontal values. */
internal object ArrangementHorizontalSerializer : KSerializer<Arrangement.Horizontal> {
    /**
     * A STRING primitive, so formats write a bare string here rather than a nested object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("value", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Arrangement.Horizontal) {
        // Matched by equality with the library's shared instances, so a spacedBy or custom
        // arrangement is written as "start".
        encoder.encodeString(
            when (value) {
                Arrangement.Start -> "start"
                Arrangement.Center -> "center"
                Arrangement.End -> "end"
                Arrangement.SpaceBetween -> "space-between"
                Arrangement.SpaceEvenly -> "space-evenly"
                else -> "start"
            }
        )
    }

    override fun deserialize(decoder: Decoder): Arrangement.Horizontal {
        // "start" has no branch of its own; it and any unknown token, e.g. "left", fall through to
        // Start.
        return when (decoder.decodeString()) {
            "center" -> Arrangement.Center
            "end" -> Arrangement.End
            "space-between" -> Arrangement.SpaceBetween
            "space-evenly" -> Arrangement.SpaceEvenly
            else -> Arrangement.Start
        }
    }
}
