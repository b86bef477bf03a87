/*
 * Lists icon variants, each paired with its serialized string.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable(IconVariantSerializer::class)
enum class IconVariant(val variant: String) {
    ICON("icon"),
    URL("url"),
    SVG("svg")
}
