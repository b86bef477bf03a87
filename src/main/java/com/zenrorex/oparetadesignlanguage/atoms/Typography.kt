package com.zenrorex.oparetadesignlanguage.atoms

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Explicit 0.sp letter spacing overrides any tracking from a style merged beneath. With no
 * lineHeight, the line height comes from the font's own metrics; Heading01 to Heading06 all rely
 * on this.
 */
internal val Heading01 = TextStyle(
  fontSize = 64.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp
)

internal val Heading02 = TextStyle(
  fontSize = 48.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp
)

internal val Heading03 = TextStyle(
  fontSize = 42.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp
)

internal val Heading04 = TextStyle(
  fontSize = 28.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp
)

internal val Heading05 = TextStyle(
  fontSize = 20.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp
)

internal val Heading06 = TextStyle(
  fontSize = 16.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp
)

internal val Heading07 = TextStyle(
  fontSize = 14.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 18.sp
)

internal val Body01 = TextStyle(
  fontSize = 20.sp,
  fontFamily = RidleyGroteskRegular,
  letterSpacing = 0.sp,
  lineHeight = 28.sp
)

internal val Body02 = TextStyle(
  fontSize = 18.sp,
  fontFamily = RidleyGroteskRegular,
  letterSpacing = 0.sp,
  lineHeight = 24.sp
)

/**
 * Line height equals font size (16sp on 16sp, a ratio of 1.0), so wrapped lines get no extra
 * leading. Body07 and Body03Bold follow the same ratio.
 */
internal val Body03 = TextStyle(
  fontSize = 16.sp,
  fontFamily = RidleyGroteskRegular,
  letterSpacing = 0.sp,
  lineHeight = 16.sp
)

internal val Body04 = TextStyle(
  fontSize = 14.sp,
  fontFamily = RidleyGroteskRegular,
  letterSpacing = 0.sp,
  lineHeight = 18.sp
)

internal val Body05 = TextStyle(
  fontSize = 12.sp,
  fontFamily = RidleyGroteskRegular,
  letterSpacing = 0.sp,
  lineHeight = 16.sp
)

internal val Body06 = TextStyle(
  fontSize = 12.sp,
  fontFamily = RidleyGroteskLight,
  letterSpacing = 0.sp,
  lineHeight = 16.sp
)

internal val Body07 = TextStyle(
  fontSize = 10.sp,
  fontFamily = RidleyGroteskLight,
  letterSpacing = 0.sp,
  lineHeight = 10.sp
)

internal val Body08 = TextStyle(
  fontSize = 10.sp,
  fontFamily = RidleyGroteskLight,
  letterSpacing = 0.sp,
  lineHeight = 12.sp
)

// Bold
internal val Body01Bold = TextStyle(
  fontSize = 20.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 28.sp
)

internal val Body02Bold = TextStyle(
  fontSize = 18.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 24.sp
)

internal val Body03Bold = TextStyle(
  fontSize = 16.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 16.sp
)

/**
 * This is 13sp Semibold, while Body04 is 14sp Regular, so swapping one for the other changes both
 * size and weight.
 */
internal val Body04Bold = TextStyle(
  fontSize = 13.sp,
  fontFamily = RidleyGroteskSemibold,
  letterSpacing = 0.sp,
  lineHeight = 18.sp
)

/**
 * These values match Body06Bold and Heading07, but each is a separate object, so editing one
 * leaves the others unchanged.
 */
internal val Body05ExtraBold = TextStyle(
  fontSize = 14.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 18.sp
)

internal val Body06Bold = TextStyle(
  fontSize = 14.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 18.sp
)

internal val Body07Bold = TextStyle(
  fontSize = 12.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp
)

/**
 * Same font and size as Body07Bold.
 */
internal val Body08SemiBold = TextStyle(
  fontSize = 12.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp
)

internal val Body09Bold = TextStyle(
  fontSize = 10.sp,
  fontFamily = RidleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 14.sp
)
