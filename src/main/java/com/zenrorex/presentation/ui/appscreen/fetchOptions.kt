/*
 * Loads the option list for one address level and stores it in the matching view model state.
 * District and village requests append the selected parent id from the state map as a query
 * parameter, while other targets use the endpoint as given.
 */
package com.zenrorex.presentation.ui.appscreen

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.zenrorex.presentation.renderer.state.DISTRICT_ID_KEY
import com.zenrorex.presentation.renderer.state.PROVINCE_ID_KEY
import kotlinx.coroutines.flow.stateIn

/** Fetch address options
 * @param target : What we want to fetch
 * @param endpoint : The destination
 * */
internal suspend fun AppScreenViewModel.fetchOptions(target: String, endpoint: String) {

    // Other targets get 0, which never reaches the URL because only district and village add it.
    val parentId: Int? = when(target) {
        "district" -> {
            stateMap.value[PROVINCE_ID_KEY] as Int?
        }
        "village" -> {
            stateMap.value[DISTRICT_ID_KEY] as Int?
        }
        else -> {
            0
        }
    }

    val finalEndpoint = when (target) {
        "province" -> endpoint
        "district" -> "$endpoint?parentId=$parentId"
        "village" -> "$endpoint?parentId=$parentId"
        else -> endpoint
    }

    // Populate correct optionList
    val flow = userRepository.fetchAddress(endPoint = finalEndpoint)
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope)
    // stateIn suspends until the first value arrives, so flow.value holds it here; targets other
    // than these three fetch but store nothing.
    when (target) {
        "province" -> _provinces.value = flow.value
        "district" -> _districts.value = flow.value
        "village" -> _towns.value = flow.value
    }
}
