/*
 * Shows the current component message as small, padded text in the hint colour. Both values are
 * read from shared mutable state, so the text recomposes whenever the message or the colour
 * changes.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenrorex.oparetadesignlanguage.components.SmallText
import com.zenrorex.oparetadesignlanguage.utils.ComponentState

internal class CameraHintContent(
    private val mState: MutableState<ComponentState>,
    private val hintColor: MutableState<Color>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // A null message becomes an empty string, so only the padding remains.
        SmallText(
            modifier = Modifier.padding(all = 5.dp),
            text = mState.value.message ?: "",
            color = hintColor.value,
        )
    }
}
