package com.zenrorex.di

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import com.zenrorex.BuildConfig
import com.zenrorex.presentation.ui.main.MainActivity
import com.zenrorex.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A debug build (run by `mvn -B test -Pdebug-build`, whose hosts name a port where nothing listens)
 * shows the built-in test screens with no server.
 */
@RunWith(RobolectricTestRunner::class)
class DebugBuildTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theDebugBuildShowsTheBuiltInScreensWithNoServer() {
        assertTrue(BuildConfig.DEBUG)
        // The built-in header names a picture on the internet; no test fetches one.
        coil.Coil.setImageLoader(coil.ImageLoader.Builder(ApplicationProvider.getApplicationContext())
            .okHttpClient(okhttp3.OkHttpClient.Builder().addInterceptor { throw java.io.IOException("offline") }.build()).build())
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.zenrorex.firebaseinitprovider")
        FirebaseAuth.getInstance().signOut()
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Transactions")
        compose.waitForText("Alex Sample")
    }
}
