/*
 * Forwards each success state it receives straight into the view model's screen state flow,
 * unchanged.
 */
package com.zenrorex.presentation.ui.appscreen

import kotlinx.coroutines.flow.FlowCollector

internal class AppendToListCollector<T : Any>(
    private val viewModel: AppScreenViewModel,
) : FlowCollector<AppScreenUiState.Success> {
    override suspend fun emit(value: AppScreenUiState.Success) {
        viewModel._screenState.emit(value)
    }
}
