/*
 * Turns a tree of Configuration objects into Compose UI. Renderer packs its navigation, submit,
 * component-list, system and sharing callbacks, plus the arguments map, into a RendererState and
 * hands it to Draw. Draw calls itself for each child and picks a composable by configuration
 * subtype and variant. Input components read their current values from the view model's stateMap
 * and write edits back through updateStateMap; most then dispatch the node's configured events
 * through handleEvents or performEventAction. Each Draw call also owns a permission launcher, runs
 * its LOAD, BLUR and FOCUS events and applies finished image uploads, and a visibilityMap entry
 * overrides a node's own visible flag.
 */
package com.zenrorex.presentation.renderer

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.zenrorex.R
import com.zenrorex.oparetadesignlanguage.atoms.grey1
import com.zenrorex.oparetadesignlanguage.atoms.whiteColor
import com.zenrorex.oparetadesignlanguage.components.AppAnimationFromJson
import com.zenrorex.oparetadesignlanguage.components.AppAnimationFromRes
import com.zenrorex.oparetadesignlanguage.components.AppAnimationFromUrl
import com.zenrorex.oparetadesignlanguage.components.AppFab
import com.zenrorex.oparetadesignlanguage.components.AppLinearProgressIndicator
import com.zenrorex.oparetadesignlanguage.components.Header
import com.zenrorex.oparetadesignlanguage.components.LargeAppFab
import com.zenrorex.oparetadesignlanguage.components.LargeButtonLabel
import com.zenrorex.oparetadesignlanguage.components.LargeFilledButton
import com.zenrorex.oparetadesignlanguage.components.LargeOutlinedButton
import com.zenrorex.oparetadesignlanguage.components.MaterialSwitchInputField
import com.zenrorex.oparetadesignlanguage.components.MediumButtonLabel
import com.zenrorex.oparetadesignlanguage.components.MediumFilledButton
import com.zenrorex.oparetadesignlanguage.components.MediumOutlinedButton
import com.zenrorex.oparetadesignlanguage.components.OTPInput
import com.zenrorex.oparetadesignlanguage.components.OTPInputVariant
import com.zenrorex.oparetadesignlanguage.components.Signature
import com.zenrorex.oparetadesignlanguage.components.SmallAppFab
import com.zenrorex.oparetadesignlanguage.components.SmallFilledButton
import com.zenrorex.oparetadesignlanguage.components.SmallOutlinedButton
import com.zenrorex.oparetadesignlanguage.components.Tile
import com.zenrorex.oparetadesignlanguage.components.WebViewComponent
import com.zenrorex.oparetadesignlanguage.components.WebViewVariant
import com.zenrorex.oparetadesignlanguage.components.announcement.AnnouncementItem
import com.zenrorex.oparetadesignlanguage.components.announcement.Announcement
import com.zenrorex.oparetadesignlanguage.components.camera.Image
import com.zenrorex.oparetadesignlanguage.components.camera.ImageVariant
import com.zenrorex.oparetadesignlanguage.layouts.AppBox
import com.zenrorex.oparetadesignlanguage.layouts.AppColumn
import com.zenrorex.oparetadesignlanguage.layouts.AppLazyColumn
import com.zenrorex.oparetadesignlanguage.layouts.AppVerticalGrid
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme
import com.zenrorex.oparetadesignlanguage.utils.ComponentState
import com.zenrorex.oparetadesignlanguage.utils.ComponentStateEnum
import com.zenrorex.oparetadesignlanguage.utils.toUri
import com.zenrorex.presentation.renderer.components.BottomNavBar
import com.zenrorex.presentation.renderer.components.DateComponent
import com.zenrorex.presentation.renderer.components.PhoneCodePicker
import com.zenrorex.presentation.renderer.components.PhoneInputComponent
import com.zenrorex.presentation.renderer.components.RenderIcon
import com.zenrorex.presentation.renderer.components.RenderRow
import com.zenrorex.presentation.renderer.components.TabLayout
import com.zenrorex.presentation.renderer.components.TextComponent
import com.zenrorex.presentation.renderer.components.TextInputField
import com.zenrorex.presentation.renderer.events.handleEvents
import com.zenrorex.presentation.renderer.events.performEventAction
import com.zenrorex.presentation.renderer.state.DISTRICT_ID_KEY
import com.zenrorex.presentation.renderer.state.DropDownFieldState
import com.zenrorex.presentation.renderer.state.DropDownField
import com.zenrorex.presentation.renderer.state.CustomDropdownMenu
import com.zenrorex.presentation.renderer.state.FormState
import com.zenrorex.presentation.renderer.state.ImageState
import com.zenrorex.presentation.renderer.state.MultipleOptionsCheckBoxState
import com.zenrorex.presentation.renderer.state.PROVINCE_ID_KEY
import com.zenrorex.presentation.renderer.state.CheckBoxGroup
import com.zenrorex.presentation.renderer.state.RadioInputState
import com.zenrorex.presentation.renderer.state.RadioButtonInput
import com.zenrorex.presentation.renderer.state.RendererState
import com.zenrorex.presentation.renderer.state.SingleOptionCheckBoxState
import com.zenrorex.presentation.renderer.state.SingleOptionCheckBox
import com.zenrorex.presentation.renderer.state.TextFieldState
import com.zenrorex.presentation.renderer.state.VILLAGE_ID_KEY
import com.zenrorex.presentation.ui.appscreen.AppScreenViewModel
import com.zenrorex.presentation.ui.appscreen.ImageUploadUiState
import com.zenrorex.presentation.ui.main.ShowWarningDialog

/**
 * Entry point for one screen. The RendererState is built inline without remember, so each
 * recomposition of Renderer creates a fresh one holding the current callbacks and arguments. Draw
 * then passes that one object unchanged down every level of the recursion, together with the view
 * model, nav controller, bottom-sheet flag and its setter.
 */
