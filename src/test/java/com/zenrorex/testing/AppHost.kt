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
