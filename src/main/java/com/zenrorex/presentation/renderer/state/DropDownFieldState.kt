/*
 * Holds and draws dropdown inputs. DropDownFieldState keeps the chosen string and the open flag as
 * Compose state, so the field recomposes when either changes, and writes each choice into its map
 * copy under its id. DropDownField draws a plain string list through AppDropDownMenu, validates
 * each pick against the configuration, reports the pick to the caller, and asks for options
 * through the FETCH_DATA events of the field or its dependant. CustomDropdownMenu is a separate
 * paged variant for AddressItem lists: a read-only text field that toggles a LazyColumn of the
 * loaded items, which takes the field's width.
 */
package com.zenrorex.presentation.renderer.state

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.paging.compose.LazyPagingItems
import com.zenrorex.data.models.AddressItem
import com.zenrorex.oparetadesignlanguage.atoms.errorColor
import com.zenrorex.oparetadesignlanguage.atoms.grey2
import com.zenrorex.oparetadesignlanguage.components.AppDropDownMenu
import com.zenrorex.oparetadesignlanguage.components.FilledInputLabel
import com.zenrorex.oparetadesignlanguage.components.HelperText
import com.zenrorex.oparetadesignlanguage.components.UnfilledInputLabel
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme
import com.zenrorex.presentation.renderer.Event
import com.zenrorex.presentation.renderer.EventTrigger
import com.zenrorex.presentation.renderer.InputConfiguration

class DropDownFieldState(stateMap: Map<String, Any?>, id: String) :
    BaseState(stateMap = stateMap, id = id) {

    /**
     * The value under the id must be a String or null; any other type makes this cast throw when
     * the state is built.
     */
    override val initialValue = stateMap[id] as String?

    var value by mutableStateOf(initialValue ?: "")

    /**
     * Starts collapsed; both dropdowns toggle it through onExpandedChanged.
     */
    var isExpanded by mutableStateOf(false)

    // Update expanded state
    fun onExpandedChanged(newValue: Boolean) {
        isExpanded = newValue
    }

    // Update selected value
    override fun updateValue(newValue: Any?): Map<String, Any?> {
        // The cast requires a String. The returned map is a read-only copy, so later updates do
        // not change maps already handed out.
        value = newValue as String
        mutableStateMap[id] = newValue
        return mutableStateMap.toMap()
    }

}

@Composable
fun DropDownField(
    modifier: Modifier = Modifier,
    state: DropDownFieldState,
    configuration: InputConfiguration,
    onItemSelected: (String) -> Unit,
    options: List<String>,
    onFetchOptions: ((Event) -> Unit)? = null
) {
    val label = configuration.label ?: ""
    // The configured error shows until the first pick, which replaces it with the validation
    // result. remember keeps it across recompositions.
    val errorMessage = remember { mutableStateOf(configuration.error ?: "") }
    val hasErrors = remember { mutableStateOf(false) }
    val placeholder = configuration.placeholder ?: ""

    // Request options while the field is collapsed and nothing has been chosen yet
    configuration.events?.find { it.trigger == EventTrigger.FETCH_DATA }?.let { event ->
        if (!state.isExpanded && state.value.isEmpty() && onFetchOptions != null) {
            // This runs during composition rather than in an effect, so it repeats on every
            // recomposition while the field stays collapsed and empty.
            onFetchOptions(event)
        }
    }
    AppDropDownMenu(
        modifier = modifier,
        label = label,
        items = options,
        selectedItem = state.value,
        placeholderText = placeholder,
        errorMessage = errorMessage.value,
        isExpanded = state.isExpanded,
        onExpandedChanged = state::onExpandedChanged,
        onItemSelected = { item ->
            val isValid = state.validate(item, configuration)
            if (!isValid) {
                hasErrors.value = true
                // A failed pick always shows this fixed text, not the configured error.
                errorMessage.value = "Invalid Input"
            } else {
                hasErrors.value = false
                errorMessage.value = ""
            }
            onItemSelected(item)
            // A dependant field reloads its options after each selection
            configuration.dependant?.events?.find { it.trigger == EventTrigger.FETCH_DATA }
                ?.let { event ->
                    if (onFetchOptions != null) {
                        onFetchOptions(event)
                    }
                }
        },
        isEnabled = true,
    )
}

