package com.branodor.app.biblioteca

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branodor.app.R
import com.branodor.features.live_tv.data.model.ChannelModel
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.radio.data.model.RadioStationModel
import com.branodor.features.series.data.model.SeriesModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.AppUiUtils.createAccountRow as crearFilaAccion
import favorites.showFavoriteToast
import kotlinx.coroutines.launch
import app.music.ui.SelectableTileView
import app.music.ui.SongListView
import app.music.ui.MusicUiHelpers.setPlaybackLabel
import app.music.ui.MusicUiHelpers.showSongOptionsDialog
import app.player2.PlayerViewModel
import app.playlist.addto.PlaylistDialogViewModel as PlaylistsViewModel
import app.tv.ui.updateTabState
import app.grid.ChipRowLayout
import app.grid.KeyNavGridView
import tvui.crearBotonAccion

@AndroidEntryPoint(Fragment::class)
class TvBibliotecaFragment : Hilt_TvBibliotecaFragment() {

  /** Lo que dibuja una celda de la rejilla — cuatro medios mezclados. */
  sealed class Item {
    data class Canal(val m: ChannelModel) : Item()
    data class Estacion(val m: RadioStationModel) : Item()
    data class Serie(val m: SeriesModel) : Item()
    data class Pelicula(val m: MovieModel) : Item()

    /** Carpeta de Música: un artista con canciones favoritas; `marcado` y
     *  `apagado` reflejan la selección actual. */
    data class Carpeta(
      val c: CarpetaFavoritos,
      val marcado: Boolean,
      val apagado: Boolean,
    ) : Item()
  }

  private val viewModel: BibliotecaViewModel by viewModels()
  // Compartido con la actividad.
  internal val playerViewModel: PlayerViewModel by activityViewModels()
  private val playlistsViewModel: PlaylistsViewModel by viewModels()

  private var spinner: ProgressBar? = null
  private var chipWrap: ChipRowLayout? = null
  private var columnas = 0
  private var contentGrid: KeyNavGridView? = null
  private var emptyView: TextView? = null
  private var panelMusica: LinearLayout? = null
  private var reproducirBtn: TextView? = null
  private var aleatorioBtn: TextView? = null
  private var artistasBtn: TextView? = null
  private var volverBtn: TextView? = null
  internal var lista: SongListView? = null
  private var lastSubmitted: BibliotecaState? = null
  private var pendienteFoco: Int? = null

  private val gridAdapter = BibliotecaGridAdapter()
  private val fallbackMusicRes = R.drawable.ic_music

  // Acciones que resuelve quien aloja el fragmento.
  var onCanalPlay: (ChannelModel) -> Unit = {}
  var onStationPlay: (RadioStationModel) -> Unit = {}
  var onMovieClick: (String) -> Unit = {}
  var onSerieClick: (String) -> Unit = {}
  var onNavigateLeft: () -> Unit = {}

  /** Raíz de la vista: al recibir el foco desde fuera lo lleva al botón del
   *  panel de música si está visible. */
  inner class RaizFavoritos(context: Context) : FrameLayout(context) {
    /**
     * When the focus comes from outside the root, it lands on the panel button if the panel shows.
     * Otherwise normal descendant search applies.
     */
    override fun onRequestFocusInDescendants(
      direction: Int, previouslyFocusedRect: Rect?
    ): Boolean = if (panelMusicaVisible() && botonDePanel()?.requestFocus() == true)
      true
    else
      super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    val context = requireContext()

    val root = RaizFavoritos(context)
    root.setBackgroundColor(0xFF0A0A0F.toInt())

    // Columna vertical: tabs arriba + content grid abajo.
    val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    // Barra de pestañas: píldoras con icono y nombre
    chipWrap = ChipRowLayout(context).apply {
      val hp = (16 * resources.displayMetrics.density).toInt()
      setPadding(hp, (14 * resources.displayMetrics.density).toInt(),
        hp, (10 * resources.displayMetrics.density).toInt())
    }
    column.addView(chipWrap, LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    ))

