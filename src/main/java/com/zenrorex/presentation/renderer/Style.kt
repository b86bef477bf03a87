/*
 * Holds optional visual settings read through kotlinx.serialization, mapping hyphenated keys such
 * as "background-color" to Kotlin fields and turning raw values into Compose colors and dimensions
 * with custom serializers.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the input decodes as null instead of
 * failing. Padding and border radius use Dimension4, while width, height and border width take a
 * single Dimension.
 */
@Serializable
data class Style(
    @SerialName("border-radius") @Serializable(with = Dimension4Serializer::class) val borderRadius: Dimension4? = null,
    @SerialName("background-color") @Serializable(with = ColorSerializer::class) val backgroundColor: Color? = null,
    @Serializable(with = ColorSerializer::class) val color: Color? = null,
    @Serializable(with = Dimension4Serializer::class) val padding: Dimension4? = null,
    @SerialName("border-width") @Serializable(with = DimensionSerializer::class) val borderWidth: Dimension? = null,
    @SerialName("border-color") @Serializable(with = ColorSerializer::class) val borderColor: Color? = null,
    @SerialName("signature-color") @Serializable(with = ColorSerializer::class) val signatureColor: Color? = null,
    @Serializable(with = DimensionSerializer::class) val width: Dimension? = null,
    @Serializable(with = DimensionSerializer::class) val height: Dimension? = null,
)
