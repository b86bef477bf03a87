/*
 * Shows a date field that starts as a read-only outlined text field with a prompt and, once
 * tapped, lays day, month and year inputs over it. The caller owns the editing flag, the date
 * value and the month dropdown's open state. This composable only reads them and reports taps and
 * edits through callbacks, so the caller must pass isEditing back as true for the inputs to
 * appear. The field's measured size is kept locally so the overlay row can match the field's
 * width.
 */
package com.zenrorex.oparetadesignlanguage.components.dateComponent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.zenrorex.oparetadesignlanguage.atoms.errorColor
import com.zenrorex.oparetadesignlanguage.atoms.grey2
import com.zenrorex.oparetadesignlanguage.components.HelperText
import com.zenrorex.oparetadesignlanguage.components.UnfilledInputLabel
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme
import com.zenrorex.zenrorexDesignLanguage.R

@Composable
fun AppDateComponent(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    label: String = "",
    isError: Boolean = false,
    isEditing: Boolean,
    readOnly: Boolean = true,
    onEditingStatusChanged: (Boolean) -> Unit,
    errorMessage: String = "",
    borderColor: Color = grey2,
    errorBorderColor: Color = errorColor,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    onDayChanged: (String) -> Unit,
    onYearChanged: (String) -> Unit,
    monthsOfYear: List<String>,
    onMonthChanged: (String) -> Unit,
    isMonthDropDownExpanded: Boolean,
    onMonthDropdownExpandedChanged: (Boolean) -> Unit,
    initialValue: String = stringResource(R.string.enter_date_label),
    dateValue: Date
) {
    // Starts at Size.Zero and is filled in by onGloballyPositioned after layout. If isEditing is
    // already true on first composition, the overlay row is zero wide until that size update
    // recomposes it.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    // Remembered without a key, so later changes to initialValue are ignored. Only the click
    // handler below replaces this text.
    var text by remember { mutableStateOf(initialValue) }

    val containerColor = if (isEnabled) {
        MaterialTheme.colorScheme.surface
    } else {
        CustomTheme.colors.disabledContainerColor
    }

    // Error takes precedence. Otherwise the enabled flag alone chooses between borderColor and the
    // disabled outline.
    val outlineColor = if (isError) {
        errorBorderColor
    } else if (isEnabled) {
        borderColor
    } else if (!isEnabled) {
        CustomTheme.colors.disabledOutlineColor
    } else if (isEditing) {
        MaterialTheme.colorScheme.onSurface
    } else {
        grey2
    }

    val inputTextColor = if (isEnabled) {
        CustomTheme.colors.grey2
    } else if (!isEnabled) {
        CustomTheme.colors.disabledTextColor
    } else {
        textColor
    }

    Box(modifier = modifier.fillMaxWidth()) {
        // Always passed enabled = false so it never takes focus or opens a keyboard. That is why
        // its colors go through the disabled slots and taps are handled by the clickable modifier.
        OutlinedTextField(
            value = text,
            onValueChange = {},
            // The caller's modifier is applied once, on the Box around the field.
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    textFieldSize = coordinates.size.toSize()
                }
                .clickable {
                    // clears the initial text shown in the field
                    text = " "
                    // Only reports the tap. The overlay appears once the caller passes isEditing =
                    // true.
                    onEditingStatusChanged(true)
                },
            enabled = false,
            readOnly = readOnly,
            textStyle = TextStyle(color = inputTextColor),
            label = { UnfilledInputLabel(label) },
            supportingText = {
                if (isError) {
                    // Nothing is shown unless isError is set, even if errorMessage is non-empty.
                    HelperText(errorMessage, color = errorColor)
                }
            },
            isError = isError,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                disabledContainerColor = containerColor,
                disabledBorderColor = outlineColor
            )
        )
        // Declared after the text field inside the same Box, so it draws on top of the field.
        if (isEditing) {
            val density = LocalDensity.current
            // The pixel width is converted to dp, for example 900 px at density 3.0 gives 300 dp.
            // The weights split that into about 90 dp for day, 120 dp for month including its 8 dp
            // side padding, and 90 dp for year.
            Row(
                modifier = Modifier
                    .width(with(density) { textFieldSize.width.toDp() })
                    .align(Alignment.Center)
                    .padding(bottom = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextInputComponent(
                    modifier = Modifier.weight(0.3f),
                    input = dateValue.day,
                    onTextChanged = onDayChanged,
                    placeholderText = stringResource(R.string.date_label)
                )
                // The dropdown's open state comes from the caller through isExpanded and
                // onExpandedChanged, and it uses the same container color as the field beneath.
                MonthInputComponent(
                    modifier = Modifier
                        .weight(0.4f)
                        .padding(horizontal = 8.dp),
                    selectedMonth = dateValue.month,
                    onMonthSelected = onMonthChanged,
                    months = monthsOfYear,
                    isExpanded = isMonthDropDownExpanded,
                    onExpandedChanged = onMonthDropdownExpandedChanged,
                    containerColor = containerColor
                )
                TextInputComponent(
                    modifier = Modifier.weight(0.3f),
                    input = dateValue.year,
                    onTextChanged = onYearChanged,
                    placeholderText = stringResource(R.string.year_label)
                )
            }
        }
    }
}
