/*
 * Tests the design-language components one at a time inside a launched MainActivity, together with
 * a few library widgets they build on, checking what each reports back to its caller. Most tests
 * pass a composable to show, which launches the activity, replaces its content with that
 * composable and waits for Compose to settle. The returned scenario is kept only where a test must
 * inspect started intents or the view tree. The server rule is ordered ahead of the Compose rule.
 * Some tests change Robolectric's configuration for themselves alone, to get a taller window or
 * real text layout.
 */
package com.zenrorex.oparetadesignlanguage

import android.view.MotionEvent
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.zenrorex.oparetadesignlanguage.components.announcement.Announcement
import com.zenrorex.oparetadesignlanguage.components.camera.rotatePhotoAction
import com.zenrorex.oparetadesignlanguage.components.dateComponent.AppDateComponent
import com.zenrorex.oparetadesignlanguage.components.dateComponent.Date
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import android.webkit.WebView
import com.zenrorex.oparetadesignlanguage.components.AppTextInputField
import com.zenrorex.oparetadesignlanguage.components.OTPInput
import com.zenrorex.oparetadesignlanguage.components.OTPInputUpdated
import com.zenrorex.zenrorexDesignLanguage.R
import com.zenrorex.oparetadesignlanguage.components.OTPInputVariant
import com.zenrorex.oparetadesignlanguage.components.WebViewComponent
import com.zenrorex.oparetadesignlanguage.components.WebViewVariant
import com.zenrorex.oparetadesignlanguage.components.announcement.AnnouncementDialog
import com.zenrorex.oparetadesignlanguage.components.announcement.AnnouncementItem
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.valsavio.jcomposecountrycodepicker.component.CountryCodePicker
import com.valsavio.jcomposecountrycodepicker.component.KomposeCountryCodePicker
import com.valsavio.jcomposecountrycodepicker.utils.PhoneNumberTransformation
import com.velsavio.signaturepad.views.SignaturePad
import com.zenrorex.oparetadesignlanguage.atoms.carroburgCrimson900
import com.zenrorex.oparetadesignlanguage.atoms.mobicomDeepPurple
import com.zenrorex.oparetadesignlanguage.atoms.zenrorexDarkGreen
import com.zenrorex.oparetadesignlanguage.theme.AppTheme
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme
import com.zenrorex.presentation.ui.main.MainActivity
import com.zenrorex.testing.SignedOutWithServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DesignLanguageTest {

    /**
     * Order 0 makes this the outer rule, so its setup runs before the Compose rule's and its
     * teardown runs after it.
     */
    @get:Rule(order = 0)
    val server = SignedOutWithServer()

    /**
     * An empty Compose rule hosts no content of its own. It only finds and drives what a launched
     * activity shows, so any test that looks up nodes must launch MainActivity first.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Launches MainActivity and swaps its whole content for the given composable through
     * setContent. Waiting for idle lets the first composition finish before the caller asserts
     * anything.
     */
    private fun show(content: @androidx.compose.runtime.Composable () -> Unit): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { it.setContent(content = content) }
        compose.waitForIdle()
        return scenario
    }

    @Test
    fun eachAppThemeProvidesItsPalette() {
        // Filled as a side effect of composition: each AppTheme block writes the primaryDark
        // colour it provides, keyed by its theme id.
        val seen = mutableMapOf<String, androidx.compose.ui.graphics.Color>()
        show {
            // Three sibling AppTheme calls in one composition check that each provides its own
            // palette, not one left over from a neighbour.
            for (app in listOf("ZENROREX", "AFRIMONEY", "MOBICOM")) {
                AppTheme(themeId = app) { seen[app] = CustomTheme.colors.primaryDark }
            }
        }
        // Map equality also fails if a theme id wrote nothing, because seen would then lack that
        // key.
        assertEquals(mapOf("ZENROREX" to zenrorexDarkGreen, "AFRIMONEY" to carroburgCrimson900, "MOBICOM" to mobicomDeepPurple), seen)
    }

    @Test
    fun thePickerSetsTheCallingCodeOfTheChosenCountry() {
        // The picker is driven through its test tag. The result is read from
        // CountryCodePicker.countryPhoneCode, which is accessed on the class rather than returned
        // through a callback.
        show { AppTheme(themeId = "ZENROREX") { KomposeCountryCodePicker(showOnlyCountryCodePicker = true, showCountryFlag = true) } }
        compose.onNodeWithTag("countryCodePicker").performClick()
        // The row's text joins the country name and its calling code. performScrollTo brings the
        // row into view before it is clicked.
        compose.onNodeWithText("Zambia +260").performScrollTo().performClick()
        assertEquals("+260", CountryCodePicker.countryPhoneCode)
    }

    @Test
    fun phoneNumbersAreFormattedAndCursorOffsetsMapBothWays() {
        val raw = "0977123456"
        val result = PhoneNumberTransformation("ZM").filter(AnnotatedString(raw))
        // Formatting may insert separators but must keep every digit in order. Stripping the
        // non-digits from the shown text gives back the raw number, and the shown text must be
        // strictly longer than it.
        assertEquals(raw, result.text.text.filter { it.isDigit() })
        assertTrue(result.text.text.length > raw.length)
        // Offsets run from 0 to the length inclusive, because a cursor can sit after the last
        // digit. For offset 3 (after 097), originalToTransformed gives its place in the formatted
        // text, and transformedToOriginal must bring it back to 3.
        for (offset in 0..raw.length) {
            val shown = result.offsetMapping.originalToTransformed(offset)
            assertEquals(offset, result.offsetMapping.transformedToOriginal(shown))
        }
    }

    @Test
    fun theSignaturePadSignsAndClears() {
        // The pad is a plain Android view, built outside any activity with a null AttributeSet.
        val pad = SignaturePad(ApplicationProvider.getApplicationContext(), null)
        android.widget.FrameLayout(ApplicationProvider.getApplicationContext()).addView(pad)
        // Measuring and laying it out at exactly 200 by 100 gives it a size. The width check on
        // the signed bitmap relies on that size.
        pad.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        pad.layout(0, 0, 200, 100)
        // Records the listener callbacks in order, so the final check shows that start came before
        // signed and that clear was reported once.
        val calls = mutableListOf<String>()
        pad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() { calls += "start" }
            override fun onSigned() { calls += "signed" }
            override fun onClear() { calls += "clear" }
        })
        assertNull(pad.signatureBitmap)
        // All events share one downTime, and only eventTime advances: 16 ms per move, ending at
        // 200 ms with the up event.
        val down = 0L
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Eight moves run from (30,18) to (170,74) in steps of 20 by 8. They draw a diagonal
        // stroke inside the 200 by 100 area that ends near the up point at (180,80).
        for (i in 1..8) pad.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, 10f + i * 20, 10f + i * 8, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 180f, 80f, 0))
        val signed = pad.signatureBitmap
        assertNotNull(signed)
        assertEquals(200, signed!!.width)
        // clear() both empties the bitmap and fires onClear, which is the last entry expected in
        // calls.
        pad.clear()
        assertNull(pad.signatureBitmap)
        assertEquals(listOf("start", "signed", "clear"), calls)
    }

    /** A window tall enough that the keypad and its button stay on screen below an error. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp")
    fun changingThePinChecksTheOldOneThenAsksForTheNewOneTwice() {
        // Receives the PIN passed to the completion callback. The test only checks it after the
        // whole change flow has finished.
        var entered: String? = null
        // value is the current PIN that the old-PIN step checks against. The CHANGE variant runs
        // three steps: old PIN, new PIN, then a confirmation of the new PIN.
        show { AppTheme(themeId = "ZENROREX") { OTPInput(value = "1234", variant = OTPInputVariant.CHANGE) { entered = it } } }
        // Types a PIN by clicking, for each digit in turn, the keypad key whose text is that
        // digit.
        val enter = { pin: String -> pin.forEach { compose.onNodeWithText("$it").performClick() } }
        compose.onNodeWithText("Enter your old PIN").assertExists()
        enter("123")
        compose.onNodeWithText("Verify").assertIsNotEnabled()
        // The fourth digit makes 1235, which differs from 1234, so Verify shows an error instead
        // of moving on. Entering 1234 afterwards succeeds, so the wrong entry does not carry over.
        enter("5")
        compose.onNodeWithText("Verify").performClick()
        compose.onNodeWithText("Wrong PIN").assertExists()
        enter("1234")
        compose.onNodeWithText("Verify").performClick()
        compose.onNodeWithText("Set your new PIN").assertExists()
        enter("5678")
        compose.onNodeWithText("Set").performClick()
        compose.onNodeWithText("Confirm your new PIN").assertExists()
        // 5679 differs from the 5678 just set, so the confirm step reports a mismatch. Re-entering
        // 5678 then completes the flow and hands 5678 to the callback.
        enter("5679")
        compose.onNodeWithText("Confirm").performClick()
        compose.onNodeWithText("The PINs do not match").assertExists()
        enter("5678")
        compose.onNodeWithText("Confirm").performClick()
        assertEquals("5678", entered)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp")
    fun theStatelessPinPadHandsEachDigitToItsOwnerAndSubmitsOnlyWhenFull() {
        // The test owns the PIN text and the error as Compose state. The pad is handed these
        // values and reports digits, deletions and submits through callbacks, which update that
        // state and so recompose the pad.
        var otp by mutableStateOf("")
        var error by mutableStateOf<String?>(null)
        var submitted = 0
        show {
            AppTheme(themeId = "ZENROREX") {
                OTPInputUpdated(otpValue = otp, onOtpDigitEntered = { otp += it }, onClearOtpDigit = { otp = otp.dropLast(1) },
                    submitOtp = { submitted++ }, pageTitleRes = R.string.text_verify_pin, buttonLabelRes = R.string.text_verify, otpError = error)
            }
        }
        // The owner's error shows once it is passed, after the first drawing.
        compose.onNodeWithText("Wrong PIN").assertDoesNotExist()
        // Writing the state outside composition still triggers recomposition. The next finder call
        // waits for idle, so the error appears without an explicit wait.
        error = "Wrong PIN"
        compose.onNodeWithText("Wrong PIN").assertExists()
        "907".forEach { compose.onNodeWithText("$it").performClick() }
        // With three digits Verify stays disabled. The fourth click makes otp 9071 and enables the
        // button.
        compose.onNodeWithText("Verify").assertIsNotEnabled()
        compose.onNodeWithText("1").performClick()
        assertEquals("9071", otp)
        compose.onNodeWithText("Verify").performClick()
        // A single click submits exactly once.
        assertEquals(1, submitted)
    }

    @Test
    fun aTextInputReportsFocusThenBlurAndShowsItsMessageOnlyInError() {
        // Collects the focus and blur callbacks of the Name field only. The Other field has none
        // and is there to take focus away.
        val seen = mutableListOf<String>()
        var inError by mutableStateOf(false)
        show {
            AppTheme(themeId = "ZENROREX") {
                Column {
                    AppTextInputField(value = "", singleLine = true, onValueChanged = {}, label = "Name", isError = inError,
                        errorMessage = "Required", onFocus = { seen += "focus" }, onBlur = { seen += "blur" })
                    AppTextInputField(value = "", singleLine = true, onValueChanged = {}, label = "Other")
                }
            }
        }
        // Matching a set-text action together with the label text picks the editable node that
        // carries that label.
        compose.onNode(hasSetTextAction() and hasText("Name")).performClick()
        // Focusing Other is what blurs Name, which gives exactly focus followed by blur.
        compose.onNode(hasSetTextAction() and hasText("Other")).performClick()
        assertEquals(listOf("focus", "blur"), seen)
        compose.onNodeWithText("Required").assertDoesNotExist()
        // While isError is false the message stays hidden, even though errorMessage is set.
        // Flipping the state shows it.
        inError = true
        compose.onNodeWithText("Required").assertExists()
    }

    /** Real text layout, so that a tap on the text finds the character under it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theAnnouncementDialogOpensTheLinkInItsText() {
        // The description is plain text holding a URL. Clicking that text is expected to start an
        // activity whose data is the URL.
        val scenario = show { AppTheme(themeId = "ZENROREX") { AnnouncementDialog(AnnouncementItem(title = "News", description = "https://example.org/news"), onDismissRequest = {}) } }
        compose.onNodeWithText("https://example.org/news").performClick()
        // nextStartedActivity takes the next intent from Robolectric's record of what this
        // activity started.
        scenario.onActivity { assertEquals(android.net.Uri.parse("https://example.org/news"), shadowOf(it).nextStartedActivity.data) }
    }

    @Test
    fun theWebViewLoadsItsUrlOrItsMarkup() {
        // Held as Compose state, so a later change recomposes the URL view with a new address.
        var url by mutableStateOf("https://example.org/terms")
        // The markup contains quotes, a hash colour and a percent sign. The check compares it
        // unchanged, so it must reach loadDataWithBaseURL exactly as given.
        val markup = "<p style=\"color: #006400\">100% Terms</p>"
        val scenario = show {
            Column {
                WebViewComponent(value = url, variant = WebViewVariant.URL, height = 100)
                WebViewComponent(value = markup, variant = WebViewVariant.HTML, height = 100)
            }
        }
        // Walks the window's view tree depth first and collects each WebView in order. The URL
        // view comes first in the Column, so it is expected at index 0 and the markup view at
        // index 1.
        fun views(): List<WebView> {
            val views = mutableListOf<WebView>()
            fun collect(view: View) {
                if (view is WebView) views += view
                if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
            }
            // onActivity runs the walk on the activity's thread and returns only when it is done,
            // so the list is complete when returned.
            scenario.onActivity { collect(it.window.decorView) }
            return views
        }
        assertEquals("https://example.org/terms", shadowOf(views()[0]).lastLoadedUrl)
        assertEquals(markup, shadowOf(views()[1]).lastLoadDataWithBaseURL.data)
        // Another value shows that page.
        url = "https://example.org/privacy"
        compose.waitForIdle()
        // Checking any view lets the test hold whether the existing view reloads or a new one is
        // created.
        assertTrue(views().any { shadowOf(it).lastLoadedUrl == "https://example.org/privacy" })
    }

    @Test
    fun announcementsKeepCyclingAfterWrappingBackToTheFirst() {
        show {
            AppTheme(themeId = "ZENROREX") {
                // initialPage = 1 starts on the last of two items, so the next cycle must wrap
                // back to the first. 200 ms per item keeps the waits short.
                Announcement(listOf(AnnouncementItem("First", "One"), AnnouncementItem("Second", "Two")),
                    modifier = Modifier.testTag("news"), cycleDurationMillis = 200, initialPage = 1, onItemClick = {})
            }
        }
        // Reads the pager's current horizontal scroll position from its semantics. The position
        // falls when the pager wraps from the last page back to the first.
        val position = { compose.onNodeWithTag("news").fetchSemanticsNode().config[SemanticsProperties.HorizontalScrollAxisRange].value() }
        val last = position()
        // The first wait sees the position drop below its starting value, which is the wrap. The
        // second sees it climb back to at least that value, so cycling goes on after the wrap.
        // Each wait gives up after 10 seconds.
        compose.waitUntil(10_000) { position() < last }
        compose.waitUntil(10_000) { position() >= last }
    }

    @Test
    fun aPhotoTurnsAQuarterOnEachPressOfRotate() {
        // A 40 by 20 bitmap in a state holder. The action reads the angle through the lambda and
        // writes the new angle back through onChangeValue.
        val photo = mutableStateOf<Any?>(android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888))
        var angle = 0f
        val rotate = rotatePhotoAction({ angle }, photo, onChangeValue = { angle = it })
        // A quarter turn swaps width and height, so the width becomes the old height of 20. A
        // second turn swaps them back to 40.
        rotate()
        assertEquals(20, (photo.value as android.graphics.Bitmap).width)
        rotate()
        assertEquals(40, (photo.value as android.graphics.Bitmap).width)
    }

    @Test
    fun theDateComponentAppliesItsCallersModifierOnce() {
        show {
            AppTheme(themeId = "ZENROREX") {
                AppDateComponent(modifier = Modifier.testTag("birth").padding(8.dp), label = "Date of birth", isEditing = false,
                    onEditingStatusChanged = {}, onDayChanged = {}, onYearChanged = {}, monthsOfYear = listOf("Jan"), onMonthChanged = {},
                    isMonthDropDownExpanded = false, onMonthDropdownExpandedChanged = {}, dateValue = Date("", "", ""))
            }
        }
        // The caller's modifier carries a test tag. Applying it to more than one node would make
        // the tag match more than once, so exactly one match is expected.
        assertEquals(1, compose.onAllNodesWithTag("birth").fetchSemanticsNodes().size)
    }
}
