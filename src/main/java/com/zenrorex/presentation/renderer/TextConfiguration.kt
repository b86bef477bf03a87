/*
 * Describes a text element selected by the "text" serial name, adding its string, variant, text
 * style and alignment to Configuration's shared id, style and events.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.text.style.TextAlign
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When fields are omitted, variant becomes BODY1 and value becomes an empty string, while align
 * stays null.
 */
@Serializable
@SerialName("text")
data class TextConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    @Serializable(with = TextVariantSerializer::class)
    val variant: TextVariant? = TextVariant.BODY1,
    val value: String? = "",
    val textStyle: TextStyleS? = null,
    @Serializable(with = TextAlignSerializer::class)
    val align: TextAlign? = null,
) : Configuration()
