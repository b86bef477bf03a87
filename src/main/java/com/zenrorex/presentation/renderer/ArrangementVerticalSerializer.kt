/*
 * Converts Compose vertical arrangements to lowercase string tokens and back using two mirrored
 * tables over the same five tokens, both defaulting to Top, so any unmatched value round-trips as
 * Top.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.foundation.layout.Arrangement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** KSerializer for Arrangement.Vertical values. */
internal object ArrangementVerticalSerializer : KSerializer<Arrangement.Vertical> {
    /**
     * A STRING primitive, so formats write a bare string here rather than a nested object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("value", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Arrangement.Vertical) {
        // Matched by equality with the library's shared instances, so a spacedBy or custom
        // arrangement is written as "top".
        encoder.encodeString(
            when (value) {
                Arrangement.Top -> "top"
                Arrangement.Center -> "center"
                Arrangement.Bottom -> "bottom"
                Arrangement.SpaceBetween -> "space-between"
                Arrangement.SpaceEvenly -> "space-evenly"
                else -> "top"
            }
        )
    }

    override fun deserialize(decoder: Decoder): Arrangement.Vertical {
        // "top" has no branch of its own; it and any unknown token, e.g. "start", fall through to
        // Top.
        return when (decoder.decodeString()) {
            "center" -> Arrangement.Center
            "bottom" -> Arrangement.Bottom
            "space-between" -> Arrangement.SpaceBetween
            "space-evenly" -> Arrangement.SpaceEvenly
            else -> Arrangement.Top
        }
    }
}
