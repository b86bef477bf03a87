/*
 * Wraps an untyped source flow so that each collection routes its values through a fresh
 * SwapComponentMapCollector holding the fallback configuration.
 */
package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.presentation.renderer.Configuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwapComponentMappedFlow(
    private val source: Flow<*>,
    private val configuration: Configuration
) : Flow<AppScreenUiState> {

    override suspend fun collect(collector: FlowCollector<AppScreenUiState>) {
        source.collect(SwapComponentMapCollector<Any?>(collector, configuration))
    }

}
