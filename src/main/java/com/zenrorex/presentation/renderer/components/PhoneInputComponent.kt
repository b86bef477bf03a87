/*
 * Wraps PhoneInputText as a phone-number field set up from an InputConfiguration. Null label,
 * placeholder and prefix values become empty strings. Each edit is checked through state.validate
 * before the caller's callback runs, and the result drives the error flag and message.
 */
package com.zenrorex.presentation.renderer.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

import com.zenrorex.presentation.renderer.InputConfiguration
import com.zenrorex.presentation.renderer.state.TextFieldState

@Composable
fun PhoneInputComponent(
    configuration: InputConfiguration,
    state: TextFieldState,
    singleLine: Boolean,
    modifier: Modifier = Modifier,
    onValueChanged: (name: String, value: String) -> Unit,
    onFocus: (() -> Unit)? = null,
    onBlur: (() -> Unit)? = null,
) {
    val label = configuration.label ?: ""
    // Seeded once from configuration.error and held by a remember with no key, so a later
    // configuration with a different error does not replace it; only the validation in
    // onValueChanged changes it.
    val error = remember { mutableStateOf(configuration.error ?: "") }
    val placeholder = configuration.placeholder ?: ""
    val hasErrors = remember { mutableStateOf(configuration.error.isNullOrBlank().not()) }
    // The prefix is shown as the country code and is prepended only for validation, e.g. prefix
    // "+1" and input "23" validate "+123", while the callback still receives "23".
    val prefix = configuration.prefix ?: ""

    PhoneInputText(
        value = state,
        singleLine = singleLine,
        modifier = modifier,
        label = label,
        error = error.value,
        placeholder = placeholder,
        phoneCountryCode = prefix,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        onValueChanged = { value ->
            // Validate phone input; a cleared field is validated as empty
            if (!state.validate(if (value.isEmpty()) value else prefix + value, configuration)) {
                hasErrors.value = true
                error.value = "Please enter a valid phone number"
            } else {
                hasErrors.value = false
                error.value = ""
            }
            onValueChanged(prefix, value)
        },
        isError = hasErrors.value,
        onFocus = onFocus,
        onBlur = onBlur

    )
}
