/*
 * Holds a checkbox's Boolean as Compose state and mirrors each update into the inherited state
 * map, returning a snapshot of it.
 */
package com.zenrorex.presentation.renderer.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SingleOptionCheckBoxState(
    stateMap: Map<String, Any?>,
    id: String,
) : BaseState(
        stateMap = stateMap,
        id = id,
    ) {
    /**
     * A missing or null entry starts unchecked; a non-Boolean entry throws on the cast.
     */
    override val initialValue = stateMap[id]?.let { it as Boolean } ?: false
    var value by mutableStateOf(initialValue)


    override fun updateValue(newValue: Any?): Map<String, Any?> {
        this.value = newValue as Boolean
        mutableStateMap[id] = value
        return mutableStateMap.toMap()
    }
}
