/*
 * Lays out caller-supplied leading, middle and trailing slots across the full width of a row.
 * ExpandableRow draws a rounded, bordered card whose header shows those slots plus a chevron
 * toggle. When expanded, it appends ChildRow, which adds a spacer and a divider above a BasicRow
 * that shows the child slots. BasicRow draws a divider under a padded, clickable row with a
 * fixed-width trailing cell, while BasicRow2 is the same three-slot row without divider, padding
 * or spacing. Expansion state lives only inside ExpandableRow, and the caller controls selection
 * through isSelected and onRowSelected.
 */
package com.zenrorex.oparetadesignlanguage.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zenrorex.oparetadesignlanguage.atoms.greyDeep
import com.zenrorex.oparetadesignlanguage.components.ChevronDownIcon
import com.zenrorex.oparetadesignlanguage.components.ChevronUpIcon
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme

@Composable
fun ExpandableRow(
    modifier: Modifier = Modifier,
    leading: @Composable () -> Unit = {},
    middle: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
    childLeading: @Composable () -> Unit = {},
    childMiddle: @Composable () -> Unit = {},
    childTrailing: @Composable () -> Unit = {},
    isSelected: Boolean = false,
    onRowSelected: () -> Unit

) {
    // Held with rememberSaveable, so expansion survives recreation. It starts collapsed, and
    // callers can neither read nor set it.
    val expandableRowIsExpanded = rememberSaveable { mutableStateOf(false) }
    // Clipping comes before border and background, so the fill stays inside the 12dp corners.
    // Padding comes after clickable, so the 16dp inset is still tappable. isSelected swaps both
    // the border color and the fill.
    Column(
        modifier = modifier.clip(RoundedCornerShape(12.dp))
            .border(
                width = 0.8.dp,
                color = if (isSelected) MaterialTheme.colorScheme.primary else CustomTheme.colors.accordionRowBorderColor,
                shape = RoundedCornerShape(12.dp),
            ).background(if (isSelected) CustomTheme.colors.primaryLight else CustomTheme.colors.accordionBackgroundRowColor)
            .clickable { onRowSelected() }.padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The minimum widths of 100, 100 and 70dp give narrow content a floor so columns line
            // up across stacked rows, and SpaceBetween spreads the leftover width between the four
            // boxes.
            Box(modifier = Modifier.sizeIn(minWidth = 100.dp)) { leading() }
            Box(modifier = Modifier.sizeIn(minWidth = 100.dp)) { middle() }
            Box(modifier = Modifier.sizeIn(minWidth = 70.dp)) { trailing() }
            Box(
                modifier = Modifier,
            ) {
                // Expansion changes only through these chevron callbacks, never through the card's
                // own click, which calls onRowSelected.
                if (expandableRowIsExpanded.value) {
                    ChevronUpIcon(
                        onClick = { expandableRowIsExpanded.value = false },
                    )
                } else {
                    ChevronDownIcon(
                        onClick = { expandableRowIsExpanded.value = true },
                    )
                }
            }
        }
        // Child slots are composed only while expanded, so collapsing drops them and any state
        // they hold from composition.
        if (expandableRowIsExpanded.value) {
            // 120dp replaces BasicRow's 140dp default trailing width for child rows.
            ChildRow(
                leading = childLeading,
                middle = childMiddle,
                trailing = childTrailing,
                trailingItemWidth = 120.dp
            )
        }
    }
}

@Composable
fun ChildRow(
    modifier: Modifier = Modifier,
    leading: @Composable () -> Unit = {},
    middle: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
    trailingItemWidth: Dp,
) {
    Column(
        modifier = modifier
    ) {
        // The 16dp gap plus the 1.5dp greyDeep divider separate the header from the child content.
        Spacer(modifier = Modifier.height(16.dp))
        Divider(
            modifier = Modifier
                .height(1.5.dp)
                .background(greyDeep),
        )
        // The 14dp start padding indents child content relative to the header slots.
        BasicRow(
            leading = leading,
            middle = middle,
            trailing = trailing,
            trailingItemWidth = trailingItemWidth,
            modifier = Modifier.padding(start = 14.dp, top = 16.dp, bottom = 4.dp, end = 0.dp)
        )
    }
}

@Composable
fun BasicRow(
    modifier: Modifier = Modifier,
    leading: @Composable () -> Unit = {},
    middle: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
    onRowClicked: () -> Unit = {},
    trailingItemWidth: Dp = 140.dp,
) {
    Column {
        // The caller's modifier applies to this Box rather than the Column, so the trailing spacer
        // lies outside any padding or size the caller passes.
        Box(
            modifier = modifier
                .fillMaxWidth()
        ) {
            // The divider is drawn first and aligned to the bottom, so the row sits over it and it
            // marks the row's bottom edge.
            HorizontalDivider(
                thickness = 1.dp,
                color = Color.LightGray,
                modifier = Modifier.align(alignment = Alignment.BottomCenter)
            )
            Row(
                modifier = Modifier
                    .clickable { onRowClicked() }
                    .fillMaxWidth()
                    .padding(top = 18.dp, bottom = 18.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A zero minimum lets leading and middle shrink to their content, while the
                // trailing cell keeps a fixed width so its column lines up across rows whatever
                // its content.
                Box(modifier = Modifier.sizeIn(minWidth = 0.dp)) { leading() }
                Box(modifier = Modifier.sizeIn(minWidth = 0.dp)) { middle() }
                Box(modifier = Modifier.width(trailingItemWidth)) { trailing() }
            }
        }
        // Adds 8dp below each row, outside its click area and divider.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun BasicRow2(
    modifier: Modifier = Modifier,
    leading: @Composable () -> Unit = {},
    middle: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
    onRowClicked: () -> Unit = {},
) {
    // Unlike BasicRow, clickable is chained after the caller's modifier, and the row has no
    // vertical padding, divider or trailing spacer.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onRowClicked() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.sizeIn(minWidth = 0.dp)) { leading() }
        Box(modifier = Modifier.sizeIn(minWidth = 0.dp)) { middle() }
        Box(modifier = Modifier.sizeIn(minWidth = 100.dp)) { trailing() }
    }
}
