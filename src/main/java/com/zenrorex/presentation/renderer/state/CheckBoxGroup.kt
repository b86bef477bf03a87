/*
 * Draws a multiple-choice checkbox field in which each configured option string serves as both
 * label and value. A missing options list shows no boxes. The selection shown is read from
 * MultipleOptionsCheckBoxState, and taps go to the caller's onItemSelected.
 */
package com.zenrorex.presentation.renderer.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenrorex.oparetadesignlanguage.components.CheckboxOption
import com.zenrorex.oparetadesignlanguage.components.MultipleOptionsCheckboxInputField
import com.zenrorex.presentation.renderer.InputConfiguration

@Composable
fun CheckBoxGroup(
    modifier: Modifier = Modifier,
    configuration: InputConfiguration,
    state: MultipleOptionsCheckBoxState,
    onItemSelected: (CheckboxOption) -> Unit,
) {

    MultipleOptionsCheckboxInputField(
        modifier = modifier,
        options = configuration.options?.map { CheckboxOption(label = it, value = it) }
            ?: emptyList(),
        selectedOptions = state.selectedOptions,
        onOptionSelected = onItemSelected
    )


}
