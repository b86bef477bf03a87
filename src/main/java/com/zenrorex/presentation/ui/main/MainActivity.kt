/*
 * Hosts the app's Compose UI in a single activity and routes it between an intro carousel, a
 * permission page and a redirect page, depending on sign-in and permission state. MainActivity
 * picks that start route and renders MainContent with the route-list state from MainViewModel.
 * MainContent shows a loader or error until the routes load, then hands them to AppRoot, which
 * registers one navigation destination per route and wires each screen's forward, reverse and
 * replace callbacks. The location hook is created in onResume, and the composition's startup
 * effect reads it, so nothing starts if the hook is still null at that moment.
 */
package com.zenrorex.presentation.ui.main

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.auth.FirebaseAuth
import com.zenrorex.data.models.LocationUpdateService
import com.zenrorex.data.models.NavRoutes
import com.zenrorex.data.tracking.TrackerInterface
import com.zenrorex.data.util.collectArgs
import com.zenrorex.data.util.findArgs
import com.zenrorex.oparetadesignlanguage.components.AppLoaderAnimation
import com.zenrorex.oparetadesignlanguage.components.ErrorComponent
import com.zenrorex.oparetadesignlanguage.theme.AppTheme
import com.zenrorex.presentation.GO_TO_INTRO_CAROUSEL_PAGE
import com.zenrorex.presentation.GO_TO_PERMISSION_PAGE
import com.zenrorex.presentation.GO_TO_REDIRECT_PAGE
import com.zenrorex.presentation.ui.appscreen.AppScreen
import com.zenrorex.presentation.ui.appscreen.AppScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val viewModel: MainViewModel by viewModels()
    /**
     * Scoped to the activity; only its required permission list is read here, to build
     * managePermissions.
     */
    private val appScreenViewModel: AppScreenViewModel by viewModels()

    @Inject
    lateinit var firebaseAuth: FirebaseAuth

    @Inject
    lateinit var tracker: TrackerInterface

    /**
     * Assigned in onCreate before setContent, because the composition calls checkPermissions on
     * it.
     */
    private lateinit var managePermissions: ManagePermissions
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Stays null until the first onResume, so calls through it are null-safe.
     */
    private var activityHook: LocationUpdateService.ActivityHook? = null

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        managePermissions =
            ManagePermissions(this, appScreenViewModel.requiredPermissions().toList())
        setContent {
            val mainScreenState by viewModel.uiState.collectAsStateWithLifecycle()

            // Signed in with permissions granted leads to the redirect page and asks the view
            // model for the real destination; signed in without them leads to the permission page;
            // signed out leads to the intro carousel. This block runs on every recomposition, for
            // example each uiState change, so identify can be called many times, while the
            // Unit-keyed effect starts the destination lookup only once.
            val currentScreen =
                if (firebaseAuth.currentUser != null) {
                    if (managePermissions.checkPermissions()) {
                        tracker.identify(firebaseAuth.currentUser?.uid)
                        LaunchedEffect(Unit) {
                            viewModel.startDestination()
                        }
                        GO_TO_REDIRECT_PAGE
                    } else {
                        GO_TO_PERMISSION_PAGE
                    }
                } else {
                    GO_TO_INTRO_CAROUSEL_PAGE
                }

            // Keyed on Unit, so it runs once when the content enters composition; if activityHook
            // has not yet been set by onResume, the location service is not initialised here.
            LaunchedEffect(Unit) {
                launch {
                    withContext(Dispatchers.Main) {
                        activityHook?.initLocationService()
                    }
                }
            }

            AppTheme(themeId = "MOBICOM") {
                // Expose test tags as resource ids
                Box(modifier = Modifier.semantics { testTagsAsResourceId = true }) {
                    MainContent(
                        startDestination = currentScreen,
                        finishAction = { this@MainActivity.finish() },
                        mainUiState = mainScreenState
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new hook is created on every resume and replaces the previous one.
        activityHook = LocationUpdateService.ActivityHook.onCreate(this)
    }
}

/**
 * Builds the NavHost from the loaded routes. All screens share the same view models and nav
 * controller, so each AppScreen differs only by its route and arguments.
 */
@Composable
fun AppRoot(
    modifier: Modifier = Modifier,
    startDestination: String,
    navRoutes: List<NavRoutes>,
    viewModel: AppScreenViewModel,
    mainViewModel: MainViewModel
) {
    val navController = rememberNavController()
    val context = LocalContext.current
    // Counts back presses on the last screen; any forward navigation resets it to 0.
    var tries by remember {
        mutableStateOf(0)
    }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // Each route string is both the destination id and the source of its argument definitions,
        // which are later read back from the entry with collectArgs.
        navRoutes.forEach { navRoute ->
            composable(route = navRoute.route, arguments = findArgs(navRoute.route)) {
                // onNavigateReplace pops the current entry before navigating, so the new screen
                // replaces it instead of stacking on top.
                AppScreen(
                    route = navRoute.route,
                    viewModel = viewModel,
                    mainViewModel = mainViewModel,
                    navController = navController,
                    arguments = collectArgs(navRoute.route, it.arguments),
                    onNavigate = {
                        tries = 0
                        navController.navigate(it)
                    }, onNavigateReverse = { next ->
                        if (!next.isNullOrBlank()) {
                            // A non-blank previous route is not popped from the back stack;
                            // instead that route's data is fetched again with the current entry's
                            // arguments, filtered through the previous route's pattern.
                            viewModel.fetchScreenData(
                                route = next,
                                query = collectArgs(next, it.arguments)
                            )
                        } else {
                            // A blank next route means back was pressed on the last screen
                            if (tries < 1) {
                                // Starting from 0, the first blank back shows the toast and sets
                                // tries to 1; a second one before any forward navigation finishes
                                // the activity.
                                tries += 1
                                Toast.makeText(
                                    context,
                                    "Press back again to exit.",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            } else {
                                (context as MainActivity).finish()
                            }
                        }
                    }, onNavigateReplace = {
                        navController.popBackStack()
                        navController.navigate(it)
                    })
            }
        }
    }
}

/**
 * Shows the route list's state: a loader while it loads, the error (closing it finishes the
 * activity), and on success the nav host with one destination per route.
 */
@Composable
fun MainContent(
    startDestination: String,
    finishAction: () -> Unit,
    mainUiState: MainUiState,
) {
    when (mainUiState) {
        // Initial is handled like Loading, so the loader shows until the first fetch ends in
        // success or error.
        MainUiState.Initial, MainUiState.Loading -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            AppLoaderAnimation(Modifier.size(80.dp), true)
        }

        is MainUiState.Error -> ErrorComponent(
            errorMessage = mainUiState.message,
            onCloseButtonClicked = finishAction,
        )

        is MainUiState.Success -> AppRoot(
            startDestination = startDestination,
            navRoutes = mainUiState.screenRoutes,
            viewModel = hiltViewModel(),
            mainViewModel = hiltViewModel(),
        )
    }
}
