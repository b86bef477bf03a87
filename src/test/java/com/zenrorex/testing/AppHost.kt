package com.zenrorex.testing

import android.Manifest
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.robolectric.Shadows.shadowOf

/** Waits until a node with [text] is shown. */
fun ComposeTestRule.waitForText(text: String) = waitUntil(20_000) {
    onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
}

/** Waits for work done on other threads, running the main looper meanwhile, until [done]. */
fun awaitBackground(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "not done in time" }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(100)
    }
}

/** Signs the user named [uid] in with a custom token of the stand-in's form. */
fun signIn(uid: String) {
    val part = { json: String ->
        android.util.Base64.encodeToString(json.toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING)
    }
    FirebaseAuth.getInstance().signInWithCustomToken("${part("{}")}.${part("{\"uid\":\"$uid\"}")}.sig")
}

/** Grants the permissions that the app requires before its home. */
fun grantRequiredPermissions() {
    shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
}

/** The view models of a launched MainActivity, as Hilt builds them for it. */
inline fun <reified T : androidx.lifecycle.ViewModel> androidx.test.core.app.ActivityScenario<*>.viewModel(): T {
    var model: T? = null
    onActivity { model = androidx.lifecycle.ViewModelProvider(it as androidx.activity.ComponentActivity)[T::class.java] }
    return model!!
}

/** A GET to the server replacement, as another client would send it. */
fun httpGet(path: String, bearer: String? = null): Pair<Int, String> {
    val connection = java.net.URL("http://127.0.0.1:${StubServer.port}$path").openConnection() as java.net.HttpURLConnection
    bearer?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    return connection.responseCode to stream.bufferedReader().readText()
}

/** A JSON POST to the server replacement; its answer. */
fun httpPost(path: String, json: String): String {
    val connection = java.net.URL("http://127.0.0.1:${StubServer.port}$path").openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    return connection.inputStream.bufferedReader().readText()
}

/** Signs in as the OTP login does, with a code and token that the server issues; the token. */
fun signInThroughOtp(users: com.zenrorex.data.repositories.UserRepository, phone: String): String {
    httpPost("/request-otp", org.json.JSONObject(mapOf("phoneNumber" to phone)).toString())
    val auth = httpPost("/api/auth", org.json.JSONObject(mapOf("phoneNumber" to phone, "code" to StubServer.otpFor(phone))).toString())
    val token = org.json.JSONObject(auth).getString("token")
    users.signInWithCustomToken(token)
    kotlinx.coroutines.runBlocking { users.saveBearerToken(token) }
    return token
}

/** A button configuration whose [trigger] runs one action. */
fun buttonJson(label: String, trigger: String, type: String, src: String, target: String) =
    """{"type": "button", "id": "$label", "value": {"type": "text", "value": "$label"},
       "events": [{"trigger": "$trigger", "actions": [{"type": "$type", "src": "$src", "target": "$target"}]}]}"""

/** Shows [configuration] on the screen of [screens], as a fetched screen would be shown. */
fun ComposeTestRule.show(screens: com.zenrorex.presentation.ui.appscreen.AppScreenViewModel, configuration: com.zenrorex.presentation.renderer.Configuration) {
    screens._screenState.value = com.zenrorex.presentation.ui.appscreen.AppScreenUiState.Success(configuration)
    waitForIdle()
}

/** [show] for a configuration in JSON, decoded by the app's own Json. */
fun ComposeTestRule.show(screens: com.zenrorex.presentation.ui.appscreen.AppScreenViewModel, json: String) =
    show(screens, com.zenrorex.data.datasources.jsonInstance.decodeFromString(com.zenrorex.presentation.renderer.Configuration.serializer(), json))
