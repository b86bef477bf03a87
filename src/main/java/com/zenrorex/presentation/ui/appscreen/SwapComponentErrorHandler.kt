/*
 * Turns an exception from the swap-component flow into an ErrorWithConfigurations state that keeps
 * the supplied configuration on screen; unlike the submit handler, it logs nothing.
 */
package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.presentation.renderer.Configuration

import kotlinx.coroutines.flow.FlowCollector

internal class SwapComponentErrorHandler(
    private val configuration: Configuration
) {

    suspend operator fun invoke(
        collector: FlowCollector<AppScreenUiState>,
        e: Throwable
    ) {
        collector.emit(
            AppScreenUiState.ErrorWithConfigurations(
                errorMessage = e.message ?: "Oops! Something went wrong. Try again later",
                screenData = configuration
            )
        )
    }
}
