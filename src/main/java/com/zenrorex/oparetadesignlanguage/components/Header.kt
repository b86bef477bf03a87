/*
 * Shows a page header whose title cross-fades when it changes and whose progress bar animates
 * toward the step's share of maxStep, with a thin divider below. The step is first clamped into
 * minStep..maxStep and divided by maxStep, and that fraction becomes the target of a float
 * animation that feeds the progress indicator's lambda. A preview drives the header with two
 * buttons that move the page in steps of ten and rebuild the title from it.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zenrorex.zenrorexDesignLanguage.R

@Composable
fun Header(
    title: String,
    step: Int,
    modifier: Modifier = Modifier,
    minStep: Int = 0,
    maxStep: Int = 100,
    stepAnimationDuration: Int = 500,
) {
    // The lower bound is checked first, so if minStep exceeds maxStep the result is minStep; for
    // example minStep 10, maxStep 5 and step 7 gives 10.
    val stepBounds = when {
        step < minStep -> minStep
        step > maxStep -> maxStep
        else -> step
    }
    // Divides by maxStep rather than by the width of the range, so a nonzero minStep never maps to
    // zero; for example step 30 gives 0.3, and step 150 clamps to 100 and gives 1.0.
    val progress = stepBounds.toFloat() / maxStep
    // Each new target restarts the tween from the current animated value, so quick step changes
    // glide instead of jumping.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(
            stepAnimationDuration,
            easing = FastOutSlowInEasing
        ),
        label = stringResource(id = R.string.progress_animator)
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only a change in the title string swaps the content: the new title fades in over 1000 ms
        // while the old one fades out over 500 ms, and an unchanged string runs no transition.
        AnimatedContent(
            targetState = title,
            transitionSpec = {
                fadeIn(animationSpec = tween(1000)) togetherWith fadeOut(
                    animationSpec = tween(
                        500
                    )
                )
            },
            label = stringResource(id = R.string.title_animation)
        ) { animatedTitle ->
            TitleText(
                text = animatedTitle,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally),
                align = TextAlign.Center
            )
        }
        // The transparent track leaves only the filled part visible above the divider.
        AppLinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            // A NaN progress (e.g. maxStep of 0) is shown as empty
            progress = { if (animatedProgress.isNaN()) 0F else animatedProgress },
            trackColor = Color.Transparent,
            color = MaterialTheme.colorScheme.primary,
        )
        HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
    }
}

@Preview
@Composable
fun HeaderPreview() {
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Both values survive recomposition; the title is separate state, seeded once from
            // page and rewritten in each click handler.
            var page by remember {
                mutableIntStateOf(0)
            }
            var title by remember {
                mutableStateOf("Page $page")
            }
            Header(title, page)
            // Page is assigned before title, so the title reads the new number; at 100 the title
            // string stays the same and no fade runs.
            FilledTonalButton(
                onClick = {
                    page = if (page < 100) {
                        // Page moves in tens from 0, so it lands exactly on 100 and then stays
                        // there.
                        page + 10
                    } else 100
                    title = "Page $page"
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(7.dp)
            ) {
                Text(
                    text = "Next Page"
                )
            }
            // Mirrors the next button and stops at 0.
            FilledTonalButton(
                onClick = {
                    page = if (page > 0) {
                        page - 10
                    } else 0
                    title = "Page $page"
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(7.dp)
            ) {
                Text(
                    text = "Previous Page"
                )
            }
        }
    }
}
