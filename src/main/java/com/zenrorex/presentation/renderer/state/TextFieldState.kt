package com.zenrorex.presentation.renderer.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class TextFieldState(
    stateMap: Map<String, Any?>,
    id: String,
    configurationValue: String? = null,
    prefix: String? = null,
    stateMap2: Map<String, Any?>? = null,
) : BaseState(stateMap, id, stateMap2) {
    /**
     * configurationValue wins over the stored entry; a stored non-String value throws
     * ClassCastException.
     */
    override val initialValue: String? = configurationValue ?: stateMap[id] as String?
    var value by mutableStateOf(initialValue.orEmpty())
    var textFieldValue: String? = stateMap2?.get(id) as String?

    fun updateRawValue(textFieldValue: String?): Map<String, Any?> {
        this.textFieldValue = textFieldValue
        // Without stateMap2 nothing is stored and an empty map is returned.
        mutableStateMap2?.set(id, textFieldValue)
        return mutableStateMap2?.toMap().orEmpty()
    }


    override fun updateValue(newValue: Any?): Map<String, Any?> {
        // Any non-String value throws here.
        this.value = newValue as String
        mutableStateMap[id] = newValue
        return mutableStateMap.toMap()
    }
}
