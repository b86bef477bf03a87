/*
 * Maps each AppEnum value to two colour sets for light and dark mode: an ExtendedColors palette
 * for roles that Material's ColorScheme lacks, and a Material3 ColorScheme. The two ZENROREX
 * extended palettes are top-level values built once. The AFRIMONEY and MOBICOM extended palettes
 * are made with copy() on them, so only the brand roles differ. The ColorSchemes are built fresh
 * on each call through lightColorScheme and darkColorScheme. Each when is an expression with no
 * else branch, so a new AppEnum value must be handled in all four functions before this compiles.
 */
package com.zenrorex.oparetadesignlanguage.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

import com.zenrorex.oparetadesignlanguage.atoms.afrimoneyAccent
import com.zenrorex.oparetadesignlanguage.atoms.afrimoneyOutline
import com.zenrorex.oparetadesignlanguage.atoms.backgroundGrey
import com.zenrorex.oparetadesignlanguage.atoms.blackColor
import com.zenrorex.oparetadesignlanguage.atoms.boxColor
import com.zenrorex.oparetadesignlanguage.atoms.carroburgCrimson400
import com.zenrorex.oparetadesignlanguage.atoms.carroburgCrimson600
import com.zenrorex.oparetadesignlanguage.atoms.carroburgCrimson900
import com.zenrorex.oparetadesignlanguage.atoms.darkGrey
import com.zenrorex.oparetadesignlanguage.atoms.errorColor
import com.zenrorex.oparetadesignlanguage.atoms.greyDeep
import com.zenrorex.oparetadesignlanguage.atoms.grey1
import com.zenrorex.oparetadesignlanguage.atoms.grey2
import com.zenrorex.oparetadesignlanguage.atoms.grey3
import com.zenrorex.oparetadesignlanguage.atoms.grey4
import com.zenrorex.oparetadesignlanguage.atoms.mobicomDeepPurple
import com.zenrorex.oparetadesignlanguage.atoms.mobicomVeryLightPurple
import com.zenrorex.oparetadesignlanguage.atoms.mobicomWarmPurple
import com.zenrorex.oparetadesignlanguage.atoms.mobicomYellowAccent
import com.zenrorex.oparetadesignlanguage.atoms.zenrorexDarkGreen
import com.zenrorex.oparetadesignlanguage.atoms.zenrorexGreen
import com.zenrorex.oparetadesignlanguage.atoms.zenrorexGreen1
import com.zenrorex.oparetadesignlanguage.atoms.zenrorexGreen2
import com.zenrorex.oparetadesignlanguage.atoms.zenrorexLightGreen
import com.zenrorex.oparetadesignlanguage.atoms.successColor
import com.zenrorex.oparetadesignlanguage.atoms.warning
import com.zenrorex.oparetadesignlanguage.atoms.whiteColor
import com.zenrorex.oparetadesignlanguage.utils.AppEnum
import com.zenrorex.oparetadesignlanguage.utils.ExtendedColors

/**
 * Light extended palette for ZENROREX, and the base that the other apps' light palettes copy. A
 * change here also reaches AFRIMONEY and MOBICOM in every field they don't override.
 */
val zenrorexLightColors = ExtendedColors(
    primaryDark = zenrorexDarkGreen,
    primaryLight = zenrorexLightGreen,
    textColor = darkGrey,
    accentColor = afrimoneyAccent,
    outline = afrimoneyOutline,
    deepGrey = greyDeep,
    grey2 = grey2,
    grey1 = grey1,
    backgroundDefaultGrey = backgroundGrey,
    blackWhite = whiteColor,
    green1 = zenrorexGreen1,
    green2 = zenrorexGreen2,
    success = successColor,
    error = errorColor,
    warning = warning,
    disabledButtonColor = grey2,
    disabledButtonTextColor = whiteColor,
    accordionBackgroundRowColor = backgroundGrey,
    accordionRowTextColor = darkGrey,
    accordionRowBorderColor = backgroundGrey,
    accordionRowDivider = greyDeep,
    disabledOutlineColor = grey2,
    disabledTextColor = grey2,
    disabledContainerColor = grey1,
    iconColor = blackColor,
    cameraBgColor = zenrorexGreen2,
    fabColor = grey1,
    boxColor = boxColor
)

/**
 * Dark base palette, which the AFRIMONEY and MOBICOM dark palettes copy. It keeps the same brand
 * and status colours as the light palette but changes the neutrals. The grey1 and grey2 slots swap
 * values, blackWhite becomes darkGrey, and textColor becomes white.
 */
val zenrorexDarkColors = ExtendedColors(
    primaryDark = zenrorexDarkGreen,
    primaryLight = zenrorexLightGreen,
    textColor = whiteColor,
    accentColor = afrimoneyAccent,
    outline = afrimoneyOutline,
    deepGrey = backgroundGrey,
    grey2 = grey1,
    grey1 = grey2,
    backgroundDefaultGrey = grey4,
    blackWhite = darkGrey,
    green1 = zenrorexGreen1,
    green2 = zenrorexGreen2,
    success = successColor,
    error = errorColor,
    warning = warning,
    disabledButtonColor = grey3,
    disabledButtonTextColor = grey2,
    accordionBackgroundRowColor = darkGrey,
    accordionRowTextColor = grey1,
    accordionRowBorderColor = grey1,
    accordionRowDivider = grey3,
    disabledOutlineColor = greyDeep,
    disabledTextColor = greyDeep,
    disabledContainerColor = grey3,
    iconColor = blackColor,
    cameraBgColor = zenrorexGreen2,
    fabColor = grey3,
    boxColor = grey3
)

