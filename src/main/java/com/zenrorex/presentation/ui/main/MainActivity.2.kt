package com.zenrorex.presentation.ui.main

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.zenrorex.data.models.NavRoutes
import com.zenrorex.data.util.collectArgs
import com.zenrorex.data.util.findArgs
import com.zenrorex.presentation.ui.appscreen.AppScreen
import com.zenrorex.presentation.ui.appscreen.AppScreenViewModel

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
    // Counts back presses that arrive as a blank next route. Only onNavigate resets it, so the
    // second such press finishes the activity.
    var tries by remember {
        mutableStateOf(0)
    }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        navRoutes.forEach { routes ->
            composable(route = routes.route, arguments = findArgs(routes.route)) {
                // onClearAndNavigate pops the current entry before navigating, so the new screen
                // replaces it instead of stacking on top.
                AppScreen(
                    url = routes.route,
                    viewModel = viewModel,
                    mainViewModel = mainViewModel,
                    navController = navController,
                    args = collectArgs(routes.route, it.arguments),
                    onNavigate = {
                        tries = 0
                        navController.navigate(it)
                    }, onSuccess = { next ->
                        if (!next.isNullOrBlank()) {
                            // Here `it` is the current back stack entry, so its arguments are read
                            // against the next route's pattern.
                            viewModel.fetchScreenData(
                                next = next,
                                params = collectArgs(next, it.arguments)
                            )
                        } else {
                            // A blank next route means back was pressed on the last screen
                            if (tries < 1) {
                                tries += 1
                                // The first press only warns; the else branch needs MainActivity
                                // as the context, or the cast throws.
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
                    }, onClearAndNavigate = {
                        navController.popBackStack()
                        navController.navigate(it)
                    })
            }
        }
    }
}
