/*
 * Renders a phone-number field whose leading icon holds a country code picker, and reports the
 * selected code and the typed number together through onValueChanged. Each time the leading icon
 * composes, the picker's current code is copied into remembered state. The remembered change
 * lambda reads that state when the text changes, so the callback always pairs the text with the
 * latest code. Focus changes go to onFocus and onBlur, and a remembered flag keeps blur from
 * firing before the first focus.
 */
package com.zenrorex.presentation.renderer.components

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.valsavio.jcomposecountrycodepicker.component.CountryCodePicker
import com.valsavio.jcomposecountrycodepicker.component.KomposeCountryCodePicker
import com.zenrorex.oparetadesignlanguage.atoms.errorColor
import com.zenrorex.oparetadesignlanguage.atoms.grey2
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme
import com.zenrorex.presentation.renderer.InputConfiguration
import com.zenrorex.presentation.renderer.state.TextFieldState

@Composable
fun PhoneCodePicker(
    modifier: Modifier = Modifier,
    configuration: InputConfiguration,
    singleLine: Boolean,
    state: TextFieldState,
    label: String = "",
    error: String = "",
    placeholder: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        unfocusedBorderColor = grey2,
        focusedBorderColor = MaterialTheme.colorScheme.onSurface,
        errorBorderColor = errorColor,
        disabledContainerColor = CustomTheme.colors.disabledContainerColor,
        disabledBorderColor = CustomTheme.colors.disabledOutlineColor
    ),

    onValueChanged: (countryCode: String, phone: String) -> Unit,
    onFocus: (() -> Unit)? = null,
    onBlur: (() -> Unit)? = null

) {

    val focusRequester = FocusRequester()

    // The label and placeholder given to PhoneInputText come from configuration, with null turned
    // into an empty string, and not from the parameters of the same names.
    val label: String = configuration.label.orEmpty()
    val error = configuration.error
    val placeholder: String = configuration.placeholder.orEmpty()

    // Remembered so it survives recomposition. onFocusChanged also reports the field's initial
    // unfocused state when it is attached, and while this flag is false that report does not reach
    // onBlur.
    val hasAlreadyGainedFocus = remember {
        mutableStateOf<Boolean>(false)
    }
    val hasAlreadyLostFocus = remember {
        mutableStateOf<Boolean>(false)
    }

    // Starts empty, so the first frame passes an empty phoneCountryCode and reports an empty
    // code. It is refreshed each time leadingIcon composes.
    val countryCode = remember { mutableStateOf("") }

    // onBlur only fires once the field has gained focus at least once
    val focusChangedModifier = modifier
        .focusRequester(focusRequester)
        .onFocusChanged(remember(onFocus, onBlur) {
            { it: FocusState ->
                if (it.hasFocus) {
                    if (onFocus != null) {
                        onFocus()
                    }
                    // This is never reset, so after the first focus every later loss of focus
                    // fires onBlur.
                    hasAlreadyGainedFocus.value = true
                } else if (hasAlreadyGainedFocus.value && !it.isFocused) {
                    if (onBlur != null) {
                        onBlur()
                    }
                    hasAlreadyLostFocus.value = true
                }
            }
        })

    // Keyed only on onValueChanged, yet it reads countryCode.value at call time, so an edit made
    // after a new country is picked is reported with the new code and the typed text. In this file
    // it is reached only through PhoneInputText's onValueChanged, so picking a country on its own
    // does not call onValueChanged.
    val onCountryCodeChanged =remember<(String) -> Unit>(onValueChanged){

        { phone:String ->

            onValueChanged(countryCode.value,phone)
            Log.d("TAG", "PhoneCodePicker: countryCode")
        }

   }



    // The country code is passed as phoneCountryCode.
    PhoneInputText(
        state,
        singleLine,
        focusChangedModifier,
        label,
        placeholder = placeholder,
        phoneCountryCode = countryCode.value,
        colors = colors,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        onValueChanged = onCountryCodeChanged ,
        leadingIcon = {
            Row(
                modifier = Modifier.padding(5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
                ) {
                // The picker hands back no selection here. The chosen code is read after the Row
                // from CountryCodePicker.countryPhoneCode through the type, not an instance, and a
                // changed value recomposes PhoneCodePicker with the new phoneCountryCode.
                KomposeCountryCodePicker(
                    modifier = Modifier,
                    showOnlyCountryCodePicker = true,
                    showCountryFlag = true
                )
                // A 1 dp line, 40 dp tall, separates the picker from the typed number.
                VerticalDivider(
                    modifier = Modifier
                        .height(40.dp),
                    thickness = 1.dp
                )
            }
            countryCode.value = CountryCodePicker.countryPhoneCode
        }

    )
}
