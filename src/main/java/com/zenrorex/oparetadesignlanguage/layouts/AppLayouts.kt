/*
 * Wraps Compose's Column, LazyColumn and Box as the design language's layout calls. The two
 * columns pass their arguments straight through. The box clips, fills and outlines itself with one
 * rounded shape before it lays out its content.
 */
package com.zenrorex.oparetadesignlanguage.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A column of [children] with the given arrangement and alignment. */
@Composable
fun AppColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    children: @Composable ColumnScope.() -> Unit,
) {
    // Each argument goes to Column unchanged, so the defaults here (top arrangement, start
    // alignment) are the ones callers get.
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = children,
    )
}

/** A lazily composed column whose items [content] declares. */
@Composable
fun AppLazyColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyListScope.() -> Unit,
) {
    // The content lambda is a LazyListScope builder, not a composable, and LazyColumn composes
    // only the items in view.
    LazyColumn(modifier = modifier, verticalArrangement = verticalArrangement, content = content)
}

/** A box with a rounded border of [borderThickness] and [borderColor] on [backgroundColor]. */
@Composable
fun AppBox(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    borderColor: Color,
    borderThickness: Dp,
    cornerRadius: Dp,
    content: @Composable BoxScope.() -> Unit,
) {
    // Clip, background and border all use this one shape, so with a cornerRadius of 8.dp all three
    // follow the same 8dp corners.
    val shape = RoundedCornerShape(cornerRadius)
    // The caller's modifier comes first, so its padding or size sits outside the rounded edge.
    // Clip then cuts the content to the shape, and the border is drawn over the background.
    Box(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor, shape)
            .border(borderThickness, borderColor, shape),
        content = content,
    )
}
