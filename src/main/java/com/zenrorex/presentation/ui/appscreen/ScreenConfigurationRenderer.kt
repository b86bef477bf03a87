/*
 * Hosts a server-driven screen by wrapping a Renderer, fed the screen's Configuration, in a
 * Scaffold with a snackbar host. Actions raised by the Renderer either go to AppScreenViewModel
 * (submit, swap, list append or prepend, visibility, uploads, option fetches, system calls,
 * sign-out) or are handled here (links, sharing, in-app review, device information). The view
 * model's error flow and the Renderer's own snackbar requests share one SnackbarHostState. Play
 * in-app review info is requested up front, so the rate action can launch the review flow once it
 * has arrived; before then the action does nothing.
 */
package com.zenrorex.presentation.ui.appscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.zenrorex.presentation.GO_TO_REDIRECT_PAGE
import com.zenrorex.presentation.renderer.Configuration
import com.zenrorex.presentation.renderer.Renderer
import com.zenrorex.presentation.renderer.components.ShowDeviceInformation
import com.zenrorex.presentation.ui.main.MainViewModel
import kotlinx.coroutines.launch

/**
 * Callbacks that reach the view model close over screenData and pass it along with whatever the
 * Renderer supplies, so the Renderer itself never needs the configuration object in those calls.
 */
@Composable
fun ScreenConfigurationRenderer(
    arguments: Map<String, String>,
    screenData: Configuration,
    visibilityMap: Map<String, Boolean>,
    onNavigate: (String) -> Unit,
    onNavigateReverse: (String) -> Unit,
    onNavigateReplace: (String) -> Unit,
    viewModel: AppScreenViewModel,
    mainViewModel: MainViewModel,
    navController: NavController
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Scoped to this composition; onShowSnackbar is a plain callback, so it launches the
    // suspending showSnackbar here, and pending snackbars are cancelled when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED, so errors emitted in the background
    // surface as the latest value on return.
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    // A non-null message is shown as a snackbar, once each time the message changes;
    // showSnackbar suspends until dismissed, so it runs in an effect.
    LaunchedEffect(errorMessage) {
        errorMessage?.let { message ->
            snackbarHostState.showSnackbar(message)
        }
    }

    // The content padding is discarded and topBar is empty, so the Renderer lays itself out
    // without any inset from the Scaffold.
    Scaffold(
        topBar = {
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
    ) { _ ->
        var showInformationSheet by remember { mutableStateOf(false) }
        // Passed to Renderer as showBottomSheet; Renderer changes it through onShowBottomSheetChanged
        // and the device-information click resets it to false.
        var showInformationSheetItem by remember { mutableStateOf(false) }
        val context = LocalContext.current
        // Remembered so the manager is created once per composition rather than on every
        // recomposition.
        val reviewManager = remember { ReviewManagerFactory.create(context) }
        // Null until the review request succeeds; onRateUs reads whichever value the latest
        // recomposition captured.
        val reviewInfo = rememberReviewTask(reviewManager)

        Renderer(
            arguments = arguments,
            screen = screenData,
            visibilityMap = visibilityMap,
            onNavigate = onNavigate,
            onNavigateReverse = onNavigateReverse,
            onNavigateReplace = onNavigateReplace,
            onSubmit = { map, url, nextScreenRoute, args -> viewModel.submitData(screenData, map, url, nextScreenRoute, args) },
            onSwapComponent = { endpoint, configuration, args -> viewModel.swapComponent(screenData, endpoint, configuration, args) },
            onAppendToComponentList = { endpoint, configuration, args -> viewModel.appendToList(screenData, endpoint, configuration, args) },
            onPrependToComponentList = { endpoint, configuration, args -> viewModel.prependToList(screenData, endpoint, configuration, args) },
            onUpdateVisibility = { component, visibility -> viewModel.updateVisibility(component, visibility) },
            onOpenLink = { url ->
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                context.startActivity(intent)
            },
            onSystemCall = { systemCallFunction, configuration, args -> viewModel.systemCall(systemCallFunction, configuration, args) },
            onUpload = { field -> viewModel.uploadImage(field, context, screenData) },
            onFetchOptions = { field, endpoint -> viewModel.fetchOptions(endpoint, screenData, field) },
            onShowSnackbar = { message -> coroutineScope.launch { snackbarHostState.showSnackbar(message) } },
            onSignOut = { viewModel.signOut(); navController.navigate(GO_TO_REDIRECT_PAGE) { popUpTo(GO_TO_REDIRECT_PAGE) { inclusive = true } } },
            viewModel,
            navController,
            onRateUs = {
                if (reviewInfo != null) {
                    // Launch the In-App Review flow!
                    reviewManager.launchReviewFlow(context as Activity, reviewInfo)
                }
            },
            onShowDeviceDetails = {
                showInformationSheet = true
                showInformationSheetItem = false
            },
            onShareApp = { appName ->
                shareApp(context, appName)
            },
            showBottomSheet = showInformationSheetItem,
            onShowBottomSheetChanged = { showInformationSheetItem = it }
        )

        // Set true by onShowDeviceDetails; nothing in this function sets it back to false, so the
        // device information stays composed once shown.
        if (showInformationSheet) {
            ShowDeviceInformation()
        }
    }
}

/**
 * A Composable function that requests the review task from the ReviewManager and remembers the result.
 * @param reviewManager The ReviewManager instance.
 * @return The ReviewInfo object if the request is successful, otherwise null.
 */
@Composable
fun rememberReviewTask(reviewManager: ReviewManager): ReviewInfo? {
    var reviewInfo by remember { mutableStateOf<ReviewInfo?>(null) }
    val request = reviewManager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            // Writing remembered state recomposes the caller, so onRateUs then holds non-null
            // info; a failed task leaves the value null and rating stays a no-op.
            reviewInfo = task.result
        }
    }
    return reviewInfo
}

/**
 * Sends plain text made of the message, one space, then the package name, for example "Try it"
 * with package "com.example.app" gives "Try it com.example.app".
 */
fun shareApp(context: Context, message: String) {
    val appPackageName = context.packageName

    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(
            Intent.EXTRA_TEXT,
            "$message $appPackageName"
        )
    }

    // Wrapping in a chooser makes the system offer a target picker each time instead of a default
    // app; the null title leaves the system's own title.
    val shareIntent = Intent.createChooser(sendIntent, null)
    context.startActivity(shareIntent)
}
