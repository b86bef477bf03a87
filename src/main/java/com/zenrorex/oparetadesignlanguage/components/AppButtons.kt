/*
 * Wraps Material 3 filled and outlined buttons in three size tiers (large, medium and small). Each
 * wrapper fixes 4.dp rounded corners and a minimum size, and passes the click handler, enabled
 * flag, colors and row content straight to the underlying button. Default colors and borders are
 * built from CustomTheme and MaterialTheme when the composable is called, so they follow the
 * current theme and, for borders, the enabled flag.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zenrorex.oparetadesignlanguage.theme.CustomTheme

/**
 * Changes only the disabled fill color from ButtonDefaults; every other color keeps the Material
 * default unless the caller passes its own colors.
 */
@Composable
fun LargeFilledButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        disabledContainerColor = CustomTheme.colors.disabledButtonColor
    ),
    content: @Composable RowScope.() -> Unit
){
    // The caller's modifier comes first in the chain, then fillMaxWidth and a 60.dp minimum
    // height. sizeIn sets only a floor, so taller content still makes the button grow.
    Button(
        onClick =  onClick,
        modifier =  modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 60.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = colors,
        content = content
    )
}

/**
 * borderColor is used only by the default border; passing an explicit border ignores it. With
 * enabled = false and borderColor = null, the default border works out to 0.5.dp in grey2, while a
 * non-null borderColor keeps its color at 0.5.dp.
 */
@Composable
fun LargeOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    borderColor: Color? = null,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = CustomTheme.colors.blackWhite,
        disabledContentColor = CustomTheme.colors.grey1
    ),
    border: BorderStroke = BorderStroke(
        width = if (enabled) 2.dp else 0.5.dp,
        color = borderColor
            ?: if (enabled) MaterialTheme.colorScheme.primary else CustomTheme.colors.grey2
    ),
    content: @Composable RowScope.() -> Unit
){
    // Uses the same sizing as LargeFilledButton, so a filled and an outlined large button in the
    // same column line up.
    OutlinedButton(
        onClick =  onClick,
        modifier =  modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 60.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = colors,
        border = border,
        content = content
    )
}

/**
 * Filled medium button; the colors default matches LargeFilledButton.
 */
@Composable
fun MediumFilledButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        disabledContainerColor = CustomTheme.colors.disabledButtonColor
    ),
    content: @Composable RowScope.() -> Unit
){
    // Has no fillMaxWidth, so the button wraps its content but is never smaller than 140.dp by
    // 48.dp.
    Button(
        onClick =  onClick,
        modifier =  modifier
            .sizeIn(minWidth = 140.dp, minHeight = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = colors,
        content = content
    )
}

/**
 * The enabled border is thinner than the large one (1.5.dp instead of 2.dp). When disabled, the
 * container and the default border are both grey2.
 */
@Composable
fun MediumOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    borderColor: Color? = null,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = CustomTheme.colors.blackWhite,
        disabledContainerColor = CustomTheme.colors.grey2
    ),
    border: BorderStroke = BorderStroke(
        width = if (enabled) 1.5.dp else 0.5.dp,
        color = borderColor
            ?: if (enabled) MaterialTheme.colorScheme.primary else CustomTheme.colors.grey2
    ),
    content: @Composable RowScope.() -> Unit
){
    // Shares the 140.dp by 48.dp floor with MediumFilledButton.
    OutlinedButton(
        onClick =  onClick,
        modifier =  modifier
            .sizeIn(minWidth = 140.dp, minHeight = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = colors,
        border = border,
        content = content
    )
}


/**
 * Smallest filled tier; its colors default matches the other filled buttons.
 */
@Composable
fun SmallFilledButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        disabledContainerColor = CustomTheme.colors.disabledButtonColor
    ),
    content: @Composable RowScope.() -> Unit
){
    // The floor of 90.dp by 36.dp lets the button wrap short labels.
    Button(
        onClick =  onClick,
        modifier =  modifier
            .sizeIn(minWidth = 90.dp, minHeight = 36.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = colors,
        content = content
    )
}

/**
 * This is the only outlined default that also sets the enabled content color to the primary color,
 * and it overrides both disabled colors. The default border is 1.3.dp when enabled and 0.5.dp when
 * disabled.
 */
@Composable
fun SmallOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    borderColor: Color? = null,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = CustomTheme.colors.blackWhite,
        contentColor = MaterialTheme.colorScheme.primary,
        disabledContainerColor = CustomTheme.colors.grey2,
        disabledContentColor = CustomTheme.colors.grey1
    ),
    border: BorderStroke = BorderStroke(
        width = if (enabled) 1.3.dp else 0.5.dp,
        color = borderColor
            ?: if (enabled) MaterialTheme.colorScheme.primary else CustomTheme.colors.grey2
    ),
    content: @Composable RowScope.() -> Unit
){
    // Shares the 90.dp by 36.dp floor with SmallFilledButton.
    OutlinedButton(
        onClick =  onClick,
        modifier =  modifier
            .sizeIn(minWidth = 90.dp, minHeight = 36.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = colors,
        border = border,
        content = content
    )
}
