package app.content

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Auto-advances the carousel. Waits 6s, then wraps to the next slide, forever.
 */
internal fun CarouselRotator(
    pagerState: PagerState,
    items: List<*>,
): suspend CoroutineScope.() -> Unit = {
    while (true) {
        delay(6000L)
        // Items must be non-empty, since a modulo by zero throws. With 3 items, page 2 wraps to 0.
        val next = (pagerState.currentPage + 1) % items.size
        pagerState.animateScrollToPage(next, animationSpec = tween(600))
    }
}
