/*
 * Draws a fixed-size, clickable, rounded card with an outlined border and a solid background,
 * holding an icon centred above a text label. Colours arrive as hex strings, with or without a
 * leading '#'; toHexColorString adds the '#' before Android's parseColor turns each string into a
 * Color. A click hands the label text to the caller's callback. A preview renders one sample tile.
 */
package com.zenrorex.oparetadesignlanguage.components

import android.util.Log
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Tile(
    value: String,
    iconSvgString: String,
    strokeColor: String,
    bgColor: String,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 15.dp,
    width: Dp = 150.dp,
    height:Dp = 150.dp,
    onClick: (String) -> Unit
) {
    // The caller's modifier comes before width and height, so caller padding sits outside the
    // tile. In the preview, padding 40dp plus width 150dp gives a 230dp-wide footprint. parseColor
    // throws IllegalArgumentException for a string it cannot parse.
    Surface(
        modifier = modifier
            .width(width)
            .height(height)
            .border(
                width = 1.5.dp,
                color = Color(android.graphics.Color.parseColor(strokeColor.toHexColorString())),
                shape = RoundedCornerShape(cornerRadius)
            )
            .clickable {
                // The callback receives the same text shown as the label, including any newline,
                // so callers identify a tile by its label.
                onClick(value)
            },
        shape = RoundedCornerShape(cornerRadius),
        color = Color(android.graphics.Color.parseColor(bgColor.toHexColorString()))
    ) {
        // With the default 150dp size, 30dp padding on each side leaves 90dp square for the icon,
        // the spacer and the label.
        Column(
            modifier = Modifier.padding(30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            SVGIcon(
                svgString = iconSvgString,
            )

            Spacer(modifier = Modifier.size(30.dp))

            TilesLabel(
                text = value,
                align = TextAlign.Center
            )
        }
    }
}

/**
 * Only a leading '#' is checked; the rest is not validated. For example, "EC145B" becomes
 * "#EC145B", while "#F68AAD" is returned unchanged.
 */
fun String.toHexColorString(): String {
    if (!startsWith("#")) {
        return "#$this"
    }
    return this
}

@Preview(showBackground = false)
@Composable
fun TilePreview() {
    // One colour without '#' and one with it exercise both branches of toHexColorString.
    Tile(
        value = "Sell\nAfricell",
        iconSvgString = """
        <svg width="24" height="27" viewBox="0 0 24 27" fill="none" xmlns="http://www.w3.org/2000/svg">
        <path d="M5.73403 21.3266C6.30433 19.791 7.63586 18.714 9.1875 18.714H14.8125C16.3641 18.714 17.6957 19.791 18.266 21.3266M15.75 10.6783C15.75 13.0452 14.0711 14.964 12 14.964C9.92893 14.964 8.25 13.0452 8.25 10.6783C8.25 8.31136 9.92893 6.39258 12 6.39258C14.0711 6.39258 15.75 8.31136 15.75 10.6783ZM21.375 13.3569C21.375 19.2742 17.1777 24.0711 12 24.0711C6.82233 24.0711 2.625 19.2742 2.625 13.3569C2.625 7.43953 6.82233 2.64258 12 2.64258C17.1777 2.64258 21.375 7.43953 21.375 13.3569Z" stroke="black" stroke-width="2" stroke-linecap="round" stroke-linejoin="round"/>
        </svg>

        """.trimIndent(),
        strokeColor = "EC145B",
        bgColor = "#F68AAD",
        modifier = Modifier.padding(40.dp)
    ) {
        Log.d("Tile", "TilePreview: $it clicked")
    }
}
