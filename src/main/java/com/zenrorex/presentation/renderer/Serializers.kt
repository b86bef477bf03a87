/*
 * Converts dimension strings to and from Dimension values and lays an optional serializable text
 * style over a Compose TextStyle; a trailing '%' marks non-dp dimensions in both directions.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.text.TextStyle

fun String.dimensionFromStr(): Dimension {
    return try {
        // Anything without a trailing '%' counts as dp, so "12" gives dp 12.0 and both fill
        // keywords also get isDp true.
        val isDp = !endsWith('%')
        when (this) {
            "fillMaxWidth" -> Dimension(isDp, isFillMaxWidth = true)
            "fillMaxHeight" -> Dimension(isDp, isFillMaxHeight = true)
            else -> {
                // A percent value, e.g. "50.0%", keeps its number and is not dp.
                val value = removeSuffix("%").toFloat()
                Dimension(isDp, value = value)
            }
        }
    } catch (err: Exception) {
        // Unparseable text such as "abc%" makes toFloat throw, which yields a non-dp Dimension
        // with default fields.
        Dimension(false)
    }
}

fun Dimension.dimensionToStr(): String {
    // Dp values print as the bare float, so 12.0 becomes "12.0", while a non-dp 50.0 becomes
    // "50.0%".
    return if (isDp) {
        value.toString()
    } else {
        "$value%"
    }
}

fun mergeTextStyle(
    textStyle: TextStyleS?,
    baseStyle: TextStyle,
): TextStyle {
    // Null textStyle returns baseStyle; each field that textStyle leaves null keeps baseStyle's.
    return textStyle?.let {
        baseStyle.copy(
            fontFamily = textStyle.family ?: baseStyle.fontFamily,
            fontSize = textStyle.size ?: baseStyle.fontSize,
            fontWeight = textStyle.weight ?: baseStyle.fontWeight,
            textDecoration = textStyle.decoration ?: baseStyle.textDecoration,
            letterSpacing = textStyle.letterSpacing ?: baseStyle.letterSpacing,
            lineHeight = textStyle.lineHeight ?: baseStyle.lineHeight,
        )
    } ?: baseStyle
}
