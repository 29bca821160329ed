/*
 * Shows the user's favourites in five tabs (TV, radio, series, films and music), drawing
 * everything from the state that BibliotecaViewModel exposes and sending taps back out through the
 * callbacks or view-model calls. Each tab except music renders one grid of cards, or an
 * empty-state message when its list is empty. The music tab has three views (song list, artist
 * grid, one open artist) that the view model switches between. Its play and shuffle buttons pass
 * the view model's colaActiva to PlayerViewModel, and PlayerViewModel reports back which label and
 * icon each button should show. The back key and the top-bar arrow share one handler, so leaving
 * the screen first unwinds the music views.
 */
package com.branodor.app.biblioteca

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.branodor.app.R
import app.player2.TrackHolder as AudioAction
import app.player2.PlayerViewModel

/**
 * Gold colour used only for the heading of the open artist in the music tab.
 */
private val DORADO = Color(0xFFF5C542)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BibliotecaScreen(
    onBack: () -> Unit,
    onCanalPlay: (PosterItem) -> Unit,
    onStationPlay: (PosterItem) -> Unit,
    onSerieClick: (PosterItem) -> Unit,
    onMovieClick: (PosterItem) -> Unit,
    onArtistClick: (CarpetaFavoritos) -> Unit,
    musicPlayerViewModel: PlayerViewModel,
    modifier: Modifier = Modifier,
    model: BibliotecaViewModel = viewModel(),
) {
    // Collected as Compose state so that every new BibliotecaState recomposes the tabs and grids
    // below.
    val state by model.state.collectAsState()

    // In the music tab, back first closes the open artist, then leaves the artist list
    val volverAtras: () -> Unit = {
        when {
            state.tab != BibliotecaTab.MUSICA -> onBack()
            state.vistaMusica == VistaMusica.ARTISTA -> model.cerrarArtista()
            state.vistaMusica == VistaMusica.ARTISTAS -> model.verLista()
            else -> onBack()
        }
    }
    // Uses the same lambda as the top-bar arrow, so the system back key and the arrow always take
    // the same path through the music views.
    BackHandler(onBack = volverAtras)

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text("Biblioteca") },
                navigationIcon = {
                    IconButton(onClick = volverAtras) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Volver")
                    }
                }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The selected index comes from the enum ordinal, which matches only because the tabs
            // are emitted in values() order just below.
            TabRow(selectedTabIndex = state.tab.ordinal) {
                BibliotecaTab.values().forEach { tab ->
                    Tab(
                        selected = state.tab == tab,
                        onClick = { model.selectTab(tab) },
                        text = { Text(tab.label) },
                        icon = { NeonTabIcon(tabIconRes(tab), state.tab == tab) }
                    )
                }
            }
            // Every tab maps to exactly one content block; TV, radio and films share PosterGrid
            // and differ only in their list, empty text and callback.
            when (state.tab) {
                BibliotecaTab.TV -> PosterGrid(items = state.canalesTv, vacio = "No tienes canales favoritos", onClick = onCanalPlay)
                BibliotecaTab.RADIO -> PosterGrid(items = state.radiosFavoritas, vacio = "No tienes radios favoritas", onClick = onStationPlay)
                // SquareGrid takes the count separately because its content is a lambda it cannot
                // inspect; an empty favourites list shows the message instead of an empty grid.
                BibliotecaTab.SERIES -> SquareGrid(count = state.seriesFavoritas.size, vacio = "No tienes series favoritas") {
                    // Lazy grid keys must be unique, so two series with the same id in the
                    // favourites list would fail at layout.
                    items(state.seriesFavoritas, key = { it.id }) { serie ->
                        MediaCard(serie.image, AppIcons.Tv, serie.title, square = true) { onSerieClick(serie) }
                    }
                }
                BibliotecaTab.PELICULAS -> PosterGrid(items = state.peliculasFavoritas, vacio = "No tienes películas favoritas", onClick = onMovieClick)
                // The music tab needs the player view model as well, because its buttons both read
                // and change playback.
                BibliotecaTab.MUSICA -> FavoritosMusica(state, musicPlayerViewModel, model)
            }
        }
    }
}

