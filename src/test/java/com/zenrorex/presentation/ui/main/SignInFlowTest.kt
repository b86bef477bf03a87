/*
 * Drives OTP sign-in through the server-sent screens, as a user would, against the stub server.
 * createAndroidComposeRule launches MainActivity only after the outer rule has started the server
 * and signed everyone out. requestCode submits a phone number and waits for the code screen. Tests
 * then read the real code from the server's log with StubServer.otpFor, or pick one that differs
 * from it. The server logs the number with +260 prefixed to the digits typed.
 */
package com.zenrorex.presentation.ui.main

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.firebase.auth.FirebaseAuth
import com.zenrorex.testing.SignedOutWithServer
import com.zenrorex.testing.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** OTP sign-in through the screens the server sends, as a user does it. */
@RunWith(RobolectricTestRunner::class)
class SignInFlowTest {

    @get:Rule(order = 0)
    val server = SignedOutWithServer()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * This mirrors the shared waitForText helper: it polls for up to 20 seconds until any node
     * shows the text.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun requestCode(phone: String) {
        waitForText("Welcome, agent")
        // Matching on both conditions picks the editable field that carries the "Phone number"
        // text.
        compose.onNode(hasSetTextAction() and hasText("Phone number")).performTextInput(phone)
        compose.onNodeWithText("Send code").performClick()
        waitForText("Enter your code")
    }

    @Test
    fun theCodeFromTheServerSignsInAndLeadsToThePermissionsScreen() {
        requestCode("977000101")
        // The !! fails the test here if the server logged no code for this number.
        val code = StubServer.otpFor("+260977000101")!!
        compose.onNode(hasSetTextAction() and hasText("Code")).performTextInput(code)
        compose.onNodeWithText("Verify").performClick()
        waitForText("Permissions")
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals(user.uid, com.zenrorex.testing.jwtClaim(user.getIdToken(false).result.token!!, "uid"))
    }

    @Test
    fun aLocationFixStoredWhileTheCodeScreenIsUpLeavesItThere() {
        requestCode("977000103")
        val service = org.robolectric.Robolectric.buildService(com.zenrorex.data.models.LocationUpdateService::class.java).create().get()
        // runBlocking waits until the fix is stored before the screen is checked.
        kotlinx.coroutines.runBlocking { service.locationStorage.updateLocation("-15.41,28.28,12") }
        // A screen replaced by the store write would show within about a second.
        repeat(15) {
            // 15 checks, 200 ms apart, watch the screen for about 3 seconds, idling Compose before
            // each check.
            Thread.sleep(200)
            compose.waitForIdle()
            compose.onNodeWithText("Enter your code").assertExists()
        }
    }

    @Test
    fun aWrongCodeIsRefusedWithTheMessageShown() {
        requestCode("977000102")
        // Whatever the real code is, the one entered differs from it.
        val wrong = if (StubServer.otpFor("+260977000102") == "000000") "111111" else "000000"
        compose.onNode(hasSetTextAction() and hasText("Code")).performTextInput(wrong)
        compose.onNodeWithText("Verify").performClick()
        waitForText("Invalid code or phone number.")
        // A refused code leaves nobody signed in.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun anEmptyPhoneNumberIsBlockedByTheFormBeforeAnySubmit() {
        waitForText("Welcome, agent")
        // Nothing is typed, so the form's own validation answers the click.
        compose.onNodeWithText("Send code").performClick()
        waitForText("Invalid input! Please check your input before proceeding")
        compose.onNodeWithText("Welcome, agent").assertExists()
    }
}
