/*
 * Lazily maps an untyped source flow into AppScreenUiState values. Each collect call creates a
 * SubmitDataMapCollector bound to the view model and screenData, so its side effects run only
 * while collected.
 */
package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.presentation.renderer.Configuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitDataMappedFlow(
    private val source: Flow<*>,
    private val viewModel: AppScreenViewModel,
    private val screenData: Configuration
) : Flow<AppScreenUiState> {

    override suspend fun collect(collector: FlowCollector<AppScreenUiState>) {
        source.collect(SubmitDataMapCollector<Any?>(collector, viewModel, screenData))
    }

}