/**
 * Draws a tab icon that, when selected, has a red glow behind it; the 42 dp box is larger than the
 * 30 dp icon so the glow has room to spread.
 */
@Composable
private fun NeonTabIcon(
    res: Int,
    activo: Boolean
) {
    Box(Modifier.size(42.dp), contentAlignment = Alignment.Center) {
        if (activo) {
            // The blur modifier needs API 31; older devices draw the glow with a software-layer ImageView
            if (Build.VERSION.SDK_INT >= 31) {
                Image(
                    painterResource(res),
                    null,
                    Modifier.size(30.dp).blur(9.dp),
                    colorFilter = ColorFilter.tint(Color(0xFFE50914))
                )
            } else {
                AndroidView(
                    factory = { ctx ->
                        ImageView(ctx).apply {
                            setImageResource(res)
                            scaleType = ImageView.ScaleType.FIT_CENTER
                            // Converts 6 dp to pixels for the View API; at a density of 2.75 this
                            // is 16.5, truncated to 16 px on each side.
                            val p = (6 * ctx.resources.displayMetrics.density).toInt()
                            setPadding(p, p, p, p)
                            // BlurMaskFilter is not applied on hardware-accelerated drawing, so
                            // the view is forced onto a software layer whose paint carries the
                            // blur and tint.
                            setLayerType(View.LAYER_TYPE_SOFTWARE, Paint().apply {
                                isAntiAlias = true
                                // OUTER blurs only outside the icon's shape, leaving a halo;
                                // SRC_IN recolours the drawn pixels to the same red used on API 31
                                // and above.
                                maskFilter = BlurMaskFilter(12f, BlurMaskFilter.Blur.OUTER)
                                colorFilter = PorterDuffColorFilter(0xFFE50914.toInt(), PorterDuff.Mode.SRC_IN)
                            })
                        }
                    },
                    modifier = Modifier.size(42.dp)
                )
            }
        }
        // The plain icon is always drawn last, on top of any glow; inactive tabs are dimmed to 45%
        // opacity.
        Image(painterResource(res), null, Modifier.size(30.dp).alpha(if (activo) 1f else 0.45f))
    }
}

/**
 * Builds the music tab: a row of three buttons, a heading when an artist is open, then either the
 * artist grid or the song list.
 */
