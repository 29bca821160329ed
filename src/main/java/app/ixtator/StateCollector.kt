/*
 * Routes values from several flows through one collector class: an integer kind picks a branch in
 * emit, and the four untyped fields are cast to whatever that branch needs. Kind 0 runs a
 * latest-value transform, where each value cancels and awaits the job started for the previous
 * value and then launches the transform again. Kind 2 turns successive version arrays into sets of
 * changed names. Kinds 1, 3 and 4 push emitted state into views and adapters, and any other kind
 * tallies interaction events into three counters and mirrors them onto a node. The fields are set
 * once in a constructor and read only by the branch that matches kind.
 */
package app.ixtator

import M.X_2
import M.b0_2
import M.p0_2
import X.m0_2
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.tv.PinFragment
import app.auth.tv.TvAuthCallback
import app.auth.tv.TvProfilesFragment
import app.profile.ProfileState
import app.profile.ui.ProfileGridAdapter
import app.series.detail.SeriesDetailState
import app.series.ui.EpisodeListAdapter
import app.series.ui.SeriesEpisodesFragment
import app.ui.TextViewStyle
import com.branodor.app.TvActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Collector shared by several flows; `kind` selects what each emitted value is used for.
class StateCollector : FlowCollector<Any?> {
    /**
     * Kinds 0 to 4 each have their own branch in emit, and every other value falls through to the
     * interaction-counting branch.
     */
    val kind: Int
    /**
     * The meaning of state, scope, target and source depends on kind; for kind 0 they hold the
     * previous-job reference, the launching scope, the transform owner and the downstream
     * collector, in the order collectContinuation passes them.
     */
    val state: Any?
    val scope: Any?
    val target: Any?
    val source: Any?

    constructor(state: Any?, scope: Any?, target: Any?, source: Any?, kind: Int) { this.kind = kind; this.state = state; this.scope = scope; this.target = target; this.source = source }
    /**
     * Fixes kind at 2 for version diffing: state holds the last snapshot (null before the first),
     * scope the names, target the version-array index for the name at the same position, and
     * source the collector that receives changed names.
     */
    constructor(state: Ref.ObjectRef<IntArray?>, source: FlowCollector<Set<String>>, scope: Array<String>, target: IntArray) { this.kind = 2; this.state = state; this.source = source; this.scope = scope; this.target = target }

