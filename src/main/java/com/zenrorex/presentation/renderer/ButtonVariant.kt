/*
 * Button variants, each paired with the lowercase string that ButtonVariantSerializer writes and
 * reads.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable(with = ButtonVariantSerializer::class)
public enum class ButtonVariant(public val variant: String) {
    FILLED("filled"),
    OUTLINED("outlined"),
    ICON("icon"),
}
