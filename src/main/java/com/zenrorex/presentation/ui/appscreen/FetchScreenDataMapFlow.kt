/*
 * Wraps an upstream flow of fetched results so that collecting it maps each result to a screen
 * state through the map collector, which also updates the back route.
 */
package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchScreenDataMapFlow(
    private val upstream: Flow<AsyncResult<*>>,
    private val viewModel: AppScreenViewModel,
) : Flow<AppScreenUiState> {
    override suspend fun collect(collector: FlowCollector<AppScreenUiState>) {
        upstream
            .collect(FetchScreenDataMapCollector<Configuration>(collector, viewModel))
    }
}
