/*
 * Binds continue-watching entries to ContinueWatchingCard views, each showing a title, a progress
 * bar sized from progressMap, and a banner or poster image. items and progressMap are plain fields
 * set from outside, and this adapter never notifies itself of their changes. The resume callbacks
 * are copied into each card when it is created.
 */
package app.tv.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.branodor.features.home.data.model.ContinueWatchingModel

/**
 * The "Continuar viendo" row's cards: TvHomeAdapter's type 0 split out (TvHomeAdapter is an R8
 * merge of three adapters that can't build), under the names HomeAdapter2 binds it with.
 */
class ContinueWatchingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These callbacks are copied in onCreateViewHolder, so a later replacement reaches only cards
     * created afterwards.
     */
    var onResumeMovie: (ContinueWatchingModel) -> Unit = {}
    var onResumeSerie: (ContinueWatchingModel) -> Unit = {}
    var items: List<ContinueWatchingModel> = emptyList()
    /**
     * Keyed by contentId, with ratios expected in 0..1. A missing key counts as 0, and the bar is
     * hidden.
     */
    var progressMap: Map<String, Float> = emptyMap()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val card = ContinueWatchingCard(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            onResumeMovie = this@ContinueWatchingAdapter.onResumeMovie
            onResumeSerie = this@ContinueWatchingAdapter.onResumeSerie
        }
        return SectionViewHolder(card)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sectionHolder = holder as SectionViewHolder
        val item = items[position]
        val progress = progressMap[item.contentId] ?: 0f

        val view = sectionHolder.item
        view.item = item
        view.titleLabel.text = item.titulo

        val progressBar = view.progressBar
        if (progress > 0f) {
            progressBar.visibility = View.VISIBLE
            val lp = progressBar.layoutParams as FrameLayout.LayoutParams
            // A progress of 0.25 gives a quarter of view.dp(240), truncated to whole pixels.
            lp.width = (progress * view.dp(240)).toInt()
            progressBar.requestLayout()
        } else {
            progressBar.visibility = View.GONE
        }

        // The banner is preferred, with the poster as fallback, decoded at 480×270 (16:9).
        view.poster.load(item.banner ?: item.poster) { size(480, 270) }
    }
}
