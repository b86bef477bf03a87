/*
 * Maps each AsyncResult of a component swap to an AppScreenUiState and emits it downstream without
 * touching the view model. Success shows the returned configuration. Error and Empty redisplay the
 * supplied configuration with an error message.
 */
package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.Configuration

import kotlinx.coroutines.flow.FlowCollector

class SwapComponentMapCollector<T>(
    private val collector: FlowCollector<AppScreenUiState>,
    private val configuration: Configuration
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-AsyncResult value throws ClassCastException here, and Success data that is not a
        // Configuration fails at the cast below.
        val result: AsyncResult<*> = value as AsyncResult<*>

        val state: AppScreenUiState = when (result) {
            is AsyncResult.Success -> {
                AppScreenUiState.Success(result.data as Configuration)
            }

            is AsyncResult.Error -> {
                AppScreenUiState.ErrorWithConfigurations(
                    errorMessage = result.message,
                    screenData = configuration
                )
            }

            is AsyncResult.Empty -> {
                AppScreenUiState.ErrorWithConfigurations(
                    errorMessage = "Resource not found",
                    screenData = configuration
                )
            }
        }

        collector.emit(state)
    }
}
