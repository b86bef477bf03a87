/*
 * Runs the app's data paths end to end through the view models of a launched MainActivity, with
 * the SignedOutWithServer rule in place. Setup waits for the first screen, then records every
 * later AppScreenUiState into seen. Each test triggers a view-model call and waits in awaitState
 * or awaitScreen for a matching state. The tests cover the route list and its cache, route
 * rewriting, swap, append and prepend, OTP sign-in, request headers, the agent KYA patch, image
 * upload and village paging.
 */
package com.zenrorex.data.repositories

import android.net.Uri
import androidx.paging.PagingSource
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.zenrorex.BuildConfig
import com.zenrorex.data.datasources.LocationPagingSource
import com.zenrorex.data.datasources.jsonInstance
import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.ColumnConfiguration
import com.zenrorex.presentation.renderer.Configuration
import com.zenrorex.presentation.renderer.ScreenConfiguration
import com.zenrorex.presentation.renderer.TextConfiguration
import com.zenrorex.presentation.ui.appscreen.AppScreenUiState
import com.zenrorex.presentation.ui.appscreen.AppScreenViewModel
import com.zenrorex.presentation.ui.appscreen.ImageUploadUiState
import com.zenrorex.presentation.ui.main.MainActivity
import com.zenrorex.presentation.ui.main.MainUiState
import com.zenrorex.presentation.ui.main.MainViewModel
import com.zenrorex.testing.SignedOutWithServer
import com.zenrorex.testing.StubServer
import com.zenrorex.testing.awaitBackground
import com.zenrorex.testing.httpGet
import com.zenrorex.testing.signInThroughOtp
import com.zenrorex.testing.viewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data jobs through the classes as Hilt joins them for MainActivity, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * Order 0 makes this the outer rule, so the server setup is in place before the compose rule
     * starts and is torn down after it.
     */
    @get:Rule(order = 0)
    val server = SignedOutWithServer()

    /**
     * An empty compose rule launches nothing; launch starts MainActivity itself through
     * ActivityScenario.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    private lateinit var screens: AppScreenViewModel
    private lateinit var main: MainViewModel

    /**
     * Decoded once with the app's own jsonInstance, this is a screen "s" whose column "list" holds
     * texts "first" and "placeholder". The tests pass it as the current screen to the swap,
     * append, prepend, submit and upload calls.
     */
    private val screen = jsonInstance.decodeFromString(
        Configuration.serializer(),
        """{"type": "screen", "id": "s", "value": {"type": "column", "id": "list", "value": [
            {"type": "text", "id": "first", "value": "First"},
            {"type": "text", "id": "placeholder", "value": "Loading..."}]}}""",
    )

    @Before
    fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        screens = scenario.viewModel()
        main = scenario.viewModel()
        // The activity's own first screen, then every state from here on is recorded.
        compose.waitUntil(20_000) { screens._screenState.value is AppScreenUiState.Success }
        // Unconfined starts the collector on this thread at once, so recording begins before
        // launch returns. clear then drops whatever the collector received during setup, leaving
        // only later states in seen.
        recorder = CoroutineScope(Dispatchers.Unconfined).launch { screens._screenState.collect { seen += it } }
        seen.clear()
    }

    /**
     * This is a copy-on-write list because the recorder appends from whichever thread emits while
     * awaitState iterates on the test thread.
     */
    private val seen = java.util.concurrent.CopyOnWriteArrayList<AppScreenUiState>()
    private lateinit var recorder: Job

    @After
    fun close() {
        // The recorder's scope is not tied to the test, so it is cancelled here; otherwise it
        // would go on collecting after the activity closes.
        recorder.cancel()
        scenario.close()
    }

    /** Waits until the screen state has been one that [expected] accepts (the first screen stays live, so others show meanwhile). */
    private fun awaitState(expected: (AppScreenUiState) -> Boolean): AppScreenUiState {
        // Polls every 20 ms for up to 20 seconds, letting Compose go idle between checks. On
        // timeout, check throws with the last seen state in its message.
        val deadline = System.currentTimeMillis() + 20_000
        while (seen.none(expected)) {
            check(System.currentTimeMillis() < deadline) { "no such state: ${seen.lastOrNull()}" }
            compose.waitForIdle()
            Thread.sleep(20)
        }
        // Returns the earliest matching state, not the latest one.
        return seen.first(expected)
    }

    private fun awaitScreen(expected: (Configuration) -> Boolean) =
        awaitState { it is AppScreenUiState.Success && expected(it.screenData) }

    /**
     * Gives the child ids of the screen's top column, in order; any other screen shape fails the
     * casts.
     */
    private fun column(configuration: Configuration) =
        ((configuration as ScreenConfiguration).value as ColumnConfiguration).value.map { it.id }

    @Test
    fun theRouteListIsFetchedAndCached() {
        compose.waitUntil(20_000) { main.uiState.value is MainUiState.Success }
        val routes = (main.uiState.value as MainUiState.Success).screenRoutes.map { it.route }
        // containsAll is used, so the server may list further routes.
        assertTrue(routes.containsAll(listOf("/", "/permissions/1", "/redirect", "/kya")))
        val cached = runBlocking { screens.userRepository.localDataSource.getScreenRoutes().first() }
        // The cache holds the same routes, in the same order, as the view model's state.
        assertEquals(routes, (cached as AsyncResult.Success).data!!.map { it.route })
    }

    @Test
    fun aScreenMissingFromTheCacheComesFromTheServerAndIsCachedUnderTheRewrittenRoute() {
        screens.fetchScreenData("/kya/step/03", emptyMap())
        awaitScreen { it.id == "id-back" }
        // With no ID type chosen yet, the step-three screen is cached under the NRC page route
        // rather than under the route that was asked for.
        val route = "/sdui/kya/id-selection-page/back/NRC_NATIONAL_REGISTRATION_CARD"
        val cached = runBlocking { screens.userRepository.localDataSource.getRoute(route, emptyMap()).first() }
        assertEquals("id-back", (cached as AsyncResult.Success).data!!.id)
        // The ID type chosen on /sdui/kya/id-redirect picks the page that step three shows.
        seen.clear()
        screens.submitData(screen, mapOf("id_type_radio" to "Zambian Passport"), "/sdui/kya/id-redirect", "", emptyMap())
        awaitScreen { it.id == "id-passport" }
        screens.fetchScreenData("/kya/step/03", emptyMap())
        val passport = "/sdui/kya/id-selection-page/back/ZAMBIAN_PASSPORT"
        // The passport page is checked only through the cache, which fills once the fetch for step
        // three completes.
        compose.waitUntil(20_000) { runBlocking { screens.userRepository.localDataSource.getRoute(passport, emptyMap()).first() } is AsyncResult.Success }
        // A route that the server does not have leaves the shown screen up, and is not marked as loaded.
        screens.fetchScreenData("/kya/step/99", emptyMap())
        awaitBackground { screens.errorMessage.value != null }
        assertTrue(screens.screenNotFetchedOnLaunch("/kya/step/99"))
    }

    @Test
    fun swapAppendAndPrependChangeTheTargetedComponent() {
        screens.swapComponent(screen, "placeholder", "/fragments/banner", emptyMap())
        // The fetched fragment's id is "banner", and it takes the place of "placeholder".
        awaitScreen { it.id == "s" && column(it) == listOf("first", "banner") }
        screens.appendToList(screen, "list", "/fragments/item", emptyMap())
        // Each call starts from the unchanged screen, not from the previous result, so banner is
        // gone and the item goes after both texts.
        awaitScreen { it.id == "s" && column(it) == listOf("first", "placeholder", "item") }
        screens.prependToList(screen, "list", "/fragments/item", emptyMap())
        awaitScreen { it.id == "s" && column(it) == listOf("item", "first", "placeholder") }
        screens._screenState.value = AppScreenUiState.Loading
        screens.swapComponent(screen, "placeholder", "/fragments/missing", emptyMap())
        val error = awaitState { it is AppScreenUiState.ErrorWithConfigurations }
        // The fragment route is unknown to the server, and its not-found reply arrives as this
        // message inside the error state.
        assertEquals("Resource not found", (error as AppScreenUiState.ErrorWithConfigurations).errorMessage)
    }

    @Test
    fun otpSignInStoresTheBearerAndTheCurrentUserAndSignOutForgetsTheUser() {
        val token = signInThroughOtp(screens.userRepository, "+260977000201")
        // The profile the server holds for this token gives the values the app should have stored.
        val (status, body) = httpGet("/api/users/me", token)
        assertEquals(200, status)
        runBlocking { screens.userRepository.getUser() }
        // getUserUuid returns the profile's agentUuid, while Firebase's current user carries the
        // profile's uuid.
        assertEquals(JSONObject(body).getString("agentUuid"), runBlocking { screens.userRepository.getUserUuid() })
        assertEquals(JSONObject(body).getString("uuid"), FirebaseAuth.getInstance().currentUser!!.uid)
        screens.signOut()
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun requestsCarryTheAppsHeadersAndTheSignedInUsersBearer() {
        // A release build logs no request or response (the OTP code and token are among them).
        val httpLog = mutableListOf<String>()
        // The handler captures whatever is written to the java.util.logging logger named after
        // OkHttpClient during the sign-in and the profile request.
        val logger = java.util.logging.Logger.getLogger(okhttp3.OkHttpClient::class.java.name)
        val handler = object : java.util.logging.Handler() {
            override fun publish(record: java.util.logging.LogRecord) { httpLog += record.message }
            override fun flush() {}
            override fun close() {}
        }
        logger.addHandler(handler)
        val token = try {
            signInThroughOtp(screens.userRepository, "+260977000204").also { runBlocking { screens.userRepository.getUser() } }
        } finally {
            // The handler is removed in finally, so a failed sign-in leaves no handler on the
            // JVM-wide logger.
            logger.removeHandler(handler)
        }
        assertEquals(emptyList<String>(), httpLog)
        // This is the stub server's record of the last /api/users/me request, which getUser made.
        val headers = StubServer.lastRequestHeaders("/api/users/me")
        assertEquals("Bearer $token", headers.getString("Authorization"))
        assertEquals("1.0.3", headers.getString("app-version"))
        assertEquals("en", headers.getString("language"))
        // No location is stored yet.
        assertEquals("0", headers.getString("locationAccuracy"))
    }

    @Test
    fun theAgentKyaIsPatchedUnderTheModelsNamesAndTheTargetScreenShown() {
        val token = signInThroughOtp(screens.userRepository, "+260977000202")
        runBlocking { screens.userRepository.getUser() }
        screens._screenState.value = AppScreenUiState.Loading
        // The form keys are as the screens name them; the asserts below show the server-side name
        // each one maps to.
        val form = mapOf(
            "fullName" to "Mwila Banda", "idNumber" to "123456/10/1", "dateOfBirth" to "01 March, 1990",
            "nextOfKinRelationship" to "Sister", "province" to "Central", "district" to "Kabwe",
            "village" to "Village 01", "village_id_key" to 1001, "kya_step_two_image" to "http://front",
        )
        // The patch lands on the agent whose uuid getUserUuid returns, as the read-back below
        // shows. "/kya/done" gives the screen "done" shown after it.
        screens.submitData(screen, form, "/api/agents/{uuid}", "/kya/done", emptyMap())
        awaitScreen { it.id == "done" }
        val agentUuid = runBlocking { screens.userRepository.getUserUuid() }
        val (status, body) = httpGet("/api/agents/$agentUuid", token)
        assertEquals(200, status)
        val kya = JSONObject(body)
        assertEquals("123456/10/1", kya.getString("nationalId"))
        assertEquals("Sister", kya.getString("nextOfKinRelationship"))
        assertEquals("http://front", kya.getString("nationalIdFrontPhotoUrl"))
        // village_id_key becomes the physical location's id, and kya_step_two_image becomes the
        // front photo url.
        assertEquals(1001, kya.getJSONObject("physicalLocation").getInt("id"))
        // Province, district and village are joined with "/" into one location string.
        assertEquals("Central/Kabwe/Village 01", kya.getString("location"))
        val document = kya.getJSONArray("identificationDocuments").getJSONObject(0)
        assertEquals("Mwila Banda", document.getString("name"))
        // "01 March, 1990" becomes an ISO timestamp; startsWith leaves any fraction or zone suffix
        // open.
        assertTrue(document.getString("birthday").startsWith("1990-03-01T00:00:00"))
    }

    @Test
    fun anUploadedImageIsStoredAndItsUrlPutUnderItsKey() {
        signInThroughOtp(screens.userRepository, "+260977000203")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val file = File(context.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        screens.updateStateMap(mapOf("photo" to Uri.fromFile(file)))
        // The state map updates asynchronously, so the upload waits for the Uri to be there.
        compose.waitUntil(20_000) { screens.stateMap.value.containsKey("photo") }
        screens.uploadImage("photo", context, screen)
        compose.waitUntil(20_000) { screens.imageUploadUiState.value is ImageUploadUiState.Success }
        val url = (screens.imageUploadUiState.value as ImageUploadUiState.Success).url
        // The url is read back and must give the same five bytes that were written.
        assertEquals(listOf(1, 2, 3, 4, 5), java.net.URL(url).readBytes().map { it.toInt() })
    }

    @Test
    fun addressesArePagedFromTheServersData() = runBlocking {
        val source = LocationPagingSource(
            "${BuildConfig.BACKEND_HOST}/api/addresses/village?parentId=101",
            screens.userRepository.restApiInterface,
        )
        // A refresh with no key loads page 1, where the server's villages under parent 101 give 30
        // items and nextKey 2.
        val first = source.load(PagingSource.LoadParams.Refresh(null, LOCATION_PAGE_SIZE, false)) as PagingSource.LoadResult.Page
        assertEquals(30, first.data.size)
        assertEquals("Village 01", first.data.first().name)
        assertEquals(2, first.nextKey)
        val second = source.load(PagingSource.LoadParams.Append(2, LOCATION_PAGE_SIZE, false)) as PagingSource.LoadResult.Page
        // Page 2 holds the remaining 10, and its prevKey points back to page 1.
        assertEquals(10, second.data.size)
        assertEquals(1, second.prevKey)
        val last = source.load(PagingSource.LoadParams.Append(3, LOCATION_PAGE_SIZE, false)) as PagingSource.LoadResult.Page
        assertTrue(last.data.isEmpty())
        // An empty page ends paging with a null nextKey.
        assertNull(last.nextKey)
    }
}
