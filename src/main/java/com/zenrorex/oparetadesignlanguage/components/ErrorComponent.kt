/*
 * Shows a full-screen white panel with an error message and, below it, a tappable line of text
 * that invokes the caller's close callback. Both lines are drawn through AppBodyText. The close
 * label falls back to a string resource when the caller does not pass one.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenrorex.zenrorexDesignLanguage.R
import com.zenrorex.oparetadesignlanguage.atoms.ridleyGroteskBold

/**
 * This composable is used to display errors and requires a close button callback
 * for the user to be able to close the error message
 */
@Composable
fun ErrorComponent(
    errorMessage: String,
    modifier: Modifier = Modifier,
    closeButtonText: String = stringResource(id = R.string.close),
    onCloseButtonClicked: () -> Unit
) {
    // The caller's modifier comes before fillMaxSize and the white background in the chain, so any
    // size or padding it sets applies outside them.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // Top arrangement only orders the two texts inside the column. The box's centre alignment
        // is what places the whole group in the middle of the screen.
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only text and alignment are passed here, so the message takes AppBodyText's default
            // style and colour.
            AppBodyText(text = errorMessage, align = TextAlign.Center)
            // Padding comes before clickable in the chain, so the 20dp above and below lie outside
            // the tap area. The full-width strip between them is what responds to a tap.
            AppBodyText(
                text = closeButtonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp)
                    .clickable { onCloseButtonClicked() },
                style = TextStyle(
                    fontSize = 18.sp, fontFamily = ridleyGroteskBold,
                    letterSpacing = 0.sp,
                    lineHeight = 18.sp,
                ),
                color = MaterialTheme.colorScheme.primary,
                align = TextAlign.Center
            )
        }
    }
}
