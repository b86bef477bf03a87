/*
 * Adapts a column configuration to the item-content lambda a lazy list expects. For a given index,
 * it picks the child configuration at that position and renders it with Draw. All other
 * dependencies are passed through unchanged.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.zenrorex.presentation.renderer.state.RendererState
import com.zenrorex.presentation.ui.appscreen.AppScreenViewModel

internal class DrawColumnItemsContent(
    private val configuration: Configuration,
    private val visibilityMap: Map<String, Boolean>,
    private val state: RendererState,
    private val viewModel: AppScreenViewModel,
    private val navController: NavController,
    private val showBottomSheet: Boolean,
    private val onShowBottomSheetChanged: (Boolean) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The configuration must be a ColumnConfiguration whose value list holds Configuration
        // entries covering the index. Otherwise the casts or the list lookup throw.
        Draw(
            configuration = (configuration as ColumnConfiguration).value[index] as Configuration,
            visibilityMap = visibilityMap,
            state = state,
            viewModel = viewModel,
            navController = navController,
            showBottomSheet = showBottomSheet,
            onShowBottomSheetChanged = onShowBottomSheetChanged
        )
    }
}
