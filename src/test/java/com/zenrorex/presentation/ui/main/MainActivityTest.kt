package com.zenrorex.presentation.ui.main

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.zenrorex.testing.SignedOutWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule(order = 0)
    val server = SignedOutWithServer()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun signedOutStartShowsTheServersHomeScreen() {
        compose.waitUntil(20_000) {
            compose.onAllNodesWithText("Welcome, agent").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Send code").assertExists()
    }
}
