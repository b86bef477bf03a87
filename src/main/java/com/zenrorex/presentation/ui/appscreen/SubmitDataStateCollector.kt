/*
 * Writes every AppScreenUiState it receives, error states included, directly into the view model's
 * _screenState.
 */
package com.zenrorex.presentation.ui.appscreen

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitDataStateCollector(private val viewModel: AppScreenViewModel) :
    FlowCollector<AppScreenUiState> {

    override suspend fun emit(value: AppScreenUiState) {
        viewModel._screenState.emit(value)
    }

}
