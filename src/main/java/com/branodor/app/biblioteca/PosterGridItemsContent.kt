/*
 * Renders one poster cell of a lazy grid. It destructures the indexed triple into an id, a poster
 * string used as the image model, and a title. It then draws a rounded, clickable column with the
 * image above a one-line title. Tapping calls `onClick` with the cell's id through a remembered
 * `PosterGridClickAction`.
 */
package com.branodor.app.biblioteca

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Contenido de cada celda de PosterGrid. Cada elemento es un triple
 * (id, póster, título): muestra el póster y el título, y al tocar la
 * celda avisa a `onClick` con el `id`.
 */
class PosterGridItemsContent(
    private val items: List<Triple<String, String, String>>,
    private val onClick: (String) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // Triple order matters here. The first value is the id passed on click, the second is the
        // image model, and the third serves as both the title and the image's content description.
        val (id, poster, label) = items[index]
        // Remembered by `onClick` and `id`, so recomposition reuses the same action until either
        // value changes.
        val onClickId = remember(onClick, id) { PosterGridClickAction(onClick, id) }
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onClickId),
        ) {
            AsyncImage(
                model = poster,
                contentDescription = label,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.6666667f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = label,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
