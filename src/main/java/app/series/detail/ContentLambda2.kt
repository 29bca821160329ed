/*
 * Holds captured values in untyped slots and, when Compose invokes it as a content lambda, draws
 * one of several unrelated screens, casting each slot to the type that branch expects. The
 * constructors place arguments into item, primary, secondary, tertiary and state and fix kind;
 * invoke then branches on kind. The argument p1 carries padding for the summary, downloaded-series
 * and suggestions branches and is ignored by the others. State slots are read through .value
 * during composition, so a change recomposes the branch, and MutableState slots are also written
 * from click handlers to drive in-screen navigation and input. A kind whose slots hold other types
 * fails with a ClassCastException during composition.
 */
package app.series.detail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import app.artist.ArtistDetailState
import app.artist.ArtistQueueHandler
import app.artist.ArtistViewModel
import app.cache.ui.SectionTitle
import app.cache.ui.renderNavigationScreen
import app.feedback.AccentColor
import app.feedback.AccentEndColor
import app.feedback.BorderColor
import app.feedback.CATEGORIES
import app.feedback.EMOJIS
import app.feedback.MutedTextColor
import app.feedback.SuggestionBubble
import app.feedback.SuggestionsState
import app.feedback.SuggestionsViewModel
import app.feedback.SurfaceColor
import app.home.RoutingUiState
import app.player2.PlayerViewModel
import app.series.ui.SeriesActions
import app.ui.image.RemoteImage
import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadStatus
import com.branodor.features.series.data.model.SeriesDetailModel
import com.branodor.features.series.data.model.SeriesModel
import offline.series.OfflineEpisodeItem
import offline.series.OfflineGroupCard
import offline.series.OfflineSeriesState
import offline.series.SeriesDownloadsViewModel

/**
 * Contenido composable de varias pantallas; [kind] elige cuál se dibuja:
 * 0 cabecera de detalle de serie, 1 cabecera de artista, 2 resumen de descargas,
 * 3 tarjeta de descarga, 4 series descargadas, resto pantalla de sugerencias.
 */
