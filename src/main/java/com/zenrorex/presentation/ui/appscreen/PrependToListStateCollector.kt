/*
 * Pushes every Success state it receives straight into the view model's _screenState, with no
 * filtering or change.
 */
package com.zenrorex.presentation.ui.appscreen

import kotlinx.coroutines.flow.FlowCollector

internal class PrependToListStateCollector(private val viewModel: AppScreenViewModel) :
    FlowCollector<AppScreenUiState.Success> {

    override suspend fun emit(value: AppScreenUiState.Success) {
        viewModel._screenState.emit(value)
    }

}
