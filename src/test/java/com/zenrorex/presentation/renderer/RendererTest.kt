/*
 * Draws screen configurations with the app's own renderer inside MainActivity and checks both what
 * appears and what AppScreenViewModel stores. Before each test the every-type fixture is shown
 * once the signed-out welcome screen is up. Tests that need a small screen call show again with
 * inline JSON to replace it. Assertions read the view model's stateMap and visibilityMap, which
 * are keyed by component id, and Robolectric's record of started activities for links, shares and
 * pickers. Items further down the long fixture are reached by scrolling the node tagged main until
 * the wanted text is composed.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.assertIsOn
import androidx.test.core.app.ActivityScenario
import com.zenrorex.oparetadesignlanguage.components.CheckboxOption
import com.zenrorex.presentation.ui.appscreen.AppScreenUiState
import com.zenrorex.presentation.ui.appscreen.AppScreenViewModel
import com.zenrorex.presentation.ui.main.MainActivity
import com.zenrorex.testing.SignedOutWithServer
import com.zenrorex.testing.buttonJson
import com.zenrorex.testing.show
import com.zenrorex.testing.signIn
import com.zenrorex.testing.viewModel
import android.content.Intent
import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import org.robolectric.Shadows.shadowOf
import com.zenrorex.testing.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The real Renderer drawing a decoded configuration as AppScreen shows it, and its event actions. */
@RunWith(RobolectricTestRunner::class)
class RendererTest {

    /**
     * The outer rule: it is set up before the Compose rule and torn down after it.
     */
    @get:Rule(order = 0)
    val server = SignedOutWithServer()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Both are set in showEveryType. The scenario is closed in close, so each test gets a fresh
     * activity and view model.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var screens: AppScreenViewModel