@Suppress("UNCHECKED_CAST")
internal class ContentLambda2(
    @JvmField val item: Any?,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int
) {
    /**
     * Fixes kind at 4, but the parameter order differs from the primary constructor: the observed
     * state comes third, and the two selection holders fill secondary and tertiary.
     * renderSeriesBody expects item to be a callback taking a DownloadModel, primary the downloads
     * view model, and secondary and tertiary the selected series and season names.
     */
    constructor(
        item: Function1<*, *>,
        primary: SeriesDownloadsViewModel,
        state: MutableState<*>,
        secondary: MutableState<*>,
        tertiary: MutableState<*>
    ) : this(item, primary, secondary, tertiary, state, 4)

    /**
     * Moves the state holder to second place and requires a ViewModel in primary, then forwards
     * everything to the primary constructor with the caller's kind. The artist branch and the
     * fallback branch cast primary to view model types, so they match this signature; the series
     * header casts primary to Context and so cannot be built this way.
     */
    constructor(
        item: Any?,
        state: MutableState<*>,
        primary: ViewModel,
        secondary: Any?,
        tertiary: Any?,
        kind: Int
    ) : this(item, primary, secondary, tertiary, state, kind)

    /**
     * Three-level drill-down driven by the two selection holders: with no series chosen it lists
     * series, with a series but no season it lists that series' seasons, and with both it lists
     * episodes. groupedCompleted is read as series name, then season name, then episode list, and
     * each level sorts its keys so grid order stays stable across recompositions. Tapping a card
     * only writes a selection holder, which moves the screen one level deeper; nothing in this
     * function clears them again.
     */
    @Composable
    private fun renderSeriesBody(paddingValues: PaddingValues) {
        // The cast checks only the outer type, such as Function1 or MutableState; a wrong element
        // type surfaces later, when a value is used.
        val onEpisodeClick = item as (DownloadModel) -> Unit
        val viewModel = primary as SeriesDownloadsViewModel
        val uiState = state as State<OfflineSeriesState>
        val selectedSeries = secondary as MutableState<String?>
        val selectedSeason = tertiary as MutableState<String?>
        // The checks run from deepest to shallowest, so a season left set while the series is null
        // falls through to the top-level list.
        if (selectedSeries.value != null && selectedSeason.value != null) {
            // A missing series or season key gives an empty list instead of an exception, for
            // example after the open season's last episode is removed from the state. Titles are
            // compared as strings, so "E10" sorts before "E2".
            val episodes = uiState.value.groupedCompleted[selectedSeries.value]
                ?.get(selectedSeason.value)
                ?.sortedBy { it.title }
                ?: emptyList()
            if (episodes.isEmpty()) {
                // Every branch applies paddingValues from the caller so that content clears the
                // insets passed in.
                SectionTitle("No hay episodios", Modifier.padding(paddingValues))
            } else {
                // A single fixed column makes the grid act as a list. Episodes get 16 dp padding
                // and 8 dp gaps, unlike the 12 dp and 10 dp spacing of the two-column card grids.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(1),
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each row builds its own lambdas capturing that episode, so play and delete
                    // act on the tapped item. Delete calls the view model directly, and the row
                    // disappears once the observed state drops it.
                    items(episodes) { episode ->
                        OfflineEpisodeItem(
                            episode,
                            { onEpisodeClick(episode) },
                            { viewModel.delete(episode) }
                        )
                    }
                }
            }
        } else if (selectedSeries.value != null) {
            // A series key that is gone, for example after all its episodes were deleted, maps to
            // an empty map. That gives an empty grid with no message, unlike the other two levels.
            val seasons = (uiState.value.groupedCompleted[selectedSeries.value] ?: emptyMap())
                .entries
                .sortedBy { it.key }
            // Seasons use the same two-column layout as the series level, so both card grids look
            // the same.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each entry is destructured into the season name and its episodes. The card shows
                // the episode count, tapping sets the season, and delete removes every episode of
                // that season in one call.
                items(seasons) { (season, seasonEpisodes) ->
                    OfflineGroupCard(
                        season,
                        seasonEpisodes.size,
                        { selectedSeason.value = season },
                        { viewModel.deleteAll(seasonEpisodes) }
                    )
                }
            }
        } else {
            // The empty message appears only when there are no active, completed or failed
            // downloads. If only active or failed ones exist, the grid is still drawn but has no
            // cards, because only groupedCompleted is listed.
            if (uiState.value.active.isEmpty() && uiState.value.groupedCompleted.isEmpty()
                && uiState.value.failed.isEmpty()
            ) {
                SectionTitle("No hay series descargadas", Modifier.padding(paddingValues))
            } else {
                val completed = uiState.value.groupedCompleted.entries.sortedBy { it.key }.toList()
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The count sums episodes across all seasons; for example, seasons of 8 and 10
                    // episodes show 18. Delete flattens every season into one list, so the view
                    // model removes the whole series at once.
                    items(completed) { (seriesName, seasons) ->
                        OfflineGroupCard(
                            seriesName,
                            seasons.values.sumOf { it.size },
                            { selectedSeries.value = seriesName },
                            { viewModel.deleteAll(seasons.values.flatten()) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Because kind is set at construction, an instance always takes the same branch. p1 is cast to
     * PaddingValues only in the branches that use it.
     */
    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Progress and isFavorite are read during composition, but the resume lambda reads
                // uiState.value again when tapped, so it uses the progress current at click time.
                val uiState = state as State<SeriesDetailUiState>
                val detail = item as SeriesDetailModel
                val context = primary as Context
                val series = secondary as SeriesModel
                val viewModel = tertiary as SeriesDetailViewModel
                // play gets the context, the detail model and the series entry; resume gets the
                // context, the entry and the saved progress; favorite toggling is passed as a
                // bound method reference.
                SeriesActions(
                    uiState.value.progress,
                    uiState.value.isFavorite,
                    { viewModel.play(context, detail, series) },
                    { viewModel.resume(context, series, uiState.value.progress) },
                    viewModel::toggleFavorite
                )
            }
            1 -> {
                val artist = item as ArtistModel
                val artistState = state as State<ArtistDetailState>
                val viewModel = primary as ArtistViewModel
                val player = secondary as PlayerViewModel
                val queueHandler = tertiary as ArtistQueueHandler
                // The header column centers its children horizontally, and its 16 dp padding also
                // narrows the width that the portrait fraction below is taken from.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // fillMaxWidth(0.4f) with aspectRatio(1f) gives a square 40% of the column
                    // width, and CircleShape clips it round. On a 360 dp screen, 360 minus 32 dp
                    // padding is 328 dp, so the portrait is about 131 dp.
                    RemoteImage(
                        artist.fotoUrl,
                        artist.nombre,
                        Modifier.fillMaxWidth(0.4f).aspectRatio(1f).clip(CircleShape),
                        ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = artist.nombre,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineSmall
                    )
                    // The biography and its spacer are skipped for null, empty or whitespace-only
                    // text, so no gap is left; long text is cut to six lines with an ellipsis.
                    if (!artist.bio.isNullOrBlank()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = artist.bio,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Justify,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 6,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // The label uses the singular for exactly one song and the plural otherwise;
                    // with zero songs it is hidden.
                    val n = artistState.value.songs.size
                    if (n > 0) {
                        Text(
                            text = "$n ${if (n == 1) "canción" else "canciones"}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // All three actions are disabled while the song list is empty, so these
                        // buttons never fire with no songs. Play and shuffle pass the current
                        // list, and the queue button hands the player to the queue handler.
                        Button(
                            onClick = { viewModel.playAll(artistState.value.songs) },
                            enabled = artistState.value.songs.isNotEmpty()
                        ) {
                            Icon(Icons.Default.PlayArrow, contentDescription = null)
                        }
                        OutlinedButton(
                            onClick = { viewModel.shuffle(artistState.value.songs) },
                            enabled = artistState.value.songs.isNotEmpty()
                        ) {
                            Icon(Icons.Default.Refresh, contentDescription = null)
                        }
                        IconButton(
                            onClick = { queueHandler.addToQueue(player) },
                            enabled = artistState.value.songs.isNotEmpty()
                        ) {
                            Icon(Icons.Default.MoreVert, contentDescription = null)
                        }
                    }
                }
            }
            2 -> {
                // Here item is the caller's base Modifier, which gets the scaffold padding plus a
                // further 16 dp. primary, secondary and tertiary are the callbacks for the three
                // rows.
                val padding = p1 as PaddingValues
                val uiState = state as State<RoutingUiState>
                Column(
                    modifier = (item as Modifier).fillMaxSize().padding(padding).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each row pairs an icon, a label and a count from RoutingUiState with the
                    // callback in the matching slot: primary for movies, secondary for series,
                    // tertiary for music.
                    renderNavigationScreen(
                        Icons.Default.Movie,
                        "Películas",
                        uiState.value.movieCount,
                        primary as () -> Unit
                    )
                    renderNavigationScreen(
                        Icons.Default.Tv,
                        "Series",
                        uiState.value.seriesCount,
                        secondary as () -> Unit
                    )
                    renderNavigationScreen(
                        Icons.Default.MusicNote,
                        "Música",
                        uiState.value.musicCount,
                        tertiary as () -> Unit
                    )
                }
            }
            3 -> {
                // The slots hold the download, its delete and stop callbacks, and an optional play
                // callback. item is an optional image source that replaces the download's poster
                // URL when it is non-null.
                val download = primary as DownloadModel
                val onDelete = state as () -> Unit
                val onStop = secondary as () -> Unit
                // Only onPlay is nullable, and a null value hides the play button for completed
                // downloads.
                val onPlay = tertiary as (() -> Unit)?
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fixed 56 by 80 dp thumbnail with Crop keeps every row the same height
                    // whatever the image size.
                    RemoteImage(
                        item ?: download.posterUrl,
                        null,
                        Modifier.size(56.dp, 80.dp).clip(MaterialTheme.shapes.small),
                        ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // weight(1f) on the surrounding column lets the text take the space
                        // between the thumbnail and the action buttons, and long titles wrap to
                        // two lines and then end with an ellipsis.
                        Text(
                            text = download.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.titleSmall
                        )
                        // Known contentType codes map to Spanish labels, and any other value is
                        // shown as it is.
                        val typeLabel = when (download.contentType) {
                            "EPISODE" -> "Episodio"
                            "SONG" -> "Canción"
                            "MOVIE" -> "Película"
                            else -> download.contentType
                        }
                        Text(
                            text = typeLabel,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                        when (download.status) {
                            DownloadStatus.PENDING, DownloadStatus.DOWNLOADING -> {
                                // progressPercent is treated as a percentage and scaled to the 0
                                // to 1 range the indicator expects; for example, 45 becomes 0.45.
                                // A pending download still shows the bar but labels it as waiting
                                // instead of showing the number.
                                LinearProgressIndicator(
                                    progress = { download.progressPercent / 100f },
                                    modifier = Modifier.fillMaxWidth()
                                )
                                Text(
                                    text = if (download.status == DownloadStatus.PENDING) "Esperando…"
                                    else "${download.progressPercent}%",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }

                            // Bytes are divided by 1,048,576 and shown with one decimal, so
                            // 52,428,800 bytes shows 50.0 MB. format uses the default locale, so
                            // the decimal separator may be a comma.
                            DownloadStatus.COMPLETED -> Text(
                                text = "Completado · ${"%.1f".format(download.fileSizeBytes / 1_048_576.0)} MB",
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelSmall
                            )

                            DownloadStatus.FAILED -> Text(
                                text = "Error en descarga",
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.labelSmall
                            )

                            DownloadStatus.CANCELLED -> Text(
                                text = "Cancelado",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall
                            )

                            // A paused download keeps its last percentage as text but shows no
                            // bar.
                            DownloadStatus.PAUSED -> Text(
                                text = "Pausado · ${download.progressPercent}%",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    // The trailing actions depend on status: in-progress or paused downloads offer
                    // stop, completed ones offer play (when given) and delete, and failed or
                    // cancelled ones offer only delete.
                    when (download.status) {
                        DownloadStatus.PENDING, DownloadStatus.DOWNLOADING, DownloadStatus.PAUSED -> {
                            IconButton(onClick = onStop) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        }

                        DownloadStatus.COMPLETED -> {
                            if (onPlay != null) {
                                IconButton(onClick = onPlay) {
                                    Icon(Icons.Default.PlayArrow, contentDescription = null)
                                }
                            }
                            IconButton(onClick = onDelete) {
                                Icon(Icons.Default.Delete, contentDescription = null)
                            }
                        }

                        // This delete icon uses the error tint, which sets it apart from the
                        // untinted delete on completed downloads.
                        DownloadStatus.FAILED, DownloadStatus.CANCELLED -> {
                            IconButton(onClick = onDelete) {
                                Icon(
                                    Icons.Default.Delete,
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.error
                                )
                            }
                        }
                    }
                }
            }
            // The drill-down is kept in its own function and reads the slots in the layout set by
            // the kind-4 constructor.
            4 -> renderSeriesBody(p1 as PaddingValues)
            else -> {
                // In this fallback, item is the message list's scroll state, secondary says
                // whether the emoji strip is open, and tertiary holds the draft text.
                val padding = p1 as PaddingValues
                val listState = item as LazyListState
                val viewModel = primary as SuggestionsViewModel
                val uiState = state as State<SuggestionsState>
                val showEmojis = secondary as MutableState<Boolean>
                val message = tertiary as MutableState<String>
                Column(
                    modifier = Modifier.fillMaxSize().padding(padding)
                ) {
                    // weight(1f) gives the message list all the height left by the category row,
                    // the emoji strip and the input bar, so the input stays at the bottom. The
                    // scroll state is owned by the caller, not created here.
                    LazyColumn(
                        modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 12.dp),
                        state = listState,
                        contentPadding = PaddingValues(vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Messages are drawn in the order the state holds them, one bubble each.
                        items(uiState.value.messages) { suggestion ->
                            SuggestionBubble(suggestion)
                        }
                    }
                    // Selector de categoría
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // Each category gets an equal share of the row. The one whose key equals
                        // selectedCategory is filled with its color and shows bold white text, and
                        // the others show only a border. The highlight moves once the observed
                        // state reflects the selectCategory call.
                        CATEGORIES.forEach { cat ->
                            val isSelected = uiState.value.selectedCategory == cat.key
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .clip(RoundedCornerShape(9.dp))
                                    .background(if (isSelected) cat.color else Color.Transparent)
                                    .border(
                                        1.dp,
                                        if (isSelected) cat.color else BorderColor,
                                        RoundedCornerShape(9.dp)
                                    )
                                    .clickable { viewModel.selectCategory(cat.key) }
                                    .padding(vertical = 7.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "${cat.emoji} ${cat.label}",
                                    color = if (isSelected) Color.White else MutedTextColor,
                                    fontSize = 11.sp,
                                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                                )
                            }
                        }
                    }
                    // The emoji strip exists only while showEmojis is true, and tapping an emoji
                    // adds it to the end of the draft, not at the cursor.
                    if (showEmojis.value) {
                        LazyRow(
                            modifier = Modifier.fillMaxWidth().background(SurfaceColor).padding(vertical = 6.dp),
                            contentPadding = PaddingValues(horizontal = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(2.dp)
                        ) {
                            items(EMOJIS) { emoji ->
                                Text(
                                    text = emoji,
                                    modifier = Modifier
                                        .clickable { message.value = message.value + emoji }
                                        .padding(6.dp),
                                    fontSize = 22.sp
                                )
                            }
                        }
                    }
                    // Barra de entrada: emojis, texto y envío
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // This button toggles the emoji strip open and closed.
                        Box(
                            modifier = Modifier
                                .size(46.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(SurfaceColor)
                                .clickable { showEmojis.value = !showEmojis.value },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = "😊", fontSize = 20.sp)
                        }
                        // The draft lives in the tertiary holder, so it is kept across
                        // recompositions. The field grows up to four lines, and bottom alignment
                        // keeps the square buttons level with its last line.
                        TextField(
                            value = message.value,
                            onValueChange = { message.value = it },
                            modifier = Modifier.weight(1f),
                            placeholder = { Text(text = "Escribe tu sugerencia…", color = MutedTextColor) },
                            maxLines = 4,
                            shape = RoundedCornerShape(14.dp),
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = Color.White,
                                unfocusedTextColor = Color.White,
                                focusedContainerColor = SurfaceColor,
                                unfocusedContainerColor = SurfaceColor,
                                cursorColor = AccentColor,
                                focusedIndicatorColor = AccentColor,
                                unfocusedIndicatorColor = BorderColor
                            )
                        )
                        // Taps are ignored while isSending is true, which prevents a second send
                        // until the state clears it.
                        Box(
                            modifier = Modifier
                                .size(46.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(Brush.linearGradient(listOf(AccentColor, AccentEndColor)))
                                .clickable(enabled = !uiState.value.isSending) {
                                    // The draft is passed before it is cleared, because clearing
                                    // first would send an empty string. Whatever the draft holds,
                                    // including an empty string, is passed to send.
                                    viewModel.send(message.value)
                                    message.value = ""
                                    // The emoji strip closes after each send, so the next message
                                    // starts with only the input bar shown.
                                    showEmojis.value = false
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // Unlike the other icons, the send icon has a content description, so
                            // screen readers can announce it.
                            Icon(
                                Icons.AutoMirrored.Filled.Send,
                                contentDescription = "Enviar",
                                modifier = Modifier.size(20.dp),
                                tint = Color.White
                            )
                        }
                    }
                }
            }
        }
    }
}
