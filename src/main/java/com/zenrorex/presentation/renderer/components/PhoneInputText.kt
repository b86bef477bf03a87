/*
 * Renders a Material 3 outlined phone-number field with the country code and a vertical divider in
 * its leading slot. The text shown comes from value.textFieldValue, not from local state. Each
 * edit is stored in a local phoneNumber and passed to onValueChanged, so the caller must update
 * the TextFieldState for typed characters to appear. Focus changes call onFocus while focus is
 * held, and call onBlur only after focus has been gained at least once. The label color and the
 * error supporting text follow isError and isEnabled.
 */
package com.zenrorex.presentation.renderer.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.zenrorex.oparetadesignlanguage.atoms.errorColor
import com.zenrorex.oparetadesignlanguage.atoms.grey2
import com.zenrorex.oparetadesignlanguage.components.AppBodyText
import com.zenrorex.oparetadesignlanguage.components.HelperText
import com.zenrorex.oparetadesignlanguage.components.SmallText
import com.zenrorex.oparetadesignlanguage.components.UnfilledInputLabel
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme
import com.zenrorex.presentation.renderer.state.TextFieldState

/**
 * The default leadingIcon lambda reads the phoneCountryCode parameter. If a caller passes its own
 * leadingIcon, the country code and divider are not drawn unless that lambda draws them.
 */
@Composable
fun PhoneInputText(
    value: TextFieldState,
    singleLine: Boolean,
    modifier: Modifier = Modifier,
    label: String = "",
    error: String = "",
    placeholder: String = "",
    phoneCountryCode: String = "",
    initialValue: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChanged: (String) -> Unit,
    isEnabled: Boolean = true,
    isError: Boolean = false,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = MaterialTheme.colorScheme.onSurface,
        unfocusedBorderColor = grey2,
        disabledContainerColor = CustomTheme.colors.disabledContainerColor,
        disabledBorderColor = CustomTheme.colors.disabledOutlineColor,
        errorBorderColor = errorColor,
    ),
    onFocus: (() -> Unit)? = null,
    onBlur: (() -> Unit)? = null,
    leadingIcon: (@Composable (() -> Unit))? = {
        Row(
            modifier = Modifier.padding(5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The code is drawn as plain body text, so the user cannot edit it inside this field.
            AppBodyText(
                text = phoneCountryCode,
                modifier = Modifier.padding(horizontal = 5.dp),
                color = MaterialTheme.colorScheme.onSurface
            )
            // The 40dp divider sets the code apart from the number; the horizontal padding keeps
            // it off both sides.
            VerticalDivider(
                modifier = Modifier
                    .height(40.dp)
                    .padding(horizontal = 5.dp),
                thickness = 1.dp,
            )
        }
    },
) {
    // Error is checked first. With isError true and isEnabled false, the label still gets
    // errorColor rather than the disabled color.
    val textFieldLabelColor = if (isError) {
        errorColor
    } else if (isEnabled) {
        MaterialTheme.colorScheme.onSurface
    } else {
        CustomTheme.colors.disabledTextColor
    }

    val focusRequester = FocusRequester()
    // remember keeps this flag across recompositions. It starts false, so an unfocused report that
    // arrives before any focus is gained does not fire onBlur.
    var hasAlreadyGainedFocus by remember {
        mutableStateOf(false)
    }
    var hasAlreadyLostFocus by remember {
        mutableStateOf(false)
    }

    val countryCode = remember {
        mutableStateOf(phoneCountryCode)
    }

    // The remember block has no key, so initialValue only seeds this value on first composition.
    // Later changes to initialValue do not reset it.
    var phoneNumber by remember {
        mutableStateOf(initialValue)
    }
    var inputModifier = modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)

    // Blur is only reported once focus has been gained at least once
    inputModifier = inputModifier
        .onFocusChanged {
            // hasFocus is also true when a child holds focus. onFocus runs on every change event
            // that reports focus, not just the first one.
            if (it.hasFocus) {
                onFocus?.invoke()
                hasAlreadyGainedFocus = true
            } else if (hasAlreadyGainedFocus && !it.isFocused) {
                // Reached only when focus is lost after having been gained earlier.
                onBlur?.invoke()
                hasAlreadyLostFocus = true
            }
        }

    // A null textFieldValue is shown as an empty field.
    OutlinedTextField(
        value = value.textFieldValue ?: "",
        onValueChange = {
            phoneNumber = it;onValueChanged(it)
        },
        modifier = inputModifier,
        readOnly = false,
        label = {
            UnfilledInputLabel(
                text = label,
                color = textFieldLabelColor
            )
        },
        placeholder = { SmallText(text = placeholder) },
        leadingIcon = leadingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        supportingText = {
            if (isError) {
                // Shown only when isError is true. It is still composed if error is empty, which
                // gives an empty helper line.
                HelperText(
                    text = error,
                    color = errorColor
                )
            }
        },
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        shape = RoundedCornerShape(8.dp),
        colors = colors
    )
}
