package com.zenrorex.oparetadesignlanguage.atoms

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Explicit 0.sp letter spacing overrides any tracking from a style merged beneath. With no
 * lineHeight, the line height comes from the font's own metrics; Heading01 to Heading03 and
 * heading04 to heading06 all rely on this.
 */
internal val Heading01 = TextStyle(
  fontSize = 64.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp
)

internal val Heading02 = TextStyle(
  fontSize = 48.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp
)

internal val Heading03 = TextStyle(
  fontSize = 42.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp
)

val heading04 = TextStyle(
  fontSize = 28.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp
)

val heading05 = TextStyle(
  fontSize = 20.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp
)

val heading06 = TextStyle(
  fontSize = 16.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp
)

val heading07 = TextStyle(
  fontSize = 14.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 18.sp
)

val body01 = TextStyle(
  fontSize = 20.sp,
  fontFamily = ridleyGroteskRegular,
  letterSpacing = 0.sp,
  lineHeight = 28.sp
)

val body02 = TextStyle(
  fontSize = 18.sp,
  fontFamily = ridleyGroteskRegular,
  letterSpacing = 0.sp,
  lineHeight = 24.sp
)

/**
 * Line height equals font size (16sp on 16sp, a ratio of 1.0), so wrapped lines get no extra
 * leading. body07 and body03Bold follow the same ratio.
 */
val body03 = TextStyle(
  fontSize = 16.sp,
  fontFamily = ridleyGroteskRegular,
  letterSpacing = 0.sp,
  lineHeight = 16.sp
)

val body04 = TextStyle(
  fontSize = 14.sp,
  fontFamily = ridleyGroteskRegular,
  letterSpacing = 0.sp,
  lineHeight = 18.sp
)

val body05 = TextStyle(
  fontSize = 12.sp,
  fontFamily = ridleyGroteskRegular,
  letterSpacing = 0.sp,
  lineHeight = 16.sp
)

val body06 = TextStyle(
  fontSize = 12.sp,
  fontFamily = ridleyGroteskLight,
  letterSpacing = 0.sp,
  lineHeight = 16.sp
)

val body07 = TextStyle(
  fontSize = 10.sp,
  fontFamily = ridleyGroteskLight,
  letterSpacing = 0.sp,
  lineHeight = 10.sp
)

val body08 = TextStyle(
  fontSize = 10.sp,
  fontFamily = ridleyGroteskLight,
  letterSpacing = 0.sp,
  lineHeight = 12.sp
)

// Bold
val body01Bold = TextStyle(
  fontSize = 20.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 28.sp
)

val body02Bold = TextStyle(
  fontSize = 18.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 24.sp
)

val body03Bold = TextStyle(
  fontSize = 16.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 16.sp
)

/**
 * This is 13sp Semibold, while body04 is 14sp Regular, so swapping one for the other changes both
 * size and weight.
 */
val body04Bold = TextStyle(
  fontSize = 13.sp,
  fontFamily = ridleyGroteskSemibold,
  letterSpacing = 0.sp,
  lineHeight = 18.sp
)

/**
 * These values match body06Bold and heading07, but each is a separate object, so editing one
 * leaves the others unchanged.
 */
internal val Body05ExtraBold = TextStyle(
  fontSize = 14.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 18.sp
)

val body06Bold = TextStyle(
  fontSize = 14.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 18.sp
)

val body07Bold = TextStyle(
  fontSize = 12.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp
)

/**
 * Same font and size as body07Bold.
 */
internal val Body08SemiBold = TextStyle(
  fontSize = 12.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp
)

val body09Bold = TextStyle(
  fontSize = 10.sp,
  fontFamily = ridleyGroteskBold,
  letterSpacing = 0.sp,
  lineHeight = 14.sp
)