@Composable
private fun FavoritosMusica(
    state: com.branodor.app.biblioteca.BibliotecaState,
    musicPlayerViewModel: PlayerViewModel,
    model: BibliotecaViewModel
) {
    // nowPlaying is passed to every SongItem so each row can compare itself with the current
    // track.
    val nowPlaying by musicPlayerViewModel.nowPlayingState.collectAsState()
    val enArtista = state.vistaMusica == VistaMusica.ARTISTA
    val lista = state.colaActiva
    // With an artist open the count refers to selected songs; in the other two views it refers to
    // selected artists.
    val seleccion = if (enArtista) state.cancionesSeleccionadas else state.seleccionados
    // With no favourite songs at all, the buttons and every view are skipped, whichever view the
    // model is in.
    if (state.cancionesFavoritas.isEmpty()) {
        EmptyState("No tienes música favorita")
        return
    }
    Column(Modifier.fillMaxSize()) {
        // With a selection the play button gets weight 2 against 1 and 1, so it takes half the row
        // instead of a third.
        Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // storeStatus(false, lista) decides whether this button reads as play, pause or
            // continue for the current queue; the button is disabled when the queue is empty.
            BotonPanel(
                musicPlayerViewModel.storeStatus(false, lista),
                if (seleccion.isEmpty()) "Reproducir todas" else "Reproducir selección (${seleccion.size})",
                PlayerIcons.Play,
                { musicPlayerViewModel.togglePlayback(false, lista) },
                Modifier.weight(if (seleccion.isEmpty()) 1f else 2f),
                lista.isNotEmpty()
            )
            // Same as the play button, but with true for the shuffle variant, so each button
            // tracks its own playback state.
            BotonPanel(
                musicPlayerViewModel.storeStatus(true, lista),
                "Aleatorio",
                PlayerIcons.Shuffle,
                { musicPlayerViewModel.togglePlayback(true, lista) },
                Modifier.weight(1f),
                lista.isNotEmpty()
            )
            // The third button never reflects playback (PARADA keeps its label) and moves between
            // views: list to artists, artists back to list, open artist back to the grid.
            when (state.vistaMusica) {
                VistaMusica.LISTA -> BotonPanel(AudioAction.PARADA, "Artistas", PlayerIcons.Artistas, model::verArtistas, Modifier.weight(1f))
                VistaMusica.ARTISTAS -> BotonPanel(AudioAction.PARADA, "Ver lista", PlayerIcons.Lista, model::verLista, Modifier.weight(1f))
                VistaMusica.ARTISTA -> BotonPanel(AudioAction.PARADA, "Volver", PlayerIcons.Lista, model::cerrarArtista, Modifier.weight(1f))
            }
        }
        if (enArtista) {
            Text(
                "♥ ${state.nombreArtistaAbierto}",
                Modifier.padding(start = 16.dp, bottom = 4.dp),
                color = DORADO,
                style = MaterialTheme.typography.titleMedium
            )
        }
        when (state.vistaMusica) {
            // Artist grid: tapping the picture opens that artist, while the small corner button
            // only toggles it in the selection.
            VistaMusica.ARTISTAS -> {
                val artistas = state.artistasConFavoritas
                val seleccionados = state.seleccionados
                LazyVerticalGrid(
                    GridCells.Adaptive(108.dp),
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(artistas, key = { it.artistaId }) { artista ->
                        CirculoArtista(
                            artista,
                            artista.artistaId in seleccionados,
                            false,
                            { model.alternarSeleccion(artista.artistaId) },
                            { model.abrirArtista(artista.artistaId) }
                        )
                    }
                }
            }
            else -> {
                // Shows the songs of the open artist or the full list, whichever listaVisible
                // holds; tapping a row toggles its selection rather than starting playback.
                val listaVisible = state.listaVisible
                val cancionesSeleccionadas = state.cancionesSeleccionadas
                LazyColumn(Modifier.fillMaxSize()) {
                    itemsIndexed(
                        items = listaVisible,
                        key = { _, item -> item.id }
                    ) { index, item ->
                        com.branodor.core.components.SongItem(
                            item = item,
                            index = index,
                            nowPlaying = nowPlaying,
                            seleccionada = item.id in cancionesSeleccionadas,
                            onClick = { model.alternarCancion(item.id) }
                        )
                    }
                    // Trailing space so the last song is not pressed against the bottom edge.
                    item { Spacer(Modifier.height(24.dp)) }
                }
            }
        }
    }
}

/**
 * A panel button whose label and icon are chosen from the playback state passed in.
 */
