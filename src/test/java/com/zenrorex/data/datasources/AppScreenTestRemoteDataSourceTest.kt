/*
 * Runs every route that the built-in test data source lists through its decoder, then checks that
 * the root route gives the home screen.
 */
package com.zenrorex.data.datasources

import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.ScreenConfiguration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppScreenTestRemoteDataSourceTest {

    @Test
    fun everyBuiltInScreenDecodes() = runBlocking {
        val source = AppScreenTestRemoteDataSource()
        // An Error result fails the cast, so a broken route list stops the test here.
        val routes = (source.getScreenRoutes().first() as AsyncResult.Success).data!!
        assertTrue(routes.isNotEmpty())
        routes.forEach { route ->
            val result = source.getRoute(route.route, emptyMap()).first()
            // The route is the assertion's message, so a failure names the screen that did not
            // decode.
            assertTrue(route.route, result is AsyncResult.Success)
        }
        val home = source.getRoute("/", emptyMap()).first() as AsyncResult.Success
        assertEquals("home-screen", (home.data as ScreenConfiguration).id)
    }
}
