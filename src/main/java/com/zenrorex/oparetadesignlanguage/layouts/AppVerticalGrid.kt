package com.zenrorex.oparetadesignlanguage.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.woong.compose.grid.GridScope
import io.woong.compose.grid.SimpleGridCells
import io.woong.compose.grid.VerticalGrid

@Composable
fun AppVerticalGrid(
    modifier: Modifier = Modifier,
    numberOfCells: Int,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable GridScope.() -> Unit
) {
    // Fixed column count, e.g. 3 places three cells on each row.
    val cells = SimpleGridCells.Fixed(numberOfCells)

    // The grid library's public vertical grid measures the cells and lays them out in rows.
    VerticalGrid(cells, modifier, horizontalArrangement, verticalArrangement, content)
}
