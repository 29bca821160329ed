/*
 * MultiLambda packs many unrelated callbacks into one Action1, and invoke picks one by caseId and
 * casts the four untyped slots to whatever that case needs. Some cases fill lazy grids or lists
 * with keyed items and header rows. Others sum measured placeable sizes, register a node with a
 * registry, or build music navigation destinations. Still others step a group of frame animations,
 * record volume or float snapshots, drive scrolling from a running animation, or start playback of
 * series, downloads and live channels. No state is shared between instances beyond the objects
 * passed in, such as Ref holders and MutableState, which callers read after invoke runs.
 */
package app.radio.list

import android.content.Context
import android.media.AudioManager
import androidx.leanback.transition.c_2
import androidx.leanback.transition.k
import androidx.leanback.widget.V_2
import anim.AnimationGroup
import anim.AnimationTiming
import anim.ChildAnimation
import anim.RunningAnimation
import audio.MusicPlayer
import browse.BrowseActions
import browse.BrowseSections
import browse.BrowseUiState
import catalog.CatalogKeyLambda
import com.branodor.features.live_tv.data.model.ChannelModel
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.PlayerType
import com.branodor.features.series.data.model.SeasonModel
import com.branodor.features.series.data.model.SeriesModel
import common.CommonLambda
import common.EpisodeSource
import q0.d_2 as ComposableBlock
import coroutines.Scope
import details.ItemSource
import fn.Action0
import fn.Action1
import grid.GridMeasureState
import grid.GridScope
import grid.GridScopeImpl
import home.HomeState
import keys.IndexedKeyLambda
import kotlin.jvm.internal.Ref
import lambdas.ContentTypeLambda
import lambdas.RegistrationLambda
import launch.PlayerLauncher
import layout.LayoutInfo
import lazylist.ListScope
import lazylist.ListScopeImpl
import library.LibraryActions
import library.LibrarySections
import library.LibraryUiState
import musicui.ArtistRoute
import musicui.PlaylistRoute
import nav.GraphBuilder
import nav.NavArguments
import nav.RouteController
import navgraph.GraphBuilders
import node.DisposeHandle
import node.KeyFactory
import node.RegistrationNode
import node.StopCondition
import overview.ItemCallbacks
import queue.QueueMode
import registry.Registration
import registry.Registry
import registry.RegistryEntry
import registry.RegistryKey
import routes.NavLambda
import rows.SongRowLambda
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import screens.ScreenLambda
import screens.SessionInfo
import scroll.Axis
import scroll.ScrollConsumer
import scroll.ScrollHandle
import scroll.ScrollMath
import scroll.ScrollTarget
import selectors.ItemKeyLambda
import shared.SharedContext
import strutil.Concat
import text.TextChecks
import util.ListUtils

/** Runs one of several callbacks, chosen by [caseId], over the captured values. */
class MultiLambda : Action1 {

    /**
     * Values 0 to 14 each have their own branch, and every other value falls into the else branch,
     * which expects a ChannelModel argument.
     */
    @JvmField val caseId: Int
    /**
     * The slots are stored untyped, so a caseId paired with the wrong slot values compiles fine
     * but throws ClassCastException only when invoke reaches the cast.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(state: MutableState<Any?>, first: Any?, second: Any?, third: Any?, caseId: Int) {
        this.caseId = caseId
        // The state goes into the fourth slot, which is where branches 0, 6, 8, 9, 10 and 11 read
        // a MutableState from.
        this.fourth = state
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Stores the four values in argument order, unchanged.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The argument order differs from the slot layout: pages land in first, where branch 1
     * compares them against the counter, and gridState lands in fourth, where the orientation is
     * read; the caseId argument is ignored.
     */
    constructor(sizes: ArrayList<*>?, counter: Ref.IntRef, pages: List<*>, caseId: Int, gridState: GridMeasureState) {
        // this constructor always builds the measuring callback
        this.caseId = 1
        this.second = sizes
        this.third = counter
        this.first = pages
        this.fourth = gridState
    }

