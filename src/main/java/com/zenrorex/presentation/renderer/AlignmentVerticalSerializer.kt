/*
 * Maps Compose vertical alignments to and from the strings top, center and bottom for serialized
 * configurations. Unmatched values fall back to top in both directions.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.Alignment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AlignmentVerticalSerializer : KSerializer<Alignment.Vertical> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("value", PrimitiveKind.STRING)

    /**
     * Any Vertical other than the three built-in constants is encoded as "top", so it does not
     * round-trip.
     */
    override fun serialize(encoder: Encoder, value: Alignment.Vertical) =
        encoder.encodeString(
            when (value) {
                Alignment.Bottom -> "bottom"
                Alignment.CenterVertically -> "center"
                Alignment.Top -> "top"
                else -> "top"
            },
        )

    /**
     * "center" means CenterVertically here but CenterHorizontally in the horizontal serializer.
     * The field's declared serializer decides which one applies. Unmatched text yields Top.
     */
    override fun deserialize(decoder: Decoder): Alignment.Vertical =
        when (decoder.decodeString()) {
            "bottom" -> Alignment.Bottom
            "center" -> Alignment.CenterVertically
            "top" -> Alignment.Top
            else -> Alignment.Top
        }
}
