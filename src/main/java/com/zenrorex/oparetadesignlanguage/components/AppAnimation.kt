/*
 * Plays Lottie animations from a JSON string, a URL or a raw resource, and wraps the Material 3
 * linear progress bar in determinate and indeterminate forms. Each animation function builds a
 * composition spec, loads it with rememberLottieComposition, drives progress with
 * animateLottieCompositionAsState and hands both to LottieAnimation. The loader, success, error
 * and warning functions only pick a raw resource for AppAnimationFromRes and keep its default
 * endless looping.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zenrorex.zenrorexDesignLanguage.R

// ANIMATION --- START

@Composable
fun AppAnimationFromJson(
    modifier: Modifier = Modifier,
    jsonString: String,
    iterations: Int = LottieConstants.IterateForever,
    isAnimationPlaying: Boolean
) {
    // The string is parsed as the animation itself, so it must hold a full Lottie composition
    // rather than a path or name.
    val spec = LottieCompositionSpec.JsonString(jsonString)
    // Loading is asynchronous, so composition starts as null and LottieAnimation draws nothing
    // until it arrives.
    val composition by rememberLottieComposition(spec)
    // Progress runs from 0 to 1 per loop; with IterateForever it wraps back to 0, and when
    // isAnimationPlaying turns false it holds its current value rather than resetting.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isAnimationPlaying,
        iterations = iterations
    )

    // Passing progress as a lambda defers the read to drawing, so each animation frame need not
    // recompose this function.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
    )
}

@Composable
fun AppAnimationFromUrl(
    modifier: Modifier = Modifier,
    url: String,
    iterations: Int = LottieConstants.IterateForever,
    isAnimationPlaying: Boolean
) {
    // The composition is fetched over the network, so an unreachable URL leaves composition null
    // and the slot blank.
    val spec = LottieCompositionSpec.Url(url)
    val composition by rememberLottieComposition(spec)
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isAnimationPlaying,
        iterations = iterations
    )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
    )
}

@Composable
fun AppAnimationFromRes(
    animationId: Int,
    modifier: Modifier = Modifier,
    iterations: Int = LottieConstants.IterateForever,
    isAnimationPlaying: Boolean
) {
    val spec = LottieCompositionSpec.RawRes(animationId)
    val composition by rememberLottieComposition(spec)
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isAnimationPlaying,
        iterations = iterations
    )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
    )
}

@Composable
fun AfriMoneyLoader(
    modifier: Modifier = Modifier,
    isAnimationPlaying: Boolean,
) {
    // Only the resource and modifier are passed, so iterations falls back to IterateForever and
    // the animation loops while playing.
    AppAnimationFromRes(
        R.raw.afrimoney_loader,
        modifier,
        isAnimationPlaying = isAnimationPlaying
    )
}

@Composable
fun AppLoaderAnimation(
    modifier: Modifier = Modifier,
    isAnimationPlaying: Boolean
) {
    AppAnimationFromRes(
        R.raw.big_loader,
        modifier,
        isAnimationPlaying = isAnimationPlaying
    )
}

@Composable
fun AppSuccessAnimation(
    modifier: Modifier = Modifier,
    isAnimationPlaying: Boolean
) {
    AppAnimationFromRes(
        R.raw.big_success,
        modifier,
        isAnimationPlaying = isAnimationPlaying
    )
}

@Composable
fun AppErrorAnimation(
    modifier: Modifier = Modifier,
    isAnimationPlaying: Boolean
) {
    AppAnimationFromRes(
        R.raw.big_error,
        modifier,
        isAnimationPlaying = isAnimationPlaying
    )
}

@Composable
fun AppWarningAnimation(
    modifier: Modifier = Modifier,
    isAnimationPlaying: Boolean
) {
    AppAnimationFromRes(
        R.raw.warning_round,
        modifier,
        isAnimationPlaying = isAnimationPlaying
    )
}

/**
 * The defaults draw the track in onSurface and the bar in surface colour, so callers wanting other
 * contrast pass both.
 */
@Composable
fun AppLinearProgressIndicator(
    modifier: Modifier = Modifier,
    progress: () -> Float = { 0f },
    trackColor: Color = MaterialTheme.colorScheme.onSurface,
    color: Color = MaterialTheme.colorScheme.surface
) {
    // The lambda returns the filled fraction, for example 0.25f fills a quarter of the width; the
    // default 0f shows only the track.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier,
        color = color,
        trackColor = trackColor
    )
}

@Composable
fun AppIndeterminateProgressIndicator(
    modifier: Modifier = Modifier,
    trackColor: Color = MaterialTheme.colorScheme.onSurface,
    color: Color = MaterialTheme.colorScheme.surface
) {
    // Without a progress argument Material runs its own endless sweep, suited to waits of unknown
    // length.
    LinearProgressIndicator(
        modifier = modifier,
        color = color,
        trackColor = trackColor
    )
}

// ANIMATION --- END
