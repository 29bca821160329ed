package app.tv.ui

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DiffUtil
import app.home.ui2.HomeState
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.branodor.features.home.data.model.barajadaSiRota
import com.branodor.features.home.data.model.esContinuarViendo
import com.branodor.features.home.data.model.posicionContinuarViendo
import kotlinx.coroutines.flow.FlowCollector

/*
 * HeroGridFragment's two collectors: app.collect.TvStateCollector's kinds 1 (the hero card) and 2
 * (the home grid) split out, since TvStateCollector is an R8 merge of many screens' collectors that
 * can't build.
 */

/** HeroCardView: shows the focused item with its backdrop and logo (TvStateCollector kind 1). */
class HeroDetailCollector(private val row: HeroCardView) : FlowCollector<TvFocusedEntry> {
    override suspend fun emit(value: TvFocusedEntry) {
        val item = value
        row.model = item
        // The square flag controls both the carousel shape and the requested size: 600×600
        // when square, 1920×1080 otherwise.
        row.hasFocus = item.backdropSquare
        row.carousel.square = row.hasFocus
        val image = row.image
        val backdrop = item.backdropUrl
        if (backdrop != null) {
            row.bind(item)
            val loader = y4.a_2.a(image.context)
            val req = J4.h_2(image.context)
            req.c = backdrop
            req.f(image)
            req.c(600)
            if (row.hasFocus) {
                req.e(600, 600)
            } else {
                req.e(1920, 1080)
            }
            loader.enqueue(req.a())
        } else {
            // The image is cleared when there is no backdrop, so the previous item's image
            // does not stay on screen.
            image.setImageDrawable(null)
        }
        val logoView = row.title
        val logoImg = row.logo
        val logoUrl = item.logoUrl
        // An empty logo URL is treated as missing. The title then replaces the logo, and
        // if the title is also empty, both are hidden.
        if (logoUrl != null && logoUrl.isNotEmpty()) {
            logoImg.setVisibility(0)
            logoView.setVisibility(8)
            val logoLoader = y4.a_2.a(logoImg.context)
            val logoReq = J4.h_2(logoImg.context)
            logoReq.c = logoUrl
            logoReq.f(logoImg)
            logoReq.b()
            // A logo that fails to load gives way to the title, as a missing one does.
            logoReq.e = object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    logoImg.setVisibility(8)
                    if (item.titulo.isNotEmpty()) {
                        logoView.setText(item.titulo)
                        logoView.setVisibility(0)
                    }
                }
            }
            logoLoader.enqueue(logoReq.a())
        } else {
            logoImg.setImageDrawable(null as Drawable?)
            logoImg.setVisibility(8)
            val title = item.titulo
            if (title.length > 0) {
                logoView.setText(title)
                logoView.setVisibility(0)
            } else {
                logoView.setVisibility(8)
            }
        }
        val metaParts = mutableListOf<String>()
        val puntuacion = item.puntuacion
        // With a rating of 8.4 and anio 2021 the line reads "⭐ 8.4   2021". With neither value,
        // the meta view is hidden.
        if (puntuacion != null) metaParts.add("⭐ ${String.format("%.1f", puntuacion)}")
        val anio = item.anio
        if (anio != null) metaParts.add(anio.toString())
        val meta = metaParts.joinToString("   ")
        val metaView = row.subtitle
        if (meta.length > 0) {
            metaView.setText(meta)
            metaView.setVisibility(0)
        } else {
            metaView.setVisibility(8)
        }
        val sinopsisView = row.description
        if (item.sinopsis.isNullOrBlank()) {
            sinopsisView.setVisibility(8)
        } else {
            sinopsisView.setText(item.sinopsis)
            sinopsisView.setVisibility(0)
        }
    }
}

/** The home grid: builds the rows from the home state (TvStateCollector kind 2). */
class HomeGridCollector(private val fragment: HeroGridFragment) : FlowCollector<HomeState> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: HomeState) {
        var state = value
        // Shuffle sections (only if changed). This is an identity check, not equality: sections
        // are shuffled only when a new list instance arrives, and fragment.items keeps the
        // unshuffled original the next emission is compared against.
        val sections = state.secciones
        if (sections !== fragment.items) {
            fragment.items = sections
            if (sections.isNotEmpty()) {
                val newSections = state.secciones.map { it.barajadaSiRota() }
                state = state.copy(secciones = newSections)
            }
            fragment.shuffledSections = state.secciones
        } else {
            fragment.shuffledSections?.let { state = state.copy(secciones = it) }
        }
        val adapter = fragment.rowAdapter2
        val currentSections = state.secciones
        // Rows are rebuilt unless the state is loading with no sections. While loading, any
        // sections already present are still shown.
        if (!state.isLoading || currentSections.isNotEmpty()) {
            val continueWatching = state.continueWatching
            // Entries with zero duration are left out of the progress map so the division never
            // divides by zero. The ratio is clamped to 0..1. ContinueRow still gets the full
            // unfiltered list.
            val continueItems = continueWatching.filter { it.duracion > 0L }
            val continueMap = LinkedHashMap<String, Float>()
            continueItems.associateTo(continueMap) { item ->
                item.contentId to (item.progreso.toFloat() / item.duracion.toFloat()).coerceIn(0f, 1f)
            }
            val insertAt = currentSections.posicionContinuarViendo()
            val sortedSections = currentSections.filter { !esContinuarViendo(it.tipo) }
            val rows = buildList<ContentRow> {
                // take(insertAt) counts sections before empty ones are removed, so an empty
                // section still uses up one position ahead of the continue row.
                sortedSections.take(insertAt).filter { it.items.isNotEmpty() }.forEach {
                    add(SectionRow(it, continueMap))
                }
                if (continueWatching.isNotEmpty()) {
                    add(ContinueRow(continueWatching, continueMap))
                }
                sortedSections.drop(insertAt).filter { it.items.isNotEmpty() }.forEach {
                    add(SectionRow(it, continueMap))
                }
            }
            // Rows are compared by equality, so an emission with identical content skips the
            // diff. calculateDiff runs synchronously on this thread.
            if (rows != adapter.rows) {
                val oldRows = adapter.rows as List<ContentRow>
                adapter.rows = rows
                DiffUtil.calculateDiff(HomeRowDiffCallback(oldRows, rows)).dispatchUpdatesTo(adapter)
            }
        }
        // changed makes onLoaded fire once, the first time the adapter has at least one row.
        if (!fragment.changed && (adapter.rows as List<*>).size > 0) {
            fragment.changed = true
            fragment.onLoaded()
        }
    }
}
