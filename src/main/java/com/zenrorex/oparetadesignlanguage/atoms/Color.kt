/*
 * Defines the design language's shared palette as top-level Compose colors, grouped into brand
 * families, greys and status colors. Each one is a 32-bit ARGB literal whose top byte is opacity,
 * so 0xFF means fully opaque.
 */
package com.zenrorex.oparetadesignlanguage.atoms

import androidx.compose.ui.graphics.Color

val zenrorexGreen = Color(0xFF21CE99)
val zenrorexGreen2 = Color(0xFFDDF8EF)
val zenrorexGreen1 = Color(0xFFE8FFFB)
val zenrorexDarkGreen = Color(0xFF389E7F)
val zenrorexLightGreen = Color(0xFFA6EBD6)

val carroburgCrimson600 = Color(0xFF9D247F)
val carroburgCrimson400 = Color(0xFFC9A3BC)
val carroburgCrimson900 = Color(0xFF631650)
val carroburgCrimsonLight = Color(0xFFD4B6C9)

val afrimoneyAccent = Color(0xFFF58220)
val afrimoneyOutline = Color(0xFFFACAB6)

val darkGrey = Color(0xFF141414)
val greyDeep = Color(0xFF787878)
val grey4 = Color(0xFF202224)
val grey3 = Color(0xFF292D32)
val grey2 = Color(0xFFACB5BD)
val grey1 = Color(0xFFDDE2E5)
/**
 * The 0X prefix is the same hexadecimal literal form as 0x.
 */
val backgroundGrey = Color(0XFFF8F9FA)
val successColor = Color(0XFF429777)
val warning = Color(0XFFFFB020)
val errorColor = Color(0XFFD14343)
val whiteColor = Color(0XFFFFFFFF)
val boxColor = Color(0xFFFDE6DD)
val warmRed = Color(0xFFEC145B)
val warmRedLight = Color(0xFFF68AAD)
val limeGreen = Color(0xFF3FB76C)
val limeGreenLight = Color(0xFFBADEC4)
val cyan = Color(0xFF05BAB3)
val cyanLight = Color(0xFFB4DFDC)
val darkYellow = Color(0xFFA89844)
val darkYellowLight = Color(0xFFF0E5AD)
val blackColor = Color(0XFF000000)

val mobicomDeepPurple = Color(0xFF4D0449)
val mobicomYellowAccent = Color(0xFFFFD309)
val mobicomWarmPurple = Color(0xFF95118E)
/**
 * Same RGB as mobicomWarmPurple, but alpha 0x80 (128 of 255) makes it about half transparent, so
 * what it looks like depends on what is drawn beneath it.
 */
val mobicomVeryLightPurple = Color(0x8095118E)
