/*
 * Renders one server-configured screen for a navigation route by collecting the view model's
 * screen state and visibility map and branching on that state. On entering composition it asks the
 * view model to fetch data for the route and arguments, and the state that results picks what is
 * drawn: a loader, the configured screen, the screen under a blocking overlay, or an error panel.
 * Each state that carries screen data passes it, with the navigation callbacks and both view
 * models, to ScreenConfigurationRenderer. The success state also stores its back-navigation route
 * in the view model.
 */
package com.zenrorex.presentation.ui.appscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.zenrorex.oparetadesignlanguage.components.AppLoaderAnimation
import com.zenrorex.oparetadesignlanguage.components.ErrorComponent
import com.zenrorex.presentation.ui.main.MainViewModel

@Composable
fun AppScreen(
    route: String,
    viewModel: AppScreenViewModel,
    mainViewModel: MainViewModel,
    navController: NavController,
    arguments: Map<String, String>,
    onNavigate: (String) -> Unit,
    onNavigateReverse: (String) -> Unit,
    onNavigateReplace: (String) -> Unit,
){

    // Collection pauses while the lifecycle is below STARTED, and each new value recomposes the
    // when below.
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()
    // The latest map goes to the renderer in every branch that has screen data, so a visibility
    // change redraws the screen without any change to the screen state.
    val visibilityMap = viewModel.visibilityMap.collectAsStateWithLifecycle()

    // Runs each time this screen enters composition, including on return from another destination,
    // so the shared view model shows this route's screen whenever the destination is entered.
    LaunchedEffect(Unit) {
        viewModel.apply {
            fetchScreenData(route,arguments)
        }
    }

    // Binding the value lets each branch smart-cast and read its own payload, such as screenData
    // or errorMessage.
    when(val screenUiState = screenState.value){
        is AppScreenUiState.Loading ->{
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .semantics { testTagsAsResourceId = true }
                    .testTag("progressIndicator_appScreen"),
                contentAlignment = Alignment.Center
            ) {
                // The box fills the screen, and testTagsAsResourceId exposes
                // "progressIndicator_appScreen" as a resource id so UI tests can find the loader.
                AppLoaderAnimation(Modifier.size(80.dp), true)
            }
        }

        is AppScreenUiState.Success -> {
            val successState = screenUiState.screenData
            viewModel.apply {
                // This runs during composition, so it repeats on every recomposition of this
                // branch, not once per Success value, and each time it stores the back route taken
                // from the loaded screen data.
                updateBackNavRoute(route = successState.backNavigate)
            }
            ScreenConfigurationRenderer(
                arguments = arguments,
                screenData = successState,
                visibilityMap= visibilityMap.value,
                onNavigate = onNavigate,
                onNavigateReverse = onNavigateReverse,
                onNavigateReplace = onNavigateReplace,
                viewModel = viewModel,
                mainViewModel = mainViewModel,
                navController = navController
            )
        }

        is AppScreenUiState.SubmittingData -> {
            val submittingState = screenUiState.screenData
            Box(
                contentAlignment = Alignment.Center
            ) {

                // The configured screen stays drawn while data is submitted, so its content
                // remains visible under the dimming layer.
                ScreenConfigurationRenderer(
                    arguments = arguments,
                    screenData = submittingState,
                    visibilityMap= visibilityMap.value,
                    onNavigate = onNavigate,
                    onNavigateReverse = onNavigateReverse,
                    onNavigateReplace = onNavigateReplace,
                    viewModel = viewModel,
                    mainViewModel = mainViewModel,
                    navController = navController
                )

                // Remembered so the same source survives recompositions while submitting.
                val interactionSource = remember { MutableInteractionSource() }

                // A full-size clickable with no indication takes every tap, so the screen beneath
                // cannot be used until the state changes, and the 0.7 alpha black dims it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // Do nothing to block interactions
                        }
                        .background(Color.Black.copy(alpha = 0.7f)),
                    contentAlignment = Alignment.Center
                ) {
                    // Loader shown over the dimmed screen while submitting
                    AppLoaderAnimation(Modifier.size(70.dp), true)
                }
            }
        }

        is AppScreenUiState.ErrorWithConfigurations -> {
                val successState = screenUiState.screenData
            // The flag is remembered only while this branch stays composed, so switching to
            // another state and back sets it to true again and the panel reappears.
            var showErrorScreen by remember {
                mutableStateOf(true)
            }
            ScreenConfigurationRenderer(
                arguments = arguments,
                screenData = successState,
                visibilityMap= visibilityMap.value,
                onNavigate = onNavigate,
                onNavigateReverse = onNavigateReverse,
                onNavigateReplace = onNavigateReplace,
                viewModel = viewModel,
                mainViewModel = mainViewModel,
                navController = navController
            )


                // Closing the panel sets the flag to false, which removes only the error box while
                // the rendered screen data stays visible.
                if (showErrorScreen) {
                    Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    ErrorComponent(
                        errorMessage = screenUiState.errorMessage,
                        onCloseButtonClicked = {
                            showErrorScreen = false
                        }
                    )
                }
            }
        }

        // Idle draws nothing until a fetch moves the state on.
        AppScreenUiState.Idle -> {}

        is AppScreenUiState.Error -> {
            // This state has no screen data, so closing the panel leaves the destination blank
            // until the state changes; like the flag above, the flag resets if this branch is left
            // and entered again.
            var showErrorScreen by remember {
                mutableStateOf(true)
            }

            if(showErrorScreen){
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {

                    ErrorComponent(
                        errorMessage = screenUiState.errorMessage,
                        onCloseButtonClicked = {
                            showErrorScreen = false
                        }
                    )
                }
            }
        }
    }
}
