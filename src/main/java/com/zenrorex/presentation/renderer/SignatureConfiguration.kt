/*
 * Signature configuration for the renderer, identified by the serial name "signature"; id must be
 * present when decoding, while style, events and value default to null.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("signature")
data class SignatureConfiguration(
    override val id: String,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val value: String? = null,
) : Configuration()
