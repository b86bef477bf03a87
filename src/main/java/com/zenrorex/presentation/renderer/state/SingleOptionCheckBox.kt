package com.zenrorex.presentation.renderer.state

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.zenrorex.oparetadesignlanguage.components.SingleOptionCheckboxInputField
import com.zenrorex.presentation.renderer.InputConfiguration

/**
 * A composable function that renders a single option checkbox.
 *
 * @param state The state of the single option checkbox.
 * @param configuration The input configuration for the checkbox.
 * @param modifier The modifier to be applied to the checkbox.
 * @param onCheckChanged A callback that is invoked when the checkbox state changes.
 * @param verticalAlignment The vertical alignment of the checkbox.
 * @param checkedColor The color of the checkbox when it is checked.
 * @param uncheckedColor The color of the checkbox when it is unchecked.
 * @param checkmarkColor The color of the checkmark inside the checkbox.
 */
@Composable
fun SingleOptionCheckBox(
    state: SingleOptionCheckBoxState,
    configuration: InputConfiguration,
    modifier: Modifier = Modifier,
    onCheckChanged: ((Boolean) -> Unit),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    checkedColor: Color = MaterialTheme.colorScheme.primary,
    uncheckedColor: Color = MaterialTheme.colorScheme.primary,
    checkmarkColor: Color = Color.White,
) {
    // A null label renders as an empty string.
    val label = configuration.label.orEmpty()
    // This function never writes to state, so the shown check changes only when the caller updates
    // state.value, for example through updateValue in onCheckChanged.
    SingleOptionCheckboxInputField(
        optionText = label,
        checked = state.value,
        verticalAlignment = verticalAlignment,
        checkedColor = checkedColor,
        uncheckedColor = uncheckedColor,
        checkmarkColor = checkmarkColor,
        onOptionSelected = onCheckChanged,
        modifier = modifier,
    )
}
