package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.zenrorex.oparetadesignlanguage.atoms.errorColor
import com.zenrorex.oparetadesignlanguage.atoms.grey2
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme

@Composable
fun AppTextInputField(
    value: String,
    singleLine: Boolean,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text
    ),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isEnabled: Boolean = true,
    label: String = "",
    isError: Boolean = false,
    readOnly: Boolean = false,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        disabledContainerColor = CustomTheme.colors.disabledContainerColor,
        focusedBorderColor = MaterialTheme.colorScheme.onSurface,
        unfocusedBorderColor = grey2,
        disabledBorderColor = CustomTheme.colors.disabledOutlineColor,
        errorBorderColor = errorColor
    ),
    placeholderText: String = "",
    errorMessage: String = "",
    trailingIcon: (@Composable () -> Unit)? = null,
    onFocus: (() -> Unit)? = null,
    onBlur: (() -> Unit)? = null
) {
    // Determine the color of the label text based on the component state:
    // - Return the error color if there is an error
    // - Return the default text color if the component is enabled
    // - Return the disabled text color if the component is disabled
    val labelColor = when {
        // Order matters here: an error outranks the disabled state, so a disabled field with
        // isError set still shows the error color.
        isError -> errorColor
        isEnabled -> MaterialTheme.colorScheme.onSurface
        else -> CustomTheme.colors.disabledTextColor
    }
    val focusRequester = FocusRequester()
    // Track if the component has already gained focus to distinguish the initial focus state in the `onFocusChanged` callback
    // to ensure `onBlur` is only called when there was a previous focus state, not on the initial focus acquisition.
    var hasAlreadyGainedFocus by remember { mutableStateOf(false) }
    var hasAlreadyLostFocus by remember { mutableStateOf(false) }
    val textStyle = LocalTextStyle.current
    // The lambda is remembered only per onFocus/onBlur pair. It reads and writes the remembered
    // flags through their delegates, so focus history survives recomposition. onFocusChanged also
    // reports the starting unfocused state when attached, and the hasAlreadyGainedFocus check
    // keeps that report from firing onBlur.
    val setFocusState: (FocusState) -> Unit = remember(onFocus, onBlur) {
        { focusState ->
            if (focusState.hasFocus) {
                // onFocus runs on every focus gain, not only the first one, because the callback
                // fires each time the focus state changes.
                onFocus?.invoke()
                // Set hasAlreadyGainedFocus to true when the field gains focus
                hasAlreadyGainedFocus = true
            } else if (hasAlreadyGainedFocus && !focusState.isFocused) {
                // Only invoke onBlur if hasAlreadyGainedFocus is true, meaning the field was previously focused
                // Call onBlur when the field loses focus and ensure it's not the initial focus state
                onBlur?.invoke()
                // Set hasAlreadyLostFocus to true when the field loses focus
                hasAlreadyLostFocus = true
            }
        }
    }
    // The caller's modifier comes first, so its size and padding apply before fillMaxWidth. The
    // focus modifiers wrap the text field's own focus target, so they see its changes.
    val modifier = modifier
        .fillMaxWidth()
        .focusRequester(focusRequester = focusRequester)
        .onFocusChanged(setFocusState)
    // Custom shape for the input box
    val inputBoxShape = RoundedCornerShape(8.dp)

    // The label and placeholder slots are always passed, even for empty strings, and both use the
    // same state-driven labelColor.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        enabled = isEnabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = {
            UnfilledInputLabel(
                text = label,
                color = labelColor
            )
        },
        placeholder = {
            UnfilledInputLabel(
                text = placeholderText,
                color = labelColor
            )
        },
        trailingIcon = trailingIcon,
        supportingText = {
            if (isError) {
                // The error message shows only while isError is true. Passing a non-empty
                // errorMessage with isError false shows nothing.
                HelperText(
                    text = errorMessage,
                    color = errorColor,
                )
            }
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        shape = inputBoxShape,
        colors = colors
    )
}
