package com.zenrorex.testing

import com.zenrorex.BuildConfig
import java.io.File
import java.net.URI

/**
 * The server replacement in stubs/server, started once per test JVM on the port that the
 * BuildConfig hosts name (the README's test command points them at 127.0.0.1).
 */
object StubServer {
    val port: Int = URI(BuildConfig.SDUI_SERVER_URL).port

    /** The server's log; each Robolectric sandbox loads this class again, so the JVM's first one starts the server. */
    private val logFile: File = System.getProperty("stubs.server.log")?.let(::File) ?: startServer()

    private fun startServer(): File {
        val logFile = File.createTempFile("stub-server", ".log")
        val script = File(System.getProperty("stubs.dir", "../stubs"), "server/server.py")
        val process = ProcessBuilder("python3", script.path, port.toString())
            .redirectErrorStream(true).redirectOutput(logFile).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 20_000
        while ("listening" !in logFile.readText()) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "stub server did not start: ${logFile.readText()}" }
            Thread.sleep(100)
        }
        System.setProperty("stubs.server.log", logFile.path)
        return logFile
    }

    /** Starts the server if it is not running yet. */
    fun start() = Unit

    /** The headers of the last request for [path] that the server logged. */
    fun lastRequestHeaders(path: String): org.json.JSONObject = org.json.JSONObject(
        logFile.readLines().last { "\"GET $path " in it || "\"POST $path " in it }.substringAfter(" headers: ")
    )

    /** The code the server "sent by SMS" to [phone], read from its log. */
    fun otpFor(phone: String): String? =
        Regex("OTP for ${Regex.escape(phone)}: (\\d+)").findAll(logFile.readText()).lastOrNull()?.groupValues?.get(1)
}

/**
 * The host's part before a test's activity starts (an outer rule): the stub server runs, the
 * manifest's FirebaseInitProvider is installed as Android would (Robolectric installs no providers),
 * and no one is signed in.
 */
class SignedOutWithServer : org.junit.rules.ExternalResource() {
    override fun before() {
        StubServer.start()
        // Android grants the manifest's normal permissions at install and binds the in-app
        // measurement service; Robolectric does neither unless told.
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val app = org.robolectric.Shadows.shadowOf(context)
        app.grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.WAKE_LOCK)
        val measurement = android.content.ComponentName(context, com.google.android.gms.measurement.AppMeasurementService::class.java)
        val bind = android.content.Intent("com.google.android.gms.measurement.START").setComponent(measurement)
        val service = org.robolectric.Robolectric.buildService(com.google.android.gms.measurement.AppMeasurementService::class.java, bind).create().get()
        app.setComponentNameAndServiceForBindService(measurement, service.onBind(bind))
        // A new process starts Firebase afresh, with this test's folders.
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        org.robolectric.Robolectric.setupContentProvider(
            com.google.firebase.provider.FirebaseInitProvider::class.java, "com.zenrorex.firebaseinitprovider"
        )
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        // A new process would start with no FileProvider roots; the cached ones name an earlier test's folders.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Firebase's work that this test started (sessions, settings, installations) runs on Firebase's
     * executors, which outlive the test; it ends here, before Robolectric resets the app, so none of
     * it reaches the next test with this test's app gone.
     */
    override fun after() {
        val registrar = Class.forName("com.google.firebase.concurrent.ExecutorsRegistrar")
        val pools = listOf("BG_EXECUTOR", "LITE_EXECUTOR", "BLOCKING_EXECUTOR").map { name ->
            val executor = (registrar.getDeclaredField(name).apply { isAccessible = true }.get(null) as com.google.firebase.components.Lazy<*>).get()!!
            executor.javaClass.getDeclaredField("delegate").apply { isAccessible = true }.get(executor) as java.util.concurrent.ThreadPoolExecutor
        }
        // A task hands on to the next before it ends, so three idle looks in a row mean the work is done.
        var idleLooks = 0
        val deadline = System.currentTimeMillis() + 20_000
        while (idleLooks < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idleLooks = if (pools.all { it.activeCount == 0 && it.queue.isEmpty() }) idleLooks + 1 else 0
        }
        // Robolectric drops what is still queued on the main looper, so Compose's UI dispatcher, a
        // static, would wait for a post that never runs and stall the next test's paged lists.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}

/** A claim of a JWT's payload. */
fun jwtClaim(jwt: String, name: String): String =
    org.json.JSONObject(String(android.util.Base64.decode(jwt.split(".")[1], android.util.Base64.URL_SAFE))).getString(name)
