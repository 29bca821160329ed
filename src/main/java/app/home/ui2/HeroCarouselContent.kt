/*
 * Returns the lazy-list item content for the hero row. Each composition reads the hero items from
 * the shared state and shows one pager page per item, moved along by CarouselRotator. Each page is
 * a 200 dp banner, and a click on it opens its item through ItemClickAction.
 */
package app.home.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.CarouselRotator
import coil.compose.AsyncImage

/**
 * The hero row at the top of the phone home (LazyColumnContent's "hero" item): HomeState's hero items
 * as swipeable banners with their titles, which CarouselRotator advances every 6 s; a click opens the movie or the
 * series (ItemClickAction).
 * No hero items, no row.
 */
fun HeroCarouselContent(
    listState: MutableState<HomeState>,
    onMovieClick: (String) -> Unit,
    onSeriesClick: (String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val heroItems = listState.value.heroItems
    if (heroItems.isNotEmpty()) {
        // The page count is read from the lambda, so a longer or shorter hero list changes the
        // number of pages.
        val pagerState = rememberPagerState { heroItems.size }
        // The effect is keyed on the pager and the list, so a new hero list cancels the running
        // rotation and starts a new one for that list.
        LaunchedEffect(pagerState, heroItems, block = CarouselRotator(pagerState, heroItems))
        HorizontalPager(pagerState, contentPadding = PaddingValues(horizontal = 16.dp), pageSpacing = 12.dp) { page ->
            val item = heroItems[page]
            // The click action is rebuilt only when the item or one of the two callbacks changes,
            // not on every recomposition of the page.
            val onClick = remember(item, onMovieClick, onSeriesClick) { ItemClickAction(item, onMovieClick, onSeriesClick, 1) }
            Box(Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xFF1A1A2E)).clickable(onClick = onClick)) {
                // The image falls back from the backdrop to the banner to the poster, and is
                // cropped to fill the banner.
                AsyncImage(item.backdropUrl ?: item.banner ?: item.poster, item.titulo, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                // The title comes after the image in the Box, so it is drawn over the banner's
                // bottom on a translucent strip.
                Text(
                    item.titulo, Modifier.align(Alignment.BottomStart).fillMaxWidth().background(Color(0x99000000)).padding(12.dp),
                    color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
