package com.zenrorex.presentation.renderer.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenrorex.oparetadesignlanguage.components.CheckboxOption

class MultipleOptionsCheckBoxState(stateMap: Map<String, Any?>, id: String) :
    BaseState(stateMap = stateMap, id = id) {

    override val initialValue = stateMap[id] as List<CheckboxOption>?

    var selectedOptions by mutableStateOf(initialValue ?: emptyList())

    // Function for updating the selected options
    override fun updateValue(newValue: Any?): Map<String, Any?> {
        // Each call toggles one option. It is removed if an equal option is already selected, and
        // added otherwise.
        val newItem = newValue as CheckboxOption
        val updatedList = selectedOptions.toMutableList()

        if (updatedList.contains(newItem)) {
            updatedList.remove(newItem)
        } else {
            updatedList.add(newItem)
        }
        selectedOptions = updatedList
        // The map holds the list itself, so the next toggle reads it back as a list.
        mutableStateMap[id] = selectedOptions
        return mutableStateMap.toMap()
    }

}
