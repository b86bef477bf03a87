/*
 * Converts a Compose FontFamily to and from a name string, limited to the eighteen ridleyGrotesk
 * families imported here. Encoding looks the family up against each known instance and writes its
 * name; decoding maps the name back to the same instance. A known family therefore round-trips
 * unchanged, while unknown inputs on either side collapse to fixed fallbacks.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.text.font.FontFamily
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskBlack
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskBlackItalic
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskBold
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskBoldItalic
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskExtraBoldItalic
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskItalic
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskLight
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskLightItalic
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskMedium
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskMediumItalic
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskRegular
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskSemibold
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskSemiBoldItalic
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskThin
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskThinItalic
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskUltralight
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskExtralBold
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskUltraLightItalic
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FontFamilySerializer : KSerializer<FontFamily> {

    /**
     * Declaring a primitive string kind makes the font appear as a single string value, not an
     * object, in the serialized form.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "variant",
        kind = PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: FontFamily) {
        // Branches compare the value against each imported family instance in order and take the
        // first match; a family built elsewhere matches none of them.
        val string = when (value) {
            ridleyGroteskBlack -> "ridleyGroteskBlack"
            ridleyGroteskBlackItalic -> "ridleyGroteskBlackItalic"
            ridleyGroteskBold -> "ridleyGroteskBold"
            ridleyGroteskBoldItalic -> "ridleyGroteskBoldItalic"
            ridleyGroteskExtraBoldItalic -> "ridleyGroteskExtraBoldItalic"
            ridleyGroteskItalic -> "ridleyGroteskItalic"
            ridleyGroteskLight -> "ridleyGroteskLight"
            ridleyGroteskLightItalic -> "ridleyGroteskLightItalic"
            ridleyGroteskMedium -> "ridleyGroteskMedium"
            ridleyGroteskMediumItalic -> "ridleyGroteskMediumItalic"
            ridleyGroteskRegular -> "ridleyGroteskRegular"
            ridleyGroteskSemibold -> "ridleyGroteskSemibold"
            ridleyGroteskSemiBoldItalic -> "ridleyGroteskSemiBoldItalic"
            ridleyGroteskThin -> "ridleyGroteskThin"
            ridleyGroteskThinItalic -> "ridleyGroteskThinItalic"
            ridleyGroteskUltralight -> "ridleyGroteskUltralight"
            ridleyGroteskExtralBold -> "ridleyGroteskExtralBold"
            ridleyGroteskUltraLightItalic -> "ridleyGroteskUltraLightItalic"
            else -> ""
        }

        // Any FontFamily outside the eighteen ends up here as an empty string, which deserialize
        // then reads back as ridleyGroteskBlack, so such fonts do not survive a round trip.
        encoder.encodeString(string)
    }

    override fun deserialize(decoder: Decoder): FontFamily {
        // Names must match exactly, case included: "ridleyGroteskSemibold" gives
        // ridleyGroteskSemibold, but "ridleyGroteskSemiBold" matches no branch and yields
        // ridleyGroteskBlack; a name added to serialize needs the same branch here to round-trip.
        return when (decoder.decodeString()) {
            "ridleyGroteskBlack" -> ridleyGroteskBlack
            "ridleyGroteskLight" -> ridleyGroteskLight
            "ridleyGroteskMediumItalic" -> ridleyGroteskMediumItalic
            "ridleyGroteskExtraBoldItalic" -> ridleyGroteskExtraBoldItalic
            "ridleyGroteskSemiBoldItalic" -> ridleyGroteskSemiBoldItalic
            "ridleyGroteskBold" -> ridleyGroteskBold
            "ridleyGroteskThin" -> ridleyGroteskThin
            "ridleyGroteskUltraLightItalic" -> ridleyGroteskUltraLightItalic
            "ridleyGroteskItalic" -> ridleyGroteskItalic
            "ridleyGroteskMedium" -> ridleyGroteskMedium
            "ridleyGroteskUltralight" -> ridleyGroteskUltralight
            "ridleyGroteskBlackItalic" -> ridleyGroteskBlackItalic
            "ridleyGroteskThinItalic" -> ridleyGroteskThinItalic
            "ridleyGroteskBoldItalic" -> ridleyGroteskBoldItalic
            "ridleyGroteskLightItalic" -> ridleyGroteskLightItalic
            "ridleyGroteskExtralBold" -> ridleyGroteskExtralBold
            "ridleyGroteskSemibold" -> ridleyGroteskSemibold
            "ridleyGroteskRegular" -> ridleyGroteskRegular
            else -> ridleyGroteskBlack
        }
    }
}
