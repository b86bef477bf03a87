/*
 * Holds optional text style settings read and written with kotlinx.serialization, where each
 * Compose type goes through its own serializer. Every field defaults to null, so a key missing
 * from the input leaves that setting unset. Letter spacing and line height use hyphenated keys.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Size, letter spacing and line height all pass through TextUnitSerializer, so each one is read as
 * a float and becomes an sp value.
 */
@Serializable
data class TextStyleS(
    @Serializable(with = FontFamilySerializer::class)
    val family: FontFamily? = null,
    @Serializable(with = TextUnitSerializer::class)
    val size: TextUnit? = null,
    @Serializable(with = FontWeightSerializer::class)
    val weight: FontWeight? = null,
    @Serializable(with = TextDecorationSerializer::class)
    val decoration: TextDecoration? = null,
    @Serializable(with = TextUnitSerializer::class)
    @SerialName("letter-spacing")
    val letterSpacing: TextUnit? = null,
    @Serializable(with = TextUnitSerializer::class)
    @SerialName("line-height")
    val lineHeight: TextUnit? = null,
)
