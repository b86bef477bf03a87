/*
 * Adapts an untyped source flow into a flow of Success states. Each collect call wraps the
 * downstream collector in a new PrependToListMapCollector that carries the fallback configuration.
 */
package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.presentation.renderer.Configuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrependToListMappedFlow(
    private val source: Flow<*>,
    private val configuration: Configuration
) : Flow<AppScreenUiState.Success> {

    override suspend fun collect(collector: FlowCollector<AppScreenUiState.Success>) {
        source.collect(PrependToListMapCollector<Any?>(collector, configuration))
    }

}