    // Columnas del grid según espacio disponible (~130dp por celda).
    val density = root.resources.displayMetrics.density
    val screenWidth = root.resources.displayMetrics.widthPixels
    // For example, at density 2 and a width of 1920 px: (1920 − 160 − 64) / 260 = 6 columns, using
    // integer division. Narrow screens never go below 2.
    columnas = ((screenWidth - (80 * density).toInt() - (32 * density).toInt()) /
      (130 * density).toInt()).coerceAtLeast(2)

    val gridContainer = FrameLayout(context)

    contentGrid = KeyNavGridView(context).apply {
      tag = "content_grid"
      layoutManager = GridLayoutManager(context, columnas)
      adapter = gridAdapter
      setPadding(dp(16), dp(4), dp(16), dp(16))
      clipToPadding = false
      // ← desde la rejilla: al panel de música si se ve; si no, fuera del fragmento.
      onNavigateLeft = {
        if (panelMusicaVisible()) botonDePanel()?.requestFocus()
        else this@TvBibliotecaFragment.onNavigateLeft()
      }
      // Up from the grid first tries to go up a music level, and only then goes to the tab.
      onNavigateUp = { if (!subirUnaPlanta()) focusSelectedTab() }
    }
    gridContainer.addView(contentGrid, FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT,
    ))

    lista = SongListView(context).apply {
      setPadding(dp(8), dp(4), dp(16), dp(16))
      visibility = View.GONE
      // Left from the song list goes to the panel button. If the panel is hidden, it goes to the
      // tab.
      onIzquierda = { if (!enfocarEntrada()) focusSelectedTab() }
      onArriba = { if (!subirUnaPlanta()) focusSelectedTab() }
    }
    gridContainer.addView(lista, FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
    ))

    emptyView = TextView(context).apply {
      setTextColor(0x66FFFFFF)
      textSize = 18f
      gravity = Gravity.CENTER
      visibility = View.GONE
    }
    gridContainer.addView(emptyView, FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
      Gravity.CENTER
    ))

    // Fila: panel de música a la izquierda y contenido a la derecha.
    val fila = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    panelMusica = crearPanelMusica().also {
      // The panel has a fixed width, and the grid's weight of 1 takes the rest of the row.
      fila.addView(it, LinearLayout.LayoutParams(dp(PANEL_MUSICA_DP), ViewGroup.LayoutParams.MATCH_PARENT))
    }
    fila.addView(gridContainer, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
    // A height of 0 with weight 1 gives this row all the height left below the tab bar.
    column.addView(fila, LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f
    ))

    root.addView(column, FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    ))

    // Spinner centrado
    spinner = ProgressBar(context).apply {
      indeterminateTintList = ColorStateList.valueOf(0xFFE50914.toInt())
    }
    // The spinner is added after the column, so it draws on top of the content.
    root.addView(spinner, FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.WRAP_CONTENT,
      FrameLayout.LayoutParams.WRAP_CONTENT,
      Gravity.CENTER
    ))

    // This runs after `chipWrap` is created. Otherwise `buildTabs` returns without building
    // anything.
    buildTabs()
    return root
  }

  /**
   * Views are dropped so the fragment does not hold a destroyed hierarchy. Clearing
   * `lastSubmitted` makes the next view draw even if the state object is the same.
   */
  override fun onDestroyView() {
    contentGrid?.adapter = null
    super.onDestroyView()
    spinner = null
    chipWrap = null
    contentGrid = null
    emptyView = null
    panelMusica = null
    reproducirBtn = null
    aleatorioBtn = null
    artistasBtn = null
    volverBtn = null
    lista = null
    tabViews.clear()
    lastSubmitted = null
  }

  override fun onResume() {
    super.onResume()
    // Recarga los favoritos al volver a la biblioteca.
    viewModel.refresh()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The adapter lives as long as the fragment, but its callbacks are reset for each new view.
    gridAdapter.onClick = { item -> handleClick(item) }
    // Entrar al artista con el botón del recuadro.
    gridAdapter.onEntrarArtista = { item ->
      if (item is Item.Carpeta) abrirArtista(item.c.artistaId)
    }
    playlistsViewModel.loadPlaylist()
    // The song plays with the currently visible list as its queue.
    lista?.onPlay = { song ->
      playerViewModel.playSong(song, viewModel.state.value.listaVisible)
    }
    // Opciones de la canción; la acción extra la quita de favoritos.
    lista?.onMenu = { song ->
      showSongOptionsDialog(this, song, playlistsViewModel) {
        // The song is matched to its favourite entry by id. If it is no longer a favourite,
        // nothing is removed.
        val favorita = viewModel.state.value.cancionesFavoritas.firstOrNull { it.itemId == song.id }
        if (favorita != null) viewModel.quitarMusica(favorita)
      }
    }

    val inicial = viewModel.state.value
    // If data is already loaded, this draws right away. The collectors only start once the view
    // reaches RESUMED.
    if (!inicial.isLoading) {
      updateTabs(inicial)
      showTab(inicial)
    }

    // Observadores atados al ciclo de vida de la vista.
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection stops below RESUMED and restarts on resume. Together with `refresh()` in
      // `onResume`, this redraws whatever changed while the fragment was away.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.state.collect { state ->
          spinner?.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        }
      }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.state.collect { state ->
          if (!state.isLoading) updateTabs(state)
        }
      }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.state.collect { state ->
          if (!state.isLoading) showTab(state)
        }
      }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Each player tick repaints the two playback buttons. When the panel is not built, the
        // null button references make this a no-op.
        playerViewModel.state.collect { pintarBotones() }
      }
    }
    // The song list marks the song the player has on (SongIdCollectJob), which nothing started.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, SongIdCollectJob(this@TvBibliotecaFragment))
    }
  }

  /** Entra al artista y redibuja la pestaña. */
  private fun abrirArtista(artistaId: String) {
    viewModel.abrirArtista(artistaId)
    showTab(viewModel.state.value)
  }

  /** Pone el foco en la primera celda de la rejilla, o en la rejilla si no
   *  hay celda que lo acepte. */
  private fun enfocarPrimeraCelda(grid: RecyclerView) {
    val adelante = grid.layoutManager?.findViewByPosition(0)
    // Position 0 may not be laid out or focusable yet. In that case the grid itself takes the
    // focus.
    if (adelante?.requestFocus() != true) grid.requestFocus()
  }

  private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

  // ── Pestañas ────────────────────────────────────────────────────────

  private fun buildTabs() {
    val wrap = chipWrap ?: return
    // Rebuilding starts from an empty row layout, so calling this again does not duplicate the
    // pills.
    wrap.reset()
    tabViews.clear()
    // Reinicia el acomodo de las píldoras en filas.
    wrap.currentRow = null
    wrap.currentRowCount = 0
    wrap.rows.clear()
    BibliotecaTab.entries.forEachIndexed { _, tab ->
      val pill = wrap.addItem(tab, tab.label)
      pill.tag = tab
      pill.setOnClickListener { viewModel.selectTab(tab) }
      pill.setOnFocusChangeListener { v, hasFocus ->
        updateTabState(
          v as LinearLayout,
          viewModel.state.value.tab == tab, // live lookup → never stale
          hasFocus
        )
      }
      // D-pad entre píldoras:
      //   ← / → dentro de la misma fila; ← en el borde sale del fragmento
      //   ↑ / ↓ a la fila vecina; ↓ desde la última fila entra al contenido
      pill.setOnKeyListener { v, keyCode, event ->
        if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
        val row = wrap.rowOf(v)
        // A pill not found in any row is treated as index 0.
        val idxInRow = row?.indexOfChild(v) ?: 0
        when (keyCode) {
          KeyEvent.KEYCODE_DPAD_LEFT -> {
            when {
              idxInRow > 0 -> row?.getChildAt(idxInRow - 1)?.requestFocus()
              // Left is consumed even when neither branch applies, so the focus never escapes to
              // an arbitrary view.
              wrap.isInFirstRow(v) -> onNavigateLeft()
            }; true
          }
          KeyEvent.KEYCODE_DPAD_RIGHT -> {
            if (row != null && idxInRow < row.childCount - 1)
              row.getChildAt(idxInRow + 1).requestFocus(); true
          }
          // With no previous row, the pill requests focus on itself and keeps it.
          KeyEvent.KEYCODE_DPAD_UP -> {
            (wrap.getPreviousRow(v)?.getChildAt(0) ?: v).requestFocus(); true
          }
          KeyEvent.KEYCODE_DPAD_DOWN -> {
            val nxt = wrap.getNextRow(v)?.getChildAt(0)
            // Down from the last row of pills enters the content.
            if (nxt != null) nxt.requestFocus() else entrarContenido(); true
          }
          else -> false
        }
      }
      // The list order follows `BibliotecaTab.entries`, which `focusSelectedTab` relies on to find
      // the pill by index.
      tabViews += TabChip(tab, pill)
    }
  }

  private val tabViews = mutableListOf<TabChip>()
  class TabChip(val tab: BibliotecaTab, val chip: LinearLayout)

  private fun updateTabs(state: BibliotecaState) {
    tabViews.forEach { chip ->
      updateTabState(chip.chip, state.tab == chip.tab, chip.chip.isFocused)
    }
  }

  // Sin uso por ahora: icono de cada pestaña.
  private fun tabIconRes(tab: BibliotecaTab): Int = when (tab) {
    BibliotecaTab.TV -> 2131231017
    BibliotecaTab.RADIO -> 2131231013
    BibliotecaTab.SERIES -> 2131231015
    BibliotecaTab.PELICULAS -> 2131230997
    BibliotecaTab.MUSICA -> 2131231002
  }

  // ── Rejilla ─────────────────────────────────────────────────────────

  /** Adaptador con dos tipos de celda: los medios (tarjeta con imagen y
   *  título) y las carpetas de artistas de Música. */
  inner class BibliotecaGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class CardVH(view: View) : RecyclerView.ViewHolder(view)
    inner class CarpetaVH(val circulo: SelectableTileView) : RecyclerView.ViewHolder(circulo)

    var onClick: (Item) -> Unit = {}
    var onEntrarArtista: (Item) -> Unit = {}
    private val items = mutableListOf<Item>()

    fun submit(list: List<Item>) {
      // Equal lists (by data-class equality) return early, so redrawing an unchanged state never
      // rebinds any cell.
      if (items == list) return
      // Si solo cambió la marca de las carpetas, se reutilizan las celdas y
      // se repinta únicamente esa marca con un payload; si no, se recarga todo.
      if (items.size == list.size && items.indices.all {
          items[it] == list[it] ||
            (items[it] is Item.Carpeta && list[it] is Item.Carpeta
              && (items[it] as Item.Carpeta).c ==
                (list[it] as Item.Carpeta).c)
        }) {
        // The changed indices are computed against the old `items` before it is cleared. Moving
        // this below `clear()` would compare against the new list and find nothing. For example,
        // if the selection goes from {} to {a} with three folders, all three positions change: a
        // becomes marked and the other two become dimmed.
        val doblado = list.indices.filter { items[it] != list[it] }
        items.clear()
        items.addAll(list)
        doblado.forEach { notifyItemChanged(it, PAYLOAD_MARCA) }
        return
      }
      items.clear()
      items.addAll(list)
      notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) =
      if (items[position] is Item.Carpeta) TIPO_CARPETA else TIPO_TARJETA

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return if (viewType == TIPO_CARPETA) {
        CarpetaVH(SelectableTileView(parent.context))
      } else {
        CardVH(makeLibraryCard(parent.context))
      }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val item = items[position]
      if (item is Item.Carpeta && holder is CarpetaVH) {
        val circulo = holder.circulo
        val fav = item.c
        val canciones = fav.favoritas
        // El badge cuenta las canciones favoritas del artista.
        circulo.bind(
          fav.nombre,
          fav.imagen,
          "♥ $canciones ${if (canciones == 1) "favorita" else "favoritas"}"
        )
        circulo.setSelectedState(item.marcado, item.apagado)
        // Tocar el papelito abre el artista.
        circulo.onClick = { onEntrarArtista(item) }
        // Mantener el dedo marca / desmarca la carpeta entera.
        circulo.onLongClick = { onClick(item) }
        return
      }

      // Películas y series usan portada vertical; el resto, cuadrada.
      val aspecto = when (item) {
        is Item.Pelicula, is Item.Serie -> 1.4166666f
        else -> 1f
      }
      (holder.itemView as LinearLayout).bindLibraryCard(
        imageUrl(item),
        label(item),
        fitInside(item),
        fallbackMusicRes,
        aspecto,
        quitarAccion(item),
        { onClick(item) }
      )
    }

    private fun quitarAccion(item: Item): () -> Unit = { mostrarAcciones(item) }

    override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
      val item = items[position]
      // Solo se repinta la marca: no se arma de nuevo el recuadro.
      if (payloads.contains(PAYLOAD_MARCA) && item is Item.Carpeta && holder is CarpetaVH) {
        holder.circulo.setSelectedState(item.marcado, item.apagado)
        return
      }
      onBindViewHolder(holder, position)
    }
  }

  private fun imageUrl(item: Item): String? = when (item) {
    is Item.Canal   -> item.m.logoUrl
    is Item.Estacion -> item.m.logoUrl
    is Item.Serie   -> item.m.posterUrl
    is Item.Pelicula -> item.m.posterUrl
    is Item.Carpeta -> item.c.imagen
  }

  private fun label(item: Item): String = when (item) {
    is Item.Canal   -> item.m.nombre
    is Item.Estacion -> item.m.nombre
    is Item.Serie   -> item.m.titulo
    is Item.Pelicula -> item.m.titulo
    is Item.Carpeta -> item.c.nombre
  }

  /** TV y Radio muestran logos: se ajustan dentro de la tarjeta sin
   *  recortarse. El resto llena la tarjeta. */
  private fun fitInside(item: Item): Boolean = when (item) {
    is Item.Canal, is Item.Estacion -> true
    is Item.Serie, is Item.Pelicula -> false
    is Item.Carpeta -> false
  }

  private fun handleClick(item: Item) = when (item) {
    is Item.Canal   -> onCanalPlay(item.m)
    is Item.Estacion -> onStationPlay(item.m)
    is Item.Pelicula -> onMovieClick(item.m.id)
    is Item.Serie   -> onSerieClick(item.m.id)
    // Prende y apaga la selección de la carpeta.
    is Item.Carpeta -> viewModel.alternarSeleccion(item.c.artistaId)
  }

  /** Diálogo de acciones de una celda: quitarla de favoritos. */
  private fun mostrarAcciones(item: Item) {
    val context = requireContext()
    val previo = view?.findFocus()
    // The variable is declared before the row is built so that the row's lambda can dismiss the
    // dialog created afterwards.
    var dialog: AlertDialog? = null
    // La celda enfocada se guarda antes de abrir el diálogo para recuperar
    // el foco en el mismo sitio tras quitar el favorito.
    val celda = celdaEnfocada()
    val contenido = LinearLayout(context)
    contenido.orientation = LinearLayout.VERTICAL
    contenido.setPadding(dp(20), dp(8), dp(20), dp(12))

    fun agregar(fila: View) {
      val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
      )
      params.topMargin = dp(8)
      contenido.addView(fila, params)
    }

    agregar(crearFilaAccion(context, "Quitar de favoritos", null, "\uD83D\uDC94") {
      quitarFavorito(item, celda)
      dialog?.dismiss()
    })
    val creado = AlertDialog.Builder(context)
      .setTitle(label(item))
      .setView(contenido)
      .setNegativeButton("Cancelar", null)
      .setOnDismissListener { previo?.requestFocus() }
      .create()
    dialog = creado
    creado.show()
    // This is posted so the first action row exists and is attached when it takes the focus,
    // instead of the Cancel button.
    contenido.post { contenido.getChildAt(0)?.requestFocus() }
  }

  private fun quitarFavorito(item: Item, celda: Int?) {
    pendienteFoco = celda
    when (item) {
      is Item.Canal   -> viewModel.quitarCanal(item.m)
      is Item.Estacion -> viewModel.quitarEstacion(item.m)
      is Item.Serie   -> viewModel.quitarSerie(item.m)
      is Item.Pelicula -> viewModel.quitarPelicula(item.m)
      is Item.Carpeta -> return // las carpetas no se quitan desde aquí
    }
    showFavoriteToast(requireView(), false)
  }

  /** Dibuja el estado completo: rejilla, panel de música, lista de canciones
   *  y mensaje de vacío. No hace nada si es el mismo estado ya dibujado. */
  private fun showTab(state: BibliotecaState) {
    // This is an identity check, not equality. The same state object delivered by the collector
    // after a direct `showTab` call is skipped, while a new but equal object is drawn again.
    if (state === lastSubmitted) return
    lastSubmitted = state
    // The panel appears only in Música, and only if there is at least one favourite song.
    // Otherwise Música shows only folders or the empty message.
    val conPanel = state.tab == BibliotecaTab.MUSICA && state.cancionesFavoritas.isNotEmpty()
    val enArtistas = conPanel && state.vistaMusica == VistaMusica.ARTISTAS
    // Con el panel visible y fuera de la vista de artistas se ve la lista de canciones.
    val muestraLista = conPanel && !enArtistas
    val items: List<Item> = when (state.tab) {
      BibliotecaTab.TV -> state.canales.map { Item.Canal(it) }
      BibliotecaTab.RADIO -> state.estaciones.map { Item.Estacion(it) }
      BibliotecaTab.SERIES -> state.series.map { Item.Serie(it) }
      BibliotecaTab.PELICULAS -> state.peliculas.map { Item.Pelicula(it) }
      // The song list replaces the grid here. The empty list hides the grid, but `vacio` stays
      // false, so no empty message is shown.
      BibliotecaTab.MUSICA -> if (muestraLista) {
        emptyList()
      } else {
        val seleccionados = state.seleccionados
        // A folder is marked when its artist is selected. It is dimmed only when some other artist
        // is selected. With an empty selection, no folder is marked or dimmed.
        state.artistasConFavoritas.map { carpeta ->
          Item.Carpeta(
            carpeta,
            seleccionados.contains(carpeta.artistaId),
            seleccionados.isNotEmpty() && !seleccionados.contains(carpeta.artistaId)
          )
        }
      }
    }
    panelMusica?.visibility = if (conPanel) View.VISIBLE else View.GONE
    if (conPanel) pintarPanelMusica(state)
    lista?.setSongs(state.vistaMusica != VistaMusica.ARTISTA, state.listaVisible)
    lista?.visibility = if (muestraLista) View.VISIBLE else View.GONE
    (contentGrid?.layoutManager as? GridLayoutManager)?.spanCount =
      if (conPanel) COLUMNAS_CON_PANEL else columnas
    gridAdapter.submit(items)
    // The message appears only when the grid has nothing and the song list is not shown in its
    // place.
    val vacio = items.isEmpty() && !muestraLista
    contentGrid?.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    emptyView?.visibility = if (vacio) View.VISIBLE else View.GONE
    if (vacio) {
      emptyView?.text = "♥  Nada en ${state.tab.label} todavía"
    }
    val pendiente = pendienteFoco
    if (pendiente != null) {
      pendienteFoco = null
      // Tras quitar un favorito el foco vuelve a la misma celda (o a la última).
      val destino = pendiente.coerceAtMost(items.size - 1)
      // This is posted so that the lookup runs after the grid has laid out the submitted items.
      // Before layout, `findViewByPosition` would return null.
      contentGrid?.post {
        if (destino < 0) {
          focusSelectedTab()
        } else {
          contentGrid?.layoutManager?.findViewByPosition(destino)?.requestFocus()
        }
      }
    }
  }

  // --- Panel de música -------------------------------------------------------
  // Armado en código: Reproducir todas, Aleatorio, Artistas y, al fondo,
  // Volver (solo visible en las vistas de artistas).

  private fun crearPanelMusica(): LinearLayout {
    return LinearLayout(requireContext()).apply {
      orientation = LinearLayout.VERTICAL
      setPadding(dp(16), dp(8), dp(12), dp(16))
      visibility = View.GONE

      val reproducir = crearBotonAccion(context, "Reproducir todas", R.drawable.ic_play, false) {
        // The same boolean is used for this button's status in `pintarBotones`, so the button's
        // label tracks the action it triggers.
        playerViewModel.togglePlayback(false, viewModel.state.value.colaActiva)
      }
      reproducirBtn = reproducir
      val aleatorio = crearBotonAccion(context, "Aleatorio", R.drawable.ic_shuffle, false) {
        playerViewModel.togglePlayback(true, viewModel.state.value.colaActiva)
      }
      aleatorioBtn = aleatorio
      val artistas = crearBotonAccion(context, "Artistas", R.drawable.ic_artist, false) { mostrarArtistas() }
      artistasBtn = artistas
      val volver = crearBotonAccion(context, "Volver", R.drawable.ic_arrow_back, false) { subirUnaPlanta() }
      volver.visibility = View.GONE
      volverBtn = volver

      val botones = arrayListOf(reproducir, aleatorio, artistas, volver)
      // Un espaciador empuja "Volver" al fondo del panel.
      botones.forEachIndexed { i, btn ->
        if (btn === volverBtn) {
          // This weighted spacer takes all the remaining height, so "Volver" sits at the bottom of
          // the panel.
          addView(View(context), LinearLayout.LayoutParams(0, 0, 1f))
        }
        addView(btn, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT).apply {
          // Buttons after the first get a top margin, except "Volver", which is already separated
          // by the spacer.
          if (i > 0 && btn !== volverBtn) topMargin = dp(9)
        })
        // ↑/↓ entre los botones visibles (↑ desde el primero va a la pestaña),
        // ← sale del fragmento y → entra al contenido.
        btn.setOnKeyListener { v, keyCode, event ->
          if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
          // This is evaluated on each key press because "Volver" is shown or hidden by the current
          // music view.
          val visibles = botones.filter { it.visibility == View.VISIBLE }
          val idx = visibles.indexOf(v)
          when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
              val anterior = visibles.getOrNull(idx - 1)
              // Up from the first visible button leaves the panel for the selected tab.
              if (anterior != null) anterior.requestFocus() else focusSelectedTab()
              true
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
              // Down from the last visible button is consumed, so the focus stays put.
              visibles.getOrNull(idx + 1)?.requestFocus()
              true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
              onNavigateLeft()
              true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
              enfocarDerecha()
              true
            }
            else -> false
          }
        }
      }
    }
  }

  private fun pintarPanelMusica(state: BibliotecaState) {
    val enArtistas = state.vistaMusica == VistaMusica.ARTISTAS
    val enUnArtista = state.vistaMusica == VistaMusica.ARTISTA
    artistasBtn?.isSelected = enArtistas || enUnArtista // Brillan únicamente si se está en la seccion artistas
    volverBtn?.visibility = if (enArtistas || enUnArtista) View.VISIBLE else View.GONE
    pintarBotones()
  }

  /** Pinta los dos botones de reproducción según el estado del reproductor
   *  para la cola activa; la etiqueta de "Reproducir" cuenta la selección. */
  private fun pintarBotones() {
    val state = viewModel.state.value
    val cola = state.colaActiva
    // Inside a single artist, the artist selection does not apply, so the label always reads
    // "Reproducir todas".
    val seleccion = if (state.vistaMusica == VistaMusica.ARTISTA) 0 else state.seleccionados.size

    reproducirBtn?.let { btn ->
      setPlaybackLabel(
        btn,
        playerViewModel.storeStatus(false, cola),
        if (seleccion > 0) "Reproducir selección ($seleccion)" else "Reproducir todas",
        R.drawable.ic_play,
      )
    }
    aleatorioBtn?.let { btn ->
      setPlaybackLabel(
        btn,
        playerViewModel.storeStatus(true, cola),
        "Aleatorio",
        R.drawable.ic_shuffle,
      )
    }
  }

  /** El botón del panel en el que debe quedarse el foco: "Reproducir todas"
   *  en la lista de canciones, "Artistas" en las vistas de artistas. */
  private fun botonDePanel(): TextView? =
    if (viewModel.state.value.vistaMusica == VistaMusica.LISTA) reproducirBtn else artistasBtn

  /** Lleva el foco al botón del panel de música si está visible; devuelve si
   *  lo logró. */
  fun enfocarEntrada(): Boolean {
    if (panelMusicaVisible()) {
      val boton = botonDePanel()
      if (boton != null && boton.requestFocus()) return true
    }
    return false
  }

  /** Entra al contenido desde las pestañas: al botón del panel si se ve, si
   *  no a la rejilla. */
  private fun entrarContenido() {
    if (panelMusicaVisible()) {
      botonDePanel()?.requestFocus()
    } else {
      contentGrid?.requestFocus()
    }
  }

  /** Sube un nivel dentro de Música (de un artista a los artistas, de los
   *  artistas a la lista) dejando el foco en el botón del panel. Devuelve
   *  false si no hay a dónde subir. */
  private fun subirUnaPlanta(): Boolean {
    val state = viewModel.state.value
    // Outside Música, or with the panel hidden, there is no level to go up. The caller then falls
    // back to the tab.
    if (!panelMusicaVisible() || state.tab != BibliotecaTab.MUSICA) return false
    // En la lista ya no hay ningún nivel arriba.
    if (state.vistaMusica == VistaMusica.LISTA) return false
    // The focus moves to the panel button chosen for the current view before the state changes.
    // That way it is not left on a cell or song row that the redraw removes or hides.
    botonDePanel()?.requestFocus()
    when (state.vistaMusica) {
      VistaMusica.ARTISTA -> viewModel.cerrarArtista()
      else -> viewModel.verLista()
    }
    // This redraws immediately instead of waiting for the collector. The identity check in
    // `showTab` then skips the same state when the collector delivers it.
    showTab(viewModel.state.value)
    return true
  }

  /** Vuelve un nivel desde las vistas de artistas. */
  fun volverDeArtistas(): Boolean = subirUnaPlanta()

  private fun mostrarArtistas() {
    // La primera vez se explica con un aviso que mantener OK marca varias
    // carpetas. Se recuerda en SharedPreferences.
    val contexto = requireContext()
    // Mode 0 is MODE_PRIVATE. The flag is written before the toast, so the hint shows once per
    // installation.
    val memoria = contexto.getSharedPreferences("tv_hints", 0)
    if (!memoria.getBoolean("seleccion_longpress", false)) {
      memoria.edit().putBoolean("seleccion_longpress", true).apply()
      Toast.makeText(
        contexto,
        "💡 OK entra al artista · Mantén presionado OK para marcar varios y reproducirlos juntos",
        Toast.LENGTH_LONG
      ).show()
    }
    viewModel.verArtistas()
    showTab(viewModel.state.value)

    // Lleva el foco a la primera carpeta una vez dibujada la rejilla.
    contentGrid?.let { grid -> grid.post { enfocarPrimeraCelda(grid) } }
  }

  /** Posición en el adaptador de la celda enfocada, o null si no hay. */
  private fun celdaEnfocada(): Int? {
    val grid = contentGrid ?: return null
    val view = grid.focusedChild ?: return null
    val index = grid.getChildAdapterPosition(view)
    // `NO_POSITION` (-1) is returned as null, so no focus is restored for a cell that is being
    // removed.
    return index.takeIf { it >= 0 }
  }

  private fun focusSelectedTab() {
    // If the tab is not found, the first pill is used.
    val index = BibliotecaTab.entries.indexOf(viewModel.state.value.tab).coerceAtLeast(0)
    chipWrap?.getItems()?.getOrNull(index)?.requestFocus()
  }

  /** Entra al lado derecho: la lista de canciones si está visible, si no la
   *  rejilla. */
  private fun enfocarDerecha() {
    val lista = lista
    if (lista != null && lista.visibility == View.VISIBLE) {
      lista.focusItem(lista.nextSelectableIndex(-1, 1))
      return
    }
    contentGrid?.let { enfocarPrimeraCelda(it) }
  }

  private fun panelMusicaVisible(): Boolean = panelMusica?.visibility == View.VISIBLE

  private companion object {
    const val TIPO_TARJETA = 0
    const val TIPO_CARPETA = 1
    const val PAYLOAD_MARCA = "marca" // repinta solo la marca de selección
    const val PANEL_MUSICA_DP = 250 // ancho del panel de música
    const val COLUMNAS_CON_PANEL = 3 // columnas de la rejilla con el panel visible
  }
}
