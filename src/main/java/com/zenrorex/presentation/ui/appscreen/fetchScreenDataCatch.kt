/*
 * Turns a thrown error into an error state, using a default text when it has no message.
 */
package com.zenrorex.presentation.ui.appscreen

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AppScreenUiState>.fetchScreenDataCatch(
   it: Throwable
) {
    emit(AppScreenUiState.Error(it.message
        ?: "fetchScreenData() : Error fetching screenData"))
}
