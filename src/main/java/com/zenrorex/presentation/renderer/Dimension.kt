/*
 * Serializable size value that DimensionSerializer writes as one string; it holds an optional dp
 * amount and fill-max flags.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.unit.Dp
import kotlinx.serialization.Serializable

@Serializable(with = DimensionSerializer::class)
data class Dimension(
    val isDp: Boolean = true,
    val value: Float? = null,
    val isFillMaxWidth: Boolean = false,
    val isFillMaxHeight: Boolean = false,
) {
    /**
     * Gives the value as Dp, or zero dp when value is null; isDp and the fill flags are not
     * checked.
     */
    fun dpV(): Dp {
        return if (value != null) {
            Dp(value)
        } else {
            Dp(0f)
        }
    }
}
