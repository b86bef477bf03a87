/*
 * Lists the ways an image can fit its bounds, each paired with the string used when serialized.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable(ImageFitSerializer::class)
enum class ImageFit(val fit: String) {
    COVER("cover"),
    CONTAIN("contain"),
    WIDTH("width"),
    HEIGHT("height")
}
