/*
 * Shows a series' episodes as RecyclerView rows built entirely in code. onCreateViewHolder
 * assembles each row: a number, a rotated GRATIS/PREMIUM badge, a thumbnail frame with a progress
 * bar and check mark, and a title/duration column. onBindViewHolder finds those views again by
 * child index and fills them from episodes, progressByKey, seriesId and the host's settings state.
 * The caller sets the public properties, but nothing here calls notify, so rows must be rebound
 * after a change. The child order used in creation and the indexes read in binding must stay in
 * step.
 */
package app.series.ui

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.grid.KeyboardStyles
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.EpisodeProgressModel
import coil.Coil as ImageLoaderFactory
import coil.request.ImageRequest

class EpisodeListAdapter(
    val host: SeriesEpisodesFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read both by getItemCount and by position in onBindViewHolder; replace it together with a
     * notify call so that counts and positions agree.
     */
    var episodes: List<EpisodeModel> = emptyList()
    /**
     * Keys have the form "t<season>-e<episode>", built in onBindViewHolder, so season 2 episode 5
     * looks up "t2-e5". An episode with no entry shows no progress.
     */
    var progressByKey: Map<String, EpisodeProgressModel> = emptyMap()
    /**
     * Passed with the season and episode numbers to isEpisodeBlocked; it starts empty.
     */
    var seriesId: String = ""
    /**
     * Read when a row is clicked, not when it is bound, so replacing it takes effect without a
     * rebind; the default does nothing on a click.
     */
    var onEpisodeClick: (EpisodeModel) -> Unit = {}

    override fun getItemCount(): Int = episodes.size

    // ── ViewHolder creation ───────────────────────────────────────────────

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val ctx = parent.context
        // The sizes below are dp converted with the host's density, and toPx truncates: 101 dp at
        // density 2.75 is 277.75, which becomes 277 px.
        val dp = host.resources.displayMetrics.density
        fun Int.toPx() = (this * dp).toInt()

        // ── Leading: episode number ──────────────────────────────────
        val numView =
            TextView(ctx).apply {
                setTextColor(0x80FFFFFF.toInt())
                textSize = 16f
                gravity = Gravity.CENTER
                typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            }

        // ── GRATIS/PREMIUM badge (vertical, rotated 270°) ────────────
        val badgeText =
            TextView(ctx).apply {
                textSize = 12f
                gravity = Gravity.CENTER
                setTypeface(typeface, Typeface.BOLD)
                letterSpacing = 0.14f
                setTextColor(0xFFFFFFFF.toInt())
                val pv = 5.toPx()
                val ph = 6.toPx()
                setPadding(ph, pv, ph, pv)
                // Rotation does not change layout, so the text is measured horizontally and then
                // turned to read from bottom to top.
                rotation = -90f
            }
        val badgeView =
            FrameLayout(ctx).apply {
                // The text is laid out 101 dp wide, matching the thumbnail height, and centred in
                // a 30 dp column. After the -90° turn it spans the thumbnail's height instead of
                // being cut to the column width.
                addView(badgeText, FrameLayout.LayoutParams(101.toPx(), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }

        // ── Thumbnail with progress bar overlay ──────────────────────
        val thumb =
            ImageView(ctx).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        val progressOverlay =
            View(ctx).apply {
                visibility = View.GONE
                // Scaling around the left edge lets scaleX act as the filled fraction, so the bar
                // grows from the left instead of shrinking toward its centre.
                pivotX = 0f
            }
        val checkBadge =
            TextView(ctx).apply {
                text = "✓"
                textSize = 9f
                typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                setTextColor(0xFFFFFFFF.toInt())
                val ph = 4.toPx()
                val pv = 2.toPx()
                setPadding(ph, pv, ph, pv)
                background =
                    android.graphics.drawable.GradientDrawable().apply {
                        setColor(0xFFE50914.toInt())
                        cornerRadius = 4 * dp
                    }
                visibility = View.GONE
            }
        // Children are added in the order thumb, bar, badge. Later children draw on top, and
        // onBindViewHolder reads them back at indexes 0, 1 and 2.
        val thumbFrame =
            FrameLayout(ctx).apply {
                background =
                    GradientDrawable().apply {
                        cornerRadius = 6 * dp
                        setColor(0xFF1A1A2E.toInt())
                    }
                clipToOutline = true
                // thumb fills the frame, rounded corners via background mask
                addView(thumb, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                // progress bar pinned to bottom
                addView(progressOverlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3.toPx(), Gravity.BOTTOM))
                // check badge top-right
                addView(
                    checkBadge,
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP or Gravity.END,
                    ).apply { topMargin = 4.toPx(); marginEnd = 4.toPx() },
                )
            }

        // ── Metadata column ──────────────────────────────────────────
        val titleText =
            TextView(ctx).apply {
                setTextColor(0xFFFFFFFF.toInt())
                textSize = 15f
                maxLines = 2
                ellipsize = android.text.TextUtils.TruncateAt.END
            }
        val durationText =
            TextView(ctx).apply {
                setTextColor(0x80FFFFFF.toInt())
                textSize = 12f
            }
        val metadata =
            LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                addView(titleText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(durationText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }

        // ── Row container ────────────────────────────────────────────
        val row =
            LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                isFocusable = true
                isClickable = true
                setPadding(20.toPx(), 10.toPx(), 20.toPx(), 10.toPx())
                // The row is the item root, so it carries RecyclerView layout params that fill the
                // list's width.
                layoutParams =
                    RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
            }

        // Thumb sizing: thumb w=180dp h=101dp
        val thumbW = 180.toPx()
        val thumbH = 101.toPx()
        val thumbParams = LinearLayout.LayoutParams(thumbW, thumbH).apply { marginEnd = 14.toPx() }
        val numParams = LinearLayout.LayoutParams(36.toPx(), ViewGroup.LayoutParams.WRAP_CONTENT)
        val badgeParams = LinearLayout.LayoutParams(30.toPx(), thumbH).apply {
            marginStart = 4.toPx()
            marginEnd = 2.toPx()
        }
        // Zero width with weight 1 gives the metadata whatever space remains. The padding (40 dp)
        // plus the number (36), badge with margins (36) and thumbnail with margin (194) take 306
        // dp, so a 960 dp list leaves 654 dp.
        val metaParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

        // This order fixes the indexes 0 to 3 that onBindViewHolder reads.
        row.addView(numView, numParams)
        row.addView(badgeView, badgeParams)
        row.addView(thumbFrame, thumbParams)
        row.addView(metadata, metaParams)

        return RowViewHolder(this, row)
    }

    // ── Bind row data ─────────────────────────────────────────────────

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val episodeHolder = holder as RowViewHolder
        val ep = episodes[position]
        val row = episodeHolder.rowLayout

        // Index children to reach each view
        val numView = row.getChildAt(0) as TextView
        val badgeView = row.getChildAt(1) as FrameLayout
        val badgeText = badgeView.getChildAt(0) as TextView
        val thumbFrame = row.getChildAt(2) as FrameLayout
        val thumb = thumbFrame.getChildAt(0) as ImageView
        val progressOverlay = thumbFrame.getChildAt(1) as View
        val checkBadge = thumbFrame.getChildAt(2) as TextView
        val meta = row.getChildAt(3) as LinearLayout
        val titleText = meta.getChildAt(0) as TextView
        val durationText = (row.getChildAt(3) as LinearLayout).getChildAt(1) as TextView

        val owner = episodeHolder.rowAdapter

        // Badge text
        val profState = owner.host.settingsStore.getState()
        // Blocking depends on season, episode and the series, so changing seriesId needs
        // a rebind to update badges.
        val isBlocked = profState.isEpisodeBlocked(ep.temporadaNumero, ep.episodioNumero, owner.seriesId)
        badgeText.text = if (isBlocked) "PREMIUM" else "GRATIS"
        // The background is chosen from the badge text just set, with a corner radius of 5 dp from
        // the host.
        badgeText.background = KeyboardStyles.createTagBackground(badgeText.text.toString(), owner.host.dpToPx(5).toFloat())

        // Thumbnail
        if (ep.thumbnailUrl != null) {
            val thumbnailUrl = ep.thumbnailUrl
            val imageLoader = ImageLoaderFactory.imageLoader(thumb.context)
            val request = ImageRequest.Builder(thumb.context)
            request.data(thumbnailUrl)
            request.target(thumb)
            request.crossfade(true)
            imageLoader.enqueue(request.build())
        } else {
            // A recycled row may still have a load running from an earlier episode. dispose
            // cancels that load so it cannot fill this row, and the old image is then cleared.
            coil.util.CoilUtils.dispose(thumb)
            thumb.setImageDrawable(null)
        }

        // Number
        numView.text = ep.episodioNumero.toString()

        // Title + duration
        titleText.text = ep.titulo ?: "Episodio ${ep.episodioNumero}"
        durationText.text = ep.duracion ?: ""
        // A null or blank duration hides the line instead of leaving an empty one.
        durationText.visibility = if (ep.duracion.isNullOrBlank()) View.GONE else View.VISIBLE

        // Progress / completed state
        val key = "t${ep.temporadaNumero}-e${ep.episodioNumero}"
        val prog = owner.progressByKey[key]
        // A completed entry wins even when the episode has no duration. The partial bar needs a
        // positive duracionSeg, which also rules out division by zero. Every branch sets both
        // views, because recycled rows keep the state of the previous episode.
        when {
            prog?.completado == true -> {
                // Full grey bar + check badge
                progressOverlay.setBackgroundColor(0xFF505060.toInt())
                progressOverlay.scaleX = 1f
                progressOverlay.visibility = View.VISIBLE
                checkBadge.visibility = View.VISIBLE
            }
            prog != null && ep.duracionSeg != null && ep.duracionSeg > 0 -> {
                // Partial red bar
                val ratio = (prog.segundo.toFloat() / ep.duracionSeg).coerceIn(0.02f, 1f)
                progressOverlay.setBackgroundColor(0xFFE50914.toInt())
                progressOverlay.scaleX = ratio
                progressOverlay.visibility = View.VISIBLE
                checkBadge.visibility = View.GONE
            }
            else -> {
                progressOverlay.visibility = View.GONE
                checkBadge.visibility = View.GONE
            }
        }

        // Click
        row.setOnClickListener { owner.onEpisodeClick(ep) }
    }
}
