/*
 * Declares a serializable screen Configuration, named "screen" in serialized form, that wraps one
 * required nested Configuration with optional id, style and events.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("screen")
data class ScreenConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val value: Configuration,
) : com.zenrorex.presentation.renderer.Configuration()
