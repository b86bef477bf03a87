/*
 * Draws a bottom navigation bar from a configuration. Each item is marked selected when the
 * current destination, or any graph that contains it, has the item's route. Tapping an item either
 * navigates to its route or, for items whose action is the sheet action, asks the caller to open a
 * modal bottom sheet. The caller owns whether the sheet is shown, through showBottomSheet and
 * onShowBottomSheetChanged. The sheet's content is rendered by Draw with the same state,
 * visibility map and callbacks, so content inside the sheet can close it or reopen it.
 */
package com.zenrorex.presentation.renderer.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import com.zenrorex.oparetadesignlanguage.atoms.grey2
import com.zenrorex.oparetadesignlanguage.components.BottomNavLabel
import com.zenrorex.presentation.renderer.BottomNavConfiguration
import com.zenrorex.presentation.renderer.Draw
import com.zenrorex.presentation.renderer.state.RendererState
import com.zenrorex.presentation.ui.appscreen.AppScreenViewModel
import kotlinx.coroutines.launch

/**
 * The composable keeps no sheet visibility of its own, so the caller must update showBottomSheet
 * when onShowBottomSheetChanged fires or the sheet will never open or close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomNavBar(
    viewModel: AppScreenViewModel,
    configuration: BottomNavConfiguration,
    navController: NavController,
    visibilityMap: Map<String, Boolean>,
    state: RendererState,
    modifier: Modifier = Modifier,
    showBottomSheet: Boolean = false,
    onShowBottomSheetChanged: (Boolean) -> Unit
) {
    // Remembered at this level rather than inside the if block, so one sheet state serves every
    // time the sheet is opened.
    val sheetState = rememberModalBottomSheetState()
    // This scope is tied to the composable's place in composition, and any work launched in it is
    // cancelled when the bar leaves composition.
    val coroutineScope = rememberCoroutineScope()
    
    // Bottom nav bar with custom styling
    Box(modifier = modifier.fillMaxSize()) {
        // The transparent container and zero tonal elevation let whatever lies behind the
        // full-size Box show through the bar.
        NavigationBar(
            modifier = Modifier.align(Alignment.BottomCenter),
            containerColor = Color.Transparent,
            tonalElevation = 0.dp
        ) {
            configuration.items.forEach { item ->
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                val currentDestination = navBackStackEntry?.destination
                // Because the hierarchy includes parent graphs, a destination "details" nested in
                // a graph routed "home" selects the "home" item. A null back stack entry leaves
                // every item unselected.
                val isSelected = currentDestination?.hierarchy?.any { it.route == item.route } ?: false
                
                // Custom item colors for no indicator
                val itemColors = NavigationBarItemDefaults.colors(
                    indicatorColor = Color.Transparent
                )
                
                NavigationBarItem(
                    selected = isSelected,
                    onClick = {
                        // Check if this is a bottom sheet action
                        if (item.action == "showBottomSheet") {
                            // This launch only calls the callback from a coroutine. Showing the
                            // sheet itself happens when the caller passes showBottomSheet as true.
                            coroutineScope.launch {
                                onShowBottomSheetChanged(true)
                            }
                        } else {
                            // popUpTo is not inclusive, so the start destination is kept. With
                            // start A and a stack of A, B, C, tapping D leaves A, D.
                            // launchSingleTop stops a repeat tap from stacking a second copy of
                            // the top destination.
                            navController.navigate(item.route) {
                                // Pop up to the start destination of the graph
                                popUpTo(navController.graph.findStartDestination().id)
                                // Avoid multiple copies of the same destination when reselecting same item
                                launchSingleTop = true
                            }
                        }
                    },
                    icon = {
                        // Use adaptive colors for light/dark mode
                        val iconTint = when {
                            // isSystemInDarkTheme follows the device setting, not whatever colour
                            // scheme the app's theme chose, so the tint can disagree with an
                            // app-level dark mode toggle.
                            isSystemInDarkTheme() -> {
                                // Dark mode: selected items use onSurface, unselected items use grey2
                                if (isSelected) MaterialTheme.colorScheme.onSurface else grey2
                            }
                            else -> {
                                // Light mode: selected items use primary, unselected items use grey2
                                if (isSelected) MaterialTheme.colorScheme.primary else grey2
                            }
                        }
                        RenderIcon(
                            configuration = item.icon,
                            modifier = Modifier
                                .size(35.dp)
                                .padding(8.dp),
                            tint = iconTint
                        )
                    },
                    label = {
                        // Use same adaptive colors for label text
                        val textTint = when {
                            // This choice mirrors the icon tint above, so any change to one should
                            // be made to both to keep icon and label matching.
                            isSystemInDarkTheme() -> {
                                // Dark mode: selected items use onSurface, unselected items use grey2
                                if (isSelected) MaterialTheme.colorScheme.onSurface else grey2
                            }
                            else -> {
                                // Light mode: selected items use primary, unselected items use grey2
                                if (isSelected) MaterialTheme.colorScheme.primary else grey2
                            }
                        }
                        BottomNavLabel(
                            text = item.label, 
                            color = textTint
                        )
                    },
                    colors = itemColors
                )
            }
            
            // Bottom Sheet - Only show when needed
            if (showBottomSheet) {
                // Dismissing the sheet only reports false; the sheet leaves composition once the
                // caller passes showBottomSheet as false.
                ModalBottomSheet(
                    onDismissRequest = {
                        onShowBottomSheetChanged(false)
                    },
                    sheetState = sheetState
                ) {
                    // When the configuration has no bottomSheet, the sheet still opens but is
                    // empty. showBottomSheet is always true at this point, since this block only
                    // runs when it is set.
                    configuration.bottomSheet?.let { bottomSheetConfig ->
                        Draw(
                            configuration = bottomSheetConfig,
                            visibilityMap = visibilityMap,
                            state = state,
                            viewModel = viewModel,
                            navController = navController,
                            showBottomSheet = showBottomSheet,
                            onShowBottomSheetChanged = onShowBottomSheetChanged
                        )
                    }
                }
            }
        }
    }
}
