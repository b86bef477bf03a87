/*
 * Renders checkbox lists whose selection state is held by the caller. The multi-option field draws
 * one row per option and marks a row checked when the caller's selected list contains that option.
 * Each tap becomes a call that carries the tapped option. The single-option row pairs a fixed-size
 * checkbox with bold body text and passes the checkbox's new Boolean straight to its callback, so
 * the screen changes only when the caller supplies updated state.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenrorex.oparetadesignlanguage.atoms.body04Bold

@Composable
fun MultipleOptionsCheckboxInputField(
    modifier: Modifier = Modifier,
    checkedColor: Color = MaterialTheme.colorScheme.primary,
    uncheckedColor: Color = MaterialTheme.colorScheme.primary,
    checkmarkColor: Color = Color.White,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    options: List<CheckboxOption>,
    selectedOptions: List<CheckboxOption>,
    onOptionSelected: (CheckboxOption) -> Unit
) {
	Column(
		modifier = modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Checked state comes from contains, so it depends on CheckboxOption equality. If the list
		// holds duplicate equal options, they all show the same state and each reports the same
		// option.
		options.forEach { option ->
			SingleOptionCheckboxInputField(
                modifier = Modifier.fillMaxSize(),
                checkedColor = checkedColor,
                uncheckedColor = uncheckedColor,
                checkmarkColor = checkmarkColor,
                backgroundColor = backgroundColor,
                optionText = option.label,
				checked = selectedOptions.contains(option),
                onOptionSelected = {
					onOptionSelected(option)
				},
			)
		}
	}
}

@Composable
fun SingleOptionCheckboxInputField(
    modifier: Modifier = Modifier,
    checkedColor: Color = MaterialTheme.colorScheme.primary,
    uncheckedColor: Color = MaterialTheme.colorScheme.primary,
    checkmarkColor: Color = Color.White,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    optionText: String,
    checked: Boolean,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    onOptionSelected: (Boolean) -> Unit
) {
	Row(
		modifier = modifier.background(
            color = backgroundColor,
        ),
		horizontalArrangement = Arrangement.spacedBy(8.dp),
		verticalAlignment = verticalAlignment,
	) {
		// The Boolean sent to onOptionSelected is the requested new state, the opposite of
		// checked. The multi-option field ignores it, so toggling is up to the caller.
		Checkbox(
			checked = checked,
			onCheckedChange = onOptionSelected,
			modifier = Modifier.size(26.dp),
            colors = CheckboxDefaults.colors(
				checkedColor = checkedColor,
				uncheckedColor = uncheckedColor,
                checkmarkColor = checkmarkColor,
            )
		)
		AppBodyText(
			text = optionText,
            style = body04Bold,
		)
	}
}
