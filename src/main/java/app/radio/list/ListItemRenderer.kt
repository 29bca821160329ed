/*
 * Renders one element of a lazy list for one of eight screens, picked by the integer branch that
 * is fixed at construction. invoke casts the untyped index, composer and flags, then hands off to
 * a render method. Each render method casts items, state, primary and secondary to the types its
 * branch needs, so a renderer built with the wrong objects throws ClassCastException during
 * composition. Most render methods fold the flags into a dirty mask, skip when nothing changed,
 * look up the item by index, remember click callbacks keyed on their inputs and pass them to a
 * card composable. Playlist rows build their Row and Column layout nodes directly through the
 * composer.
 */
package app.radio.list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.actions.CombinedAction
import app.artist.ArtistClickAction
import app.artist.PlaylistBrowse
import app.artist.ui.ArtistCard
import app.chips.CategoryColors
import app.series.detail.DispatchLambda
import app.common.TwoStateAction
import app.compose.ActionHolder
import app.downloads.ui.SubtitleLabel
import app.home.ui.homeItemCard
import app.home.ui2.ItemClickAction
import app.icons.PlaylistIcons
import app.navigation.NavigationAction
import app.offline.ui.SeriesCard
import app.playlist.addto.AddToPlaylistState
import app.playlist.addto.PlaylistDetailViewModel2
import radio.viewmodel.RadioPlayerState
import radio.viewmodel.RadioViewModel
import app.routes.RadioRouteAction
import app.screens.routeHost
import app.series.detail.DownloadGroupAction
import offline.series.SeriesDownloadsViewModel
import app.series.download.SeriesListViewModel
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.radio.data.model.RadioStationModel
import com.branodor.features.series.data.model.SeriesModel
import java.io.File

/**
 * Renders one list item per branch. The last two arguments of [invoke] are the
 * composer and the Compose `$changed` flags of the item.
 */
