package com.zenrorex.testing

import com.zenrorex.BuildConfig
import java.io.File
import java.net.URI

/**
 * The server replacement in stubs/server, started once per test JVM on the port that the
 * BuildConfig hosts name (the README's test command points them at 127.0.0.1).
 */
object StubServer {
    private val logFile: File = File.createTempFile("stub-server", ".log")

    val port: Int = URI(BuildConfig.SDUI_SERVER_URL).port

    init {
        val script = File(System.getProperty("stubs.dir", "../stubs"), "server/server.py")
        val process = ProcessBuilder("python3", script.path, port.toString())
            .redirectErrorStream(true).redirectOutput(logFile).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 20_000
        while ("listening" !in logFile.readText()) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "stub server did not start: ${logFile.readText()}" }
            Thread.sleep(100)
        }
    }

    /** Starts the server if it is not running yet. */
    fun start() = Unit

    /** The code the server "sent by SMS" to [phone], read from its log. */
    fun otpFor(phone: String): String? =
        Regex("OTP for ${Regex.escape(phone)}: (\\d+)").findAll(logFile.readText()).lastOrNull()?.groupValues?.get(1)
}

/** Starts the stub server and signs out before anything else of a test runs (an outer rule). */
class SignedOutWithServer : org.junit.rules.ExternalResource() {
    override fun before() {
        StubServer.start()
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
    }
}