@Composable
fun CustomDropdownMenu(
    modifier: Modifier = Modifier,
    label: String = "",
    items: LazyPagingItems<AddressItem>?,
    item: AddressItem?,
    placeholderText: String = "",
    errorMessage: String = "",
    borderColor: Color = grey2,
    errorBorderColor: Color = errorColor,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    isError: Boolean = false,
    onItemSelected: (AddressItem?) -> Unit,
    isExpanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    isEnabled: Boolean = true,
    onFetchOptions: ((Event) -> Unit)? = null,
    configuration: InputConfiguration
) {
    // Set by onGloballyPositioned after layout so that the open list can match the field's width.
    // It stays zero until the first layout pass.
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    // The error color takes precedence over both the enabled and the disabled outline.
    val outlineColor = when {
        isError -> errorBorderColor
        isEnabled -> borderColor
        !isEnabled -> CustomTheme.colors.disabledOutlineColor
        else -> grey2
    }

    val surfaceColor = if (isEnabled) {
        MaterialTheme.colorScheme.surface
    } else {
        CustomTheme.colors.disabledContainerColor
    }

    // Load the first page when the list is collapsed and still empty
    configuration.events?.find { it.trigger == EventTrigger.FETCH_DATA }?.let { event ->
        if (!isExpanded && items?.itemCount == 0 && onFetchOptions != null) {
            // This also runs during composition, so it repeats while the list is collapsed with
            // zero items. A null items object never triggers it, because null == 0 is false.
            onFetchOptions(event)
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The field is disabled, so it takes no focus or typing. Clicks arrive through the
        // clickable modifier, and the disabled container and border colors are the ones that show.
        OutlinedTextField(
            textStyle = LocalTextStyle.current.copy(
                color = when {
                    isError -> errorColor
                    isEnabled -> textColor
                    else -> CustomTheme.colors.disabledTextColor
                }
            ),
            value = item?.name ?: " ",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    textFieldSize.value = coordinates.size.toSize()
                }
                .clickable {
                    if (isEnabled) {
                        // A disabled field ignores taps, so the user cannot open it.
                        onExpandedChanged(!isExpanded)
                    }
                },
            readOnly = true,
            enabled = false,
            label = {
                UnfilledInputLabel(label)
            },
            placeholder = { FilledInputLabel(placeholderText) },
            isError = isError,
            trailingIcon = {
                Icon(
                    if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null
                )
            },
            supportingText = {
                if (isError) {
                    // The helper text appears only while isError is set; errorMessage alone shows
                    // nothing.
                    HelperText(text = errorMessage, color = errorColor)
                }
            },
            colors = OutlinedTextFieldDefaults.colors(
                disabledContainerColor = surfaceColor,
                disabledBorderColor = outlineColor,
            ),
            shape = RoundedCornerShape(8.dp)
        )

        if (isExpanded) {
            // Because the Box aligns children to the top start, the list is drawn over the field,
            // with a fixed 700 dp height and the width measured from the text field.
            LazyColumn(
                modifier = Modifier
                    .height(700.dp)
                    .width(
                        with(LocalDensity.current) {
                            textFieldSize.value.width.toDp()
                        }
                    )
                    .background(surfaceColor)
            ) {
                if (items != null) {
                    // Reading items[it] through LazyPagingItems also tells paging which index is
                    // on screen, which loads further pages as the user scrolls. A null entry shows
                    // blank text, and selecting it passes null.
                    items(items.itemCount) {
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = items[it]?.name ?: "",
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                            },
                            onClick = {
                                onItemSelected(items[it])
                                onExpandedChanged(false)
                            }
                        )
                        // A thin divider follows every row, including the last.
                        Divider(modifier = Modifier
                            .height(0.8f.dp)
                            .background(grey2))
                    }
                }
            }
        }

    }
}
