/*
 * Robolectric tests that launch MainActivity through ActivityScenario and drive its Compose
 * screens by their visible text. SignedOutWithServer runs first, so every test starts signed out
 * with the stub server up. A test then signs a uid in or grants permissions before launch, and
 * that choice decides the first screen. Permission prompts are answered by reading Robolectric's
 * record of the last request and passing a result back to onRequestPermissionsResult.
 */
package com.zenrorex.presentation.ui.main

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenrorex.data.models.LocationUpdateService
import com.zenrorex.testing.SignedOutWithServer
import com.zenrorex.testing.grantRequiredPermissions
import com.zenrorex.testing.signIn
import com.zenrorex.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Order 0 makes this the outer rule, so its setup finishes before the compose rule's.
     */
    @get:Rule(order = 0)
    val server = SignedOutWithServer()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun signedOutStartShowsTheServersHomeScreenAndStartsTheLocationService() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Welcome, agent")
        compose.onNodeWithText("Send code").assertExists()
        // nextStartedService takes the earliest intent passed to startService, so this checks the
        // first service the launch started.
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedService
        assertEquals(LocationUpdateService::class.java.name, started.component?.className)
    }

    @Test
    fun signedInWithoutThePermissionsStartsAtThePermissionScreen() {
        signIn("agent-1")
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Permissions")
    }

    /** Answers the permission request that the app just made, as the user would. */
    private fun answerPermissionRequest(scenario: ActivityScenario<MainActivity>, permission: String, result: Int) {
        // Idling first lets the click's permission request reach the activity before the shadow is
        // read.
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            // single() fails the test if the app asked for any number of permissions other than
            // one.
            assertEquals(permission, request.requestedPermissions.single())
            // The one-entry result array matches the single requested permission.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        }
    }

    @Test
    fun deniedPermissionWarns() {
        signIn("agent-2")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Allow location")
        compose.onNodeWithText("Allow location").performClick()
        answerPermissionRequest(scenario, Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_DENIED)
        compose.waitForText("Permission Needed")
    }

    @Test
    fun grantedPermissionRunsItsResponseEvents() {
        signIn("agent-4")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Allow phone state")
        compose.onNodeWithText("Allow phone state").performClick()
        answerPermissionRequest(scenario, Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED)
        compose.waitForText("Agent home")
    }

    @Test
    fun signedInWithThePermissionsStartsAtHomeWhereBackReturnsHomeAndBackOnABlankRouteWarnsThenFinishes() {
        signIn("agent-3")
        // Both permissions are granted before launch, so the app opens at home instead of the
        // permission screen.
        grantRequiredPermissions()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Agent home")
        // System back shows home's own screen again; the profile, entered again, shows its own.
        compose.onNodeWithText("Complete my profile").performClick()
        compose.waitForText("Your details")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Agent home")
        compose.onNodeWithText("Complete my profile").performClick()
        compose.waitForText("Your details")
        compose.onNodeWithText("Back").performClick()
        compose.waitForText("Agent home")
        // The first Exit on home only shows a warning toast; the second one finishes the activity.
        compose.onNodeWithText("Exit").performClick()
        // Idling lets the toast be posted before the shadow reads the latest one.
        compose.waitForIdle()
        assertEquals("Press back again to exit.", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Exit").performClick()
        compose.waitForIdle()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }
}