@Composable
fun Renderer(
    arguments: Map<String, String>,
    screen: Configuration,
    visibilityMap: Map<String, Boolean>,
    onNavigate: (route: String) -> Unit,
    onNavigateReverse: (route: String) -> Unit,
    onNavigateReplace: (route: String) -> Unit,
    onSubmit: (Map<String, Any?>, route: String, method: String, headers: Map<String, String>) -> Unit,
    onSwapComponent: (pageId: String, componentId: String, componentConfig: Map<String, String>) -> Unit,
    onAppendToComponentList: (pageId: String, componentId: String, componentConfig: Map<String, String>) -> Unit,
    onPrependToComponentList: (pageId: String, componentId: String, componentConfig: Map<String, String>) -> Unit,
    onUpdateVisibility: (componentId: String, isVisible: Boolean) -> Unit,
    onOpenLink: (url: String) -> Unit,
    onSystemCall: (any: Any, methodName: String, arguments: String) -> Unit,
    onUpload: (String) -> Unit,
    onFetchOptions: (String, String) -> Unit,
    onShowSnackbar: (String) -> Unit,
    onSignOut: () -> Unit,
    viewModel: AppScreenViewModel,
    navController: NavController,
    onRateUs: () -> Unit,
    onShowDeviceDetails: () -> Unit,
    onShareApp: (String) -> Unit,
    showBottomSheet: Boolean,
    onShowBottomSheetChanged: (Boolean) -> Unit
) {
    // Every branch of Draw and every event action it starts receives this single RendererState, so
    // a callback added here becomes reachable from all configured events.
    val rendererState = RendererState(
        onNavigate = onNavigate,
        onNavigateReverse = onNavigateReverse,
        onNavigateReplace = onNavigateReplace,
        onSubmit = onSubmit,
        onSwapComponent = onSwapComponent,
        onAppendToComponentList = onAppendToComponentList,
        onPrependToComponentList = onPrependToComponentList,
        onUpdateVisibility = onUpdateVisibility,
        onOpenLink = onOpenLink,
        onSystemCall = onSystemCall,
        onUpload = onUpload,
        onFetchOptions = onFetchOptions,
        onShowSnackbar = onShowSnackbar,
        onSignOut = onSignOut,
        onRateUs = onRateUs,
        onShowDeviceDetails = onShowDeviceDetails,
        onShareApp = onShareApp,
        arguments = arguments
    )
    Draw(
        screen,
        visibilityMap,
        rendererState,
        viewModel,
        navController,
        showBottomSheet,
        onShowBottomSheetChanged
    )
}

/**
 * Fallback used by the when branches for configurations or variants they do not handle. It draws
 * the given text in red, and callers put the class and the variant into that text, for example
 * "ImageConfiguration: variant=" followed by the variant name.
 */
@Composable
fun NoComposable(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = Color.Red)
}

