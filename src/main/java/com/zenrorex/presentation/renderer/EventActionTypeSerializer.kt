/*
 * Encodes EventActionType as its bare type string and decodes it back, choosing SWAP whenever the
 * incoming string matches no constant.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EventActionTypeSerializer : KSerializer<EventActionType> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "type",
        kind = PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: EventActionType) {
        encoder.encodeString(value.type)
    }

    override fun deserialize(decoder: Decoder): EventActionType {
        val type = decoder.decodeString()
        // Linear scan, case-sensitive; an unknown value such as "Swap" or "click" silently becomes
        // SWAP instead of failing decoding.
        return EventActionType.entries.firstOrNull { it.type == type }
            ?: EventActionType.SWAP
    }
}
