/*
 * Renders one row configuration by picking a layout from its variant and handing each child entry
 * to Draw, which receives the same visibility map, renderer state, view model, nav controller,
 * bottom-sheet flag and callback unchanged. LAZY and BUILT_IN draw every entry in list order,
 * while APP and EXPANDED place entries into named slots by index. Clicks are handled differently
 * per branch: BUILT_IN calls the caller's onRowClicked, APP dispatches configuration.events
 * through handleEvents, and EXPANDED and LAZY attach no row-level action.
 */
package com.zenrorex.presentation.renderer.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.zenrorex.oparetadesignlanguage.layouts.BasicRow
import com.zenrorex.oparetadesignlanguage.layouts.ExpandableRow
import com.zenrorex.presentation.renderer.Draw
import com.zenrorex.presentation.renderer.RowConfiguration
import com.zenrorex.presentation.renderer.RowVariant
import com.zenrorex.presentation.renderer.events.handleEvents
import com.zenrorex.presentation.renderer.state.RendererState
import com.zenrorex.presentation.ui.appscreen.AppScreenViewModel

/**
 * Composable to render a row with its contained configurations.
 *
 * @param configuration Row configuration containing the list of components.
 */
@Composable
fun RenderRow(
    configuration: RowConfiguration,
    modifier: Modifier = Modifier,
    visibilityMap: Map<String, Boolean>,
    state: RendererState,
    viewModel:AppScreenViewModel,
    navController: NavController,
    onRowClicked: () -> Unit={},

    showBottomSheet:Boolean,
    onShowBottomSheetChanged:(Boolean)->Unit,
) {
    // Only the variant decides the layout; horizontalArrangement and verticalAlignment are read by
    // the LAZY and BUILT_IN branches alone.
    when (configuration.variant) {

        RowVariant.LAZY -> {
            LazyRow(
                modifier = modifier,
                horizontalArrangement = configuration.horizontalArrangement,
                verticalAlignment = configuration.verticalAlignment,
            ) {

                // Entries are looked up by index, so a list of 0 entries gives an empty row rather
                // than failing. LazyRow composes entries as they come into view, and onRowClicked
                // is not attached in this branch.
                items(configuration.value.size) { index ->
                    Draw(configuration.value[index], visibilityMap, state,viewModel,navController,showBottomSheet, onShowBottomSheetChanged)
                }
            }
        }

        RowVariant.BUILT_IN -> {
            // clickable is chained after the caller's modifier, so the whole row is the touch
            // target. Even with the default empty onRowClicked, the row is still clickable and
            // consumes taps.
            Row(
                modifier = modifier
                    .clickable(
                        onClick =onRowClicked
                    ),
                horizontalArrangement = configuration.horizontalArrangement,
                verticalAlignment = configuration.verticalAlignment,
            ) {
                // Every entry is composed at once, unlike the LAZY branch, with 0 entries giving
                // an empty row.
                configuration.value.forEach { config ->
                    Draw(config, visibilityMap, state,viewModel,navController,showBottomSheet,onShowBottomSheetChanged)
                }
            }
        }

        // APP needs at least one entry, because value[0] is read without a size check and an empty
        // list throws IndexOutOfBoundsException. Entries fill the leading, middle and trailing
        // slots by position, so anything past index 2 is never drawn. onRowClicked runs
        // handleEvents on configuration.events instead of drawing an entry.
        RowVariant.APP -> {
            // The caller's modifier and onRowClicked are not passed to BasicRow here.
            BasicRow(
                leading = {

                    Draw(configuration.value[0], visibilityMap, state,viewModel,navController,showBottomSheet,onShowBottomSheetChanged)
                },
                middle = {
                    if (configuration.value.size > 1) {
                    // With two entries, index 1 fills the middle slot and the trailing slot below
                    // stays empty.
                    Draw(configuration.value[1], visibilityMap, state,viewModel,navController,showBottomSheet,onShowBottomSheetChanged)
                }},
                trailing = {
                    if (configuration.value.size > 2) {

                    Draw(configuration.value[2], visibilityMap, state,viewModel,navController,showBottomSheet,onShowBottomSheetChanged)
                }},
                onRowClicked = {
                    handleEvents(configuration.events, state, viewModel)

                }

            )
        }
        // EXPANDED also needs at least one entry for value[0]. Up to six entries fill the slots by
        // position, with index 5 going to childTrailing; any further entries are ignored.
        RowVariant.EXPANDED -> {
            // onRowSelected is an empty lambda and neither onRowClicked nor configuration.events
            // is used, so selecting this row starts no action.
            ExpandableRow(
                modifier = modifier,
                leading = {
                    Draw(configuration.value[0], visibilityMap, state,viewModel,navController,showBottomSheet,onShowBottomSheetChanged)
                },
                middle = {
                    if (configuration.value.size > 1) {
                        Draw(configuration.value[1], visibilityMap, state,viewModel,navController,showBottomSheet,onShowBottomSheetChanged)
                    }},
                trailing = {
                    if (configuration.value.size > 2) {
                        Draw(configuration.value[2], visibilityMap, state,viewModel,navController,showBottomSheet,onShowBottomSheetChanged)

                    }},
                childLeading = {
                    if (configuration.value.size > 3) {
                        // Child slots are filled only once the three top slots are taken. With
                        // four entries, index 3 lands in childLeading, while childMiddle and
                        // childTrailing stay empty.
                        Draw(configuration.value[3], visibilityMap, state,viewModel,navController,showBottomSheet,onShowBottomSheetChanged)

                    }},
                childMiddle = {
                    if (configuration.value.size > 4) {
                        Draw(configuration.value[4], visibilityMap, state,viewModel,navController,showBottomSheet,onShowBottomSheetChanged)

                    }},
                childTrailing = {
                    if (configuration.value.size > 5) {
                        Draw(configuration.value[5], visibilityMap, state,viewModel,navController,showBottomSheet,onShowBottomSheetChanged)

                    }},
                onRowSelected = {}
            )

        }
    }
}
