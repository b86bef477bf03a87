/*
 * Describes an image element, tagged "image" in serialized form, which adds variant, fit, value
 * and shape to the id, style and events it shares with Configuration.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.graphics.Shape
import com.zenrorex.oparetadesignlanguage.components.camera.ImageVariant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When absent, fit defaults to CONTAIN, value to an empty string and shape to null.
 */
@Serializable
@SerialName("image")
data class ImageConfiguration(
    override val id: String,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    @Serializable(with = ImageVariantSerializer::class)
    val variant: ImageVariant,
    val fit: ImageFit = ImageFit.CONTAIN,
    val value: String? = "",
    @Serializable(with = ImageShapeSerializer::class)
    val shape: Shape? = null,
) : Configuration()
