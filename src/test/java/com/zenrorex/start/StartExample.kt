package com.zenrorex.start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import com.zenrorex.presentation.ui.appscreen.AppScreenViewModel
import com.zenrorex.presentation.ui.main.MainActivity
import com.zenrorex.testing.SignedOutWithServer
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test suite): the host's part only. It starts the
 * server replacement, launches MainActivity under Robolectric with the hosts pointed at it, waits
 * for the first screen, saves it as target/start-screen.png and prints the route shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @get:Rule(order = 0)
    val server = SignedOutWithServer()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val viewModel = ViewModelProvider(compose.activity)[AppScreenViewModel::class.java]
        compose.waitUntil(30_000) { viewModel.fetchedScreens.isNotEmpty() }
        compose.waitForIdle()
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Route shown: ${viewModel.fetchedScreens.last()}; screen saved to ${png.absolutePath}")
    }
}
