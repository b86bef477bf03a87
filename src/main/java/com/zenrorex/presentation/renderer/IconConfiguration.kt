/*
 * Describes an icon element as serializable configuration data: identifier, style, events,
 * variant, image fit and value.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("icon")
@Serializable
data class IconConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,

    @Serializable(with = IconVariantSerializer::class)
    val variant: IconVariant? = IconVariant.ICON,
    @Serializable(with = ImageFitSerializer::class)
    val fit: ImageFit? = ImageFit.CONTAIN,
    val value: String? = "",
) : Configuration()
