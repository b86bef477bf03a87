package com.zenrorex.presentation.renderer.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class DropDownFieldState(stateMap: Map<String, Any>, id: String) :
    BaseState(stateMap = stateMap, id = id) {

    /**
     * The value stored under id must be a String or absent, or this cast throws.
     */
    override val initialValue = stateMap[id] as String?

    var value by mutableStateOf(initialValue ?: "")

    var isExpanded by mutableStateOf(false)

    // Update expanded state
    fun onExpandedChanged(newValue: Boolean) {
        isExpanded = newValue
    }

    // Update selected value
    override fun updateValue(newValue: Any?): Map<String, Any?> {
        // A non-String newValue throws ClassCastException before any state changes.
        value = newValue as String
        mutableStateMap[id] = newValue
        // Returns a snapshot, so later updates don't change maps already handed out.
        return mutableStateMap.toMap()
    }

}
