/*
 * Declares the Ridley Grotesk typefaces as Compose font families, each wrapping exactly one
 * bundled font resource. All of them are built together the first time any top-level property of
 * this file is read.
 */
package com.zenrorex.oparetadesignlanguage.atoms

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.zenrorex.zenrorexDesignLanguage.R

/**
 * Each Font here takes Compose's default normal weight and upright style, so the weight and slant
 * come from the file itself. A TextStyle that asks one of these families for another weight or
 * style still gets this single face, possibly with synthesized bolding or slanting.
 */
val ridleyGroteskBlack = FontFamily(Font(R.font.ridley_grotesk_black))
val ridleyGroteskBlackItalic = FontFamily(
    Font(R.font.ridley_grotesk_black_italic),
)
val ridleyGroteskBold = FontFamily(Font(R.font.ridley_grotesk_bold))
val ridleyGroteskBoldItalic = FontFamily(
    Font(R.font.ridley_grotesk_extra_bold_italic),
)
val ridleyGroteskExtraBoldItalic = FontFamily(
    Font(R.font.ridley_grotesk_extra_bold_italic),
)
val ridleyGroteskItalic = FontFamily(Font(R.font.ridley_grotesk_italic))
val ridleyGroteskLight = FontFamily(Font(R.font.ridley_grotesk_light))
val ridleyGroteskLightItalic = FontFamily(
    Font(R.font.ridley_grotesk_light_italic),
)
val ridleyGroteskMedium = FontFamily(Font(R.font.ridley_grotesk_medium))
val ridleyGroteskMediumItalic = FontFamily(
    Font(R.font.ridley_grotesk_medium_italic),
)
val ridleyGroteskRegular = FontFamily(Font(R.font.ridley_grotesk_regular))
val ridleyGroteskSemibold = FontFamily(Font(R.font.ridley_grotesk_semibold))
val ridleyGroteskSemiBoldItalic = FontFamily(
    Font(R.font.ridley_grotesk_semibold_italic),
)
val ridleyGroteskThin = FontFamily(Font(R.font.ridley_grotesk_thin))
val ridleyGroteskThinItalic = FontFamily(
    Font(R.font.ridley_grotesk_thin_italic),
)
val ridleyGroteskUltralight = FontFamily(Font(R.font.ridley_grotesk_light))
val ridleyGroteskExtralBold = FontFamily(
    Font(R.font.ridlye_grotesk_extra_bold),
)
val ridleyGroteskUltraLightItalic = FontFamily(
    Font(R.font.ridlye_grotesk_ultra_light_italic),
)
