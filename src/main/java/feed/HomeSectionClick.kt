/*
 * Builds the home feed's lazy rows and routes item clicks by content type. One callable class
 * switches on kind and casts its three untyped slots to the home state, a section or string
 * callbacks; each card then calls back with a content id. ContinueCard draws one continue-watching
 * entry with its watched fraction. The casts assume the caller passes types that match the kind; a
 * mismatch throws ClassCastException when invoke runs.
 */
package feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.HomeItemCard
import app.feedback.LazyItemKeyProvider
import app.home.ui2.HomeState
import app.home.ui2.ItemClickAction
import coil.compose.AsyncImage
import com.branodor.features.home.data.model.ContinueWatchingModel
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.home.data.model.SeccionInicioModel

/**
 * The home feed's row lambdas (HomeFeedContent), [kind] picking the body:
 * 2, the continue-watching row of [first] (the home's state): a movie goes to [second], a series to
 * [third], each by its content id;
 * 3, the top-10 row of [first] (the section): ranked cards, a movie to [second], a series to [third];
 * 4, a plain section's item click: a movie to [first], a series to [second], anything else to [third].
 */
@Suppress("UNCHECKED_CAST")
class HomeSectionClick(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * For kinds 2 and 3, arg is the LazyListScope to add a row's items to. Any other kind takes
     * the click path, with arg being the clicked HomeItemModel.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            2 -> {
                // The state is read when invoke runs, so the row's item count is the
                // continue-watching list's size at that moment. Keys and content types come from
                // LazyItemKeyProvider over that same list.
                val items = (first as State<HomeState>).value.continueWatching
                (arg as LazyListScope).items(
                    items.size,
                    key = LazyItemKeyProvider(9, items) as (Int) -> Any,
                    contentType = LazyItemKeyProvider(10, items),
                ) { index ->
                    val item = items[index]
                    ContinueCard(item) {
                        // A tipo other than "pelicula" or "serie" leaves this card's click doing
                        // nothing.
                        if (item.tipo == "pelicula") (second as (String) -> Unit)(item.contentId)
                        else if (item.tipo == "serie") (third as (String) -> Unit)(item.contentId)
                    }
                }
            }
            3 -> {
                // Here first is a single section rather than the home state, so the row shows only
                // that section's items.
                val items = (first as SeccionInicioModel).items
                (arg as LazyListScope).items(
                    items.size,
                    key = LazyItemKeyProvider(17, items) as (Int) -> Any,
                    contentType = LazyItemKeyProvider(18, items),
                ) { index ->
                    val item = items[index]
                    // Case 1 of ItemClickAction receives both the movie and the series callbacks.
                    HomeItemCard(item, ItemClickAction(item, second as (String) -> Unit, third as (String) -> Unit, 1))
                }
            }
            else -> {
                val item = arg as HomeItemModel
                // Unlike the continue-watching row, an unknown tipo here still navigates, through
                // third.
                when (item.tipo) {
                    "pelicula" -> (first as (String) -> Unit)(item.id)
                    "serie" -> (second as (String) -> Unit)(item.id)
                    else -> (third as (String) -> Unit)(item.id)
                }
            }
        }
    }
}

/** A continue-watching card: the banner (or poster) with the watched part, and the title. */
@Composable
private fun ContinueCard(item: ContinueWatchingModel, onClick: () -> Unit) {
    // Example: progreso 30000 of duracion 120000 gives 0.25. A progress past the duration clamps
    // to 1, and a zero or negative duration shows an empty bar instead of dividing.
    val progress = if (item.duracion > 0L) (item.progreso.toFloat() / item.duracion).coerceIn(0f, 1f) else 0f
    Column(Modifier.width(210.dp).clickable(onClick = onClick)) {
        Box(Modifier.size(210.dp, 118.dp).clip(RoundedCornerShape(8.dp)).background(Color(0xFF1A1A2E))) {
            // A null banner falls back to the poster.
            AsyncImage(item.banner ?: item.poster, item.titulo, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // Drawn after the image inside the Box, so the 3 dp bar overlays the image's bottom
            // edge.
            LinearProgressIndicator(
                progress = { progress }, modifier = Modifier.fillMaxWidth().height(3.dp).align(Alignment.BottomStart),
                color = Color(0xFFE50914), trackColor = Color(0x55FFFFFF),
            )
        }
        Spacer(Modifier.height(6.dp))
        // Long titles stay on one line with an ellipsis, within the 210 dp card width.
        Text(item.titulo, color = Color.White, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
