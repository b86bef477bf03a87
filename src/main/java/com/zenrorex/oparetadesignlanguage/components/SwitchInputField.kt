/*
 * Two composable toggles that each keep their own checked state, seeded once from
 * initiallyChecked, and pass every flip to onCheckedChanged with the new value. The first wraps
 * the Material3 Switch and tints only its checked track with mainColor. The second draws an on or
 * off drawable that flips on click and is tinted by one of four colors chosen from the enabled and
 * checked flags. After first composition, initiallyChecked is not read again, so the shown state
 * changes only through user clicks.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.zenrorex.zenrorexDesignLanguage.R
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme

@Composable
fun MaterialSwitchInputField(
    modifier: Modifier = Modifier,
    initiallyChecked: Boolean = false,
    isEnabled: Boolean = true,
    mainColor: Color = CustomTheme.colors.primaryDark,
    onCheckedChanged: (Boolean) -> Unit
) {
    // rememberSaveable keeps the value across configuration changes such as rotation, unlike the
    // plain remember used in the icon variant.
    var checked by rememberSaveable { mutableStateOf(initiallyChecked) }
    val colors =
        SwitchDefaults.colors(
            checkedTrackColor = mainColor
        )

    // Switch only reports the requested value, and assigning it to checked is what moves the
    // thumb.
    Switch(
        checked = checked,
        onCheckedChange = {
            checked = it
            onCheckedChanged(checked)
        },
        modifier = modifier,
        enabled = isEnabled,
        colors = colors
    )
}

@Composable
fun ZenrorexSwitchInputField(
    modifier: Modifier = Modifier,
    initiallyChecked: Boolean = false,
    isEnabled: Boolean = true,
    checkedColor: Color = CustomTheme.colors.primaryDark,
    unCheckedColor: Color = Color.Gray,
    disabledCheckedColor: Color = CustomTheme.colors.primaryLight,
    disabledUncheckedColor: Color = Color.LightGray,
    onCheckedChanged: (Boolean) -> Unit
) {
    var checked by remember { mutableStateOf(initiallyChecked) }
    // For example, isEnabled false and checked true selects disabledCheckedColor.
    val color: Color = if (isEnabled && checked) checkedColor else if (isEnabled && !checked) unCheckedColor else if (!isEnabled && checked) disabledCheckedColor else disabledUncheckedColor
    val painter = painterResource(id = if (checked) R.drawable.ic_switch_on else R.drawable.ic_switch_off)

    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier.clickable(
            onClick = {
                if (isEnabled) {
                    // Clicks while disabled are ignored here because clickable itself stays
                    // enabled. The flip happens before the callback, so the callback gets the new
                    // value.
                    checked = !checked
                    onCheckedChanged(checked)
                }
            }
        ),
        tint = color
    )
}
