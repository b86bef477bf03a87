/*
 * Pushes each screen state to the view model, then marks the route as fetched, even when the state
 * is an error.
 */
package com.zenrorex.presentation.ui.appscreen

import kotlinx.coroutines.flow.FlowCollector

internal class FetchScreenDataCollector<T : Any>(
    private val viewModel: AppScreenViewModel,
    private val route: String,
) : FlowCollector<AppScreenUiState> {
    override suspend fun emit(value: AppScreenUiState) {
        viewModel._screenState.emit(value)
        // Cache this route
        viewModel.fetchedScreens.add(route)
    }
}
