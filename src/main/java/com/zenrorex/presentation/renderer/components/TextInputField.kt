/*
 * Wraps AppTextInputField so that each edit is checked with state.validate against the
 * InputConfiguration before being forwarded. The field always shows state.value rather than the
 * typed text. The error flag and message live in remembered local state.
 */
package com.zenrorex.presentation.renderer.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.zenrorex.oparetadesignlanguage.components.AppTextInputField
import com.zenrorex.presentation.renderer.InputConfiguration
import com.zenrorex.presentation.renderer.state.TextFieldState

@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    singleLine: Boolean,
    configuration: InputConfiguration,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChanged: (String) -> Unit,
    onFocus: (() -> Unit)? = null,
    onBlur: (() -> Unit)? = null
) {
    val label = configuration.label ?: ""
    // remember has no key, so configuration.error only sets the first message; later changes to it
    // are ignored, and any edit overwrites it.
    var error by remember { mutableStateOf(configuration.error ?: "") }
    val placeholder = configuration.placeholder ?: ""
    // Starts false, so a configured error message is passed without isError until an edit fails
    // validation.
    var hasErrors by remember { mutableStateOf(false) }
    val value = state.value ?: ""

        AppTextInputField(
            singleLine = singleLine,
            value = value,
            onValueChanged = {
                // Validate every change and report the outcome through the error state
                if (!state.validate(it, configuration)) {
                    // A rejected edit sets the flag and the "Invalid Input" message, and an
                    // accepted edit clears both. onValueChanged still receives rejected text.
                    hasErrors = true
                    error = "Invalid Input"
                } else {
                    hasErrors = false
                    error = ""
                }

                onValueChanged(it)
            },
            modifier = modifier,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            label = label,
            isError = hasErrors,
            placeholderText = placeholder,
            errorMessage = error,
            onFocus = onFocus,
            onBlur = onBlur
        )
}
