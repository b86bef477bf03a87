/*
 * A semantics block that sets testTagsAsResourceId on its receiver, so test tags underneath are
 * exposed as resource IDs.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object DrawSemanticsTestTags : (SemanticsPropertyReceiver) -> Unit{
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
