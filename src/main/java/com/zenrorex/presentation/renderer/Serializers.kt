package com.zenrorex.presentation.renderer

import androidx.compose.ui.text.TextStyle

fun String.dimensionFromStr(): Dimension {
    val str = this
    return try {
        val isDp = !str.endsWith('%')
        when (str) {
            "fillMaxWidth" -> Dimension(isDp, isFillMaxWidth = true)
            "fillMaxHeight" -> Dimension(isDp, isFillMaxHeight = true)
            else -> {
                val value = str.toFloat()
                Dimension(value = value)
            }
        }
    } catch (err: Exception) {
        // Any string that fails to parse yields Dimension(false).
        Dimension(false)
    }
}

fun Dimension.dimensionToStr(): String {
    val value = this
    // Non-dp values get a percent suffix, e.g. 50.0 becomes "50.0%".
    return if (value.isDp) {
        value.value.toString()
    } else {
        "${value.value}%"
    }
}

fun ts(
    textStyle: TextStyleS?,
    baseStyle: TextStyle,
): TextStyle {
    // Null textStyle returns baseStyle; family, weight and decoration always come from textStyle,
    // even null.
    return textStyle?.let {
        baseStyle.copy(
            fontFamily = textStyle.family,
            fontSize = textStyle.size ?: baseStyle.fontSize,
            fontWeight = textStyle.weight,
            textDecoration = textStyle.decoration,
            letterSpacing = textStyle.letterSpacing ?: baseStyle.letterSpacing,
            lineHeight = textStyle.lineHeight ?: baseStyle.lineHeight,
        )
    } ?: baseStyle
}
