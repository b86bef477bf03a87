/*
 * Drives AppScreen through its view model and ScreenConfigurationRenderer. Each test builds a
 * small screen from JSON, shows it in MainActivity, then triggers events whose actions reach the
 * server, navigation, snackbars or the view model's maps. The screen helper wraps child JSON in a
 * screen whose root column has the id list, which the append and prepend actions target. Some
 * tests write _screenState directly to reach submitting and error states without a request. Texts
 * such as New item, Central and Your details come from what the server rule's routes return.
 */
package com.zenrorex.presentation.ui.appscreen

import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenrorex.data.datasources.jsonInstance
import com.zenrorex.presentation.renderer.Configuration
import com.zenrorex.presentation.ui.main.MainActivity
import com.zenrorex.testing.SignedOutWithServer
import com.zenrorex.testing.buttonJson
import com.zenrorex.testing.show
import com.zenrorex.testing.signInThroughOtp
import com.zenrorex.testing.viewModel
import com.zenrorex.testing.waitForText
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AppScreen's states and the event actions that run through ScreenConfigurationRenderer to the app. */
@RunWith(RobolectricTestRunner::class)
class ScreenActionsTest {

    @get:Rule(order = 0)
    val server = SignedOutWithServer()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var screens: AppScreenViewModel

    @Before
    fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        screens = scenario.viewModel()
        compose.waitForText("Welcome, agent")
    }

    @After
    fun close() = scenario.close()

    /**
     * Decoded with the app's jsonInstance, so malformed child JSON fails here rather than when
     * drawn.
     */
    private fun screen(vararg children: String) = jsonInstance.decodeFromString(
        Configuration.serializer(),
        """{"type": "screen", "id": "test", "value": {"type": "column", "id": "list", "value": [${children.joinToString()}]}}""",
    )

    private fun show(configuration: Configuration) = compose.show(screens, configuration)

    /**
     * useUnmergedTree also counts text nodes whose semantics a parent merges, such as text inside
     * a button.
     */
    private fun count(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().size

    @Test
    fun appendAndPrependButtonsAddTheServersFragmentToTheList() {
        // Both buttons fetch the same fragment into the column with id list, one after its
        // children and one before them.
        show(screen(buttonJson("Add below", "click", "append", "/fragments/item", "list"),
            buttonJson("Add above", "click", "prepend", "/fragments/item", "list")))
        compose.onNodeWithText("Add below").performClick()
        compose.waitUntil(20_000) { count("New item") == 1 }
        compose.onNodeWithText("Add above").performClick()
        compose.waitUntil(20_000) { count("New item") == 2 }
        val ids = ((screens.screenState.value as AppScreenUiState.Success).screenData as com.zenrorex.presentation.renderer.ScreenConfiguration)
            .value.let { it as com.zenrorex.presentation.renderer.ColumnConfiguration }.value.map { it.id }
        // After an append and then a prepend, the column holds the prepended item, the two
        // buttons, then the appended item. Both copies carry the fragment's id item, and the
        // buttons carry their labels as ids.
        assertEquals(listOf("item", "Add below", "Add above", "item"), ids)
    }

    @Test
    fun loadEventsRunWhenDrawnAndChangeEventsOnlyWhenTheWholeValueMatches() {
        // The later text starts hidden, and the load event of the Loader text shows it. The
        // input's change event fires its snackbar only when the typed value matches \d{4}.
        show(screen(
            """{"type": "text", "id": "later", "visible": false, "value": "Shown on load"}""",
            """{"type": "text", "value": "Loader", "events": [{"trigger": "load", "actions": [{"type": "show", "src": "", "target": "later"}]}]}""",
            """{"type": "input", "id": "code", "variant": "text", "label": "Code",
               "events": [{"trigger": "change", "target": "\\d{4}", "actions": [{"type": "show_snackbar", "src": "", "target": "Four digits"}]}]}""",
            buttonJson("Hide it", "click", "hide", "", "later")))
        compose.waitForText("Shown on load")
        // The load event ran once: hiding what it showed, and redrawing the screen, does not run it again.
        compose.onNodeWithText("Hide it").performClick()
        compose.waitUntil(10_000) { count("Shown on load") == 0 }
        // 12 alone does not match four digits, so no snackbar appears. After 34 the value is 1234,
        // which matches the whole pattern.
        compose.onNode(hasSetTextAction() and hasText("Code")).performTextInput("12")
        compose.waitForIdle()
        assertEquals(0, count("Four digits"))
        compose.onNode(hasSetTextAction() and hasText("Code")).performTextInput("34")
        compose.waitForText("Four digits")
        // Still hidden: typing into the input recomposed the screen but did not run the load event
        // again.
        assertEquals(0, count("Shown on load"))
    }

    @Test
    fun whileSubmittingTapsAreBlockedAndAfterAnErrorTheScreenStaysUsable() {
        val form = screen("""{"type": "text", "id": "greeting", "value": "Hello"}""", buttonJson("Hide", "click", "hide", "", "greeting"))
        // SubmittingData draws the form but blocks taps, so the hide click leaves no entry for
        // greeting in visibilityMap.
        screens._screenState.value = AppScreenUiState.SubmittingData(form)
        compose.waitForText("Hide")
        compose.onNodeWithText("Hide").performClick()
        compose.waitForIdle()
        assertEquals(null, screens.visibilityMap.value["greeting"])
        // ErrorWithConfigurations keeps the form under the error. After Close, the same hide click
        // takes effect.
        screens._screenState.value = AppScreenUiState.ErrorWithConfigurations("Try again later", form)
        compose.waitForText("Try again later")
        compose.onNodeWithText("Close").performClick()
        compose.waitUntil(10_000) { count("Try again later") == 0 }
        compose.onNodeWithText("Hide").performClick()
        compose.waitUntil(10_000) { count("Hello") == 0 }
    }

    @Test
    fun navigateReplaceLeavesNoWayBackToTheReplacedScreen() {
        // navigate-replace to /kya replaces the current screen, so back has nothing to return to
        // and finishes the activity.
        show(screen(buttonJson("Profile", "click", "navigate-replace", "/kya", "")))
        compose.onNodeWithText("Profile").performClick()
        compose.waitForText("Your details")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    private val icon = """{"variant": "icon", "value": "Hand"}"""

    /**
     * Two items: one with a route, and one whose action opens a bottom sheet holding a
     * device-information button.
     */
    private fun bottomBar() = """{"type": "bottom-navigation", "items": [{"route": "/kya", "label": "Profile", "icon": $icon},
            {"route": "", "label": "More", "icon": $icon, "action": "showBottomSheet"}],
           "bottomSheet": ${buttonJson("About this device", "click", "show_device_information", "", "")}}"""

    @Test
    fun tabsRunTheirEventAndTheBottomBarNavigatesToItsRoute() {
        show(screen(
            """{"type": "tab-layout", "items": [{"label": {"value": "Today"}, "icon": $icon},
                {"label": {"value": "Week"}, "icon": $icon, "events": [{"trigger": "click", "actions": [{"type": "show_snackbar", "src": "", "target": "Week chosen"}]}]}],
               "selectedItem": {"label": {"value": "Today"}, "icon": $icon}}""",
            bottomBar()))
        compose.onNodeWithText("Week").performClick()
        compose.waitForText("Week chosen")
        compose.waitUntil(20_000) { count("Week chosen") == 0 }
        compose.onNodeWithText("Profile").performClick()
        compose.waitForText("Your details")
    }

    @Test
    fun theBottomBarOpensItsSheetWhereDeviceInformationIsShown() {
        show(screen(bottomBar()))
        compose.onNodeWithText("More").performClick()
        compose.waitForText("About this device")
        compose.onNodeWithText("About this device").performClick()
        compose.waitForText("App Version : 1.0.3")
    }

    @Test
    fun choosingAProvinceLoadsItsDistrictsFromTheServer() {
        // Province fetches its options when opened. Its dependant entry names the district input
        // and the fetch that runs once a province is chosen.
        show(screen(
            """{"type": "input", "id": "province", "variant": "paged_select", "label": "Province",
               "events": [{"trigger": "fetch-data", "actions": [{"type": "fetch-options", "src": "/api/addresses/province", "target": "province"}]}],
               "dependant": {"id": "district", "events": [{"trigger": "fetch-data", "actions": [{"type": "fetch-options", "src": "/api/addresses/district", "target": "district"}]}]}}""",
            """{"type": "input", "id": "district", "variant": "paged_select", "label": "District"}"""))
        compose.onNodeWithText("Province").performClick()
        compose.waitForText("Central")
        compose.onNodeWithText("Central").performClick()
        // Choosing an option stores its label under the input id and its numeric id under a
        // separate key.
        compose.waitUntil(10_000) { screens.stateMap.value["province_id_key"] == 1 }
        assertEquals("Central", screens.stateMap.value["province"])
        compose.onNodeWithText("District").performClick()
        compose.waitForText("Kabwe")
        compose.onNodeWithText("Kabwe").performClick()
        compose.waitUntil(10_000) { screens.stateMap.value["district_is_key"] == 102 }
    }

    @Test
    fun theUploadActionSendsThePhotoThenRunsUploadSuccessEvents() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Three known bytes, so the uploaded file can be compared byte for byte with what its URL
        // returns.
        val file = File(context.cacheDir, "id.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // A bare column rather than a screen. Its upload-success event runs once the upload
        // finishes.
        val form = jsonInstance.decodeFromString(Configuration.serializer(),
            """{"type": "column", "id": "photo-form", "value": [${buttonJson("Upload", "click", "upload", "", "photo")}],
               "events": [{"trigger": "upload-success", "actions": [{"type": "show_snackbar", "src": "", "target": "Photo saved"}]}]}""")
        show(form)
        // The first click comes with no photo in stateMap, and the state must stay Success.
        compose.onNodeWithText("Upload").performClick()
        // With no picture yet the screen stays usable.
        compose.waitForIdle()
        assertTrue(screens.screenState.value is AppScreenUiState.Success)
        // Signs in through the OTP flow before the upload is made.
        signInThroughOtp(screens.userRepository, "+260977000301")
        // Puts a file Uri under photo, the key the upload button targets.
        screens.updateStateMap(mapOf("photo" to Uri.fromFile(file)))
        compose.waitUntil(10_000) { screens.stateMap.value["photo"] is Uri }
        compose.onNodeWithText("Upload").performClick()
        compose.waitForText("Photo saved")
        // After the upload, the Uri under photo is replaced by a URL string. Reading that URL must
        // give back the same three bytes.
        val url = screens.stateMap.value["photo"] as String
        assertEquals(listOf(9, 8, 7), java.net.URL(url).readBytes().map { it.toInt() })
    }
}