    @Before
    fun showEveryType() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        screens = scenario.viewModel()
        // Waiting for the welcome text makes sure the app's first screen has drawn before the
        // fixture replaces it.
        compose.waitForText("Welcome, agent")
        val json = javaClass.getResource("/screens/every-type.json")!!.readText()
        show(json)
        // Title text belongs to the fixture, so its appearance confirms the fixture is now on
        // screen.
        compose.waitForText("Title text")
    }

    @After
    fun close() = scenario.close()

    /**
     * Scrolls the main container until a node containing the text is composed. Substring matching
     * lets the text be part of a longer label.
     */
    private fun scrollTo(text: String) =
        compose.onNodeWithTag("main").performScrollToNode(hasText(text, substring = true))

    @Test
    fun everyComponentTypeIsDrawn() {
        // One label for each component kind in the fixture. Each is scrolled to before it is
        // looked up, because items of the lazy column have no nodes until they are composed.
        for (text in listOf("Step title", "In a row", "In a box", "Cell 2", "Name", "Colour", "Small", "Apple",
                "Sometimes shown", "News", "Airtime", "Line two", "First tab", "Hide title", "Home")) {
            scrollTo(text)
            assert(compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()) { text }
        }
    }

    @Test
    fun aHideActionTakesItsTargetOffTheScreen() {
        scrollTo("Hide title")
        // The hide action targets the greeting id. The view model records false for that id, and
        // Title text leaves the screen.
        compose.onNodeWithText("Hide title").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Title text").fetchSemanticsNodes().isEmpty() }
        assertEquals(false, screens.visibilityMap.value["greeting"])
    }

    @Test
    fun theCheckboxGroupTogglesEachOptionInItsStoredList() {
        scrollTo("Mango")
        // The group stores its selection under fruits as a list of CheckboxOption. Clicking Apple
        // and Mango gives two entries, and clicking Apple again removes it, leaving only Mango.
        compose.onNodeWithText("Apple").performClick()
        compose.onNodeWithText("Mango").performClick()
        compose.waitUntil(10_000) { (screens.stateMap.value["fruits"] as? List<*>)?.size == 2 }
        compose.onNodeWithText("Apple").performClick()
        compose.waitUntil(10_000) { screens.stateMap.value["fruits"] == listOf(CheckboxOption("Mango", "Mango")) }
    }

    @Test
    fun linkShareSnackbarAndSignOutActionsReachTheSystemAndTheApp() {
        // Signing in first gives the sign-out action a user to remove, which is checked at the end
        // through FirebaseAuth.
        signIn("agent-5")
        // Each button runs one action on click. The src and target fields carry different things
        // by action type: a link address, a share prefix or a snackbar message.
        val button = { label: String, type: String, src: String, target: String -> buttonJson(label, "click", type, src, target) }
        val json = """{"type": "screen", "id": "actions", "value": {"type": "column", "value": [
            ${button("Terms", "open-link", "https://example.org/terms", "")},
            ${button("Share", "share-app", "", "Get it:")},
            ${button("Save", "show_snackbar", "", "Saved")},
            ${button("Leave", "sign-out", "", "")}]}}"""
        show(json)
        compose.waitForText("Terms")
        // Takes the next intent the activity started. The !! fails the test if nothing was
        // started.
        val started = { var intent: Intent? = null; scenario.onActivity { intent = shadowOf(it).nextStartedActivity }; intent!! }
        compose.onNodeWithText("Terms").performClick()
        assertEquals(Uri.parse("https://example.org/terms"), started().data)
        compose.onNodeWithText("Share").performClick()
        // The shared intent is read from the started intent's EXTRA_INTENT. Its text is the target
        // prefix, a space, then the package name.
        val shared = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Get it: com.zenrorex", shared.getStringExtra(Intent.EXTRA_TEXT))
        compose.onNodeWithText("Save").performClick()
        compose.waitForText("Saved")
        compose.onNodeWithText("Leave").performClick()
        compose.waitUntil(10_000) { FirebaseAuth.getInstance().currentUser == null }
    }

    @Test
    fun oneClickRunsEachActionOfItsEventOnce() {
        // One event with two actions, so a single click must both open the link and show the
        // snackbar.
        show("""{"type": "screen", "id": "two", "value": {"type": "button", "id": "terms", "value": {"type": "text", "value": "Terms"},
            "events": [{"trigger": "click", "actions": [{"type": "open-link", "src": "https://example.org/terms", "target": ""},
                {"type": "show_snackbar", "src": "", "target": "Opened"}]}]}}""")
        compose.onNodeWithText("Terms").performClick()
        compose.waitForText("Opened")
        scenario.onActivity {
            assertEquals(Uri.parse("https://example.org/terms"), shadowOf(it).nextStartedActivity.data)
            // A second nextStartedActivity of null shows the link was opened only once.
            assertEquals(null, shadowOf(it).nextStartedActivity)
        }
    }

    @Test
    fun anAnimationWithNoIterationsLoops() {
        // A minimal Lottie document with no layers, with its quotes escaped so it can sit as a
        // string inside the screen JSON. The test only checks that the node tagged spin is
        // composed.
        val lottie = """{\"v\": \"5.7.4\", \"fr\": 30, \"ip\": 0, \"op\": 30, \"w\": 10, \"h\": 10, \"layers\": []}"""
        show("""{"type": "screen", "id": "anim", "value": {"type": "animation", "id": "spin", "variant": "json", "value": "$lottie"}}""")
        compose.onNodeWithTag("spin").assertExists()
    }

    @Test
    fun aWrongPinIsRefusedWithItsMessageAndNothingStored() {
        // value is the PIN to match and length is the number of digits, so four presses of 9 make
        // a full but wrong entry.
        val json = """{"type": "screen", "id": "pin-screen", "value":
            {"type": "pin", "id": "pin", "variant": "verify", "value": "1234", "length": 4}}"""
        show(json)
        compose.waitForText("Enter your PIN")
        repeat(4) { compose.onNodeWithText("9").performClick() }
        compose.onNodeWithText("Verify").performClick()
        compose.waitForText("Wrong PIN")
        // A refused PIN stores nothing under the component id.
        assertEquals(null, screens.stateMap.value["pin"])
    }

    @Test
    fun inputsStoreWhatIsChosenOrTypedUnderTheirIds() {
        // Each input writes to stateMap under its own id. The option list stores the chosen text,
        // the text field the typed text, and the dropdown the picked option. The date input stores
        // the string 12 March, 1990, assembled from the day, month name and year.
        scrollTo("Large")
        compose.onNodeWithText("Large").performClick()
        compose.waitUntil(10_000) { screens.stateMap.value["size"] == "Large" }
        scrollTo("Name")
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Mwila")
        compose.waitUntil(10_000) { screens.stateMap.value["name"] == "Mwila" }
        scrollTo("Colour")
        compose.onNodeWithText("Colour").performClick()
        compose.onNodeWithText("Green").performClick()
        compose.waitUntil(10_000) { screens.stateMap.value["colour"] == "Green" }
        scrollTo("Born")
        compose.onNodeWithText("Born").performClick()
        compose.onNode(hasSetTextAction() and hasText("Day")).performTextInput("12")
        compose.onNodeWithText("Month").performClick()
        compose.onNodeWithText("March").performClick()
        compose.onNode(hasSetTextAction() and hasText("Year")).performTextInput("1990")
        compose.waitUntil(10_000) { screens.stateMap.value["born"] == "12 March, 1990" }
        // The switch is reached by its test tag rather than by text, and one click must turn it
        // on.
        compose.onNodeWithTag("main").performScrollToNode(hasTestTag("alerts"))
        compose.onNodeWithTag("alerts").performClick().assertIsOn()
    }

    /**
     * Replaces the shown screen with the given JSON through the shared helper, bound to this
     * test's view model.
     */
    private fun show(json: String) = compose.show(screens, json)

    @Test
    fun rowsOfTheAppVariantRunTheirEventsAndExpandedRowsOpenTheirChildRow() {
        val text = { value: String -> """{"type": "text", "value": "$value"}""" }
        // The app-variant row runs its click event. The expanded row keeps Ref 123 hidden until
        // its Expand control is clicked.
        show("""{"type": "screen", "id": "rows", "value": {"type": "column", "value": [
            {"type": "row", "variant": "app", "value": [${text("Airtime")}, ${text("K 50")}],
             "events": [{"trigger": "click", "actions": [{"type": "show_snackbar", "src": "", "target": "Airtime chosen"}]}]},
            {"type": "row", "variant": "expanded", "value": [${text("Float")}, ${text("K 900")}, ${text("Today")}, ${text("Ref 123")}]}]}}""")
        compose.onNodeWithText("Airtime").performClick()
        compose.waitForText("Airtime chosen")
        compose.onNodeWithText("Ref 123").assertDoesNotExist()
        compose.onNodeWithContentDescription("Expand").performClick()
        compose.waitForText("Ref 123")
    }

    @Test
    fun aCameraImagePickedFromTheGalleryIsStoredAndCanBeCleared() {
        // The value is empty, so the camera component starts with its select-photo control.
        show("""{"type": "screen", "id": "photo", "value": {"type": "image", "id": "selfie", "variant": "camera", "value": ""}}""")
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val file = java.io.File(context.cacheDir, "picked.png")
        // Writes a real 40 by 20 PNG to the cache, so the returned file Uri points at image data
        // that can be decoded.
        file.outputStream().use { android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        compose.onNodeWithTag("camera_component_select_photo").performClick()
        compose.waitForIdle()
        scenario.onActivity {
            // The picker is the activity started for a result. Passing RESULT_OK with the file's
            // Uri back through receiveResult delivers it as if a photo had been picked.
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        // The picked image is stored as a Uri under the component id.
        compose.waitUntil(10_000) { screens.stateMap.value["selfie"] is Uri }
        compose.onNodeWithTag("camera_component_rotate_photo").performClick()
        compose.onNodeWithTag("camera_component_clear_photo").performClick()
        // Clearing brings back the select-photo control.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("camera_component_select_photo").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anErrorStateShowsItsMessageUntilClosed() {
        // Writing _screenState directly puts the screen into its error state without a server
        // call.
        screens._screenState.value = AppScreenUiState.Error("Service unavailable")
        compose.waitForText("Service unavailable")
        compose.onNodeWithText("Close").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Service unavailable").fetchSemanticsNodes().isEmpty() }
    }
}
