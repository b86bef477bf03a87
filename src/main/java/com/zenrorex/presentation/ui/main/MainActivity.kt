package com.zenrorex.presentation.ui.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.auth.FirebaseAuth
import com.zenrorex.data.models.LocationUpdateService
import com.zenrorex.data.tracking.TrackerInterface
import com.zenrorex.oparetadesignlanguage.theme.AppTheme
import com.zenrorex.presentation.ui.appscreen.AppScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val viewModel: MainViewModel by viewModels()
    private val appScreenViewModel: AppScreenViewModel by viewModels()

    @Inject
    lateinit var firebaseAuth: FirebaseAuth

    @Inject
    lateinit var tracker: TrackerInterface

    private lateinit var managePermissions: ManagePermissions
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var activityHook: LocationUpdateService.ActivityHook? = null

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Built in onCreate because the permission list comes from appScreenViewModel, which needs
        // the activity.
        managePermissions =
            ManagePermissions(this, appScreenViewModel.requiredPermissions().toList())
        setContent {
            val mainScreenState by viewModel.uiState.collectAsStateWithLifecycle()

            // Picks the start route. Signed out goes to "/". Signed in without the required
            // permissions goes to "/permissions/1". Signed in with them goes to "/redirect".
            val currentScreen =
                if (firebaseAuth.currentUser != null) {
                    if (managePermissions.checkPermissions()) {
                        tracker.identify(firebaseAuth.currentUser?.uid)
                        // Keyed on Unit, so startDestination runs once each time this branch
                        // enters composition, not on every recomposition from uiState changes.
                        LaunchedEffect(Unit) {
                            viewModel.startDestination()
                        }
                        "/redirect"
                    } else {
                        "/permissions/1"
                    }
                } else {
                    "/"
                }

            LaunchedEffect(Unit) {
                launch {
                    withContext(Dispatchers.Main) {
                        // Safe call: if activityHook is still null when this effect runs, the
                        // location service is not started here.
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
                        mainUiStateFlow = mainScreenState
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Replaces the hook on every resume, not only the first, so the field holds the hook from
        // the latest onResume. It stays null until then.
        activityHook = LocationUpdateService.ActivityHook.onCreate(this)
    }
}
