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
    t: TextStyleS?,
    default: TextStyle,
): TextStyle {
    // Null t returns default; family, weight and decoration always come from t, even null.
    return t?.let {
        default.copy(
            fontFamily = t.family,
            fontSize = t.size ?: default.fontSize,
            fontWeight = t.weight,
            textDecoration = t.decoration,
            letterSpacing = t.letterSpacing ?: default.letterSpacing,
            lineHeight = t.lineHeight ?: default.lineHeight,
        )
    } ?: default
}