    /**
     * Returns Unit for every branch except 2, which returns a DisposeHandle; the meaning of p1
     * changes with the branch.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        return when (caseId) {
            0 -> {
                val scope = p1 as GridScope
                val keySelector = CatalogKeyLambda(17)
                val list = first as List<*>
                val size = list.size
                // The key and content-type lambdas receive the same list that supplies the item
                // count, so every index they are asked about lies within that list.
                val key = IndexedKeyLambda(1, keySelector, list)
                val contentType = ContentTypeLambda(2, list)
                val source = second as ItemSource
                // Slot order here differs from branch 4: source is second, actions third, state
                // fourth, and GridItemContent receives them in that order with variant 0.
                val actions = third as ListActions
                val state = fourth as MutableState<Any?>
                val content = GridItemContent(list, source, actions, state, 0)
                val block = ComposableBlock(content, true, -1117249557)
                (scope as GridScopeImpl).items(size, key, null, contentType, block)
                unit
            }
            1 -> {
                val layoutInfo = p1 as LayoutInfo
                val placeables = layoutInfo.placeables
                // A null placeables holder counts as zero entries, so the loop is skipped and a
                // total of 0 is still appended below.
                val count = placeables?.count() ?: 0
                var total = 0
                // With width 100 and height 50 packed into one Long, a vertical axis keeps the low
                // half (50) and a horizontal axis shifts out the high half (100); two such
                // placeables vertically give a total of 100.
                for (index in 0 until count) {
                    // sizes are packed as (width << 32) | height
                    val packed: Long = if ((fourth as GridMeasureState).orientation == Axis.Vertical) {
                        (layoutInfo.placeables?.sizeAt(index) ?: 0L) and 0xffffffffL
                    } else {
                        (layoutInfo.placeables?.sizeAt(index) ?: 0L) shr 32
                    }
                    total += packed.toInt()
                }
                // When the sizes list is null the total is dropped, but the counter below still
                // advances.
                @Suppress("UNCHECKED_CAST")
                (second as ArrayList<Int>?)?.add(total)
                val counter = third as Ref.IntRef
                // The counter climbs by one per call and stops at the page count; with three pages
                // it goes 0, 1, 2, 3 and then stays at 3.
                if (counter.element != (first as List<*>).size) {
                    counter.element++
                }
                unit
            }
            2 -> {
                val node = first as RegistrationNode
                // When the node declines, nothing is registered and only a fresh DisposeHandle is
                // returned.
                if (node.shouldRegister()) {
                    // The holder is created empty and passed into the callback before register
                    // runs, then filled at the end, so the callback can reach the registration
                    // only after this branch has stored it.
                    val registrationRef = Ref.ObjectRef<Registration>()
                    val callback = RegistrationLambda(node.target, node.listener, registrationRef, 5)
                    val registry = second as Registry
                    val manager = registry.manager
                    manager.register(third as RegistryKey, fourth as RegistryEntry, callback, node.options)
                    // The same Registration object ends up in registry.current, in registrationRef
                    // and on the node.
                    val registration = Registration(registry, manager)
                    registry.current.set(registration)
                    registrationRef.element = registration
                    node.registration = registration
                }
                DisposeHandle()
            }
            3 -> {
                // Opens playback for the clicked season: first is the Context, second the series,
                // third the session that supplies both ids, and fourth the episode source.
                val season = p1 as SeasonModel
                val series = second as SeriesModel
                val id = series.id
                val numero = season.numero
                val titulo = series.titulo
                val posterUrl = series.posterUrl
                val session = third as SessionInfo
                val primaryId = session.primaryId()
                val secondaryId = session.secondaryId()
                // The episode list is built from the captured series fields plus the clicked
                // season, so it covers only that season.
                val episodes = PlayerLauncher.buildEpisodeList(
                    series.id, series.titulo, series.posterUrl, season, fourth as EpisodeSource
                )
                PlayerLauncher.openSeries(
                    first as Context?, id, numero, 0, titulo, posterUrl, 0L, primaryId, secondaryId, episodes, true
                )
                unit
            }
            4 -> {
                val scope = p1 as GridScope
                // Unlike branch 0, GridItemContent here takes the callback, the shared context and
                // the item callbacks, and uses variant 1.
                val keySelector = KeyFactory(11)
                val list = first as List<*>
                val size = list.size
                val key = IndexedKeyLambda(6, keySelector, list)
                val contentType = ContentTypeLambda(4, list)
                val callbacks = fourth as ItemCallbacks
                val onItem = second as Action1
                val shared = third as SharedContext
                val content = GridItemContent(list, onItem, shared, callbacks, 1)
                val block = ComposableBlock(content, true, -1117249557)
                (scope as GridScopeImpl).items(size, key, null, contentType, block)
                unit
            }
            5 -> {
                val scope = p1 as GridScope
                // No key or content-type lambda is passed, unlike branches 0, 4 and 6; the label
                // may be null and is handed through to the item content.
                val list = first as ArrayList<*>
                val size = list.size
                val onItem = third as Action1
                val onDone = fourth as Action0
                val label = second as String?
                val content = GridItemContent(list, label, onItem, onDone, 2)
                GridScope.itemsDefault(scope, size, null, ComposableBlock(content, true, -1942992357), 14)
                unit
            }
            6 -> {
                val scope = p1 as GridScope
                val state: State<Any?> = fourth as MutableState<Any?>
                // The three leading items (header, recent row, divider) are added only when the
                // recent list has entries, so an empty recent list leaves just the main items.
                val empty = (state.value as LibraryUiState).recent.isEmpty()
                val onItem = first as Action1
                if (!empty) {
                    GridScope.item(scope, CommonLambda(6), LibrarySections.header)
                    val headerKey = CommonLambda(7)
                    val row = ScreenLambda(2, state, onItem)
                    GridScope.item(scope, headerKey, ComposableBlock(row, true, 1454564245))
                    GridScope.item(scope, CommonLambda(8), LibrarySections.divider)
                }
                // The items field is itself a State, and its current value is read once here to
                // size and key the grid.
                val value = (state.value as LibraryUiState).items.value as List<*>
                val keySelector = CommonLambda(9)
                val size = value.size
                val key = IndexedKeyLambda(11, keySelector, value)
                val contentType = ContentTypeLambda(8, value)
                val actions = third as LibraryActions
                val shared = second as SharedContext
                val content = GridItemContent(value, onItem, shared, actions, 3)
                val block = ComposableBlock(content, true, -1117249557)
                (scope as GridScopeImpl).items(size, key, null, contentType, block)
                unit
            }
            7 -> {
                // Registers three destinations that all share one controller; the two
                // parameterised routes declare a named argument matching their placeholder.
                val builder = p1 as GraphBuilder
                val controller = first as RouteController
                val browse = NavLambda(controller, 4)
                GraphBuilders.addDestination(
                    builder, "music_browse", null, ComposableBlock(browse, true, -2068717766), 254
                )
                val artistArgs = ListUtils.of(NavArguments.named(CommonLambda(14), "artistId"))
                val player = second as MusicPlayer
                val artist = ArtistRoute(controller, player, 0)
                GraphBuilders.addDestination(
                    builder, "music_artist/{artistId}", artistArgs, ComposableBlock(artist, true, -870956381), 252
                )
                val playlistArgs = ListUtils.of(NavArguments.named(CommonLambda(15), "playlistId"))
                // The two ids are needed only by the playlist screen, and the player instance is
                // shared by the artist and playlist routes.
                val primaryId = third as String?
                val secondaryId = fourth as String?
                val playlist = PlaylistRoute(controller, primaryId, secondaryId, player, 0)
                GraphBuilders.addDestination(
                    builder, "music_playlist/{playlistId}", playlistArgs, ComposableBlock(playlist, true, -1907966782), 252
                )
                unit
            }
            8 -> {
                // Items are emitted in a fixed order: one header, one row per browse entry, then
                // the footer.
                val scope = p1 as ListScope
                val actions = first as BrowseActions
                val state = fourth as MutableState<Any?>
                val header = ScreenLambda(5, state, actions)
                ListScope.item(scope, ComposableBlock(header, true, 1837757530))
                val entries = (state.value as BrowseUiState).entries
                val keySelector = ItemKeyLambda(17)
                val size = entries.size
                val key = IndexedKeyLambda(15, keySelector, entries)
                val contentType = ContentTypeLambda(12, entries)
                val player = second as MusicPlayer
                val otherState = third as MutableState<Any?>
                val row = SongRowLambda(entries, player, state, actions, otherState, 1)
                val block = ComposableBlock(row, true, 2039820996)
                (scope as ListScopeImpl).items(size, key, contentType, block)
                ListScope.item(scope, BrowseSections.footer)
                unit
            }
            9 -> {
                val frameTime = p1 as Long
                // When a pinned time State is present, its value replaces the frame time for
                // computing play time, but the restart below still records the real frame time.
                val pinned = (fourth as MutableState<Any?>).value as State<Any?>?
                val time = if (pinned != null) (pinned.value as Number).toLong() else frameTime
                val group = first as AnimationGroup
                val startTime = group.startTime
                val animations = group.animations
                val scaleRef = second as Ref.FloatRef
                val scope = third as Scope
                // The group restarts when it has never started, marked by Long.MIN_VALUE, or when
                // the duration scale differs from the one seen last frame; every child is then
                // flagged to rebase its start offset.
                if (startTime == Long.MIN_VALUE || scaleRef.element != AnimationTiming.durationScale(scope.context())) {
                    group.startTime = frameTime
                    val content = animations.content
                    val count = animations.size
                    for (index in 0 until count) {
                        (content[index] as ChildAnimation).needsReset = true
                    }
                    scaleRef.element = AnimationTiming.durationScale(scope.context())
                }
                val scale = scaleRef.element
                // Children stay flagged for reset in this path, so they restart from the current
                // play time once the scale is nonzero again.
                if (scale == 0.0f) {
                    // animations are disabled: jump straight to the targets
                    val content = animations.content
                    val count = animations.size
                    for (index in 0 until count) {
                        val child = content[index] as ChildAnimation
                        val target = child.animation.targetValue
                        child.valueState.setValue(target)
                        child.needsReset = true
                    }
                } else {
                    // The Long difference is divided as a Float and then truncated; for example,
                    // time 1000, start 200 and scale 2.0 give a play time of 400.
                    val playTime = ((time - group.startTime) / scale).toLong()
                    val content = animations.content
                    val count = animations.size
                    var allFinished = true
                    for (index in 0 until count) {
                        val child = content[index] as ChildAnimation
                        if (!child.finished) {
                            child.group.refreshNeeded.setValue(false)
                            if (child.needsReset) {
                                child.needsReset = false
                                // A reset child starts at the current play time, so its elapsed
                                // time begins at 0.
                                child.startOffset = playTime
                            }
                            val elapsed = playTime - child.startOffset
                            val current = child.animation.valueAt(elapsed)
                            child.valueState.setValue(current)
                            // Finished children are skipped on later frames and keep their last
                            // value.
                            child.finished = child.animation.isFinishedAt(elapsed)
                        }
                        if (!child.finished) {
                            allFinished = false
                        }
                    }
                    // Running stays true while any child is unfinished; an empty group sets it to
                    // false.
                    group.running.setValue(!allFinished)
                }
                unit
            }
            10 -> {
                // Stream 3 is AudioManager.STREAM_MUSIC; the branch stores its current volume,
                // zeroes the third holder and sets the flag to true.
                val streamVolume = (second as AudioManager).getStreamVolume(3)
                (first as Ref.IntRef).element = streamVolume
                (third as Ref.FloatRef).element = 0.0f
                (fourth as MutableState<Any?>).value = true
                unit
            }
            11 -> {
                // Follows the same pattern as branch 10, but the snapshot comes from a
                // MutableFloatState instead of the audio stream.
                val current = (third as MutableFloatState).floatValue
                (first as Ref.FloatRef).element = current
                (second as Ref.FloatRef).element = 0.0f
                (fourth as MutableState<Any?>).value = true
                unit
            }
            12 -> {
                val animation = p1 as RunningAnimation
                val floatValue = (animation.valueState.value as Number).toFloat()
                val previous = first as Ref.FloatRef
                // The delta is the animation's movement since the previous frame, and the stored
                // value is updated before the cancel check so the next frame measures from here.
                val delta = floatValue - previous.element
                val consumed = (second as ScrollConsumer).consume(delta)
                previous.element = (animation.valueState.value as Number).toFloat()
                (third as Ref.FloatRef).element = (animation.velocity() as Number).toFloat()
                // The animation is cancelled when the consumer takes noticeably less or more than
                // offered; offering 10 and consuming 9.2 leaves 0.8, which exceeds 0.5 and cancels
                // it.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animation.cancel()
                }
                unit
            }
            13 -> {
                val animation = p1 as RunningAnimation
                val floatValue = (animation.valueState.value as Number).toFloat()
                val accumulated = first as Ref.FloatRef
                val delta = floatValue - accumulated.element
                // Deltas too small to matter skip the scroll but still reach the stop check below.
                if (!ScrollMath.isNegligible(delta)) {
                    val handle = third as ScrollHandle
                    // If the scroll leaves a non-negligible remainder, the animation is cancelled
                    // and the branch returns without adding the delta or evaluating the stop
                    // condition.
                    if (!ScrollMath.isNegligible(delta - (second as ScrollTarget).performScroll(handle, delta))) {
                        animation.cancel()
                        return unit
                    }
                    accumulated.element += delta
                }
                // The stop condition receives the total distance scrolled so far and must return a
                // Boolean.
                if ((fourth as StopCondition).invoke(accumulated.element) as Boolean) {
                    animation.cancel()
                }
                unit
            }
            14 -> {
                val download = p1 as DownloadModel
                val localPath = download.localPath
                // Downloads without a local path are ignored.
                if (localPath != null) {
                    // Only the exact content type "SONG" is played in the music player; every
                    // other type goes to V_2.I along with the context and both ids.
                    if (download.contentType == "SONG") {
                        val file = k.l(localPath)
                        val contentId = download.contentId
                        val title = download.title
                        val subtitle = download.subtitle
                        val uri = "file://" + localPath
                        // Artwork comes from the file returned by k.l when there is one, otherwise
                        // from the poster URL when it is not blank, and otherwise stays null.
                        var artUri: String? = if (file != null) Concat.prefixed("file://", file.absolutePath) else null
                        if (artUri == null) {
                            val posterUrl = download.posterUrl
                            artUri = if (!TextChecks.isBlank(posterUrl)) posterUrl else null
                        }
                        // QueueMode.SINGLE is passed with the one song built from this download.
                        val song = SongModel(contentId, title, null, subtitle, null, uri, artUri, false)
                        (first as MusicPlayer).play(song, QueueMode.SINGLE)
                    } else {
                        val primaryId = third as String?
                        val secondaryId = fourth as String?
                        V_2.I(second as Context?, download, primaryId, secondaryId)
                    }
                }
                unit
            }
            else -> {
                val channel = p1 as ChannelModel
                // A channel with a blank stream URL sends the user to the "tv" route instead of
                // starting playback.
                if (TextChecks.isBlank(channel.streamUrl)) {
                    (first as HomeState).navigation.controller.navigate("tv")
                } else {
                    val streamUrl = channel.streamUrl
                    val type = PlayerType.LIVE
                    val nombre = channel.nombre
                    val id = channel.id
                    val image = channel.imagenLista()
                    val primaryId = third as String?
                    val secondaryId = fourth as String?
                    val config = PlayerConfig(
                        streamUrl, type, nombre, null, id, "LIVE_TV", null, 0L, primaryId, secondaryId, image
                    )
                    val context = second as Context
                    // second must be a non-null Context here, unlike the nullable contexts in
                    // branches 3 and 14, because startActivity is called on it directly.
                    context.startActivity(c_2.s(context, config))
                }
                unit
            }
        }
    }
}
