/*
 * Keeps a radio input's selected option as Compose state and renders it with RadioInputField. The
 * state starts from the shared map entry for its id, and updateValue writes a new choice to both
 * the Compose value and the map.
 */
package com.zenrorex.presentation.renderer.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.zenrorex.oparetadesignlanguage.components.RadioInputField
import com.zenrorex.presentation.renderer.InputConfiguration

class RadioInputState(stateMap: Map<String, Any?>, id: String) : BaseState(stateMap, id) {
    /**
     * A missing key yields null, so the selection falls back to an empty string.
     */
    override val initialValue: String? = stateMap[id] as String?
    var value by mutableStateOf(initialValue ?: "")

    override fun updateValue(newValue: Any?): Map<String, Any?> {
        // Requires a non-null String, otherwise the cast throws; setting value recomposes
        // RadioButtonInput with the new selection.
        value = newValue as String
        mutableStateMap[id] = newValue
        return mutableStateMap.toMap()
    }
}

@Composable
fun RadioButtonInput(
    modifier: Modifier = Modifier,
    configuration: InputConfiguration,
    state: RadioInputState,
    onItemSelected: (String) -> Unit
) {
    // Null options render an empty radio group instead of failing.
    val options = configuration.options ?: emptyList()

    RadioInputField(
        options,
        state.value,
        onItemSelected,
        modifier
    )
}
