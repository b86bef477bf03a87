/*
 * Serializable configuration with serial name "animation"; value is required, variant defaults to
 * ANIMATION through a custom serializer, and iterations defaults to -1.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("animation")
@Serializable
data class AnimationConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    @Serializable(with = AnimationVariantSerializer::class)
    val variant: AnimationVariant? = AnimationVariant.ANIMATION,
    val value: String,
    val iterations: Int = -1,
) : Configuration()
