/*
 * Wraps Material 3 Text in composables that each preset a typography token from the atoms package
 * and a colour, so screens choose a text role instead of building a TextStyle. Most default the
 * colour to MaterialTheme.colorScheme.onSurface, read during composition so it follows the active
 * theme, while the two button labels default to whiteColor. Parameters pass straight to Text, and
 * a null align leaves Text's own alignment in place. StatusText is the one composite: it draws a
 * rounded background Box and delegates its label to MediumButtonLabel, so changing that label's
 * defaults also changes status chips.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.zenrorex.oparetadesignlanguage.atoms.body03
import com.zenrorex.oparetadesignlanguage.atoms.body03Bold
import com.zenrorex.oparetadesignlanguage.atoms.body04
import com.zenrorex.oparetadesignlanguage.atoms.body04Bold
import com.zenrorex.oparetadesignlanguage.atoms.body05
import com.zenrorex.oparetadesignlanguage.atoms.body06
import com.zenrorex.oparetadesignlanguage.atoms.body07Bold
import com.zenrorex.oparetadesignlanguage.atoms.body09Bold
import com.zenrorex.oparetadesignlanguage.atoms.heading04
import com.zenrorex.oparetadesignlanguage.atoms.heading05
import com.zenrorex.oparetadesignlanguage.atoms.heading06
import com.zenrorex.oparetadesignlanguage.atoms.heading07
import com.zenrorex.oparetadesignlanguage.atoms.whiteColor

/**
 * Headline text in heading04; any of style, color or align can be overridden per call.
 */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = heading04,
    color: Color = MaterialTheme.colorScheme.onSurface,
    align: TextAlign? = null
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = align
    )
}

/**
 * Same shape as TitleText, but defaults to heading05.
 */
@Composable
fun LongTitleText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = heading05,
    color: Color = MaterialTheme.colorScheme.onSurface,
    align: TextAlign? = null
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = align
    )
}

/**
 * Tile caption with heading06 as its default style.
 */
@Composable
fun TilesLabel(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = heading06,
    color: Color = MaterialTheme.colorScheme.onSurface,
    align: TextAlign? = null
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = align
    )
}

/**
 * Takes the balance as an already formatted String, so any number or currency formatting must
 * happen before this call.
 */
@Composable
fun BalanceSummaryText(
    balance: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = heading07,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null
){
    Text(
        text = balance,
        modifier = modifier,
        color = textColor,
        style = textStyle,
        textAlign = textAlign
    )
}

/**
 * Unlike most wrappers here, it exposes maxLines and overflow; with the default Int.MAX_VALUE the
 * text never truncates, so the Ellipsis default only takes effect once a caller sets a line limit,
 * e.g. maxLines = 1 shows a single line ending in an ellipsis.
 */
@Composable
fun SubTitleText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = body03Bold,
    color: Color = MaterialTheme.colorScheme.onSurface,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = align,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Navigation label in body04Bold, the same style MediumButtonLabel uses.
 */
@Composable
fun BottomNavLabel(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = body04Bold,
    color: Color = MaterialTheme.colorScheme.onSurface,
    align: TextAlign? = null
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = align
    )
}

/**
 * Has no alignment parameter, so alignment can only come from the surrounding layout or a custom
 * textStyle.
 */
@Composable
fun SmallButtonText(
    buttonLabel: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = body07Bold,
    textColor: Color = MaterialTheme.colorScheme.onSurface
){
    Text(
        text = buttonLabel,
        modifier = modifier,
        color = textColor,
        style = textStyle
    )
}

/**
 * Small helper line in body09Bold.
 */
@Composable
fun HelperText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = body09Bold,
    color: Color = MaterialTheme.colorScheme.onSurface,
    align: TextAlign? = null
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = align
    )
}

/**
 * Default body copy in body03, with the same truncation rules as SubTitleText: the ellipsis
 * appears only when maxLines is lowered from Int.MAX_VALUE.
 */
@Composable
fun AppBodyText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = body03,
    color: Color = MaterialTheme.colorScheme.onSurface,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = align,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Body04 text; note its style is applied before color here, which has no effect since the
 * arguments are named.
 */
@Composable
fun SmallText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = body04,
    color: Color = MaterialTheme.colorScheme.onSurface,
    align: TextAlign? = null

){
    Text(
        text = text,
        modifier = modifier,
        style = style,
        color = color,
        textAlign = align
    )
}

/**
 * Same defaults as FilledInputLabel (body05, onSurface), so the two differ only by name.
 */
@Composable
fun ExpandableRowText(
    label: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = body05,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null
){
    Text(
        text = label,
        modifier = modifier,
        color = textColor,
        style = textStyle,
        textAlign = textAlign
    )
}

/**
 * Label for an input that holds a value, in body05.
 */
@Composable
fun FilledInputLabel(
    label: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = body05,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null
){
    Text(
        text = label,
        modifier = modifier,
        color = textColor,
        style = textStyle,
        textAlign = textAlign
    )
}


/**
 * Label for an empty input, in the lighter body06 style.
 */
@Composable
fun UnfilledInputLabel(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = body06,
    color: Color = MaterialTheme.colorScheme.onSurface,
    align: TextAlign? = null
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = align
    )
}

/**
 * modifier comes before text, so a positional first argument is read as the Modifier; callers
 * should pass text by name. The white default assumes a coloured button background.
 */
@Composable
fun LargeButtonLabel(
    modifier: Modifier = Modifier,
    text: String, style: TextStyle = heading05,
    color: Color = whiteColor,
    align: TextAlign? = null
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = align
    )
}

/**
 * Same parameter order as LargeButtonLabel, with body04Bold and a white default colour.
 */
@Composable
fun MediumButtonLabel(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = body04Bold,
    color: Color = whiteColor,
    align: TextAlign? = null
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = align

    )
}

/**
 * The background colour defaults to Color.Transparent, so the pill shape is invisible unless a
 * colour is passed. textColor defaults to onSurface, which overrides MediumButtonLabel's white
 * default.
 */
@Composable
fun StatusText(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    text: String,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    align: TextAlign? = null
) {
    // The caller's modifier is applied before background, so padding in it sits outside the
    // coloured shape, while size constraints also size the shape.
    Box(
        modifier = modifier
            .background(
                color = color,
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        // No style is forwarded, so status text always uses MediumButtonLabel's body04Bold; the
        // 12/8 dp inner padding sets the gap between the text and the rounded edge.
        MediumButtonLabel(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            text = text,
            color = textColor,
            align = align
        )
    }
}
