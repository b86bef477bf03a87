/*
 * Draws a single-line text field whose text comes from the caller, and hands every edit back
 * through onTextChanged without storing it here. A bare BasicTextField is wrapped in Material's
 * TextFieldDefaults.DecorationBox, which supplies the placeholder, the colours and the focus
 * styling. The default colours come from OutlinedTextFieldDefaults with all four border colours
 * transparent. The default keyboard is numeric.
 */
package com.zenrorex.oparetadesignlanguage.components.dateComponent

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.zenrorex.oparetadesignlanguage.components.FilledInputLabel

/**
 * The numeric keyboard default only picks which soft keyboard appears, so non-digit text can still
 * reach onTextChanged unfiltered. The placeholder slot is always filled with FilledInputLabel,
 * even when placeholderText is left empty.
 */
@Composable
fun TextInputComponent(
    modifier: Modifier = Modifier,
    input: String,
    onTextChanged: (String) -> Unit,
    placeholderText: String = "",
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent,
        disabledBorderColor = Color.Transparent,
        errorBorderColor = Color.Transparent
    ),
    isEnabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number
    )
) {
    // isEnabled only styles the decoration; BasicTextField keeps its own default enabled state.
    // isError is fixed to false, so error colours never apply. The field and its decoration share
    // one interaction source, so focus shows in the decoration.
    val interactionSource = remember { MutableInteractionSource() }
    // Because value is input and onValueChange forwards straight to the caller, the shown text
    // changes only when the caller passes the new string back in. Text colour is set by textStyle
    // to onSurface, not taken from colors. singleLine is set here and in the decoration so that
    // both agree.
    BasicTextField(
        value = input,
        onValueChange = onTextChanged,
        modifier = modifier,
        interactionSource = interactionSource,
        readOnly = false,
        textStyle = LocalTextStyle.current.copy(
            color = MaterialTheme.colorScheme.onSurface
        ),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = input,
                innerTextField = innerTextField,
                enabled = isEnabled,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                placeholder = {
                    FilledInputLabel(placeholderText)
                },
                colors = colors
            )
        }
    )
}
