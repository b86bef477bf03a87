/*
 * Checks what the app hands to Firebase with no network. Analytics events appear in Robolectric's
 * captured "FA" log with the app's parameters added. An error logged through Timber reaches
 * Crashlytics's local files, while an info line does not.
 */
package com.zenrorex.data.tracking

import android.util.Log
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrorex.data.models.DataStoreLocationStorage
import com.zenrorex.presentation.ui.main.MainActivity
import com.zenrorex.testing.SignedOutWithServer
import com.zenrorex.testing.awaitBackground
import com.zenrorex.testing.grantRequiredPermissions
import com.zenrorex.testing.signIn
import com.zenrorex.testing.waitForText
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/** Tracking and crash logs reach the Firebase packages, which keep them in their local stores offline. */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    @get:Rule(order = 0)
    val server = SignedOutWithServer()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun aShownRouteIsLoggedAsAnAnalyticsEventWithTheAppsParameters() {
        // Analytics writes what it logs to its verbose log, which Robolectric keeps.
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        // Signed in with permissions granted, MainActivity shows the agent home, and showing it
        // logs an event named redirect.
        signIn("agent-7")
        grantRequiredPermissions()
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Agent home")
        val logged = { ShadowLog.getLogsForTag("FA").map { it.msg }.firstOrNull { "name=redirect" in it } }
        awaitBackground { logged() != null }
        // Both parameters must be in the same logged line; the message lambda prints that line
        // when one is missing.
        for (parameter in listOf("app_ref=re-write", "environment=release")) assert(parameter in logged()!!) { logged()!! }
    }

    @Test
    fun anEventTrackedWithoutPropertiesIsLoggedWithTheAppsParameters() {
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        // A DataStore on its own file gives FirebaseTracker a location storage apart from the
        // app's.
        val dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("tracking-test") }
        // Null properties still yield an event that carries app_ref.
        TrackerUtil(FirebaseTracker(FirebaseAnalytics.getInstance(context), DataStoreLocationStorage(dataStore))).track("pin_changed", null)
        val logged = { ShadowLog.getLogsForTag("FA").map { it.msg }.firstOrNull { "name=pin_changed" in it } }
        awaitBackground { logged() != null }
        assert("app_ref=re-write" in logged()!!) { logged()!! }
    }

    @Test
    fun onlyWarningsAndErrorsReachCrashlytics() {
        // Crashlytics keeps its reports under filesDir/.crashlytics.v3, and walkTopDown reaches
        // files at any depth.
        val files = { File(context.filesDir, ".crashlytics.v3").walkTopDown().filter { it.isFile }.toList() }
        // ISO-8859-1 maps every byte to a character, so reading the file never fails on bytes that
        // are not text.
        val logged = { text: String -> files().any { it.name == "userlog" && text in it.readText(Charsets.ISO_8859_1) } }
        Timber.i("an info line")
        Timber.e(IllegalStateException("upload failed"), "the upload failed")
        // An "event" file appears once the error and its exception are recorded.
        awaitBackground { logged("the upload failed") && files().any { it.name.startsWith("event") } }
        // The info line was logged first, so had it been forwarded it would be in the log by the
        // time the error is.
        assert(!logged("an info line"))
    }
}
