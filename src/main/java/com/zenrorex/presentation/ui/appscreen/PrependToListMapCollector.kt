/*
 * Turns each AsyncResult from an upstream flow into an AppScreenUiState.Success and hands it to
 * the wrapped downstream collector. Downstream therefore never receives an error state.
 */
package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.Configuration

import kotlinx.coroutines.flow.FlowCollector

// Falls back to the given configuration whenever the result is not a success.
class PrependToListMapCollector<T>(
    private val collector: FlowCollector<AppScreenUiState.Success>,
    private val configuration: Configuration
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not an AsyncResult throws ClassCastException here.
        val result: AsyncResult<*> = value as AsyncResult<*>

        val success: AppScreenUiState.Success = if (result is AsyncResult.Success) {
            AppScreenUiState.Success(result.data as Configuration)
        } else {
            AppScreenUiState.Success(configuration)
        }

        collector.emit(success)
    }
}
