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
 * The color default reads MaterialTheme at composition, so it follows the current scheme. A null
 * textAlign lets Text use the alignment from textStyle.
 */
@Composable
fun TitleText(
    title: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = heading04,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null
){
    // An explicit color takes precedence over any color carried by textStyle, unless the caller
    // passes Color.Unspecified.
    Text(
        text = title,
        modifier = modifier,
        color = textColor,
        style = textStyle,
        textAlign = textAlign
    )
}

@Composable
fun LongTitleText(
    longTitle: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = heading05,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null
){
    Text(
        text = longTitle,
        modifier = modifier,
        color = textColor,
        style = textStyle,
        textAlign = textAlign
    )
}

@Composable
fun TilesLabel(
    tileLabel: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = heading06,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null
){
    Text(
        text = tileLabel,
        modifier = modifier,
        color = textColor,
        style = textStyle,
        textAlign = textAlign
    )
}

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
 * maxLines defaults to Int.MAX_VALUE, so the Ellipsis overflow only takes effect once a caller
 * sets a smaller maxLines, for example 1.
 */
@Composable
fun SubTitleText(
    subTitle: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = body03Bold,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
){
    Text(
        text = subTitle,
        modifier = modifier,
        color = textColor,
        style = textStyle,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines
    )
}

@Composable
fun BottomNavLabel(
    itemLabel: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = body04Bold,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null
){
    Text(
        text = itemLabel,
        modifier = modifier,
        color = textColor,
        style = textStyle,
        textAlign = textAlign
    )
}

/**
 * Unlike the other labels, this exposes no textAlign, so alignment comes only from textStyle.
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

@Composable
fun HelperText(
    helperText: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = body09Bold,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null
){
    Text(
        text = helperText,
        modifier = modifier,
        color = textColor,
        style = textStyle,
        textAlign = textAlign
    )
}

/**
 * Same line rules as SubTitleText: text is only cut short with Ellipsis when the caller passes a
 * finite maxLines.
 */
@Composable
fun AppBodyText(
    bodyText: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = body03,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
){
    Text(
        text = bodyText,
        modifier = modifier,
        color = textColor,
        style = textStyle,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines
    )
}

@Composable
fun SmallText(
    label: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = body04,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null

){
    Text(
        text = label,
        modifier = modifier,
        style = textStyle,
        color = textColor,
        textAlign = textAlign
    )
}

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


@Composable
fun UnfilledInputLabel(
    label: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = body06,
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
 * modifier is the first parameter and label has no default, so a positional first argument binds
 * to modifier. Callers pass label by name.
 */
@Composable
fun LargeButtonLabel(
    modifier: Modifier = Modifier,
    label: String, textStyle: TextStyle = heading05,
    textColor: Color = whiteColor,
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
 * The white default does not follow the theme, so the label stays white in light and dark schemes.
 * The parameter order matches LargeButtonLabel.
 */
@Composable
fun MediumButtonLabel(
    modifier: Modifier = Modifier,
    label: String,
    textStyle: TextStyle = body04Bold,
    textColor: Color = whiteColor,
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
 * With the default transparent color, no pill shows and only the padded text is visible. textColor
 * defaults to onSurface, which overrides MediumButtonLabel's white default.
 */
@Composable
fun StatusText(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    status: String,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null
) {
    // The caller's modifier comes before the background, so any padding the caller adds sits
    // outside the rounded pill. The pill is drawn only behind the Box's own bounds.
    Box(
        modifier = modifier
            .background(
                color = color,
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        // Padding is applied inside the background, so the pill reaches 12dp past the text on each
        // side and 8dp above and below. The text uses the body04Bold style from MediumButtonLabel.
        MediumButtonLabel(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            label = status,
            textColor = textColor,
            textAlign = textAlign
        )
    }
}