    // Emits the names whose version changed since the previous snapshot (all names on the first one).
    @Suppress("UNCHECKED_CAST")
    suspend fun emitVersions(versions: IntArray) {
        val previous = state as Ref.ObjectRef<IntArray?>
        val names = scope as Array<String>
        val collector = source as FlowCollector<Set<String>>
        // A null baseline means no snapshot has been seen yet, so every name counts as changed.
        if (previous.element == null) {
            collector.emit(names.toSet())
        } else {
            val touched = ArrayList<String>()
            var i = 0
            for (name in names) {
                val known = checkNotNull(previous.element)
                // Names and target are walked in step, so target needs at least as many entries as
                // names, and each entry must index into both arrays. Example: names [a, b], target
                // [3, 5], old versions 1 at index 3 and 2 at index 5, new versions 1 and 4 there,
                // so only b is collected.
                val id = (target as IntArray)[i]
                if (known[id] != versions[id]) {
                    touched.add(name)
                }
                i++
            }
            // A snapshot where no listed name changed emits nothing, and duplicate names collapse
            // in the set.
            if (touched.isNotEmpty()) {
                collector.emit(touched.toSet())
            }
        }
        // The new array becomes the baseline for the next comparison even when nothing was
        // emitted.
        previous.element = versions
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Cancels the work started for the previous value before starting it for this one
                val scopedJob = state as Ref.ObjectRef<Job?>
                val previousJob = scopedJob.element
                // A null element means this is the first value. Otherwise the old job is cancelled
                // and joined, so its transform has finished before the new one starts and two
                // transforms do not emit into the sink at the same time.
                if (previousJob != null) {
                    previousJob.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                    previousJob.join()
                }
                val transformFlow = target as ChannelFlowTransformLatest<Any?, Any?>
                val sink = source as FlowCollector<Any?>
                // UNDISPATCHED runs the new transform on the caller's thread up to its first
                // suspension before emit returns; the job is stored so the next value can cancel
                // it.
                scopedJob.element = (scope as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    transformFlow.transform(sink, value)
                }
            }
            1 -> {
                val enabled = value as Boolean
                val fieldState = state as b0_2
                // X_2.x is called only when the emitted flag is true and b() on the state returns
                // true; every other case goes to X_2.o with just the state.
                if (enabled && fieldState.b()) {
                    val textValue = target as m0_2
                    X_2.x(scope as m1.w_2, fieldState, textValue.n(), source as m1.j_2, textValue.b)
                } else {
                    X_2.o(fieldState)
                }
            }
            2 -> emitVersions(value as IntArray)
            3 -> {
                val detailState = value as SeriesDetailState
                (state as ProgressBar).setVisibility(if (detailState.isLoading) 0 else 8)
                // A state without detail leaves the header and episode list untouched, and only
                // the progress bar reacts.
                val detail = detailState.detail
                if (detail != null) {
                    val serie = detail.serie
                    val fragment = target as SeriesEpisodesFragment
                    // Season asked for through the "seasonNum" argument, else the first one
                    val model = detail.temporadas.firstOrNull { it.numero == (fragment.arguments?.getInt("seasonNum") ?: 1) }
                        ?: detail.temporadas.firstOrNull()
                    // When arguments exist but lack seasonNum, getInt yields 0, so season 0 is
                    // sought before falling back to the first season; with no seasons at all,
                    // nothing below runs.
                    if (model != null) {
                        val placeholder = scope as View
                        val group = placeholder.parent as? LinearLayout
                        // -1 marks a placeholder that is not inside a LinearLayout; then no header
                        // is built, but the adapter below is still refreshed.
                        val indexOfChild = group?.indexOfChild(placeholder) ?: -1
                        // Replaces the placeholder with a header showing the season poster and details
                        if (group != null && indexOfChild >= 0) {
                            // Removing the placeholder detaches it, so on later emissions its
                            // parent is null and the header is not built again; only the list
                            // updates.
                            group.removeViewAt(indexOfChild)
                            val access = fragment.premiumGate.current()
                            // The badge shows for non-premium users when seasons are not limited
                            // at all, or when this season is locked; for example, a non-premium
                            // user with limitsSeasons true and an unlocked season gets no badge.
                            val showPremiumBadge = !access.isPremium && (!access.limitsSeasons || access.isSeasonLocked(model.numero, serie.id))
                            serie.titulo
                            val posterUrl = serie.posterUrl
                            val context = fragment.requireContext()
                            val layout = LinearLayout(context)
                            layout.setOrientation(1)
                            layout.setBackgroundColor(-15921894)
                            val posterFrame = FrameLayout(layout.context)
                            val poster = ImageView(layout.context)
                            poster.setScaleType(ImageView.ScaleType.FIT_CENTER)
                            val seasonPoster = model.posterUrl
                            // The season's own poster takes priority; the series poster is used
                            // only when the season has none.
                            val imageUrl = seasonPoster ?: posterUrl
                            val imageLoader = y4.a_2.a(poster.context)
                            val request = J4.h_2(poster.context)
                            request.c = imageUrl
                            request.f(poster)
                            request.b()
                            imageLoader.enqueue(request.a())
                            // The poster fills the frame except for 30dp margins on each side.
                            val params = FrameLayout.LayoutParams(-1, -1)
                            params.leftMargin = fragment.dp(30)
                            params.rightMargin = fragment.dp(30)
                            posterFrame.addView(poster, params)
                            val topFade = View(layout.context)
                            val orientation = GradientDrawable.Orientation.TOP_BOTTOM
                            topFade.setBackground(GradientDrawable(orientation, intArrayOf(-15921894, 855322)))
                            // Both fades use the same top-to-bottom orientation with the two
                            // colors swapped, blending the poster into the background over 50dp at
                            // the top edge and 80dp at the bottom edge.
                            posterFrame.addView(topFade, FrameLayout.LayoutParams(-1, fragment.dp(50), 48))
                            val bottomFade = View(layout.context)
                            bottomFade.setBackground(GradientDrawable(orientation, intArrayOf(855322, -15921894)))
                            posterFrame.addView(bottomFade, FrameLayout.LayoutParams(-1, fragment.dp(80), 80))
                            // The poster area is fixed at 360dp tall and spans the header's width.
                            layout.addView(posterFrame, LinearLayout.LayoutParams(-1, fragment.dp(360)))
                            val info = LinearLayout(layout.context)
                            info.setOrientation(1)
                            info.setGravity(1)
                            info.setPadding(fragment.dp(20), fragment.dp(16), fragment.dp(20), fragment.dp(16))
                            val title = TextView(layout.context)
                            val titulo = model.titulo
                            // If the season has no title, d_2.i is given the "Temporada " prefix
                            // and the season number instead.
                            TextViewStyle.style(
                                title,
                                titulo ?: androidx.recyclerview.widget.d_2.i("Temporada ", model.numero),
                                -1,
                                20.0f,
                            )
                            val typeface = Typeface.DEFAULT_BOLD
                            title.setTypeface(Typeface.create(typeface, 1))
                            title.setGravity(17)
                            title.setMaxLines(2)
                            title.setEllipsize(TextUtils.TruncateAt.END)
                            info.addView(title)
                            val spacer = View(layout.context)
                            info.addView(spacer, LinearLayout.LayoutParams(1, fragment.dp(8)))
                            val episodeCount = TextView(layout.context)
                            // The plural suffix is added for every count except one: 1 gives "1
                            // episodio", while 0 and 3 give "0 episodios" and "3 episodios".
                            episodeCount.setText("${model.totalEpisodios} episodio" + (if (model.totalEpisodios != 1) "s" else ""))
                            episodeCount.setTextColor(-2130706433)
                            episodeCount.setTextSize(13.0f)
                            episodeCount.setGravity(17)
                            info.addView(episodeCount)
                            if (showPremiumBadge) {
                                val badgeSpacer = View(layout.context)
                                info.addView(badgeSpacer, LinearLayout.LayoutParams(1, fragment.dp(10)))
                                val badge = TextView(layout.context)
                                badge.setText("\ud83d\udc51 Temporada Premium")
                                badge.setTextColor(-16121)
                                badge.setTextSize(13.0f)
                                badge.setGravity(17)
                                badge.setTypeface(Typeface.create(typeface, 1))
                                badge.setPadding(fragment.dp(10), fragment.dp(5), fragment.dp(10), fragment.dp(5))
                                val drawable = GradientDrawable()
                                drawable.setShape(0)
                                drawable.setColor(620740871)
                                drawable.setCornerRadius(fragment.dp(8).toFloat())
                                drawable.setStroke(fragment.dp(1), -1929395961)
                                badge.setBackground(drawable)
                                info.addView(badge)
                            }
                            layout.addView(info)
                            // The header goes back in at the placeholder's old index, 300dp wide
                            // and full height, so the order of siblings in the group is kept.
                            group.addView(layout, indexOfChild, LinearLayout.LayoutParams(fragment.dp(300), -1))
                        }
                        // Both ids are read before setSeason, so the click handler built below
                        // captures the values held before this season was stored.
                        val primaryId = fragment.selectionStore().primaryId()
                        val secondaryId = fragment.selectionStore().secondaryId()
                        fragment.selectionStore().setSeason(model.numero, model.episodios)
                        val adapter = source as EpisodeListAdapter
                        adapter.seriesId = serie.id
                        // The adapter takes the season's episodes and the state's progress, and
                        // notifyDataSetChanged then rebinds every row because no item-level diff
                        // is done.
                        adapter.episodes = model.episodios
                        adapter.progress = detailState.progress
                        adapter.onEpisodeClick = p0_2(detailState, fragment, serie, primaryId, secondaryId, 2)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            4 -> {
                val profileState = value as ProfileState
                // The RecyclerView must use a GridLayoutManager; D1 receives c_2.n applied to the
                // profile count with 1 and 6.
                val layoutManager = (state as RecyclerView).layoutManager
                (layoutManager as GridLayoutManager).D1(androidx.leanback.transition.c_2.n(profileState.profiles.size, 1, 6))
                val adapter = scope as ProfileGridAdapter
                val profiles = profileState.profiles
                // The adapter's existing list is cleared and refilled in place rather than
                // replaced, and then the whole grid is redrawn.
                val items = adapter.items
                items.clear()
                items.addAll(profiles)
                adapter.notifyDataSetChanged()
                val callback = source as TvAuthCallback
                val fragment = target as TvProfilesFragment
                // The selected profile and the PIN profile are checked independently, so a state
                // carrying both clears the event twice and performs both navigations in this
                // order.
                if (profileState.selectedProfile != null) {
                    fragment.viewModel.clearEvent()
                    (callback as TvActivity).onProfileSelected()
                }
                val pinProfile = profileState.pinProfile
                if (pinProfile != null) {
                    fragment.viewModel.clearEvent()
                    val id = pinProfile.id
                    val activity = callback as TvActivity
                    val pinFragment = PinFragment()
                    // The profile id reaches PinFragment as the "profileId" argument, and the
                    // fragment is shown under the tag "tv_pin".
                    pinFragment.arguments = bundleOf("profileId" to id)
                    activity.showFragment(pinFragment, "tv_pin")
                }
            }
            else -> {
                // Counts active interactions per group and updates the node when a group turns on or off
                val interaction = value as B.j_2
                val focusCount = target as Ref.IntRef
                val hoverCount = scope as Ref.IntRef
                val pressCount = state as Ref.IntRef
                // The press count goes up for n_2 and down for both o_2 and m_2, while hover and
                // focus each have one event up and one down. Any other interaction leaves every
                // count unchanged but still re-checks the node.
                if (interaction is B.n_2) {
                    pressCount.element++
                } else if (interaction is B.o_2) {
                    pressCount.element--
                } else if (interaction is B.m_2) {
                    pressCount.element--
                } else if (interaction is B.h_2) {
                    hoverCount.element++
                } else if (interaction is B.i_2) {
                    hoverCount.element--
                } else if (interaction is B.d_2) {
                    focusCount.element++
                } else if (interaction is B.e_2) {
                    focusCount.element--
                }
                // A group counts as active while its counter is above zero, so two presses
                // followed by one release still leave it pressed.
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = source as x.T_2
                var changed = false
                // E, F and G receive the pressed, hovered and focused flags, and each is written
                // only when its value differs.
                if (node.E != pressed) {
                    node.E = pressed
                    changed = true
                }
                if (node.F != hovered) {
                    node.F = hovered
                    changed = true
                }
                if (node.G != focused) {
                    node.G = focused
                    changed = true
                }
                // W0.l.m is called at most once per event, and only when at least one flag
                // changed.
                if (changed) {
                    W0.l.m(node)
                }
            }
        }
    }
}
