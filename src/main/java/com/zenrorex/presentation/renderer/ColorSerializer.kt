/*
 * Converts Compose Color values to and from a single string for kotlinx.serialization. Decoding
 * first checks the text against a fixed set of names, each mapped to a Compose constant or a
 * design-system atom, and otherwise reads it as hexadecimal ARGB. Encoding always writes eight hex
 * digits, so a color read in by name is written back out as its hex value.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.graphics.Color
import com.zenrorex.oparetadesignlanguage.atoms.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorSerializer : KSerializer<Color> {
    /**
     * Declaring a string primitive makes each color appear as a bare string in the encoded form
     * rather than as an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Color {
        val string = decoder.decodeString()
        // Six hex digits are treated as RGB with full alpha
        val hex = if (string.length == 6) "ff$string" else string
        // Names are matched exactly and case-sensitively against the raw text; the padded hex
        // value is only used in the fallback branch.
        return when (string) {
            "red" -> Color.Red
            "green" -> Color.Green
            "blue" -> Color.Blue
            "magenta" -> Color.Magenta
            "cyan" -> cyan
            "yellow" -> Color.Yellow
            "white" -> Color.White
            "black" -> Color.Black
            "gray" -> Color.Gray
            "transparent" -> Color.Transparent
            "darkYellow" -> darkYellow
            "darkYellowLight" -> darkYellowLight
            "cyanLight" -> cyanLight
            "greyDeep" -> greyDeep
            "darkGrey" -> darkGrey
            "grey1" -> grey1
            "grey2" -> grey2
            "grey3" -> grey3
            "grey4" -> grey4
            "oparetaGreen1" -> zenrorexGreen1
            "oparetaGreen2" -> zenrorexGreen2
            "zenrorexDarkGreen" -> zenrorexDarkGreen
            "zenrorexGreen" -> zenrorexGreen
            "zenrorexLightGreen" -> zenrorexLightGreen
            "whiteColor" -> whiteColor
            "blackColor" -> blackColor
            "successColor" -> successColor
            "boxColor" -> boxColor
            "errorColor" -> errorColor
            "warning" -> warning
            "limeGreenLight" -> limeGreenLight
            "limeGreen" -> limeGreen
            "backgroundGrey" -> backgroundGrey
            "carroburgCrimson400" -> carroburgCrimson400
            "carroburgCrimson600" -> carroburgCrimson600
            "carroburgCrimson900" -> carroburgCrimson900
            "carroburgCrimsonLight" -> carroburgCrimsonLight
            "warmRedLight" -> warmRedLight
            "warmRed" -> warmRed
            "mobicomDeepPurple" -> mobicomDeepPurple
            "mobicomWarmPurple" -> mobicomWarmPurple
            "mobicomYellowAccent" -> mobicomYellowAccent
            "afrimoneyAccent" -> afrimoneyAccent
            "afrimoneyOutline" -> afrimoneyOutline
            else -> {
                // Text that is not valid hex, such as "#ff0000", yields 0 and so decodes as
                // Color(0), while "ff0000" becomes "ffff0000" and decodes as opaque red; "-1" or a
                // value needing more than eight digits falls outside the range and gives
                // Color.Unspecified.
                val parsed = hex.toLongOrNull(16) ?: 0L
                // Only 32-bit ARGB values are accepted
                if (parsed in 0L until 0x100000000L) Color(parsed) else Color.Unspecified
            }
        }
    }

    /**
     * Decoding this output takes the hex branch, so a color survives a round trip as its ARGB
     * value.
     */
    override fun serialize(encoder: Encoder, value: Color) {
        // For sRGB colors the top 32 bits hold ARGB, written as eight hex digits, so Color.Red
        // becomes "ffff0000" and a transparent red "00ff0000".
        encoder.encodeString(value.value.shr(32).toString(16).padStart(8, '0'))
    }
}
