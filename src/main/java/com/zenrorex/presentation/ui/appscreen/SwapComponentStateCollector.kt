/*
 * Forwards every AppScreenUiState from the swap-component mapping into the view model's
 * _screenState unchanged.
 */
package com.zenrorex.presentation.ui.appscreen

import kotlinx.coroutines.flow.FlowCollector

internal class SwapComponentStateCollector(private val viewModel: AppScreenViewModel) :
    FlowCollector<AppScreenUiState> {

    override suspend fun emit(value: AppScreenUiState) {
        viewModel._screenState.emit(value)
    }

}
