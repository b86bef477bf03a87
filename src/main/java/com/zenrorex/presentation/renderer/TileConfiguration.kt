/*
 * Holds a tile's shown value, background and stroke colours, and SVG icon markup, decoded as the
 * Configuration subtype whose serial name is "tile".
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, style and events have defaults, so decoding fails if any other field is missing.
 */
@Serializable
@SerialName("tile")
data class TileConfiguration(
    override val id: String,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val value: String,
    val bgColor: String,
    val strokeColor: String,
    val iconSvgString: String
) : Configuration()
