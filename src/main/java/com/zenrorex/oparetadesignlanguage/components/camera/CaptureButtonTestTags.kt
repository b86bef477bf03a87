/*
 * Semantics block that exposes Compose test tags as resource IDs, so UI Automator tests can locate
 * the capture button.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object CaptureButtonTestTags : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.testTagsAsResourceId = true
    }
}
