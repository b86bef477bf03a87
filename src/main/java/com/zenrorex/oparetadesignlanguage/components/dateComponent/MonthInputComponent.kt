/*
 * A month picker made of a read-only text field and a dropdown. The field shows either the
 * placeholder label or the chosen month, plus an up or down arrow. Expansion and selection state
 * belong to the caller, and this composable only reports changes through onExpandedChanged and
 * onMonthSelected. Releasing a press on the field, dismissing the menu, or picking an item each
 * report the flipped expansion value, and picking an item also reports that month.
 */
package com.zenrorex.oparetadesignlanguage.components.dateComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenrorex.zenrorexDesignLanguage.R
import com.zenrorex.oparetadesignlanguage.atoms.grey2
import com.zenrorex.oparetadesignlanguage.components.FilledInputLabel

/**
 * When a caller passes its own interactionSource, every release recorded on it toggles the menu,
 * not only taps on this field. An empty months list opens an empty menu.
 */
@Composable
fun MonthInputComponent(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    isExpanded: Boolean = false,
    placeholderText: String = stringResource(R.string.month_label),
    onExpandedChanged: (Boolean) -> Unit,
    months: List<String> ,
    selectedMonth: String,
    onMonthSelected: (String) -> Unit,
    containerColor: Color
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Toggles the menu when the read-only field is tapped, from the latest state and callback
        val currentIsExpanded by rememberUpdatedState(isExpanded)
        val currentOnExpandedChanged by rememberUpdatedState(onExpandedChanged)
        // Keying on interactionSource restarts the collector only when a different source is
        // supplied. The updated-state delegates let the running collector read the newest
        // isExpanded and callback without restarting it.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                if (interaction is PressInteraction.Release) {
                    currentOnExpandedChanged(!currentIsExpanded)
                }
            }
        }
        // The value is always empty and edits are ignored, so the field only supplies tap
        // interactions and layout. The decoration box never calls its inner text field, so just
        // the label and the icon are drawn.
        BasicTextField(
            value = "",
            onValueChange = {},
            readOnly = true,
            interactionSource = interactionSource,
            decorationBox = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty selectedMonth means nothing has been picked yet, so the placeholder
                    // label is shown.
                    if(selectedMonth.isEmpty()) {
                        FilledInputLabel(placeholderText)
                    } else Text(selectedMonth)
                    Spacer(modifier = Modifier.width(5.dp))
                    Icon(
                        imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp  else Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        tint = grey2
                    )
                }
            }
        )
        // Both keys rebuild the lambda when the state or the callback changes. The menu is only
        // shown while isExpanded is true, so a dismissal reports false.
        val onDismissRequest = remember(isExpanded, onExpandedChanged) {
            { onExpandedChanged(!isExpanded) }
        }
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .background(containerColor)
        ) {
            months.forEach { month ->
                val onClick = remember(onMonthSelected, month, onExpandedChanged, isExpanded) {
                    {
                        onMonthSelected(month)
                        // An item can only be clicked while the menu is open, so this normally
                        // reports false and closes the menu after the selection.
                        onExpandedChanged(!isExpanded)
                    }
                }
                DropdownMenuItem(
                    text = { Text(month) },
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth()
                )
                // A divider goes between items but not after the final one, comparing the month
                // strings by value.
                if (month != months.last()) {
                    HorizontalDivider(
                        modifier = Modifier
                            .height(0.8.dp)
                            .background(grey2)
                    )
                }
            }
        }
    }
}
