/*
 * Renders one announcement as a rounded, clickable card on a grey3 background, with the item's
 * title stacked above its description and both drawn in textColor, which defaults to white. Taps
 * anywhere on the card call onItemClick.
 */
package com.zenrorex.oparetadesignlanguage.components.announcement

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.zenrorex.oparetadesignlanguage.atoms.grey3
import com.zenrorex.oparetadesignlanguage.components.AppBodyText
import com.zenrorex.oparetadesignlanguage.components.SubTitleText

@Composable
fun AnnouncementCardItem(
    item: AnnouncementItem,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = Color.White
) {
    // The clickable is chained after the caller's modifier, so any padding the caller passes sits
    // outside the tappable area.
    Card(
        shape = RoundedCornerShape(10.dp),
        modifier = modifier.clickable { onItemClick() },
        colors = CardDefaults.cardColors(
            containerColor = grey3
        )
    ) {
        Box(
            contentAlignment = Alignment.TopStart // Align content to top-start (top-left)
        ) {
            // The transparent background lets the card's grey3 container show through, and the
            // 10dp padding insets the text from the rounded edges.
            Column(
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top, // Arrange children at top
                horizontalAlignment = Alignment.Start // Align children to start (left)
            ) {
                // The title is capped at two lines and ends with an ellipsis when longer, with a
                // 10dp gap before the description.
                SubTitleText(
                    text = item.title,
                    modifier = Modifier.padding(bottom = 10.dp),
                    color = textColor,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // No line limit is passed here, so truncation depends on AppBodyText's own
                // defaults and on the space the caller gives the card.
                AppBodyText(
                    text = item.description,
                    modifier = Modifier.fillMaxSize(),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
