/*
 * Tracks a text field's value as Compose state and its raw text separately, records each in its
 * own inherited map and returns a copy of that map.
 */
package com.zenrorex.presentation.renderer.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class TextFieldState(
    stateMap: Map<String, Any?>,
    id: String,
    configurationValue: String? = null,
    prefix: String? = null,
    rawValueMap: Map<String, Any?>? = null,
) : BaseState(stateMap, id, rawValueMap) {
    /**
     * configurationValue overrides the map entry; with neither, value starts as an empty string.
     */
    override val initialValue: String? = configurationValue ?: stateMap[id] as String?
    var value by mutableStateOf(initialValue.orEmpty())
    var textFieldValue: String? = rawValueMap?.get(id) as String?

    fun updateRawValue(textFieldValue: String?): Map<String, Any?> {
        this.textFieldValue = textFieldValue
        // Without rawValueMap nothing is stored and an empty map is returned.
        mutableRawValueMap?.set(id, textFieldValue)
        return mutableRawValueMap?.toMap().orEmpty()
    }


    override fun updateValue(newValue: Any?): Map<String, Any?> {
        // A null or non-String argument throws here, before the map changes.
        this.value = newValue as String
        mutableStateMap[id] = newValue
        return mutableStateMap.toMap()
    }
}
