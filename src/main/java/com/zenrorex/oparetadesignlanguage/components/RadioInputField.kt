/*
 * Stateless: the caller holds the selection and must pass the new value back as selected after
 * onSelected, or the check mark will not move.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * A radio group: one row per option, [selected] is checked, and picking a row reports its option
 * through [onSelected].
 */
@Composable
fun RadioInputField(
    options: List<String>,
    selected: String,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Options are compared as strings, so duplicate entries all show as checked when that
        // value is selected.
        options.forEach { option ->
            Row(
                modifier = Modifier.selectable(
                    selected = option == selected,
                    onClick = { onSelected(option) },
                    role = Role.RadioButton,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // There is no click handler here, so the whole row is one tap target announced
                // with the radio-button role.
                RadioButton(selected = option == selected, onClick = null)
                AppBodyText(text = option)
            }
        }
    }
}