@Composable
private fun BotonPanel(
    estado: AudioAction,
    s: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // While playing or paused the button shows the player action instead of its own label
    val texto = when (estado) {
        AudioAction.PARADA -> s
        AudioAction.SONANDO -> "Pausar"
        AudioAction.EN_PAUSA -> "Continuar"
    }
    // Only the playing state swaps in the pause icon; paused and stopped both keep the caller's
    // icon.
    val icono = when (estado) {
        AudioAction.SONANDO -> PlayerIcons.Pause
        else -> icon
    }
    // Positional arguments fill Button's onClick, modifier and enabled in that order.
    Button(
        onClick,
        modifier,
        enabled,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.onSurface
        ),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 10.dp)
    ) {
        Icon(icono, null, Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text(texto, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * Round artist picture with a selection toggle overlaid at its bottom-right corner, followed by
 * the name and the number of favourite songs.
 */
@Composable
private fun CirculoArtista(
    favoritos: CarpetaFavoritos,
    marcado: Boolean,
    atenuado: Boolean,
    onClick: () -> Unit,
    onAbrir: () -> Unit
) = Column(Modifier.alpha(if (atenuado) 0.45f else 1f), horizontalAlignment = Alignment.CenterHorizontally) {
    Box {
        AsyncImage(
            model = favoritos.imagen,
            contentDescription = favoritos.nombre,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .then(if (marcado) Modifier.border(3.dp, Color(0xFFE50914), CircleShape) else Modifier)
                .clickable(onClick = onAbrir),
            contentScale = ContentScale.Crop
        )
        // A separate IconButton inside the Box, so the selection toggle does not trigger the
        // picture's open action beneath it.
        IconButton(onClick = onClick, modifier = Modifier.align(Alignment.BottomEnd).size(32.dp)) {
            Icon(
                if (marcado) PlayerIcons.Quitar else HomeIcons.Marcar,
                if (marcado) "Quitar de la selección" else "Marcar artista",
                Modifier.size(26.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.55f)),
                tint = if (marcado) Color(0xFFE50914) else Color.White
            )
        }
    }
    Spacer(Modifier.height(6.dp))
    Text(
        favoritos.nombre,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodySmall
    )
    Text(
        "♥ ${favoritos.favoritas}",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Fixed three-column grid of poster cards; an empty list shows the given message instead.
 */
@Composable
private fun PosterGrid(
    items: List<PosterItem>,
    vacio: String,
    onClick: (PosterItem) -> Unit
) {
    if (items.isEmpty()) {
        EmptyState(vacio)
        return
    }
    LazyVerticalGrid(GridCells.Fixed(3), Modifier.fillMaxSize(), contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Cards here get no subtitle and are not square, so posters are cropped to fill; the list
        // icon stands in when an item has no image.
        items(items, key = { it.id }) { item -> MediaCard(item.image, PlayerIcons.Lista, item.title, null, false) { onClick(item) } }
    }
}

/**
 * Adaptive grid with columns at least 108 dp wide, so the column count follows the screen width.
 */
@Composable
private fun SquareGrid(
    count: Int,
    vacio: String,
    content: LazyGridScope.() -> Unit
) {
    if (count == 0) { EmptyState(vacio); return }
    LazyVerticalGrid(
        GridCells.Adaptive(108.dp),
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )
}

/**
 * Square card with artwork or a fallback icon, a one-line title and an optional subtitle; the
 * whole column is the click target.
 */
@Composable
private fun MediaCard(
    imageUrl: Any?,
    fallback: ImageVector,
    title: String,
    subtitle: String? = null,
    square: Boolean = false,
    onClick: () -> Unit
) {
    Column(Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            // Without an image URL the fallback vector is shown at 36 dp in the card's centre.
            if (imageUrl != null) {
                // Square artwork (logos) is fitted with an inset, posters fill the card
                AsyncImage(
                    model = imageUrl,
                    contentDescription = title,
                    modifier = if (square) Modifier.fillMaxSize().padding(14.dp) else Modifier.fillMaxSize(),
                    contentScale = if (square) ContentScale.Fit else ContentScale.Crop
                )
            } else {
                Icon(fallback, null, Modifier.size(36.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(
            title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall
        )
        // The subtitle row is drawn only when the text is non-null and not blank, so cards without
        // it are one line shorter.
        subtitle?.takeIf { it.isNotBlank() }?.let {
            Text(
                it,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Centred icon and message that fills the space of an empty tab.
 */
@Composable
private fun EmptyState(texto: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(AppIcons.Empty, null, Modifier.size(64.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.height(16.dp))
            Text(texto, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/**
 * An exhaustive when over the enum, so adding a tab will not compile until it is given a drawable
 * here.
 */
private fun tabIconRes(tab: BibliotecaTab) = when (tab) { BibliotecaTab.TV -> R.drawable.tab_tv; BibliotecaTab.RADIO -> R.drawable.tab_radio; BibliotecaTab.SERIES -> R.drawable.tab_tv_series; BibliotecaTab.PELICULAS -> R.drawable.tab_movies; BibliotecaTab.MUSICA -> R.drawable.tab_music }
