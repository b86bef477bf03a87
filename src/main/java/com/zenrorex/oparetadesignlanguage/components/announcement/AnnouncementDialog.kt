/*
 * Shows an AnnouncementItem in a Material 3 alert dialog whose colors default to the theme. The
 * description becomes a link-styled annotated string that is cached for each description. A tap on
 * it is mapped from its character offset to a URL, which is opened through the platform URI
 * handler. Showing and hiding stay with the caller, which gets onDismissRequest from both the
 * button and an outside dismissal.
 */
package com.zenrorex.oparetadesignlanguage.components.announcement

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

import com.zenrorex.oparetadesignlanguage.theme.CustomTheme
import com.zenrorex.oparetadesignlanguage.utils.linkify
import com.zenrorex.oparetadesignlanguage.utils.urlAt

@Composable
fun AnnouncementDialog(
    announcementItem: AnnouncementItem,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = CustomTheme.colors.blackWhite,
    textContentColor: Color = CustomTheme.colors.textColor,
    titleContentColor: Color = CustomTheme.colors.textColor
) {
    // Link spans use the theme's primaryDark color with an underline.
    val linkStyle = SpanStyle(
        color = CustomTheme.colors.primaryDark,
        textDecoration = TextDecoration.Underline
    )
    // Read here, in composable scope, because CompositionLocal values cannot be read inside the
    // non-composable onClick lambda.
    val urlHandler = LocalUriHandler.current

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onDismissRequest
            ) {
                // This is the only button, since dismissButton is left empty.
                Text(text = "ok")
            }
        },
        modifier = modifier,
        dismissButton = {},
        title = {
            Text(text = announcementItem.title)
        },
        text = {
            val annotatedString = remember(announcementItem.description) {
                // Cached until the description changes; linkStyle is not a remember key.
                announcementItem.description.linkify(
                    linkStyle = linkStyle
                )
            }
            ClickableText(
                text = annotatedString,
                onClick = { offset ->
                    annotatedString.urlAt(offset) { url ->
                        urlHandler.openUri(url)
                    }
                }
            )
        },
        containerColor = containerColor,
        titleContentColor = titleContentColor,
        textContentColor = textContentColor
    )
}
