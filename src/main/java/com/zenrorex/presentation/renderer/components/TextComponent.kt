/*
 * Renders a text element from a TextConfiguration by choosing one design-system text composable
 * for each TextVariant. Typography comes from mergeTextStyle, which combines
 * configuration.textStyle with that variant's base style. Colour comes from configuration.style,
 * falling back to the textColor parameter. Alignment is passed through unchanged. A variant
 * without a branch renders NoComposable instead of text.
 */
package com.zenrorex.presentation.renderer.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zenrorex.oparetadesignlanguage.atoms.body03
import com.zenrorex.oparetadesignlanguage.atoms.body03Bold
import com.zenrorex.oparetadesignlanguage.atoms.body04
import com.zenrorex.oparetadesignlanguage.atoms.heading04
import com.zenrorex.oparetadesignlanguage.atoms.heading05
import com.zenrorex.oparetadesignlanguage.atoms.heading06
import com.zenrorex.oparetadesignlanguage.components.AppBodyText
import com.zenrorex.oparetadesignlanguage.components.LongTitleText
import com.zenrorex.oparetadesignlanguage.components.SmallText
import com.zenrorex.oparetadesignlanguage.components.StatusText
import com.zenrorex.oparetadesignlanguage.components.SubTitleText
import com.zenrorex.oparetadesignlanguage.components.TilesLabel
import com.zenrorex.oparetadesignlanguage.components.TitleText
import com.zenrorex.presentation.renderer.NoComposable
import com.zenrorex.presentation.renderer.TextConfiguration
import com.zenrorex.presentation.renderer.TextVariant
import com.zenrorex.presentation.renderer.mergeTextStyle

/**
 * value defaults to configuration.value, or to an empty string when that is null, so a caller can
 * override the configured text. textColor defaults to the theme's onSurface colour and is used
 * only when configuration.style has no colour.
 */
@Composable
fun TextComponent(
    modifier: Modifier = Modifier,
    configuration: TextConfiguration,
    value: String = configuration.value ?: "",
    textColor: Color = MaterialTheme.colorScheme.onSurface
) {
    // configuration.style feeds only the colour here; the style passed to each text composable is
    // built from configuration.textStyle in the branches below.
    val textStyle = configuration.style
    // The configured style colour wins over the supplied text colour
    val colorTextStyle = textStyle?.color ?: textColor

    // Each branch passes mergeTextStyle its own base style together with configuration.textStyle.
    when (configuration.variant) {
        // Heading variants map in order: DISPLAY1 to TitleText on heading04, DISPLAY2 to
        // LongTitleText on heading05, DISPLAY3 to TilesLabel on heading06.
        TextVariant.DISPLAY1 -> {
            TitleText(
                text = value,
                modifier = modifier,
                style = mergeTextStyle(
                    textStyle = configuration.textStyle,
                    baseStyle = heading04
                ),
                color = colorTextStyle,
                align = configuration.align
            )
        }
        TextVariant.DISPLAY2 -> {
            LongTitleText(
                text = value,
                modifier = modifier,
                style = mergeTextStyle(
                    textStyle = configuration.textStyle,
                    baseStyle = heading05
                ),
                color = colorTextStyle,
                align = configuration.align
            )
        }
        TextVariant.DISPLAY3 -> {
            TilesLabel(
                text = value,
                modifier = modifier,
                style = mergeTextStyle(
                    textStyle = configuration.textStyle,
                    baseStyle = heading06
                ),
                color = colorTextStyle,
                align = configuration.align
            )
        }
        // Body variants use the body scale: BODY1 gives AppBodyText on body03 and BODY2 gives
        // SmallText on body04.
        TextVariant.BODY1 -> {
            AppBodyText(
                text = value,
                modifier = modifier,
                style = mergeTextStyle(
                    textStyle = configuration.textStyle,
                    baseStyle = body03
                ),
                color = colorTextStyle,
                align = configuration.align
            )
        }
        TextVariant.BODY2 -> {
            SmallText(
                text = value,
                modifier = modifier,
                style = mergeTextStyle(
                    textStyle = configuration.textStyle,
                    baseStyle = body04
                ),
                color = colorTextStyle,
                align = configuration.align
            )
        }
        // SUBTITLE1, SUBTITLE2 and CAPTION all build an identical SubTitleText on body03Bold, so
        // they render alike; making one look different means editing its branch on its own.
        TextVariant.SUBTITLE1 -> {
            SubTitleText(
                text = value,
                modifier = modifier,
                style = mergeTextStyle(
                    textStyle = configuration.textStyle,
                    baseStyle = body03Bold
                ),
                color = colorTextStyle,
                align = configuration.align
            )
        }
        TextVariant.SUBTITLE2 -> {
            SubTitleText(
                text = value,
                modifier = modifier,
                style = mergeTextStyle(
                    textStyle = configuration.textStyle,
                    baseStyle = body03Bold
                ),
                color = colorTextStyle,
                align = configuration.align
            )
        }
        TextVariant.CAPTION -> {
            SubTitleText(
                text = value,
                modifier = modifier,
                style = mergeTextStyle(
                    textStyle = configuration.textStyle,
                    baseStyle = body03Bold
                ),
                color = colorTextStyle,
                align = configuration.align
            )
        }
        // StatusText gets no style argument, so configuration.textStyle has no effect for this
        // variant; only colour and alignment reach it.
        TextVariant.STATUS_TEXT -> {
            StatusText(
                text = value,
                modifier = modifier,
                color = colorTextStyle,
                align = configuration.align
            )
        }
        else -> {
            // Any variant not matched above lands here, and the message includes the variant value
            // so the unhandled case can be identified.
            NoComposable("TextConfiguration: variant=${configuration.variant}")
        }
    }
}
