/*
 * Renders a single-choice dropdown as a read-only outlined text field with a popup menu anchored
 * under it. The caller owns both the selected value and the open state: the field only reports
 * taps through onExpandedChanged and picks through onItemSelected, and redraws from the new
 * arguments. The field's measured pixel size is kept in local state so the popup can be drawn at
 * the same width. Error, enabled and disabled states each choose border, container and text
 * colours.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.zenrorex.oparetadesignlanguage.atoms.errorColor
import com.zenrorex.oparetadesignlanguage.atoms.grey2
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme

/**
 * Nothing here changes selectedItem or isExpanded directly, so a caller that ignores the callbacks
 * leaves the field and menu unchanged.
 */
@Composable
fun AppDropDownMenu(
    modifier: Modifier = Modifier,
    label: String = "",
    items: List<String>,
    selectedItem: String,
    placeholderText: String = "",
    errorMessage: String = "",
    borderColor: Color = grey2,
    errorBorderColor: Color = errorColor,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    isError: Boolean = false,
    onItemSelected: (String) -> Unit,
    isExpanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    isEnabled: Boolean = true,
) {
    // Pixel size of the text field, Size.Zero until the first layout pass, so the menu starts at
    // 0dp wide.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    // Error takes precedence over the enabled state when choosing the outline colour.
    val lineColor = when {
        isError -> {
            errorBorderColor
        }
        isEnabled -> {
            borderColor
        }
        !isEnabled -> {
            CustomTheme.colors.disabledOutlineColor
        }
        else -> {
            grey2
        }
    }
    // Fed into the field's disabled colours and the menu background so both share one fill.
    val containerColor = when {
        isEnabled -> {
            MaterialTheme.colorScheme.surface
        }
        else -> {
            CustomTheme.colors.disabledContainerColor
        }
    }
    Box(modifier = modifier) {
        // The field is always passed enabled = false so it never takes focus or opens a keyboard;
        // that is why its look comes from the disabled colour slots set below.
        OutlinedTextField(
            value = selectedItem,
            onValueChange = {  },
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // Re-measured on every placement, so the menu follows the field's width after
                    // resizes.
                    textFieldSize = it.size.toSize()
                }
                .clickable {
                    // Taps on a disabled dropdown are ignored, so it cannot open.
                    if (isEnabled) {
                        onExpandedChanged(!isExpanded)
                    }
                },
            enabled = false,
            readOnly = true,
            textStyle = LocalTextStyle.current.copy(color = when {
                // Text colour follows the same error-first order as the outline.
                isError -> errorColor
                isEnabled -> textColor
                else -> {
                    CustomTheme.colors.disabledTextColor
                }
            }
            ),
            label = { UnfilledInputLabel(label) },
            placeholder = {
                FilledInputLabel(placeholderText)
            },
            trailingIcon = {
                Icon(
                    imageVector = if (isExpanded) {
                        Icons.Filled.KeyboardArrowUp
                    } else {
                        Icons.Filled.KeyboardArrowDown
                    },
                    contentDescription = null
                )
            },
            supportingText = {
                if (isError) {
                    // The error message appears only while isError is true.
                    HelperText(errorMessage, color = errorColor)
                }
            },
            isError = isError,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                disabledContainerColor = containerColor,
                disabledBorderColor = lineColor
            ),
        )
        // Converts the stored pixel width to dp, for example 720px at density 2.0 gives a 360dp
        // menu.
        val density = LocalDensity.current
        // Outside taps and back presses call onDismissRequest, which passes the negated open
        // state, meaning false while the menu is showing.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { onExpandedChanged(!isExpanded) },
            modifier = Modifier
                .width(with(density) { textFieldSize.width.toDp() })
                .background(
                    containerColor
                )
        ) {
            // Each click reports the item first, then asks the caller to close the menu.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item) },
                    onClick = {
                        onItemSelected(item)
                        onExpandedChanged(!isExpanded)
                    }
                )
                // The divider check compares strings by value, so any item equal to the last one
                // gets no divider. With ["A","B","A"], only "B" is followed by one.
                if (item != items.last()) {
                    Divider(
                        modifier = Modifier
                            .height(0.8.dp)
                            .background(grey2)
                    )
                }
            }
        }
    }
}
