/*
 * Renders a date input made of day, year and month-dropdown fields by wrapping AppDateComponent,
 * keeping the partial date, editing flag, dropdown flag and error text as remembered Compose
 * state. Each field change copies the date with the new part and calls validateAndUpdate. That
 * call formats the date as text, writes it into the shared TextFieldState, validates it against
 * the configuration and returns the flag and message shown as the error. The caller's
 * onDateChanged receives every updated date, valid or not.
 */
package com.zenrorex.presentation.renderer.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zenrorex.R
import com.zenrorex.oparetadesignlanguage.components.dateComponent.AppDateComponent
import com.zenrorex.oparetadesignlanguage.components.dateComponent.Date
import com.zenrorex.presentation.renderer.InputConfiguration
import com.zenrorex.presentation.renderer.state.TextFieldState

@Composable
fun DateComponent(
    modifier: Modifier = Modifier,
    configuration: InputConfiguration,
    state: TextFieldState,
    onDateChanged: (Date) -> Unit
) {
    var isEditingDate by remember {
        mutableStateOf(false)
    }

    var isMonthDropDownExpanded by remember {
        mutableStateOf(false)
    }

    // All three parts start empty, so the first edit validates text with blanks where the
    // untouched parts go.
    var dateValue by remember {
        mutableStateOf(Date(year = "", month = "", day = ""))
    }

    var errorMessage by remember {
        mutableStateOf("")
    }

    var hasError by remember {
        mutableStateOf(false)
    }

    // Month choices come from the configuration options; with none, the dropdown gets an empty
    // list.
    val months = configuration.options ?: emptyList()

    AppDateComponent(
        modifier = modifier,
        label = configuration.label ?: stringResource(R.string.enter_date_label),
        isError = hasError,
        onEditingStatusChanged = {
            isEditingDate = it
        },
        isEditing = isEditingDate,
        errorMessage = errorMessage,
        onDayChanged = {
            dateValue = dateValue.copy(day = it)
            val (isValid, message) = dateValue.validateAndUpdate(state, configuration)
            hasError = !isValid
            errorMessage = message
            onDateChanged(dateValue)
        },
        onYearChanged = {
            dateValue = dateValue.copy(year = it)
            val (isValid, message) = dateValue.validateAndUpdate(state, configuration)
            hasError = !isValid
            errorMessage = message
            onDateChanged(dateValue)
        },
        monthsOfYear = months,
        onMonthChanged = {
            dateValue = dateValue.copy(month = it)
            val (isValid, message) = dateValue.validateAndUpdate(state, configuration)
            hasError = !isValid
            errorMessage = message
            onDateChanged(dateValue)
        },
        isMonthDropDownExpanded = isMonthDropDownExpanded,
        onMonthDropdownExpandedChanged = {
            isMonthDropDownExpanded = it
        },
        dateValue = dateValue
    )
}

/**
 * Joins the parts as "day month, year", so day "7" with month and year still empty gives "7 , ".
 * updateValue runs before validate, so the state holds the text whether or not it passes. The
 * message is empty when valid.
 */
fun Date.validateAndUpdate(
    state: TextFieldState,
    configuration: InputConfiguration
): Pair<Boolean, String> {
    val originalTextValue = "$day $month, $year"
    state.updateValue(originalTextValue)
    val isValid = state.validate(originalTextValue, configuration)
    val errorMessage = if (isValid) {
        ""
    } else {
        "Invalid date. Format expected is dd MMMM, yyyy"
    }
    return Pair(isValid, errorMessage)
}
