/*
 * Implements one FlowCollector whose emit picks a behaviour from an integer kind, with target and
 * extra holding that behaviour's collaborators; they are cast only when a value arrives. Some
 * kinds wrap a downstream collector and forward, skip, filter, map or rewrite values. Others apply
 * screen state to radio, live TV, login, PIN and home fragments, or track Compose interactions to
 * drive indication state. The kind must match the types passed as target and extra, because every
 * branch casts them directly.
 */
package app.collect

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import com.branodor.app.TvActivity
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadStatus
import app.db.entity.DownloadEntity
import app.tasks.IllegalResultException
import graphics.shapeDrawable
import app.ui2.HomeFragment
import app.ui2.SidebarLayoutAction
import items.ItemCallback
import items.ItemHolder
import itemviews.ItemHolder2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.livetv.ChannelsListState
import app.browse.LiveTvFragment
import loginstate.LoginState
import pin.PinState
import app.playlist.addto.AddedToPlaylist
import playliststate.AddedToPlaylistEvent
import playliststate.PlaylistsState
import app.home.CategoryChipHandler
import app.home.RadioFragment
import app.radio.list.RadioListState
import toggle.ToggleListener
import app.auth.tv.PinFragment
import app.auth.tv.ProfilesFragment2
import app.auth.tv.TvLoginFragment
import viewutil.applyChipStyle

/**
 * Flow collector whose behaviour is chosen by [kind].
 */
class StateCollector(val kind: Int, val target: Any, val extra: Any?) : FlowCollector<Any?> {

    /**
     * Kind 3: the collector goes in target and the action in extra, so each value reaches the
     * action before the downstream collector.
     */
    constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(3, collector, action)

    /**
     * Kind 1: the argument order is swapped here, but the primary constructor still receives the
     * collector as target and the counter as extra.
     */
    constructor(skipped: Ref.IntRef, collector: FlowCollector<Any?>) : this(1, collector, skipped)

    /**
     * Kind 2: the predicate goes in target and the holder for the matching value in extra.
     */
    constructor(predicate: suspend (Any?) -> Boolean, found: Ref.ObjectRef<Any?>) : this(2, predicate, found)