@Suppress("UNCHECKED_CAST")
class ListItemRenderer : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * Selects the renderer: 0 radio station, 1 series, 2 category chip, 3 artist, 4 playlist, 5
     * download group, 6 route host, and any other value the home item.
     */
    private val branch: Int
    /**
     * Indexed by item position in every branch except 6, where it must be a NavHostController;
     * branch 2 needs an ArrayList of name/key string pairs.
     */
    private val items: Any?
    private val state: Any?
    private val primary: Any?
    private val secondary: Any?

    constructor(items: Any?, state: ViewModel, primary: MutableState<*>, secondary: MutableState<*>, branch: Int) {
        // Stores the arguments as given; primary and secondary are typed as MutableState here, and
        // each render method casts them again.
        this.branch = branch
        this.items = items
        this.state = state
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes secondary before primary, the reverse of the other constructor, so callers must keep
     * this order or the render methods' casts fail.
     */
    constructor(items: List<*>, state: Any?, secondary: Any?, primary: Any?, branch: Int) {
        this.branch = branch
        this.items = items
        this.state = state
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * scope is passed on as it is, while index and flags may be any Number and are narrowed to
     * Int; composer must be a Composer.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, flags: Any?) {
        when (branch) {
            0 -> renderRadioStation(scope, (index as Number).toInt(), composer as Composer, (flags as Number).toInt())
            1 -> renderSeries(scope, (index as Number).toInt(), composer as Composer, (flags as Number).toInt())
            2 -> renderCategory((index as Number).toInt(), composer as Composer, (flags as Number).toInt())
            3 -> renderArtist(scope, (index as Number).toInt(), composer as Composer, (flags as Number).toInt())
            4 -> renderPlaylist(scope, (index as Number).toInt(), composer as Composer, (flags as Number).toInt())
            5 -> renderDownloadGroup(scope, (index as Number).toInt(), composer as Composer, (flags as Number).toInt())
            // Uses only the composer: scope, index and flags are ignored, so this branch has no
            // skip check and runs on every call.
            6 -> renderRoute(composer as Composer)
            else -> renderHomeItem(scope, (index as Number).toInt(), composer as Composer, (flags as Number).toInt())
        }
    }

    /**
     * Draws a station row with a play callback and a selection callback, both remembered across
     * recompositions.
     */
    private fun renderRadioStation(scope: Any?, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        // Bits 2 and 4 record whether scope is unchanged or changed. They are filled in only when
        // the caller left them clear; for example, flags 0 with an unchanged scope gives dirty 2.
        if (flags and 6 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or flags
        }
        // Bits 16 and 32 play the same role for index; with flags 0 and nothing changed, dirty
        // becomes 2 or 16, which is 18.
        if (flags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Masking with 0x93 keeps the force bit, the scope and index "same" bits and bit 128. Only
        // when the result is 146 (2 + 16 + 128) is the first argument false, which lets the
        // composer skip. With dirty 18 from the example, 18 is not 146, so the body runs.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            // Throws if index is outside the list or the element is not a RadioStationModel.
            val station = (items as List<*>)[index] as RadioStationModel
            composer.startReplaceGroup(-1732114219)
            val state = primary as MutableState<RadioPlayerState>
            val current = state.value.currentStation
            // True only for the station whose id matches the current one while playback is on; no
            // current station gives false.
            val isPlaying = current?.id == station.id && state.value.isPlaying
            composer.startReplaceGroup(-1633490746)
            val vm = this.state as RadioViewModel
            // The callback is rebuilt when the view model instance or the station changes.
            // Otherwise the stored object is reused, which keeps the child from seeing a new
            // lambda each time.
            val playChanged = composer.changedInstance(vm) or composer.changed(station)
            var onPlay = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing stored yet, so the first composition always
            // creates the callback.
            if (playChanged || onPlay === Composer.Empty) {
                onPlay = ListItemAction(0, vm, station)
                composer.updateRememberedValue(onPlay)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1633490746)
            val sheet = secondary as RadioSelectionHandler
            val clickChanged = composer.changedInstance(sheet) or composer.changed(station)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
                onClick = ListItemAction(1, sheet, station)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            android.support.v4.media.session.b_2.h(
                station,
                isPlaying,
                onPlay as () -> Unit,
                onClick as () -> Unit,
                null,
                composer,
                0
            )
            // Closes the group opened before the station lookup; every start must be matched in
            // the same order or the slot table becomes inconsistent.
            composer.endReplaceGroup()
        } else {
            // Keeps the previous output for this item unchanged.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws a series card with a click callback and a long-click callback.
     */
    private fun renderSeries(scope: Any?, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        if (flags and 6 == 0) {
            dirty = flags or (if (composer.changed(scope)) 4 else 2)
        }
        if (flags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            val series = (items as List<*>)[index] as SeriesModel
            composer.startReplaceGroup(1489131396)
            composer.startReplaceGroup(-1633490746)
            // Here state holds the click handler, and it is compared with changed rather than
            // changedInstance.
            val action = state as (SeriesModel) -> Unit
            val clickChanged = composer.changed(action) or composer.changedInstance(series)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
                onClick = ListItemAction(4, action, series)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1746271574)
            val pinFn = secondary as ActionHolder
            // Here primary holds the view model, as the second constructor stores it.
            val vm = primary as SeriesListViewModel
            val longClickChanged =
                composer.changedInstance(pinFn) or composer.changedInstance(vm) or composer.changedInstance(series)
            var onLongClick = composer.rememberedValue()
            if (longClickChanged || onLongClick === Composer.Empty) {
                onLongClick = CombinedAction(pinFn, vm, series, 1)
                composer.updateRememberedValue(onLongClick)
            }
            composer.endReplaceGroup()
            SeriesCard(series, onClick as () -> Unit, onLongClick as () -> Unit, null, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * scope is not tracked, so only the index bits (16 or 32) enter the mask.
     */
    private fun renderCategory(index: Int, composer: Composer, flags: Int) {
        val dirty = if (flags and 0x30 == 0) flags or (if (composer.changed(index)) 32 else 16) else flags
        // Skips only when the masked bits equal 144 (16 + 128), which means the index is reported
        // unchanged and the force bit is clear, and when the composer is already skipping.
        if (dirty and 0x91 == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Each element pairs a display name with a key; both must be Strings or the casts throw.
        val pair = (items as ArrayList<*>)[index] as Pair<*, *>
        val name = pair.first as String
        val key = pair.second as String
        // The colour is chosen by position, so reordering the list changes which gradient each
        // chip gets.
        val gradient = CategoryColors.gradientAt(index, false)
        // A null state matches no chip, because key is always a non-null String.
        val isSelected = key == (state as String?)
        composer.startReplaceGroup(-1746271574)
        val select = secondary as (String) -> Unit
        val clear = primary as () -> Unit
        // The callback depends on the select function, this chip's key and the clear function, so
        // changing any of them rebuilds it.
        val clickChanged = composer.changed(select) or composer.changed(key) or composer.changed(clear)
        var onClick = composer.rememberedValue()
        if (clickChanged || onClick === Composer.Empty) {
            onClick = DispatchLambda(select, key, clear)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        android.support.v4.media.session.b_2.g(name, gradient, isSelected, onClick as () -> Unit, composer, 0)
    }

    /**
     * Draws an artist card with a click callback and a long-click callback.
     */
    private fun renderArtist(scope: Any?, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        if (flags and 6 == 0) {
            dirty = flags or (if (composer.changed(scope)) 4 else 2)
        }
        if (flags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            val artist = (items as List<*>)[index] as ArtistModel
            composer.startReplaceGroup(-776777293)
            composer.startReplaceGroup(-1633490746)
            val action = state as (ArtistModel) -> Unit
            // changed compares by equality, so an equal but new ArtistModel reuses the stored
            // callback.
            val clickChanged = composer.changed(action) or composer.changed(artist)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
                onClick = ArtistClickAction(action, artist, 1)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1746271574)
            val pinFn = secondary as ActionHolder
            val player = primary as PlaylistBrowse
            val longClickChanged =
                composer.changedInstance(pinFn) or composer.changedInstance(player) or composer.changed(artist)
            var onLongClick = composer.rememberedValue()
            if (longClickChanged || onLongClick === Composer.Empty) {
                onLongClick = CombinedAction(pinFn, player, artist, 4)
                composer.updateRememberedValue(onLongClick)
            }
            composer.endReplaceGroup()
            // Passes false and the trailing 56, together with the two callbacks, into the card.
            ArtistCard(artist, onClick as () -> Unit, onLongClick as () -> Unit, false, null, composer, 0, 56)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws one row of the add-to-playlist list: icon, name, song count, and a trailing spinner or
     * add label.
     */
    private fun renderPlaylist(scope: Any?, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        if (flags and 6 == 0) {
            dirty = flags or (if (composer.changed(scope)) 4 else 2)
        }
        if (flags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            val playlist = (items as List<*>)[index] as PlaylistModel
            composer.startReplaceGroup(228708660)
            val addState = primary as MutableState<AddToPlaylistState>
            // Reading the state's value during composition ties this row to that state, so the row
            // recomposes when the add state changes.
            val isAdded = playlist.id in addState.value.playlistsWithSong
            val accent = MaterialTheme.colorScheme(composer).primary
            val shape = RoundedCornerShape(10)
            val verticalAlignment = Alignment.CenterVertically
            // Added playlists get a fainter background (alpha 0.05 against 0.1) and a fainter
            // border (0.2 against 0.4) in the theme's primary colour.
            val rowModifier = Modifier.fillMaxWidth(1f)
                .clip(shape)
                .background(accent.copy(alpha = if (isAdded) 0.05f else 0.1f), RectangleShape)
                .border(1.dp, accent.copy(alpha = if (isAdded) 0.2f else 0.4f), shape)
            // Clicks are disabled while any add is running and for playlists that already contain
            // the song.
            val canAdd = !addState.value.isAdding && !isAdded
            composer.startReplaceGroup(-1746271574)
            val detailVm = state as PlaylistDetailViewModel2
            val song = secondary as SongModel
            // The toggle is rebuilt when the view model instance, the playlist or the song
            // changes.
            val toggleChanged =
                composer.changedInstance(detailVm) or composer.changed(playlist) or composer.changed(song)
            var onToggle = composer.rememberedValue()
            if (toggleChanged || onToggle === Composer.Empty) {
                onToggle = CombinedAction(detailVm, playlist, song, 5)
                composer.updateRememberedValue(onToggle)
            }
            composer.endReplaceGroup()
            val gap = 12.dp
            val contentModifier = rowModifier
                .clickable(enabled = canAdd, onClickLabel = null, onClick = onToggle as () -> Unit)
                .padding(horizontal = 14.dp, vertical = gap)

            // Row node
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
            // The key hash, the composition locals and the materialized modifier are read before
            // the node is started, then written onto it below.
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materializeModifier(contentModifier)
            composer.startReusableNode()
            // A new layout node is created only on first insertion; on recomposition the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            // Sets the measure policy, locals, key hash and modifier on the current node.
            // reconcile runs the deactivated-node assertion before the modifier is applied.
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)

            // Added playlists show a different icon and a primary tint, while others use the
            // music-queue icon in onSurfaceVariant.
            val icon = if (isAdded) PlaylistIcons.added() else Icons.AutoMirrored.Filled.QueueMusic
            val iconTint: Color
            if (isAdded) {
                // Each colour branch opens its own group, so switching between added and not added
                // does not mix up remembered slots.
                composer.startReplaceGroup(1154400668)
                iconTint = MaterialTheme.colorScheme(composer).primary
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1154403621)
                iconTint = MaterialTheme.colorScheme(composer).onSurfaceVariant
                composer.endReplaceGroup()
            }
            Icon(icon, null, Modifier.size(32.dp), iconTint, composer, 432, 0)
            // The spacer width equals the vertical padding, 12dp.
            Spacer(composer, Modifier.width(gap))

            // Column node with weight 1
            if (!(1f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill true lets the text column take the width the icon, spacer
            // and trailing element leave.
            val columnModifier = LayoutWeightElement(1f, true)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materializeModifier(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)

            val name = playlist.nombre
            val titleStyle = MaterialTheme.typography(composer).bodyLarge
            Text(name, null, 0L, 0L, l1.k.t, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110526)
            // Uses the plural unless the count is exactly one: 1 gives "1 canción", and 0 or 5
            // give "0 canciones" or "5 canciones".
            val songCount = if (playlist.totalCanciones != 1) "${playlist.totalCanciones} canciones" else "1 canción"
            // Added playlists prefix the count, for example "Ya agregada · 5 canciones".
            val subtitle = if (isAdded) "Ya agregada · $songCount" else songCount
            val subtitleStyle = MaterialTheme.typography(composer).bodySmall
            val subtitleColor: Color
            if (isAdded) {
                composer.startReplaceGroup(-7204974)
                subtitleColor = MaterialTheme.colorScheme(composer).primary
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-7202309)
                subtitleColor = MaterialTheme.colorScheme(composer).onSurfaceVariant
                composer.endReplaceGroup()
            }
            Text(subtitle, null, subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
            // Closes the Column node; the Row is still open.
            composer.endNode()

            // Shows the spinner on rows that are not added while an add is in progress; added rows
            // never show it.
            if (addState.value.isAdding && !isAdded) {
                composer.startReplaceGroup(1154446800)
                CircularProgressIndicator(Modifier.size(20.dp), 0L, 2.dp, 0L, 0, 0f, composer, 390, 58)
                composer.endReplaceGroup()
            } else if (!isAdded) {
                composer.startReplaceGroup(1428350173)
                val labelStyle = MaterialTheme.typography(composer).bodyMedium
                Text(
                    "\uff0b Agregar", null, MaterialTheme.colorScheme(composer).primary, 0L, l1.k.u, 0L, null, 0L,
                    0, false, 0, 0, labelStyle, composer, 1572870, 0, 131002
                )
                composer.endReplaceGroup()
            } else {
                // Added rows open and close an empty group, so all three trailing cases occupy one
                // group slot.
                composer.startReplaceGroup(1428702829)
                composer.endReplaceGroup()
            }
            // Closes the Row node opened before the icon.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws one download group: a poster, the group key as its label, a play callback and a remove
     * callback.
     */
    private fun renderDownloadGroup(scope: Any?, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        if (flags and 6 == 0) {
            dirty = flags or (if (composer.changed(scope)) 4 else 2)
        }
        if (flags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            val entry = (items as List<*>)[index] as Map.Entry<*, *>
            composer.startReplaceGroup(703354965)
            val groupKey = entry.key as String
            val groupItems = entry.value as List<DownloadModel>
            // The poster is looked up from the first download in the group that has a local path.
            val firstWithPath = groupItems.firstOrNull { it.localPath != null }
            val localPath = firstWithPath?.localPath
            // Prefer a poster stored next to the video, then the series poster one folder up.
            val localPosterUrl = if (localPath != null) {
                // The first candidate is a .webp file next to the video with the same base name,
                // so "S1/ep1.mp4" looks for "S1/ep1.webp".
                val videoFile = File(localPath)
                val parentDir = videoFile.parentFile
                var poster: File? = null
                if (parentDir != null) {
                    val posterFile = File(parentDir, videoFile.nameWithoutExtension + ".webp")
                    poster = if (posterFile.exists()) posterFile else null
                }
                // Next comes "serie_poster.webp" one folder above the video's folder, so
                // "Show/S1/ep1.mp4" looks for "Show/serie_poster.webp".
                if (poster == null) {
                    val localDir = File(localPath).parentFile
                    val parent2 = localDir?.parentFile
                    if (parent2 != null) {
                        val serieFile = File(parent2, "serie_poster.webp")
                        poster = if (serieFile.exists()) serieFile else null
                    }
                }
                // If neither file exists, the first item's posterUrl is used; an empty group list
                // gives null.
                poster ?: groupItems.firstOrNull()?.posterUrl
            } else {
                groupItems.firstOrNull()?.posterUrl
            }
            composer.startReplaceGroup(-1633490746)
            // Keyed only on groupKey, so a different primary state object does not rebuild the
            // play callback.
            val playChanged = composer.changed(groupKey)
            var onPlay = composer.rememberedValue()
            if (playChanged || onPlay === Composer.Empty) {
                onPlay = DownloadGroupAction(groupKey, primary as MutableState<*>, 0)
                composer.updateRememberedValue(onPlay)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1746271574)
            val vm = state as SeriesDownloadsViewModel
            // Keyed on the view model and groupKey; secondary is captured only when the callback
            // is created.
            val removeChanged = composer.changedInstance(vm) or composer.changed(groupKey)
            var onRemove = composer.rememberedValue()
            if (removeChanged || onRemove === Composer.Empty) {
                onRemove = CombinedAction(vm, groupKey, secondary as MutableState<*>, 8)
                composer.updateRememberedValue(onRemove)
            }
            composer.endReplaceGroup()
            SubtitleLabel(localPosterUrl, groupKey, onPlay as () -> Unit, onRemove as () -> Unit, null, composer, 384)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Builds five navigation callbacks from the NavHostController and the radio view model and
     * passes them to routeHost.
     */
    private fun renderRoute(composer: Composer) {
        composer.startReplaceGroup(5004770)
        val nav = items as androidx.navigation.NavHostController
        val detailChanged = composer.changedInstance(nav)
        var onDetail = composer.rememberedValue()
        if (detailChanged || onDetail === Composer.Empty) {
            // The three NavigationAction callbacks differ only in the code passed, and each is
            // rebuilt only when the controller instance changes.
            onDetail = NavigationAction(nav, 14)
            composer.updateRememberedValue(onDetail)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val navigateChanged = composer.changedInstance(nav)
        var onNavigate = composer.rememberedValue()
        if (navigateChanged || onNavigate === Composer.Empty) {
            onNavigate = NavigationAction(nav, 15)
            composer.updateRememberedValue(onNavigate)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val alternateChanged = composer.changedInstance(nav)
        var onNavigateAlternate = composer.rememberedValue()
        if (alternateChanged || onNavigateAlternate === Composer.Empty) {
            onNavigateAlternate = NavigationAction(nav, 16)
            composer.updateRememberedValue(onNavigateAlternate)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        var onFilter = composer.rememberedValue()
        // Created once with no change check, so it keeps the primary and secondary states it first
        // captured for as long as this slot lives.
        if (onFilter === Composer.Empty) {
            onFilter = TwoStateAction(primary as MutableState<*>, secondary as MutableState<*>, 2)
            composer.updateRememberedValue(onFilter)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        val vm = state as RadioViewModel
        // Rebuilt when either the view model or the controller instance changes.
        val homeChanged = composer.changedInstance(vm) or composer.changedInstance(nav)
        var onHome = composer.rememberedValue()
        if (homeChanged || onHome === Composer.Empty) {
            onHome = RadioRouteAction(vm, nav, 1)
            composer.updateRememberedValue(onHome)
        }
        composer.endReplaceGroup()
        routeHost(
            onDetail as (Any?) -> Unit,
            onNavigate as (Any?) -> Unit,
            onNavigateAlternate as (Any?) -> Unit,
            onFilter as (Any?) -> Unit,
            onHome as (Any?) -> Unit,
            null,
            composer,
            3072
        )
    }

    /**
     * Draws a home item card with an optional progress value and one combined click callback.
     */
    private fun renderHomeItem(scope: Any?, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        if (flags and 6 == 0) {
            dirty = flags or (if (composer.changed(scope)) 4 else 2)
        }
        if (flags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            val item = (items as List<*>)[index] as HomeItemModel
            composer.startReplaceGroup(1299065753)
            // Progress is looked up by item id and is null when the map has no entry for it.
            val progress = (state as Map<String, Float>)[item.id]
            composer.startReplaceGroup(-1746271574)
            val onItemClick = secondary as (HomeItemModel) -> Unit
            val onItemAction = primary as (HomeItemModel) -> Unit
            // The click callback depends on the item and both handlers, and equality decides
            // whether each of them changed.
            val clickChanged = composer.changed(item) or composer.changed(onItemClick) or composer.changed(onItemAction)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
                onClick = ItemClickAction(item, onItemClick, onItemAction, 0)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            homeItemCard(item, onClick as () -> Unit, null, progress, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
