package com.zenrorex.oparetadesignlanguage.components.announcement

import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Displays a horizontally scrolling (pager) list of announcement items with automatic page cycling.
 *
 * Each announcement item is rendered as a card via [AnnouncementCardItem]. The Announcement pager
 * automatically advances to the next page after [cycleDurationMillis] unless the user is actively
 * dragging it.
 *
 * @param value The list of [AnnouncementItem]s to display.
 * @param modifier A [Modifier] to be applied to the Announcement pager.
 * @param id An optional identifier; not used for rendering.
 * @param textColor A [Color] to be applied to the text of the AnnouncementCardItem and default is white
 * @param cycleDurationMillis The delay duration in milliseconds before automatically scrolling to the next page.
 * @param contentPadding The padding applied to the pager content area. Defaults to `PaddingValues(horizontal = 25.dp)`.
 * @param pageSpacing The spacing between pages in the pager. Defaults to `15.dp`.
 * @param initialPage The first page to be displayed in the pager. Defaults to `0` (the first item).
 * @param initialPageOffsetFraction The offset of the initial page as a fraction of the page width.
 * Defaults to `0f`.
 * @param onItemClick Callback invoked when an item is clicked, with the corresponding [AnnouncementItem].
 */
@Composable
fun Announcement(value: List<AnnouncementItem>,
                 modifier: Modifier = Modifier,
                 id: String? = null,
                 textColor : Color = Color.White,
                 cycleDurationMillis: Long = 5_000L,
                 contentPadding: PaddingValues = PaddingValues(horizontal = 25.dp),
                 pageSpacing: Dp = 15.dp,
                 initialPage: Int = 0,
                 initialPageOffsetFraction : Float = 0f,
                 onItemClick: (AnnouncementItem) -> Unit,
) {
    /**
     * pageCount reads value.size on each call, so the pager follows list size changes.
     */
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        initialPageOffsetFraction = initialPageOffsetFraction,
        pageCount = { value.size }
    )

    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    /**
     * While dragging, the effect and the remembered key leave composition, which cancels any
     * pending delay or animation. After release the key restarts at 0 and the full delay runs
     * again.
     */
    if (!isDragged) {
        // An empty list gives pageCount 0, which would make the mod below throw. So nothing is
        // scheduled then.
        if (pagerState.pageCount > 0) {
            // Key that restarts the auto-scroll effect after each completed cycle
            var completedCycles by remember { mutableIntStateOf(0) }

            LaunchedEffect(completedCycles) {
                launch {
                    delay(cycleDurationMillis)
                    // mod wraps the last page back to the first. For example, with 3 pages and
                    // page 2 showing, (2 + 1).mod(3) = 0. The pageCount guard above keeps the
                    // divisor non-zero.
                    val nextPage = (pagerState.currentPage + 1).mod(pagerState.pageCount)
                    // The 1000 ms animation adds to the delay, so the default cycle takes about
                    // 6000 ms.
                    pagerState.animateScrollToPage(
                        page = nextPage,
                        pageOffsetFraction = 0f,
                        animationSpec = tween(durationMillis = 1000)
                    )
                    // Changing the key relaunches the effect for the next cycle, also after the
                    // wrap back to the first page.
                    completedCycles++
                }
            }
        }
    }
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSpacing = pageSpacing
    ) { page ->
        val item = value[page]
        AnnouncementCardItem(item, { onItemClick(item) }, textColor = textColor)
    }
}
