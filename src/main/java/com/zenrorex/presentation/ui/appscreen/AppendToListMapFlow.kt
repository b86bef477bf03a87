package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps fetched results to a success state,
 * falling back to the given configuration */
internal class AppendToListMapFlow(
    private val upstream: Flow<AsyncResult<*>>,
    private val configuration: Configuration,
) : Flow<AppScreenUiState.Success> {
    /**
     * Each upstream result yields exactly one Success state. This flow never emits an error state
     * of its own.
     */
    override suspend fun collect(collector: FlowCollector<AppScreenUiState.Success>) {
        upstream
            .collect(AppendToListMapCollector<Configuration>(collector, configuration))
    }
}