/**
 * Draws one configuration node and, through recursive calls, its children. The upload-success
 * effect, the permission launcher and the LOAD/BLUR/FOCUS effect are all set up before the
 * visibility check, so they run even for a node whose visibility resolves to false. Container
 * branches pass the same visibilityMap, state, viewModel, navController and bottom-sheet arguments
 * to every child call.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Draw(
    configuration: Configuration,
    visibilityMap: Map<String, Boolean>,
    state: RendererState,
    viewModel: AppScreenViewModel,
    navController: NavController,
    showBottomSheet: Boolean,
    onShowBottomSheetChanged: (Boolean) -> Unit
) {
    // style.modifier() supplies the base of the chain, and with no style the chain starts from an
    // empty Modifier. The click, semantics and test-tag modifiers below are chained after the
    // style ones.
    val styleModifier = configuration.style?.modifier()
    var modifier: Modifier = styleModifier ?: Modifier
    val context = LocalContext.current


    // All three paged lists are collected in every Draw call, whatever the node type. Only the
    // PAGED_SELECT branch reads them, and it picks one by component id; the first loaded item of
    // each list also seeds the initial selections there.
    val provinces = viewModel.provinces.collectAsLazyPagingItems()
    val districts = viewModel.districts.collectAsLazyPagingItems()
    val towns = viewModel.towns.collectAsLazyPagingItems()


    //Action on image upload success
    val uiState = viewModel.imageUploadUiState.collectAsStateWithLifecycle().value
    // The effect is keyed on uiState, so it restarts whenever the upload state changes. On Success
    // it copies the current stateMap, stores the uploaded url under the image key, resets the
    // upload state, and then runs this node's UPLOAD_SUCCESS event if it has one. Each composed
    // Draw call registers this effect, so every composed node reacts to the same Success value.
    LaunchedEffect(uiState) {
        if (uiState is ImageUploadUiState.Success) {
            val currentMap = viewModel.stateMap.value.toMutableMap()
            currentMap[uiState.imageKey] = uiState.url
            viewModel.updateStateMap(currentMap)

            // Resetting moves the flow off Success. A later Success therefore arrives as a change
            // of key and starts this effect again.
            viewModel.resetImageUploadState()

            val eventConfig =
                configuration.events?.find { it.trigger == EventTrigger.UPLOAD_SUCCESS }
            eventConfig?.let { performEventAction(it, state, viewModel) }
        }
    }

    // Set to true when the user denies the permission. The dialog's onDismiss writes back whatever
    // Boolean the dialog passes.
    var showWarning by remember { mutableStateOf(false) }

    // Each Draw call gets its own launcher. It is handed to LOAD/BLUR/FOCUS actions and to
    // click-time permission requests, and the permission string comes from whoever calls launch.
    // When the permission is granted, the result callback runs every PERMISSION_RESPONSE event of
    // this node in list order; when it is denied, it raises the warning dialog.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Unlike the upload effect, which runs only the first match, this loop runs every
            // matching event.
            configuration.events?.let { eventsList ->
                eventsList.forEach { event ->
                    if (event.trigger == EventTrigger.PERMISSION_RESPONSE) {
                        performEventAction(event, state, viewModel)
                    }
                }
            }

        } else {
            showWarning = true
        }
    }

    // The dialog is composed only while showWarning is true.
    if (showWarning) {
        ShowWarningDialog(
            visible = showWarning,
            onDismiss = { showWarning = it }
        )
    }


    // This loop runs once when this node enters composition, and again only for a new
    // configuration, not on every recomposition. LOAD, BLUR and FOCUS are the only triggers handled
    // here. They get the permission launcher so their actions can ask for a permission.
    LaunchedEffect(configuration) {
        configuration.events?.let { eventsList ->
            eventsList.forEach { event ->
                when (event.trigger) {
                    // Matching events run one after another in list order inside the effect. Any
                    // other trigger falls through to the empty branch.
                    EventTrigger.LOAD, EventTrigger.BLUR, EventTrigger.FOCUS -> performEventAction(
                        event,
                        state,
                        viewModel,
                        permissionLauncher
                    )

                    else -> {}
                }
            }
        }
    }

    // Three entry points share this node's event list. onClick also supplies a
    // handlePermissionRequest callback that reuses the launcher, onEvent passes nothing extra, and
    // onValueChanged passes the new value. handleEvents decides which events each call actually
    // runs.
    val onClick: () -> Unit = {
        handleEvents(
            configuration.events, state, viewModel,
            handlePermissionRequest = { event -> performEventAction(event, state, viewModel, permissionLauncher) }
        )
    }
    val onEvent: () -> Unit = {
        handleEvents(configuration.events, state, viewModel)
    }
    val onValueChanged = { value: String ->
        handleEvents(configuration.events, state, viewModel, value)
    }
    // The clickable modifier is added only when the list has at least one CLICK event. Buttons,
    // tiles, images and the built-in column call onClick directly and do not depend on this check.
    if (configuration.events?.find { it.trigger == EventTrigger.CLICK } != null)
        modifier = modifier.clickable(onClick = onClick)

    // testTagsAsResourceId exposes the test tags set below as resource ids, which lets UI
    // Automator find nodes by their component id.
    modifier = modifier.semantics { testTagsAsResourceId = true }
    // A node without an id gets an empty tag, so all untagged nodes share that same tag.
    modifier = modifier.testTag(configuration.id ?: "")

    // rawValueMap holds the bare phone numbers. stateMap holds every input value, keyed by
    // component id.
    val stateMap = viewModel.stateMap.collectAsStateWithLifecycle().value
    val rawValueMap = viewModel.rawValueMap.collectAsStateWithLifecycle().value

    // A visibilityMap entry for the id wins over the configuration's own visible flag, and with no
    // entry the flag decides. For example, visible=false with a map entry of true draws the node,
    // while visible=true with an entry of false draws nothing below this point. A null id is
    // looked up under the empty-string key.
    if (visibilityMap[configuration.id ?: ""] ?: configuration.visible) {

        // enabled is false, so this handler does not intercept back presses. Its body navigates in
        // reverse to backNavRoute, or to an empty route when that is null.
        BackHandler(false) {
            state.onNavigateReverse(viewModel.backNavRoute ?: "")
        }

        // Dispatch on the configuration subtype. Containers call Draw again for each child with
        // the shared arguments, and leaf types map to one design-system or renderer component.
        // TabLayout runs only the first event of the selected tab item, and an item with no events
        // does nothing.
        when (configuration) {
            is ScreenConfiguration -> Draw(
                configuration.value,
                visibilityMap,
                state,
                viewModel,
                navController,
                showBottomSheet,
                onShowBottomSheetChanged
            )

            is FormConfiguration -> {
                // This assignment runs on every composition of this branch. The view model's
                // formState therefore always wraps this form configuration and the stateMap read
                // in the current composition.
                viewModel.formState = FormState(configuration, stateMap)
                Draw(
                    configuration.value,
                    visibilityMap,
                    state,
                    viewModel,
                    navController,
                    showBottomSheet,
                    onShowBottomSheetChanged
                )
            }

            is RowConfiguration -> {

                // This shadows the outer onEvent and forwards the events only when the list is
                // non-null. RenderRow receives this callback rather than onClick.
                val onEvent: () -> Unit = {
                    configuration.events?.let { handleEvents(it, state, viewModel) }
                }
                RenderRow(
                    configuration,
                    modifier,
                    visibilityMap,
                    state,
                    viewModel,
                    navController,
                    onEvent,
                    showBottomSheet,
                    onShowBottomSheetChanged
                )
            }

            is ColumnConfiguration -> when (configuration.variant) {
                // Children are composed lazily by index, so a child's Draw call, with its effects
                // and launcher, exists only while that item is composed. A row's LOAD events
                // therefore run each time that row enters composition, for example when it scrolls
                // into view.
                ColumnVariant.LAZY -> LazyColumn(
                    modifier = modifier,
                    verticalArrangement = configuration.verticalArrangement,
                    horizontalAlignment = configuration.horizontalAlignment
                ) {
                    items(configuration.value.size) { index ->
                        Draw(
                            configuration.value[index],
                            visibilityMap,
                            state,
                            viewModel,
                            navController,
                            showBottomSheet,
                            onShowBottomSheetChanged
                        )
                    }
                }

                // Unlike the other two variants, this one always attaches clickable with onClick.
                // Taps on the column therefore go to handleEvents even when no CLICK event is
                // configured.
                ColumnVariant.BUILT_IN -> Column(
                    modifier = modifier.clickable(onClick = onClick),
                    verticalArrangement = configuration.verticalArrangement,
                    horizontalAlignment = configuration.horizontalAlignment
                ) {
                    configuration.value.forEach { child ->
                        Draw(
                            child,
                            visibilityMap,
                            state,
                            viewModel,
                            navController,
                            showBottomSheet,
                            onShowBottomSheetChanged
                        )
                    }
                }

                ColumnVariant.APP -> AppColumn(
                    modifier = modifier,
                    verticalArrangement = configuration.verticalArrangement,
                    horizontalAlignment = configuration.horizontalAlignment,
                    children = {
                        configuration.value.forEach { child ->
                            Draw(
                                child,
                                visibilityMap,
                                state,
                                viewModel,
                                navController,
                                showBottomSheet,
                                onShowBottomSheetChanged
                            )
                        }
                    }
                )

                else -> {}
            }

            is TextLazyColumnConfiguration -> AppLazyColumn(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = {
                    val items = configuration.items
                    items(items.size) { index ->
                        drawTextLazyColumnItem(items, configuration, index)
                    }
                }

            )

            is BoxConfiguration -> AppBox(
                modifier = modifier,
                backgroundColor = configuration.style?.backgroundColor
                    ?: CustomTheme.colors.boxColor,
                borderColor = configuration.style?.borderColor
                    ?: CustomTheme.colors.boxColor,
                borderThickness = configuration.style?.borderWidth?.value?.dp
                    ?: 2.3.dp,
                cornerRadius = configuration.style?.borderRadius?.default?.dpV() ?: 12.dp

            ) {
                // Children are drawn inside the box in list order. When the style leaves them
                // null, the box falls back to boxColor for background and border, a 2.3 dp border
                // and a 12 dp corner radius.
                configuration.value.forEach { child ->
                    Draw(
                        child,
                        visibilityMap,
                        state,
                        viewModel,
                        navController,
                        showBottomSheet,
                        onShowBottomSheetChanged
                    )
                }
            }

            is GridConfiguration -> AppVerticalGrid(
                modifier = modifier,
                numberOfCells = configuration.numberOfCells,
                horizontalArrangement = configuration.horizontalArrangement,
                verticalArrangement = configuration.verticalArrangement,
            ) {
                // Children are passed to the grid in list order, with the column count taken from
                // numberOfCells.
                configuration.value.forEach { child ->
                    Draw(
                        child,
                        visibilityMap,
                        state,
                        viewModel,
                        navController,
                        showBottomSheet,
                        onShowBottomSheetChanged
                    )
                }
            }

            is TextConfiguration -> TextComponent(
                modifier = modifier,
                configuration = configuration
            )

            is InputConfiguration -> {

                // This state is remembered without a key, so it keeps the value from the first
                // composition even if configuration.value changes later. Only the SWITCH branch
                // reads or writes it, and it lives here rather than in stateMap.
                var checkBoxText by remember {
                    mutableStateOf(configuration.value ?: "")
                }

                // A missing options list becomes empty, which sends CHECKBOX to the single-box
                // case. SELECT also receives this same list as its options.
                val checkBoxOptions = configuration.options ?: emptyList()
                when (configuration.variant) {
                    InputVariant.TEXT -> {
                        // The state is rebuilt on every composition from the collected stateMap,
                        // so the field shows the latest stored value for its id. updateValue
                        // returns the map to store, and the view model is updated before
                        // onValueChanged fires the node's events.
                        val textConfig = TextFieldState(
                            id = configuration.id,
                            stateMap = stateMap
                        )

                        TextInputField(
                            modifier = modifier,
                            state = textConfig,
                            singleLine = configuration.singleLine,
                            configuration = configuration,
                            onValueChanged = { value ->
                                val updatedMap = textConfig.updateValue(value)
                                viewModel.updateStateMap(updatedMap)
                                onValueChanged(textConfig.value)
                            },
                            onFocus = onEvent,
                            onBlur = onEvent
                        )
                    }

                    // The flow is the same as TEXT, with a numeric keyboard. KeyboardType only
                    // chooses the soft keyboard layout, so no input filtering happens here.
                    InputVariant.NUMBER -> {
                        val textConfig = TextFieldState(
                            id = configuration.id,
                            stateMap = stateMap
                        )
                        val keyBoardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        )
                        TextInputField(
                            modifier = modifier,
                            state = textConfig,
                            singleLine = configuration.singleLine,
                            keyboardOptions = keyBoardOptions,
                            configuration = configuration,
                            onValueChanged = { value ->
                                val updatedMap = textConfig.updateValue(value)
                                viewModel.updateStateMap(updatedMap)
                                onValueChanged(textConfig.value)
                            },
                            onFocus = onEvent,
                            onBlur = onEvent
                        )
                    }

                    // DateComponent reports a date object. The stored text is built as day, a
                    // space, month, a comma and a space, then year. Unlike the text inputs, no
                    // change event is fired.
                    InputVariant.DATE -> {
                        val dateConfig = TextFieldState(
                            id = configuration.id,
                            stateMap = stateMap
                        )

                        DateComponent(
                            configuration = configuration,
                            state = dateConfig,
                            onDateChanged = { date ->
                                val formattedDate = "${date.day} ${date.month}, ${date.year}"
                                val updatedMap = dateConfig.updateValue(formattedDate)
                                viewModel.updateStateMap(updatedMap)
                            }
                        )
                    }

                    // Two maps are written together: stateMap gets the country code plus the
                    // number, and rawValueMap gets the number alone. With code "+44" and number
                    // "7000", stateMap holds "+447000", rawValueMap holds "7000", and change
                    // events receive "+447000".
                    InputVariant.TELEPHONE_PICKER -> {
                        val textConfig = TextFieldState(
                            id = configuration.id,
                            stateMap = stateMap,
                            rawValueMap = rawValueMap
                        )

                        val keyBoardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone
                        )
                        PhoneCodePicker(
                            modifier = modifier,
                            configuration = configuration,
                            singleLine = configuration.singleLine,
                            state = textConfig,
                            onValueChanged = { countryCode: String, phone: String ->
                                val fullNumber = countryCode + phone
                                val updatedMap = textConfig.updateValue(fullNumber)
                                val updatedRawValueMap = textConfig.updateRawValue(phone)
                                viewModel.updateStateMap(updatedMap, updatedRawValueMap)
                                onValueChanged(fullNumber)
                            },
                            keyboardOptions = keyBoardOptions,
                            onFocus = onEvent,
                            onBlur = onEvent
                        )
                    }

                    // This uses the same two-map update as TELEPHONE_PICKER, with prefix phDef and
                    // number tel. This variant passes no focus or blur callbacks.
                    InputVariant.TELEPHONE -> {
                        val textConfig = TextFieldState(
                            id = configuration.id,
                            stateMap = stateMap,
                            rawValueMap = rawValueMap
                        )
                        PhoneInputComponent(
                            configuration = configuration,
                            state = textConfig,
                            singleLine = configuration.singleLine,
                            modifier = modifier,
                            onValueChanged = { phDef, tel ->
                                val updatedMap = textConfig.updateValue(phDef + tel)
                                val updatedRawValueMap = textConfig.updateRawValue(tel)
                                viewModel.updateStateMap(updatedMap, updatedRawValueMap)
                                onValueChanged(phDef + tel)
                            }
                        )
                    }

                    // PasswordVisualTransformation only masks what is displayed. The plain text is
                    // what goes into stateMap and to the change events.
                    InputVariant.PASSWORD -> {
                        val textConfig = TextFieldState(
                            id = configuration.id,
                            stateMap = stateMap
                        )
                        val keyBoardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password
                        )
                        val visualTransformation = PasswordVisualTransformation()
                        TextInputField(
                            modifier = modifier,
                            state = textConfig,
                            singleLine = configuration.singleLine,
                            keyboardOptions = keyBoardOptions,
                            configuration = configuration,
                            visualTransformation = visualTransformation,
                            onValueChanged = { value ->
                                val updatedMap = textConfig.updateValue(value)
                                viewModel.updateStateMap(updatedMap)
                                onValueChanged(textConfig.value)
                            },
                            onFocus = onEvent,
                            onBlur = onEvent
                        )
                    }

                    // DropDownFieldState wraps the stored selection for this id. onFetchOptions
                    // hands whatever event DropDownField supplies straight to performEventAction,
                    // without the permission launcher.
                    InputVariant.SELECT -> {
                        val selectConfig = DropDownFieldState(
                            id = configuration.id,
                            stateMap = stateMap
                        )

                        DropDownField(
                            modifier = modifier,
                            state = selectConfig,
                            configuration = configuration,
                            onItemSelected = { newValue ->
                                val updatedMap = selectConfig.updateValue(newValue)
                                viewModel.updateStateMap(updatedMap)
                                onValueChanged(selectConfig.value)
                            },
                            options = checkBoxOptions,
                            onFetchOptions = { event ->
                                performEventAction(event, state,viewModel)
                            }
                        )

                    }

                    // The chosen option is stored in stateMap first, and then the change events
                    // receive radioConfig.value.
                    InputVariant.RADIO -> {
                        val radioConfig = RadioInputState(
                            id = configuration.id,
                            stateMap = stateMap
                        )

                        RadioButtonInput(
                            configuration = configuration,
                            state = radioConfig,
                            onItemSelected = { newValue ->
                                val updatedMap = radioConfig.updateValue(newValue)
                                viewModel.updateStateMap(updatedMap)
                                onValueChanged(radioConfig.value)
                            }
                        )

                    }

                    // The switch starts checked when the remembered text is non-empty. Turning it
                    // on sets the text to configuration.value, or to empty text when that is null;
                    // turning it off clears it. onEvent then runs the node's events without a
                    // value.
                    InputVariant.SWITCH -> {
                        MaterialSwitchInputField(
                            modifier = modifier,
                            initiallyChecked = checkBoxText.isNotEmpty(),
                        ) {
                            checkBoxText = if (it) configuration.value ?: "" else ""
                            onEvent()
                        }
                    }

                    // An empty options list gives one box bound to this id. Any options give a
                    // group that passes the tapped option to updateValue. Both cases fire onEvent
                    // rather than onValueChanged, so no value reaches handleEvents.
                    InputVariant.CHECKBOX -> {
                        if (checkBoxOptions.isEmpty()) {
                            val checkBoxConfig = SingleOptionCheckBoxState(
                                id = configuration.id,
                                stateMap = stateMap
                            )

                            SingleOptionCheckBox(
                                state = checkBoxConfig,
                                configuration = configuration,
                                modifier = modifier,
                                onCheckChanged = { newValue ->
                                    val updatedMap = checkBoxConfig.updateValue(newValue)
                                    viewModel.updateStateMap(updatedMap)
                                    onEvent()
                                },
                                verticalAlignment = configuration.verticalAlignment ?: Alignment.Top
                            )

                        } else {
                            val checkBoxConfig = MultipleOptionsCheckBoxState(
                                id = configuration.id,
                                stateMap = stateMap
                            )

                            CheckBoxGroup(
                                configuration = configuration,
                                state = checkBoxConfig,
                                onItemSelected = { option ->
                                    val updatedMap = checkBoxConfig.updateValue(option)
                                    viewModel.updateStateMap(updatedMap)
                                    onEvent()
                                }
                            )
                        }
                    }

                    // Only the ids province, district and village get paged items, and any other
                    // id passes null items to CustomDropdownMenu. On selection, the item's name is
                    // stored under the component id and the item's id under a separate key. After
                    // that, the events of configuration.dependant, if present, run through
                    // handleEvents.
                    InputVariant.PAGED_SELECT -> {
                        // "Super-config" for paging
                        val pagingItems = when (configuration.id) {
                            "province" -> provinces
                            "district" -> districts
                            "village" -> towns
                            else -> null
                        }
                        val selectConfig = DropDownFieldState(
                            id = configuration.id,
                            stateMap = stateMap
                        )

                        // All three selections are remembered in every PAGED_SELECT node. Each is
                        // seeded from the first item already loaded at first composition, or null
                        // if nothing has loaded yet. remember has no key, so later page loads do
                        // not change the seed.
                        var selectedProvince by remember { mutableStateOf(provinces.itemSnapshotList.getOrNull(0)) }
                        var selectedDistrict by remember { mutableStateOf(districts.itemSnapshotList.getOrNull(0)) }
                        var selectedTown by remember { mutableStateOf(towns.itemSnapshotList.getOrNull(0)) }
                        // derivedStateOf picks the selection that matches this component's id, so
                        // only that one drives the menu. For any other id its value is null.
                        val selectedValue = remember {
                            derivedStateOf {
                                when (configuration.id) {
                                    "province" -> selectedProvince
                                    "district" -> selectedDistrict
                                    "village" -> selectedTown
                                    else -> null
                                }
                            }
                        }
                        // The menu's open or closed state lives here and is changed only through
                        // onExpandedChanged.
                        val expanded = remember { mutableStateOf(false) }

                        CustomDropdownMenu(
                            label = configuration.label ?: " ",
                            items = pagingItems,
                            item = selectedValue.value,
                            onItemSelected = {

                                when (configuration.id) {
                                    "province" -> selectedProvince = it
                                    "district" -> selectedDistrict = it
                                    "village" -> selectedTown = it
                                }
                                val updatedMap = selectConfig.updateValue(it?.name)
                                viewModel.updateStateMap(updatedMap)

                                if (configuration.id.equals("province")) {
                                    // This reads viewModel.stateMap.value rather than the stateMap
                                    // captured at composition, so the copy starts from the map the
                                    // view model holds at the moment of selection. A null item
                                    // stores a null id.
                                    val mutableMap = viewModel.stateMap.value.toMutableMap()
                                    mutableMap[PROVINCE_ID_KEY] = it?.id
                                    viewModel.updateStateMap(mutableMap)
                                }
                                if (configuration.id.equals("district")) {
                                    val mutableMap = viewModel.stateMap.value.toMutableMap()
                                    // The key is spelled "district_is_key", unlike the other two.
                                    mutableMap[DISTRICT_ID_KEY] = it?.id
                                    viewModel.updateStateMap(mutableMap)
                                }
                                if (configuration.id.equals("village")) {
                                    val mutableMap = viewModel.stateMap.value.toMutableMap()
                                    mutableMap[VILLAGE_ID_KEY] = it?.id
                                    viewModel.updateStateMap(mutableMap)
                                }

                                configuration.dependant?.let { dependant ->
                                    handleEvents(
                                        dependant.events,
                                        state,
                                        viewModel
                                    )
                                }

                            },
                            isExpanded = expanded.value,
                            onExpandedChanged = { expanded.value = it },
                            onFetchOptions = { event ->
                                performEventAction(event, state, viewModel)
                            },
                            configuration = configuration
                        )
                    }

                    null -> {
                        NoComposable(text = "InputConfiguration: variant=null")
                    }
                }
            }

            is ImageConfiguration -> {
                val fit = convertFit(configuration.fit)
                when (configuration.variant) {
                    ImageVariant.LOAD_URL -> {
                        // Coil loads configuration.value as the image model with FillWidth,
                        // ignoring fit. With no content description, accessibility services treat
                        // the image as decorative.
                        AsyncImage(
                            model = configuration.value,
                            contentDescription = null,
                            contentScale = ContentScale.FillWidth,
                            modifier = modifier
                        )
                    }

                    ImageVariant.CAMERA, ImageVariant.URL, ImageVariant.PROFILE -> {
                        // Photos are stored as a Uri: onPhotoTaken converts the bitmap with
                        // toUri(context) and writes it under this id, and a null bitmap stores
                        // null. onSubmit ignores the uri it receives and runs the node's events
                        // through onClick, while onValueChanged runs them through onEvent.
                        val imageConfig = ImageState(
                            id = configuration.id,
                            stateMap = stateMap,
                            context = context
                        )

                        // configuration.value is handed to Image as its initial value.
                        val placeholder = configuration.value
                        Image(
                            variant = configuration.variant,
                            modifier = modifier,
                            fit = fit,
                            value = placeholder,
                            shape = configuration.shape,
                            onValueChanged = onEvent,
                            onSubmit = { uri -> onClick() },
                            onPhotoTaken = { bitmap ->
                                val uri = bitmap?.toUri(context)

                                val updatedMap = imageConfig.updateValue(uri)
                                viewModel.updateStateMap(updatedMap)
                            }
                        )
                    }

                    else -> {
                        NoComposable(text = "ImageConfiguration: variant=${configuration.variant.name}")
                    }
                }
            }

            is IconConfiguration -> RenderIcon(
                configuration = configuration,
                modifier = modifier
            )

            // ---------------------- Layout Primitives -------------------- //
            is DividerConfiguration -> HorizontalDivider(modifier = modifier)
            is SpacerConfiguration -> androidx.compose.foundation.layout.Spacer(modifier = modifier)

            is HeaderConfiguration -> Header(
                title = configuration.value,
                step = configuration.step,
                modifier = modifier,
                minStep = configuration.minStep,
                maxStep = configuration.maxStep,

                )

            is PinConfiguration -> {
                // All three OTP variants share one handler. The entered code is written into a
                // copy of the collected stateMap under the id, or under "pin" when the id is null.
                // Then handleEvents runs twice, first with the code and then without a value.
                when (configuration.variant) {
                    OTPInputVariant.CHANGE,
                    OTPInputVariant.VERIFY,
                    OTPInputVariant.DEFAULT -> {
                        OTPInput(
                            modifier = modifier,
                            pinLength = configuration.length,
                            value = configuration.value,
                            variant = configuration.variant,
                            onOTPInput = { otp ->
                                val updatedMap = stateMap.toMutableMap()
                                updatedMap[configuration.id ?: "pin"] = otp
                                viewModel.updateStateMap(updatedMap)
                                onValueChanged(otp)
                                onEvent()
                            }

                        )
                    }

                    else -> {
                        NoComposable(text = "PinConfiguration: variant=${configuration.variant}?")
                    }
                }
            }

            is SignatureConfiguration -> {
                val style = configuration.style
                // This tracks the pad's display state: DEFAULT until a signature is reported,
                // SUCCESS carrying the bitmap after onSigned, and DEFAULT again after a clear.
                var signStateSignature by remember {
                    mutableStateOf(
                        ComponentState(
                            state = ComponentStateEnum.DEFAULT
                        )
                    )
                }
                var signatureBitmap by remember { mutableStateOf<Bitmap?>(null) }


                // A signature is stored like a photo. The bitmap becomes a Uri saved under this
                // id, and clearing stores null.
                val signatureConfig = ImageState(
                    id = configuration.id,
                    stateMap = stateMap,
                    context = context
                )

                // Colors fall back separately: border to the theme's primaryDark, background to
                // the Material surface color, and ink to black.
                val borderColor = style?.borderColor ?: CustomTheme.colors.primaryDark
                val bgColor = style?.backgroundColor ?: MaterialTheme.colorScheme.surface
                Signature(
                    modifier = modifier,
                    state = signStateSignature,
                    borderColor = borderColor,
                    backgroundColor = bgColor,
                    signatureColor = style?.signatureColor ?: Color.Black,
                    onSigned = { bitmap ->
                        val uri = bitmap?.toUri(context)
                        val updatedMap = signatureConfig.updateValue(uri)
                        viewModel.updateStateMap(updatedMap)
                        signStateSignature =
                            ComponentState(ComponentStateEnum.SUCCESS, value = bitmap)
                    },
                    onClear = {
                        signatureBitmap = null

                        val updatedMap = signatureConfig.updateValue(null)
                        viewModel.updateStateMap(updatedMap)
                        signStateSignature = ComponentState(ComponentStateEnum.DEFAULT)
                    }
                )
            }

            is AnimationConfiguration -> {
                // A count of zero or less becomes Int.MAX_VALUE, which means repeat without end.
                // For example, iterations 3 plays three times, while 0 or -1 repeats.
                val iterations = if (configuration.iterations > 0) {
                    configuration.iterations
                } else {
                    Int.MAX_VALUE
                }
                when (configuration.variant) {
                    AnimationVariant.ANIMATION -> {
                        // value must be decimal integer text here, because toInt throws
                        // NumberFormatException for anything else.
                        val animation = configuration.value.toInt()
                        AppAnimationFromRes(
                            animationId = animation,
                            modifier = modifier,
                            iterations = iterations,
                            isAnimationPlaying = true
                        )
                    }

                    AnimationVariant.PROGRESS -> {
                        val color = MaterialTheme.colorScheme.primary
                        // progress is a lambda remembered per configuration, and it parses value
                        // with toFloat on each read. For example, "0.25" yields 0.25f, while
                        // non-numeric text throws.
                        AppLinearProgressIndicator(
                            modifier = modifier,
                            progress = remember(configuration) { { configuration.value.toFloat() } },
                            trackColor = grey1,
                            color = color
                        )
                    }

                    AnimationVariant.JSON -> {
                        AppAnimationFromJson(
                            modifier = modifier,
                            jsonString = configuration.value,
                            iterations = iterations,
                            isAnimationPlaying = true
                        )
                    }

                    AnimationVariant.URL -> {
                        AppAnimationFromUrl(
                            modifier = modifier,
                            url = configuration.value,
                            iterations = iterations,
                            isAnimationPlaying = true
                        )
                    }

                    else -> {
                        NoComposable(text = "AnimationConfiguration: variant=${configuration.variant}?")
                    }
                }
            }

            is ButtonConfiguration -> {
                when (configuration.variant) {
                    ButtonVariant.FILLED -> {
                        // The cast requires value to be a TextConfiguration, and any other type
                        // throws ClassCastException. A null text falls back to the
                        // button_default_value string resource.
                        val mBtnText = (configuration.value as TextConfiguration).value
                        // Large and medium labels get 4 dp and 3 dp padding, while the small
                        // button reuses the medium label with no padding. Filled labels are white.
                        when (configuration.size) {
                            ButtonSize.LARGE -> {
                                LargeFilledButton(
                                    onClick = onClick,
                                    modifier = modifier
                                ) {
                                    LargeButtonLabel(
                                        modifier = Modifier.padding(4.dp),
                                        text = mBtnText ?: stringResource(R.string.button_default_value),
                                        color = whiteColor
                                    )
                                }
                            }

                            ButtonSize.MEDIUM -> {
                                MediumFilledButton(
                                    onClick = onClick,
                                    modifier = modifier
                                ) {
                                    MediumButtonLabel(
                                        modifier = Modifier.padding(3.dp),
                                        text = mBtnText ?: stringResource(R.string.button_default_value),
                                        color = whiteColor
                                    )
                                }
                            }

                            ButtonSize.SMALL -> {
                                SmallFilledButton(
                                    onClick = onClick,
                                    modifier = modifier
                                ) {
                                    MediumButtonLabel(
                                        text = mBtnText ?: stringResource(R.string.button_default_value),
                                        color = whiteColor
                                    )
                                }
                            }

                            else -> {
                                NoComposable(text = "ButtonConfiguration: variant=filled, size =${configuration.size}?")
                            }
                        }
                    }

                    ButtonVariant.OUTLINED -> {
                        // Outlined buttons follow the filled layout and casts, but color their
                        // labels with the theme's primary color.
                        val mBtnText = (configuration.value as TextConfiguration).value
                        when (configuration.size) {
                            ButtonSize.LARGE -> {
                                LargeOutlinedButton(
                                    onClick = onClick,
                                    modifier = modifier
                                ) {
                                    LargeButtonLabel(
                                        modifier = Modifier.padding(4.dp),
                                        text = mBtnText ?: stringResource(R.string.button_default_value),
                                        color = MaterialTheme.colorScheme.primary
                                    )
                                }
                            }

                            ButtonSize.MEDIUM -> {
                                MediumOutlinedButton(
                                    onClick = onClick,
                                    modifier = modifier
                                ) {
                                    MediumButtonLabel(
                                        modifier = Modifier.padding(3.dp),
                                        text = mBtnText ?: stringResource(R.string.button_default_value),
                                        color = MaterialTheme.colorScheme.primary
                                    )
                                }
                            }

                            ButtonSize.SMALL -> {
                                SmallOutlinedButton(
                                    onClick = onClick,
                                    modifier = modifier
                                ) {
                                    MediumButtonLabel(
                                        text = mBtnText ?: stringResource(R.string.button_default_value),
                                        color = MaterialTheme.colorScheme.primary
                                    )
                                }
                            }

                            else -> {
                                NoComposable(text = "ButtonConfiguration: variant=outlined, size =${configuration.size}?")
                            }
                        }
                    }


                    ButtonVariant.ICON -> {
                        // value must be an IconConfiguration here, or the cast throws. Only the
                        // large fab takes a container color (style color, else fabColor) and tints
                        // its icon (icon style color, else onSurface), and it passes the node's
                        // modifier to both the fab and the icon. The medium and small fabs render
                        // the icon with its defaults.
                        val iconConfig = configuration.value as IconConfiguration
                        when (configuration.size) {
                            ButtonSize.LARGE -> LargeAppFab(
                                modifier = modifier,
                                onClick = onClick,
                                containerColor = configuration.style?.color
                                    ?: CustomTheme.colors.fabColor,
                                content = {
                                    RenderIcon(
                                        configuration = iconConfig,
                                        modifier = modifier,
                                        tint = iconConfig.style?.color
                                            ?: MaterialTheme.colorScheme.onSurface
                                    )
                                },
                            )

                            ButtonSize.MEDIUM -> AppFab(
                                modifier = modifier,
                                onClick = onClick,
                                content = {
                                    RenderIcon(
                                        configuration = iconConfig
                                    )
                                },
                            )

                            ButtonSize.SMALL -> SmallAppFab(
                                onClick = onClick,
                                modifier = modifier,
                                content = {
                                    RenderIcon(
                                        configuration = iconConfig
                                    )
                                }
                            )

                            else -> {
                                NoComposable(text = "ButtonConfiguration: variant=icon, size =${configuration.size}?")
                            }
                        }
                    }

                    else -> {
                        NoComposable(text = "ButtonConfiguration: variant=${configuration.variant}?")
                    }
                }
            }

            is VisibilityConfiguration -> {
                // Visibility is resolved with the same lookup as the outer check: the map entry
                // for the id first, and otherwise the configuration's visible flag.
                val isConfigVisible =
                    visibilityMap[configuration.id ?: ""] ?: configuration.visible
                if (isConfigVisible)
                    Draw(
                        configuration.value,
                        visibilityMap,
                        state,
                        viewModel,
                        navController,
                        showBottomSheet,
                        onShowBottomSheetChanged
                    )
            }

            is WebConfiguration -> {
                val style = configuration.style
                // Padding falls back from the side-specific value to the default, then to 0. A top
                // of 16 gives 16, a default of 8 alone gives 8 on both axes, and no padding gives
                // 0. top becomes verticalPadding and start becomes horizontalPadding.
                val top = style?.padding?.top?.value ?: style?.padding?.default?.value
                val start = style?.padding?.start?.value ?: style?.padding?.default?.value
                val topPadding = top?.toInt() ?: 0
                val startPadding = start?.toInt() ?: 0
                val variant = configuration.variant
                when (variant) {
                    // HTML and URL share one component, and a null value becomes empty text.
                    WebViewVariant.HTML, WebViewVariant.URL -> WebViewComponent(
                        value = configuration.value ?: "",
                        variant = variant,
                        verticalPadding = topPadding,
                        horizontalPadding = startPadding
                    )

                    else -> {
                        NoComposable(text = "WebConfiguration: variant=$variant?")
                    }
                }
            }

            is AnnouncementConfiguration -> Announcement(value = configuration.value.map {
                // Each entry is copied into an AnnouncementItem carrying only its title and
                // description. The trailing lambda passed to Announcement has an empty body.
                AnnouncementItem(
                    title = it.title,
                    description = it.description
                )
            }) { }

            is TileConfiguration -> Tile(
                value = configuration.value,
                iconSvgString = configuration.iconSvgString,
                bgColor = configuration.bgColor,
                strokeColor = configuration.strokeColor,
                onClick = { onClick() },
                modifier = modifier,
            )

            is BottomNavConfiguration -> BottomNavBar(
               viewModel  = viewModel,
                configuration =configuration,
                navController = navController,
                visibilityMap = visibilityMap,
                state = state,
                showBottomSheet = showBottomSheet,
                onShowBottomSheetChanged = onShowBottomSheetChanged

            )

            is TabLayoutConfiguration -> TabLayout(
                configuration = configuration,
                onItemSelected = {
                    it.events?.getOrNull(0)?.let { event ->
                        performEventAction(event, state, viewModel)
                    }
                }
            )
        }
    }
}
