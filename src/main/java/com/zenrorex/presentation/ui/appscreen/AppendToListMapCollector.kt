/*
 * Turns each fetched result into a success state: a success result's data is cast to a
 * configuration, and any other result reuses the configuration given at construction instead.
 */
package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.Configuration
import kotlinx.coroutines.flow.FlowCollector

internal class AppendToListMapCollector<T : Any>(
    private val collector: FlowCollector<AppScreenUiState.Success>,
    private val configuration: Configuration,
) : FlowCollector<AsyncResult<*>> {
    override suspend fun emit(value: AsyncResult<*>) {
        collector.emit(if (value is AsyncResult.Success<*>) {
            AppScreenUiState.Success(value.data as Configuration)
        } else {
            // Otherwise, keep the existing config
            AppScreenUiState.Success(configuration)
        })
    }
}
