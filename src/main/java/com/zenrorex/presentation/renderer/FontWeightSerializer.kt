/*
 * Maps Compose font weights to and from strings so that serialized configurations can carry them.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.text.font.FontWeight
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A font weight travels as its number ("700"), or as "normal" or "bold"; anything else reads as
 * normal.
 */
object FontWeightSerializer : KSerializer<FontWeight> {
    /**
     * It is declared as a string primitive, so JSON writes the weight quoted, as "700".
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("FontWeight", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: FontWeight) {
        // Only the number goes out, so Bold is written as "700" and reads back through the numeric
        // branch.
        encoder.encodeString(value.weight.toString())
    }

    /**
     * A number is coerced into 1..1000, the range FontWeight accepts, so "1200" gives 1000 and "0"
     * gives 1. "normal" and any other non-number fall to Normal.
     */
    override fun deserialize(decoder: Decoder): FontWeight =
        when (val string = decoder.decodeString()) {
            "bold" -> FontWeight.Bold
            else -> string.toIntOrNull()?.let { FontWeight(it.coerceIn(1, 1000)) } ?: FontWeight.Normal
        }
}
