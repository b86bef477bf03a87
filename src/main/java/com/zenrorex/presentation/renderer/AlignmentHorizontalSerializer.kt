/*
 * Maps Compose horizontal alignments to and from short strings so serialized configurations can
 * store them as text. Encoding and decoding share the same three names, and both directions fall
 * back to start for anything unrecognised.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.Alignment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AlignmentHorizontalSerializer : KSerializer<Alignment.Horizontal> {
    /**
     * The descriptor declares a string primitive, matching encodeString and decodeString below.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("value", PrimitiveKind.STRING)

    /**
     * Only the three built-in alignments have their own names; any other Horizontal instance is
     * written as "start", so it does not survive a round trip.
     */
    override fun serialize(encoder: Encoder, value: Alignment.Horizontal) =
        encoder.encodeString(
            when (value) {
                Alignment.CenterHorizontally -> "center"
                Alignment.End -> "end"
                Alignment.Start -> "start"
                else -> "start"
            },
        )

    /**
     * Matching is exact and case-sensitive: "Center" or "" becomes Alignment.Start without an
     * error.
     */
    override fun deserialize(decoder: Decoder): Alignment.Horizontal =
        when (decoder.decodeString()) {
            "center" -> Alignment.CenterHorizontally
            "end" -> Alignment.End
            "start" -> Alignment.Start
            else -> Alignment.Start
        }
}
