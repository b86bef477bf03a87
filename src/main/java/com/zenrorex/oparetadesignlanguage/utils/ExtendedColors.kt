/*
 * Bundles twenty-eight named Compose Color values into one immutable data class, so a whole custom
 * palette travels as a single value; being a data class, it gets equality and copy, so a variant
 * palette can be made by copying and changing a few fields.
 */
package com.zenrorex.oparetadesignlanguage.utils

import androidx.compose.ui.graphics.Color

/**
 * No field has a default, so every construction must supply all colors.
 */
data class ExtendedColors(
    val primaryDark: Color,
    val primaryLight: Color,
    val textColor: Color,
    val accentColor: Color,
    val outline: Color,
    val deepGrey: Color,
    val grey2: Color,
    val grey1: Color,
    val backgroundDefaultGrey: Color,
    val blackWhite: Color,
    val green1: Color,
    val green2: Color,
    val success: Color,
    val error: Color,
    val warning: Color,
    val disabledButtonColor: Color,
    val disabledButtonTextColor: Color,
    val accordionBackgroundRowColor: Color,
    val accordionRowTextColor: Color,
    val accordionRowBorderColor: Color,
    val accordionRowDivider: Color,
    val disabledOutlineColor: Color,
    val disabledTextColor: Color,
    val disabledContainerColor: Color,
    val iconColor: Color,
    val cameraBgColor: Color,
    val fabColor: Color,
    val boxColor: Color
)
