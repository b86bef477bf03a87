package com.zenrorex.oparetadesignlanguage.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import io.woong.compose.grid.GridScope
import io.woong.compose.grid.GridScopeInstance
import io.woong.compose.grid.SimpleGridCells
import io.woong.compose.grid.rememberColumnCellWidthConstraints
import io.woong.compose.grid.rememberVerticalGridMeasurePolicy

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

    val cellWidthConstraints = rememberColumnCellWidthConstraints(
        cells,
        horizontalArrangement
    )

    // Recomputed only when cells changes; otherwise the remembered constraints carry across
    // recompositions.
    val cellHeightConstraints = remember(cells) {
        cells.fillCellSize()
    }

    val measurePolicy = rememberVerticalGridMeasurePolicy(
        cellWidthConstraints,
        cellHeightConstraints,
        horizontalArrangement,
        verticalArrangement
    )
    
    // Content runs with GridScopeInstance as receiver so children can use GridScope members.
    Layout(
        content = { with(GridScopeInstance) { content() } },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
