/*
 * Serves both levels of a home screen with one adapter class: in mode 0 each position is a whole
 * row, a continue-watching strip or a titled carousel, and in mode 1 each position is one card
 * inside a carousel. Mode 0 binding hands this adapter's callbacks, items and progress map to each
 * row's nested adapter, and refreshes that adapter only when the list, the map or the section type
 * changed. Mode 1 picks a card style from tipo and listType and builds the matching card, and
 * onItemClick maps a position to the callback for its tipo. The untyped fields are cast on every
 * call, so they must fit the current mode first.
 */
package app.tv.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.compose.dpToPxFromGroup as dpToPx
import com.branodor.features.home.data.model.ContinueWatchingModel
import com.branodor.features.home.data.model.HomeItemModel

class HomeAdapter2(
    val mode: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only when holders are created, for carousels in mode 0 and featured cards in mode 1, so
     * set it before the first layout; later changes do not reach cards that already exist.
     */
    var showTier: Boolean = false

    // Mode 1 lists the items of one section: rows holds the progress by item id, items the
    // HomeItemModel list, listType the section type and onFreeMovieClick the free-content check.
    // Mode 0 lists the home rows: rows holds the rows, items the artist callback, listType the
    // free-content check, and the callbacks hold (in declaration order) resume serie, resume movie,
    // open serie, open movie, open live tv and open radio.
    var onChannelClick: ((String) -> Any?)? = null
    var onSerieClick: ((String) -> Any?)? = null
    var onMovieClick: ((String) -> Any?)? = null
    var onFreeMovieClick: Any? = null
    var onRadioClick: ((String) -> Any?)? = null
    var onArtistClick: ((String) -> Any?)? = null

    var rows: Any? = null
    var items: Any? = null
    var listType: Any? = null

    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            // Row type 0 becomes a continue-watching row and type 1 a carousel in
            // onCreateViewHolder, which treats every non-zero type as a carousel.
            0 -> when ((rows as List<ContentRow>)[position]) {
                is ContinueRow -> 0
                is SectionRow -> 1
            }
            else -> {
                val item = (items as List<HomeItemModel>)[position]
                // The channel and live check runs first, so a canal_branodor item gets type 2
                // even inside a top10 list; only types 0 to 3 are produced.
                if (item.tipo != "canal_branodor" && listType != "tv_en_vivo" && listType != "radio_en_vivo") {
                    // Example: a pelicula in a top10 list gets 3, a musica item in any other list
                    // gets 1, and every item of a tv_en_vivo or radio_en_vivo list gets 2 whatever
                    // its tipo.
                    if (listType == "top10") {
                        3
                    } else if (item.tipo == "musica" || item.tipo == "artista") {
                        1
                    } else {
                        0
                    }
                } else {
                    2
                }
            }
        }
    }

    /**
     * The list counted depends on mode, and casting a null field to List throws, so rows (mode 0)
     * or items (mode 1) must be set before the adapter is attached.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (rows as List<*>).size
            else -> (items as List<*>).size
        }
    }

    /**
     * A row and holder of different kinds, such as a SectionRow on a continue-watching holder,
     * fall through both mode 0 branches and nothing is bound.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (mode) {
            0 -> {
                holder as BaseViewHolder
                val row = (rows as List<ContentRow>)[position]
                if (holder is ContinueWatchingViewHolder && row is ContinueRow) {
                    val newItems = row.items
                    // Callbacks are reassigned on every bind, so the nested adapter uses this
                    // adapter's current callbacks even when its data has not changed.
                    val onResumeMovie = onSerieClick!! as (ContinueWatchingModel) -> Unit
                    val onResumeSerie = onChannelClick!! as (ContinueWatchingModel) -> Unit
                    val continueRow = holder.view
                    val progressMap = row.progressMap
                    val adapter = continueRow.adapter
                    adapter.onResumeMovie = onResumeMovie
                    adapter.onResumeSerie = onResumeSerie
                    val oldItems = adapter.items
                    // Reference comparison: new list or map instances trigger a diff even if their
                    // contents are equal, while the same instances skip all work when the row is
                    // rebound while scrolling.
                    if (newItems !== oldItems || progressMap !== adapter.progressMap) {
                        val oldProgress = adapter.progressMap
                        // The new data is stored before dispatchUpdatesTo, so the rebinds it
                        // triggers read the new list and progress map; the old ones are kept aside
                        // only to feed the diff.
                        adapter.items = newItems
                        adapter.progressMap = progressMap
                        DiffUtil.calculateDiff(HomeDiffCallback(oldItems, newItems, oldProgress, progressMap, 0))
                            .dispatchUpdatesTo(adapter)
                    }
                } else if (holder is RowViewHolder && row is SectionRow) {
                    val section = row.seccion
                    val onNavigateToMovie = onFreeMovieClick as (String) -> Any?
                    val onNavigateToSerie = onMovieClick!!
                    val onNavigateToLiveTv = onRadioClick!!
                    val onNavigateToRadio = onArtistClick!!
                    val onNavigateToArtist = items as (String) -> Any?
                    val carousel = holder.view
                    val progressMap = row.progressMap
                    carousel.title.text = section.nombre
                    // Row height depends on the kind of cards the section shows
                    val height = if (section.tipo == "top10") {
                        carousel.dpToPx(240)
                    } else if (section.tipo == "tv_en_vivo" || section.tipo == "radio_en_vivo") {
                        carousel.dpToPx(185)
                    } else if (section.tipo == "musica" || section.tipo == "artista") {
                        carousel.dpToPx(188)
                    } else {
                        carousel.dpToPx(225)
                    }
                    val list = carousel.carousel
                    // The height is written back to the list's layout params and a layout is
                    // requested, because a recycled row view keeps the height of the section it
                    // showed before.
                    val layoutParams = list.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = height
                    list.layoutParams = layoutParams
                    list.requestLayout()

                    val sectionAdapter = carousel.adapter
                    sectionAdapter.onMovieClick = onNavigateToMovie
                    sectionAdapter.onSerieClick = onNavigateToSerie
                    sectionAdapter.onChannelClick = onNavigateToLiveTv
                    sectionAdapter.onRadioClick = onNavigateToRadio
                    sectionAdapter.onArtistClick = onNavigateToArtist
                    val newItems = section.items
                    val newType = section.tipo
                    val sameType = newType == sectionAdapter.listType
                    val oldItems = sectionAdapter.items as List<HomeItemModel>?
                    if (newItems !== oldItems || progressMap !== sectionAdapter.rows || !sameType) {
                        val oldProgress = sectionAdapter.rows
                        sectionAdapter.items = newItems
                        sectionAdapter.rows = progressMap
                        sectionAdapter.listType = newType
                        // A changed type triggers a full notifyDataSetChanged instead of a diff.
                        // On a first bind listType is still null, so a non-null section type takes
                        // that path, and the diff path with oldItems!! runs only after an earlier
                        // bind has set items.
                        if (!sameType) {
                            sectionAdapter.notifyDataSetChanged()
                        } else {
                            DiffUtil.calculateDiff(
                                HomeDiffCallback(oldItems!!, newItems, oldProgress as Map<String, Float>, progressMap, 1)
                            ).dispatchUpdatesTo(sectionAdapter)
                        }
                    }
                }
            }

            else -> {
                val item = (items as List<HomeItemModel>)[position]
                when (holder) {
                    is HomeCardHolder -> {
                        // rows is read as a map from item id to progress; an item with no entry
                        // gets a null progress.
                        val progress = (rows as Map<*, *>)[item.id] as Float?
                        holder.card.bind(item, progress)
                    }

                    is FeaturedCardHolder -> holder.card.bind(item)
                    is HomeRowCardHolder -> {
                        val card = holder.card
                        card.item = item
                        card.subtitleLabel.text = item.titulo
                        // A missing rank counts as 0. Example: rank 7 shows "#7" at 12sp on the
                        // scrim background with 6 by 3 padding, while rank 2 shows its 40sp symbol
                        // with no background and no padding.
                        val rank = item.rank ?: 0
                        val rankView = card.titleLabel
                        if (rank != 1 && rank != 2 && rank != 3) {
                            rankView.text = "#$rank"
                            rankView.textSize = 12f
                            rankView.background = card.scrimBackground
                            rankView.setPadding(card.dp(6), card.dp(3), card.dp(6), card.dp(3))
                        } else {
                            // Medals for the first three places
                            rankView.text = if (rank == 1) "\ud83e\udd47" else if (rank == 2) "\ud83e\udd48" else "\ud83e\udd49"
                            rankView.textSize = 40f
                            rankView.background = null
                            rankView.setPadding(0, 0, 0, 0)
                        }
                        val yearView = card.metaLabel
                        // The year label is hidden with GONE rather than left empty, so it takes
                        // no space when anio is null.
                        if (item.anio != null) {
                            yearView.text = item.anio.toString()
                            yearView.visibility = View.VISIBLE
                        } else {
                            yearView.visibility = View.GONE
                        }
                        val posterView = card.poster
                        val banner = item.banner
                        // The banner is used when present; the poster is the fallback.
                        val imageUrl = banner ?: item.poster
                        val imageLoader = y4.a_2.a(posterView.context)
                        val builder = J4.h_2(posterView.context)
                        builder.c = imageUrl
                        builder.f(posterView)
                        builder.e(480, 270)
                        builder.b()
                        imageLoader.enqueue(builder.a())
                    }
                }
            }
        }
    }

    /**
     * In mode 1, types 0 and 1 become media cards, 2 a tier poster card and 3 a compact poster
     * card; any other type throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (mode) {
            0 ->
                when (viewType) {
                    0 -> ContinueWatchingViewHolder(ContinueWatchingRow(parent.context))
                    else -> RowViewHolder(TierCarouselView(parent.context).apply {
                        // The carousel copies showTier and the free-content check from listType
                        // once, when it is created; later changes to these fields do not reach
                        // rows that already exist.
                        mostrarTier = this@HomeAdapter2.showTier
                        esGratis = listType as (HomeItemModel) -> Boolean
                    })
                }
            else -> when (viewType) {
                0, 1 -> {
                    // A type 1 card (music or artist) receives 150 and true, a type 0 card 120 and
                    // false.
                    val card = MediaCard(
                        if (viewType == 1) 150 else 120,
                        parent.context,
                        viewType == 1
                    )
                    // -2 is WRAP_CONTENT in both directions. Plain params: the leanback row grid makes its own
                    // from them (it takes RecyclerView.LayoutParams as they are and then fails to cast them).
                    card.layoutParams = ViewGroup.LayoutParams(-2, -2)
                    val holder = HomeCardHolder(card)
                    card.onClick = SectionCardClick(2, this, holder)
                    holder
                }
                2 -> {
                    val card = TierPosterCard(parent.context, 240)
                    card.mostrarTier = showTier
                    // In mode 1, onFreeMovieClick holds the free-content check, and the cast
                    // throws if it was not set before the first card is created.
                    card.esGratis = onFreeMovieClick as (HomeItemModel) -> Boolean
                    card.layoutParams =
                        ViewGroup.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    val holder = FeaturedCardHolder(card)
                    card.onClick = SectionCardClick(0, this, holder)
                    holder
                }
                3 -> {
                    val card = CompactPosterCard(parent.context)
                    val width = card.dp(240)
                    card.layoutParams = ViewGroup.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT)
                    val holder = HomeRowCardHolder(card)
                    card.onClick = SectionCardClick(1, this, holder)
                    holder
                }
                else -> error("Unknown viewType $viewType")
            }
        }
    }

    // With vodOnly set, only movies and series are opened
    fun onItemClick(position: Int, vodOnly: Boolean) {
        // -1 matches RecyclerView.NO_POSITION; getOrNull on the next line also ignores any
        // position past the end of the list.
        if (position == -1) return
        val item = (items as List<HomeItemModel>).getOrNull(position) ?: return
        // Example: with vodOnly true a canal item does nothing, while a pelicula still calls
        // onMovieClick with its id. An unknown tipo always does nothing, and a matching callback
        // that is still null throws through !!.
        when (item.tipo) {
            "pelicula" -> onMovieClick!!.invoke(item.id)
            "serie" -> onSerieClick!!.invoke(item.id)
            "canal_branodor", "canal" -> {
                if (!vodOnly) {
                    onChannelClick!!.invoke(item.id)
                }
                return
            }
            "radio" -> {
                if (!vodOnly) {
                    onRadioClick!!.invoke(item.id)
                }
                return
            }
            "artista" -> {
                if (!vodOnly) {
                    onArtistClick!!.invoke(item.id)
                }
                return
            }
            else -> return
        }
    }
}
