/*
 * Button sizes, each paired with the lowercase string that ButtonSizeSerializer writes and reads.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable(with = ButtonSizeSerializer::class)
public enum class ButtonSize(public val size: String) {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large"),
}
