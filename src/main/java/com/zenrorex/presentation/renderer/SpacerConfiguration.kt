/*
 * Spacer configuration identified by the serial name "spacer" and carrying no content field; every
 * property, even id, defaults to null.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("spacer")
data class SpacerConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
) : Configuration()
