/*
 * Draws a horizontally scrollable strip of fixed-width tabs over a thin light-gray baseline and
 * reports taps to the caller. TabLayout keeps the chosen tab in remembered local state, seeded
 * from the configuration, and passes each item to TabItem with a selection flag. TabItem colors
 * its icon, label and a 3dp underline from that flag. A click updates the local state before
 * notifying the caller.
 */
package com.zenrorex.presentation.renderer.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zenrorex.presentation.renderer.IconConfiguration
import com.zenrorex.presentation.renderer.TabItem
import com.zenrorex.presentation.renderer.TabLayoutConfiguration
import com.zenrorex.presentation.renderer.TextConfiguration

@Composable
fun TabLayout(
    configuration: TabLayoutConfiguration,
    modifier: Modifier = Modifier,
    onItemSelected: (TabItem) -> Unit,
) {
    // Seeded only once, because remember has no key, so a later change to
    // configuration.selectedItem is not picked up while this composable stays in the composition.
    var selectedItem by remember {
        mutableStateOf(configuration.selectedItem)
    }

    Box(modifier = modifier.fillMaxWidth()) {
        // Aligned to the bottom of the Box and drawn before the Row, so the selected tab's
        // underline paints over this baseline.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = 1.dp,
            color = Color.LightGray,
        )
        Row(
            modifier = Modifier.horizontalScroll(
                rememberScrollState(),
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Selection is matched by label value rather than by item identity, so two items with
            // the same label text both show as selected.
            configuration.items.forEach { item ->
                TabItem(
                    isSelected = (item.label.value == selectedItem.label.value),
                    icon = item.icon,
                    label = item.label,
                    onSelected = {
                        selectedItem = item
                        onItemSelected(item)
                    },
                )
            }
        }
    }
}

@Composable
fun TabItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    icon: IconConfiguration,
    label: TextConfiguration,
    tabWidth: Dp = 96.dp,
    onSelected: () -> Unit,
) {
    // Each tab is tabWidth wide (96dp by default), so with 8dp spacing three tabs take
    // 96*3+16=304dp, and a wider row scrolls.
    Column(
        modifier = modifier
            .width(tabWidth)
            .clickable(onClick = onSelected),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(10.dp))

        val iconColor = if (isSelected) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.onSurface
        }

        RenderIcon(icon, tint = iconColor)

        Spacer(Modifier.height(10.dp))

        val labelColor = if (isSelected) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.onSurface
        }

        TextComponent(configuration = label, textColor = labelColor)

        Spacer(Modifier.height(10.dp))

        // Unselected tabs still draw a 3dp divider, in transparent, so every tab keeps the same
        // height whether or not it is selected.
        HorizontalDivider(
            modifier = modifier.fillMaxWidth(),
            thickness = 3.dp,
            color = if (isSelected) {
                MaterialTheme.colorScheme.primary
            } else {
                Color.Transparent
            },
        )
    }
}
