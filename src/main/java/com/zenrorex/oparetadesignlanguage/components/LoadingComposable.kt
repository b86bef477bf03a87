/*
 * Fades a translucent overlay with a white spinner in and out, depending on whether the given
 * state equals LOADING. Any other state hides it. The overlay's size comes entirely from the
 * caller's modifier.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zenrorex.oparetadesignlanguage.theme.CustomTheme
import com.zenrorex.oparetadesignlanguage.utils.ComponentStateEnum

/**
 * A lightweight component that shows a loading overlay while the state is LOADING
 */
@Composable
fun LoadingComposable(
    state: ComponentStateEnum,
    modifier: Modifier = Modifier)
{
    // AnimatedVisibility keeps the content on screen while fadeOut runs, so the overlay fades away
    // rather than vanishing at once when the state leaves LOADING.
    AnimatedVisibility(
        visible = state == ComponentStateEnum.LOADING,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The tint is the theme's primaryDark at 30% alpha, which leaves the content underneath
        // visible.
        Surface(
            modifier = modifier,
            color = CustomTheme.colors.primaryDark.copy(alpha = 0.3f)
        ) {
            // The 10dp padding sits inside the 40×40dp size, so the spinner is drawn in 40 − 2×10
            // = 20dp each way.
            CircularProgressIndicator(
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .padding(10.dp),
                color = Color.White
            )
        }
    }
}
