/*
 * Describes a PIN entry component, tagged "pin" among Configuration subtypes. When variant and
 * length are omitted, it defaults to VERIFY and a length of 4.
 */
package com.zenrorex.presentation.renderer

import com.zenrorex.oparetadesignlanguage.components.OTPInputVariant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pin")
data class PinConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    @Serializable(with = OTPInputVariantSerializer::class)
    val variant: OTPInputVariant? = OTPInputVariant.VERIFY,
    val value: String? = null,
    val length: Int = 4
): Configuration()
