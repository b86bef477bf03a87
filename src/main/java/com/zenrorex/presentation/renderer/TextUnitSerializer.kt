/*
 * Converts a Compose TextUnit to a single primitive value and back. The value is always read as a
 * float and returned in sp.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TextUnitSerializer : KSerializer<TextUnit> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("value", PrimitiveKind.FLOAT)

    override fun serialize(encoder: Encoder, value: TextUnit) {
        // Writes the number's text form, so 14.sp is written as "14.0".
        encoder.encodeString(value.value.toString())
    }

    override fun deserialize(decoder: Decoder): TextUnit {
        // The float is always turned into sp. For example, 1.5 becomes 1.5.sp.
        return decoder.decodeFloat().sp
    }
}