    /**
     * A kind paired with the wrong target or extra types fails with a ClassCastException at the
     * first emission, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val collector = target as FlowCollector<Any?>
                try {
                    // Kind 0 forwards each value, and stores any downstream throwable in the
                    // shared ref before rethrowing it, so code holding the ref can see it after
                    // the rethrow.
                    collector.emit(value)
                } catch (t: Throwable) {
                    (extra as Ref.ObjectRef<Throwable?>).element = t
                    throw t
                }
            }
            1 -> {
                val collector = target as FlowCollector<Any?>
                val refIndex = extra as Ref.IntRef
                // Kind 1 drops values until the counter reaches 1. Starting from 0, the first
                // value only raises the counter to 1 and every later value is forwarded. The
                // counter stops growing at that point, so it cannot overflow.
                val current = refIndex.element
                if (current >= 1) {
                    collector.emit(value)
                } else {
                    refIndex.element = current + 1
                }
            }
            2 -> {
                val predicate = target as suspend (Any?) -> Boolean
                // Kind 2 stores only the first value that satisfies the predicate, then throws,
                // which ends this emit call at that value.
                if (predicate.invoke(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    throw B9.a_2(this)
                }
            }
            3 -> {
                val collector = target as FlowCollector<Any?>
                val onEach = extra as suspend (Any?) -> Unit
                // The action runs first; if it throws, the value is never forwarded.
                onEach.invoke(value)
                collector.emit(value)
            }
            4 -> {
                val filter = (value as RadioListState).filter
                val fragment = target as RadioFragment
                // With no filter, the branch only shows a message and leaves the tabs, focus and
                // now-playing state alone.
                if (filter == null) {
                    fragment.getRadioViewModel().showMessage("radio")
                } else {
                    val tabChild = Ref.ObjectRef<Any?>()
                    // forEachItem keeps overwriting the ref, so it ends up holding the last item
                    // visited, or null when there are no tabs.
                    fragment.categoryTabs?.forEachItem { tabChild.element = it }
                    (tabChild.element as LinearLayout?)?.also { tabView ->
                        val categories = fragment.getRadioViewModel().state.value.categories
                        // indexOfFirst returns -1 when no category has the current id, and the
                        // label then falls back to the fixed text.
                        val activeIndex = categories.indexOfFirst {
                            it.id == fragment.getRadioViewModel().state.value.categoryId
                        }
                        (tabView.getChildAt(0) as? TextView)?.also { label ->
                            label.text = if (activeIndex >= 0) categories[activeIndex].nombre else "Categor\u00edas  \u25be"
                        }
                        // The chip style is computed from the tab's selection state and its focus
                        // at this moment.
                        applyChipStyle(tabView, fragment.isTabSelected("categorias"), tabView.isFocused)
                    }
                    fragment.categoryTabs?.forEachItem(CategoryChipHandler(fragment, 1))
                    // This one-shot flag makes focus move from the station grid to the first chip
                    // of the first row only once, and only while the extra view has focus.
                    if (!fragment.contentLoaded && (extra as View).hasFocus()) {
                        fragment.contentLoaded = true
                        if (fragment.stationGrid?.isFocused() == true)
                            (fragment.categoryTabs?.rows?.firstOrNull() as LinearLayout?)?.getChildAt(0)?.requestFocus()
                    }
                    fragment.updateNowPlaying()
                }
            }
            5 -> {
                val state = value as ChannelsListState
                val fragment = target as LiveTvFragment
                fragment.showCategories(state.categories)
                // With no section, the items are refreshed with null and the rest of the branch is
                // skipped.
                if (state.seccion == null) {
                    fragment.viewModel().refreshItems(null)
                } else {
                    fragment.selectCategory()
                    // This works like the radio branch: a single focus hand-off from the channel
                    // grid to the category bar's first child.
                    if (!fragment.focusRestored && (extra as View).hasFocus()) {
                        fragment.focusRestored = true
                        if (fragment.channelGrid?.isFocused() == true)
                            fragment.categoryBar?.getChildAt(0)?.requestFocus()
                    }
                    val channels2 = state.channels
                    // The list shows only the filtered channels, but the pending id below is
                    // looked up in the unfiltered list.
                    fragment.updateChannelList(fragment.filterFreeChannels(channels2))
                    val targetId = fragment.lastFilterKey
                    // The pending key is cleared as soon as a non-empty list arrives, even when no
                    // channel matches it. For example, key "7" with channels {"3","7"} plays "7";
                    // key "9" plays nothing and is dropped.
                    if (targetId != null && channels2.isNotEmpty()) {
                        fragment.lastFilterKey = null
                        val found = channels2.firstOrNull { it.id == targetId }
                        found?.also { fragment.playChannel(it, channels2) }
                    }
                }
            }
            6 -> {
                val event = value as Interaction
                val buffer = target as MutableObjectList<Interaction>
                // Kind 6 adds start events to the buffer and removes the matching start for each
                // end event. Any other interaction leaves the buffer unchanged, but the mask is
                // still recomputed.
                if (event !is HoverInteraction.Enter && event !is FocusInteraction.Focus && event !is PressInteraction.Press) {
                    if (event is HoverInteraction.Exit) buffer.remove(event.enter)
                    else if (event is FocusInteraction.Unfocus) buffer.remove(event.focus)
                    else if (event is PressInteraction.Release) buffer.remove(event.press)
                    else if (event is PressInteraction.Cancel) buffer.remove(event.press)
                } else {
                    buffer.add(event)
                }
                // The mask is rebuilt from the whole buffer on every event: focus 1, hover 2,
                // press 4. A buffer holding a hover and a press gives 6.
                var bits = 0
                val counter = extra as M.c0_2
                buffer.forEach { item ->
                    if (item is HoverInteraction.Enter) bits = bits or 2
                    else if (item is FocusInteraction.Focus) bits = bits or 1
                    else if (item is PressInteraction.Press) bits = bits or 4
                }
                counter.b.h(bits)
            }
            7 -> {
                val invalid = value as Set<String>
                // Kind 7 keeps entries of extra that match any incoming string, ignoring case, and
                // emits extra's own spelling. For example, extra ["Abc","x"] with value {"ABC"}
                // emits {"Abc"}.
                val valid = buildSet {
                    for (id in extra as Array<String>) {
                        for (inv in invalid) {
                            if (id.equals(inv, ignoreCase = true)) {
                                add(id)
                            }
                        }
                    }
                }
                // When nothing matches, nothing is emitted for this value.
                val filtered = if (valid.isNotEmpty()) valid else null
                if (filtered != null) (target as FlowCollector<Any?>).emit(filtered)
            }
            8 -> {
                val newVal = value as Offset
                val flow = target as Animatable<Offset, AnimationVector2D>
                // The offset animates only when both offsets are specified and y changes;
                // otherwise it snaps. For example, (0,10) to (5,10) snaps. The launched animation
                // does not hold up emit, but snapTo suspends it.
                if (flow.value.isSpecified &&
                    newVal.isSpecified &&
                    flow.value.y != newVal.y
                ) {
                    (extra as CoroutineScope).launch { flow.animateTo(newVal) }
                } else {
                    flow.snapTo(newVal)
                }
            }
            9 -> {
                val result = value as AddedToPlaylistEvent
                // Kind 9 treats any event other than AddedToPlaylist as an error. On success it
                // calls the name callback first and the extra callback after it.
                if (result !is AddedToPlaylist) {
                    throw IllegalResultException(0)
                }
                (target as (String) -> Unit).invoke(result.playlistName)
                (extra as () -> Unit).invoke()
            }
            10 -> {
                val event = value as Interaction
                val state = target as c0.a_2
                if (event is PressInteraction) {
                    if (state.L) {
                        state.P0(event)
                    } else {
                        state.M.add(event)
                    }
                } else {
                    // The per-state record is created on the first non-press event and cached in
                    // state.I. Its alpha Animatable starts at 0, and its list starts empty.
                    val query = state.I ?: A2.n_2().also { created ->
                        created.a = state.E
                        created.b = state.H
                        created.c = Animatable(0.0f)
                        created.d = ArrayList<Interaction>()
                        W0.l.m(state)
                        state.I = created
                    }
                    // The list holds the interactions that are still active. Events other than
                    // hover, focus and drag return early and leave the record untouched.
                    val list = query.d as ArrayList<Interaction>
                    if (event is HoverInteraction.Enter) {
                        list.add(event)
                    } else if (event is HoverInteraction.Exit) {
                        list.remove(event.enter)
                    } else if (event is FocusInteraction.Focus) {
                        list.add(event)
                    } else if (event is FocusInteraction.Unfocus) {
                        list.remove(event.focus)
                    } else if (event is DragInteraction.Start) {
                        list.add(event)
                    } else if (event is DragInteraction.Stop) {
                        list.remove(event.start)
                    } else {
                        if (event !is DragInteraction.Cancel) return
                        list.remove(event.start)
                    }
                    // The most recent active interaction decides the target. The record's e field
                    // remembers the last one applied, so an animation starts only when that
                    // changes.
                    val last = list.lastOrNull()
                    if (query.e != last) {
                        val scope = extra as CoroutineScope
                        if (last != null) {
                            query.b.invoke()
                            // Target alpha is 0.08 for hover, 0.1 for focus and 0.16 for drag.
                            val alpha = if (last is HoverInteraction.Enter) {
                                0.08f
                            } else if (last is FocusInteraction.Focus) {
                                0.1f
                            } else if (last is DragInteraction.Start) {
                                0.16f
                            } else {
                                0.0f
                            }
                            // Hover keeps the default spec, while focus and drag use a 45 ms
                            // linear tween.
                            var spec: TweenSpec<Float> = c0.f_2.a
                            if (last !is HoverInteraction.Enter) {
                                if (last is FocusInteraction.Focus) {
                                    spec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                } else if (last is DragInteraction.Start) {
                                    spec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                }
                            }
                            scope.launch { query.c.animateTo(alpha, spec) }
                        } else {
                            // When the list empties, the spec for fading to 0 depends on the
                            // interaction that just ended: 150 ms linear after a drag, the default
                            // otherwise.
                            val previous = query.e
                            var spec: TweenSpec<Float> = c0.f_2.a
                            if (previous !is HoverInteraction.Enter && previous !is FocusInteraction.Focus && previous is DragInteraction.Start) {
                                spec = TweenSpec(durationMillis = 150, easing = LinearEasing)
                            }
                            scope.launch { query.c.animateTo(0.0f, spec) }
                        }
                        query.e = last
                    }
                }
            }
            11 -> {
                val state = value as PlaylistsState
                val known = extra as Set<*>
                // Kind 11 suppresses a state that has no error and whose playlist ids are all
                // known. An empty playlist list with no error is suppressed too, because all() is
                // true on empty.
                if (state.error == null && state.playlists.all { known.contains(it.id) }) return
                (target as FlowCollector<Any?>).emit(value)
            }
            12 -> {
                val event = value as Interaction
                val fragment = target as Ref.IntRef
                if (event is PressInteraction.Press) {
                    // Kind 12 counts the presses still outstanding. For example, two presses and
                    // one release leave 1, so the state is still active.
                    fragment.element++
                } else if (event is PressInteraction.Release) {
                    fragment.element--
                } else if (event is PressInteraction.Cancel) {
                    fragment.element--
                }
                val isActive = fragment.element > 0
                val node = extra as d0.b5_2
                // The node is updated only when the active flag actually flips, not on every
                // event.
                if (node.G != isActive) {
                    node.G = isActive
                    W0.l.n(node)
                }
            }
            13 -> {
                var event = value as Interaction
                val cache = extra as e0.Y
                if (event is PressInteraction.Press) {
                    // Kind 13 shifts each press by cache.a. For example, a press at (100,50) with
                    // an offset of (20,10) becomes (80,40). It also maps the original press to the
                    // shifted one.
                    val shifted = PressInteraction.Press(event.pressPosition - cache.a)
                    cache.b.put(event, shifted)
                    event = shifted
                } else if (event is PressInteraction.Cancel) {
                    // Each release or cancel is rebuilt around the shifted press and its mapping
                    // is removed. A press that was never mapped passes through unchanged.
                    val mapped = cache.b.remove(event.press) as PressInteraction.Press?
                    if (mapped != null) {
                        event = PressInteraction.Cancel(mapped)
                    }
                } else if (event is PressInteraction.Release) {
                    val mapped = cache.b.remove(event.press) as PressInteraction.Press?
                    if (mapped != null) {
                        event = PressInteraction.Release(mapped)
                    }
                }
                (target as FlowCollector<Any?>).emit(event)
            }
            14 -> {
                val sourceList = value as List<DownloadEntity>
                // The list is presized, and entities keep their order.
                val mapped = ArrayList<DownloadModel>(sourceList.size)
                for (entity in sourceList) {
                    // Status strings that are not DownloadStatus names become FAILED instead of
                    // failing the whole list.
                    val status = runCatching { DownloadStatus.valueOf(entity.status) }
                        .getOrDefault(DownloadStatus.FAILED)
                    mapped.add(
                        DownloadModel(
                            entity.id,
                            entity.title,
                            entity.subtitle,
                            entity.thumbnailUrl,
                            entity.streamUrl,
                            entity.localPath,
                            entity.profileName,
                            status,
                            entity.progress,
                            entity.fileSizeBytes,
                            entity.errorMessage,
                            entity.createdAt,
                            entity.mediaType,
                        )
                    )
                }
                (target as FlowCollector<Any?>).emit(mapped)
            }
            15 -> {
                val event = value as ItemHolder
                val data = extra as ItemHolder2
                (target as ItemCallback).handle(data, event)
            }
            16 -> {
                val label = value as Boolean
                val listener = extra as ToggleListener
                (target as CoroutineScope).launch(Dispatchers.Main) { listener.onToggled(label) }
            }
            17 -> {
                val state = value as LoginState
                val fragment = target as TvLoginFragment
                // Button text follows the loading flag, and the error label is shown only while an
                // error is present.
                fragment.loginButton.text = if (state.isLoading) "Iniciando..." else "Iniciar sesi\u00f3n"
                val error = state.error
                if (error != null) {
                    fragment.errorLabel.visibility = View.VISIBLE
                    fragment.errorLabel.text = error
                } else {
                    fragment.errorLabel.visibility = View.GONE
                }
                // Every emission that has isSuccess set navigates again; nothing here guards
                // against repeats.
                if (state.isSuccess) (extra as TvActivity).navigateTo(ProfilesFragment2(), "tv_profiles")
            }
            18 -> {
                val state = value as PinState
                val pinLen = state.pin.length
                val fragment = target as PinFragment
                // A dot is filled when its index is below the PIN length. For example, with four
                // dots and PIN "12", dots 0 and 1 are filled.
                fragment.dotViews.forEachIndexed { index, view ->
                    val isFilled = index < pinLen
                    // A new drawable is created for every dot on every emission.
                    val bg = shapeDrawable(1)
                    bg.setColor(if (isFilled) -1767148 else -12303292)
                    view.background = bg
                }
                val error = state.error
                if (error != null) {
                    fragment.errorLabel.visibility = View.VISIBLE
                    fragment.errorLabel.text = error
                } else {
                    fragment.errorLabel.visibility = View.GONE
                }
                if (state.isSuccess) (extra as TvActivity).onPinAccepted()
            }
            else -> {
                // The fallback handles kinds 19 and above as well as negative kinds. A true value
                // runs the sidebar action.
                val flag = value as Boolean
                if (flag) {
                    (target as SidebarLayoutAction).invoke()
                } else {
                    val fragment = extra as HomeFragment
                    // Nothing is playing: hide the sidebar's player views.
                    if (fragment.getPlayerViewModel().playerState.value.currentItem == null) {
                        val playbackChrome = fragment.sidebarView
                        playbackChrome.playerInfo?.visibility = View.GONE
                        playbackChrome.playerControls?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