/**
 * ZENROREX gets the shared top-level instance. The other two apps get a new copy on every call, so
 * callers that compare palettes by reference will see a different object each time.
 */
fun extendedLightColors(app: AppEnum): ExtendedColors = when (app) {
    AppEnum.ZENROREX -> zenrorexLightColors
    // copy() keeps every field not listed from the ZENROREX light palette. Only the brand-specific
    // roles are swapped.
    AppEnum.AFRIMONEY -> zenrorexLightColors.copy(
        primaryDark = carroburgCrimson900,
        primaryLight = carroburgCrimson400,
        accentColor = afrimoneyAccent,
        outline = afrimoneyOutline,
        cameraBgColor = afrimoneyOutline
    )
    // Unlike the dark MOBICOM palette, the light one uses the very light purple as
    // primaryLight.
    AppEnum.MOBICOM -> zenrorexLightColors.copy(
        primaryDark = mobicomDeepPurple,
        primaryLight = mobicomVeryLightPurple,
        accentColor = mobicomYellowAccent,
        outline = mobicomYellowAccent,
        cameraBgColor = mobicomWarmPurple
    )
}

/**
 * Follows the same per-app pattern as extendedLightColors, but starts from the dark base. A field
 * that no app overrides comes from zenrorexDarkColors alone.
 */
fun extendedDarkColors(app: AppEnum): ExtendedColors = when (app) {
    AppEnum.ZENROREX -> zenrorexDarkColors
    // Swaps the same five fields as the AFRIMONEY light branch. The crimson primaries and the
    // outline-coloured camera background therefore sit over the dark neutrals that come from the
    // ZENROREX dark palette.
    AppEnum.AFRIMONEY -> zenrorexDarkColors.copy(
        primaryDark = carroburgCrimson900,
        primaryLight = carroburgCrimson400,
        accentColor = afrimoneyAccent,
        outline = afrimoneyOutline,
        cameraBgColor = afrimoneyOutline
    )
    // Here primaryLight is the warm purple, while the light MOBICOM palette uses the very
    // light one.
    AppEnum.MOBICOM -> zenrorexDarkColors.copy(
        primaryDark = mobicomDeepPurple,
        primaryLight = mobicomWarmPurple,
        accentColor = mobicomYellowAccent,
        outline = mobicomYellowAccent,
        cameraBgColor = mobicomWarmPurple
    )
}

/**
 * Each branch sets only primary, surface, error and their on-colours. Every other Material role,
 * such as background or tertiary, keeps lightColorScheme's default, so it is the same across all
 * three apps.
 */
fun lightColors(app: AppEnum): ColorScheme = when (app) {
    AppEnum.ZENROREX -> lightColorScheme(
        primary = zenrorexGreen,
        onPrimary = whiteColor,
        surface = whiteColor,
        onSurface = darkGrey,
        error = errorColor,
        onError = whiteColor
    )
    // Apart from primary, this branch matches the ZENROREX light scheme.
    AppEnum.AFRIMONEY -> lightColorScheme(
        primary = carroburgCrimson600,
        onPrimary = whiteColor,
        surface = whiteColor,
        onSurface = darkGrey,
        error = errorColor,
        onError = whiteColor
    )
    // MOBICOM is the only light scheme that sets secondary. In the other two apps, secondary and
    // onSecondary fall back to the library defaults.
    AppEnum.MOBICOM -> lightColorScheme(
        primary = mobicomWarmPurple,
        onPrimary = whiteColor,
        surface = whiteColor,
        onSurface = darkGrey,
        error = errorColor,
        onError = whiteColor,
        secondary = mobicomDeepPurple,
        onSecondary = whiteColor
    )
}

/**
 * Surface and onSurface are the light schemes' values reversed: darkGrey surface with white
 * content. Roles that are not passed take darkColorScheme's defaults.
 */
fun darkColors(app: AppEnum): ColorScheme = when (app) {
    AppEnum.ZENROREX -> darkColorScheme(
        primary = zenrorexGreen,
        onPrimary = whiteColor,
        surface = darkGrey,
        onSurface = whiteColor,
        error = errorColor,
        onError = whiteColor
    )
    // Unlike the ZENROREX dark scheme, onError here is darkGrey rather than white. Text on error
    // containers therefore changes with the app.
    AppEnum.AFRIMONEY -> darkColorScheme(
        primary = carroburgCrimson600,
        onPrimary = whiteColor,
        surface = darkGrey,
        onSurface = whiteColor,
        error = errorColor,
        onError = darkGrey
    )
    AppEnum.MOBICOM -> darkColorScheme(
        primary = carroburgCrimson600,
        onPrimary = whiteColor,
        surface = darkGrey,
        onSurface = whiteColor,
        error = errorColor,
        onError = darkGrey
    )
}
