/*
 * Routes many different click targets through one listener class, with the integer kind choosing a
 * branch in onClick. The target and payload are cast to kind-specific types without checks, so
 * each kind must be built with matching objects. The kinds cover these cases: sidebar navigation
 * (0), chip filters for series (1) and movies (3), episode taps (2), virtual keyboard keys (4),
 * music hub sections (5), an enable-gated callback (6), avatar selection (7), the profile options
 * dialog (8) and PIN digits (9). Any other kind falls through to a channel adapter callback.
 */
package app.tv.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.grid.KeyDef
import app.grid.VirtualKeyboard
import app.media.dispatch.DispatchingAction
import app.movies.ui.MoviesFragment
import app.music.ui.GridActions
import app.music.ui.HomeSection
import app.music.ui.MusicHubFragment
import app.music.ui.SelectionActions
import app.series.ui.EpisodeListAdapter
import app.series.ui.FocusLayoutAction
import app.series.ui.SeriesFragment
import app.browse.ChannelGridAdapter
import app.auth.tv.PinFragment
import app.auth.tv.ProfileEditFragment
import app.auth.tv.ProfilesFragment
import app.auth.tv.SongItemListener
import app.ui.ComposeHelpers
import app.util.DialogHelper
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.features.series.data.model.EpisodeModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Casts in each branch are unchecked, so pairing a kind with the wrong target or payload types
 * throws ClassCastException only when the view is clicked.
 */
class SidebarClickHandler(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as SidebarMenu).onItemSelected((payload as TvNavEntry).item)
            1 -> { val sf = payload as SeriesFragment
                // The target is the tapped chip's tag. A null tag means the unfiltered chip and
                // also clears hidePremium. Any unrecognised tag resets favoritesOnly and goes to
                // updateTitleFilter.
                when (val chipTag = target as String?) {
                    "gratis" -> { sf.hidePremium = !sf.hidePremium; sf.scrollToChip(sf.selectedGenre); sf.updateSeriesList() }
                    "favoritos" -> { sf.favoritesOnly = !sf.favoritesOnly; if (sf.favoritesOnly) { val seriesViewModel = sf.viewModel; seriesViewModel.viewModelScope.launch { seriesViewModel.loadGenres() } }; sf.scrollToChip(sf.selectedGenre); sf.updateSeriesList() }
                    "generos" -> {
                        // This returns early when no genres are loaded, so the picker never opens
                        // empty. Series genre ids are passed as they are.
                        val genreList = sf.genres
                        if (genreList.isEmpty()) return
                        val chipBar = sf.chipWrap
                        // Every chip item must be a LinearLayout, or the inner cast throws. The
                        // result is null when no chip has the "generos" tag.
                        val menuChip = chipBar.items.firstOrNull { (it as android.widget.LinearLayout).tag == "generos" } as? android.widget.LinearLayout
                        val activity = sf.raiz
                        DialogHelper.showPicker(activity, "Elige un género",
                            genreList.map { Pair(it.nombre, it.id) }, sf.selectedGenre,
                            DispatchingAction(25, sf), FocusLayoutAction(menuChip, 0))
                        return
                    }
                    else -> { sf.favoritesOnly = false; if (chipTag == null) sf.hidePremium = false; sf.scrollToChip(chipTag); sf.viewModel.updateTitleFilter(chipTag) }
                }
            }
            2 -> (target as EpisodeListAdapter).onEpisodeClick(payload as EpisodeModel)
            // Mirrors the series branch, but uses freeOnly instead of hidePremium, lastQuery as
            // the current selection and applyFilter for any other tag.
            3 -> { val mf = payload as MoviesFragment
                when (val mChipTag = target as String?) {
                    "gratis" -> { mf.freeOnly = !mf.freeOnly; mf.selectChip(mf.lastQuery); mf.updateMovieGrid() }
                    "favoritos" -> { mf.favoritesOnly = !mf.favoritesOnly; if (mf.favoritesOnly) { val moviesViewModel = mf.viewModel; moviesViewModel.viewModelScope.launch { moviesViewModel.loadMovies() } }; mf.selectChip(mf.lastQuery); mf.updateMovieGrid() }
                    "generos" -> {
                        val movieGenres = mf.genres
                        if (movieGenres.isEmpty()) return
                        val leBar = mf.chipWrap
                        val menuBtn = leBar.items.firstOrNull { (it as android.widget.LinearLayout).tag == "generos" } as? android.widget.LinearLayout
                        val activity = mf.raiz
                        DialogHelper.showPicker(activity, "Elige un género",
                            movieGenres.map { Pair(it.nombre, it.id.toString()) }, mf.lastQuery,
                            DispatchingAction(28, mf), FocusLayoutAction(menuBtn, 1))
                        return
                    }
                    else -> { mf.favoritesOnly = false; if (mChipTag == null) mf.freeOnly = false; mf.selectChip(mChipTag); mf.viewModel.applyFilter(mChipTag) }
                }
            }
            4 -> { val tappedKey = target as KeyDef; val allKeys = payload as VirtualKeyboard
                // Four fixed labels map to keyboard actions and one toggles case. Every other
                // label is typed as text.
                when (val rawTappedKey = tappedKey.label) {
                    "\u2190 Borrar" -> allKeys.onBackspace()
                    "Limpiar" -> allKeys.onEnter()
                    "ESPACIO" -> allKeys.onCharTyped(" ")
                    "\u2715 Cerrar" -> allKeys.onClose()
                    "\u21E7 abc" -> {
                        allKeys.isUpperCase = !allKeys.isUpperCase
                        // Only the shift key and letter keys are relabelled. rowViews must share
                        // the row and column indexes of rows, or the lookup throws or writes to
                        // the wrong view.
                        for ((rowIdx, keyRow) in allKeys.rows.withIndex()) { for ((colIdx, keyDef) in keyRow.withIndex()) { if (keyDef.label == "\u21E7 abc" || VirtualKeyboard.isLetterKey(keyDef)) { (allKeys.rowViews[rowIdx][colIdx] as TextView).text = allKeys.labelFor(keyDef) } } }
                    }
                    else -> { val finalChar = if (allKeys.isCredentialsMode && VirtualKeyboard.isLetterKey(tappedKey) && !allKeys.isUpperCase) rawTappedKey.lowercase(java.util.Locale.ROOT) else rawTappedKey; allKeys.onCharTyped(finalChar) }
                }
            }
            5 -> { val mhf = target as MusicHubFragment
                when (payload as HomeSection) {
                    HomeSection.GENEROS -> {
                        // The genre picker returns silently when root is null or the genre list is
                        // empty. Each genre is used as both the shown label and the value.
                        val rootView = mhf.root ?: return
                        val genreState = mhf.getMusicViewModel().uiState.value
                        val genrePlaylists = genreState.genres.map { Pair(it, it) }
                        if (genrePlaylists.isEmpty()) return
                        DialogHelper.showPicker(rootView, "Elige un género",
                            genrePlaylists, genreState.selectedGenre,
                            SelectionActions(mhf, 0), GridActions(mhf, 2))
                        return
                    }
                    else -> { val newSection = payload; mhf.selectedSection = newSection; for ((btn, chipLayout) in mhf.sectionViews) { if (!chipLayout.isFocused) ComposeHelpers.updateTabState(chipLayout, btn == mhf.selectedSection, false) }; if (mhf.getMusicViewModel().uiState.value.selectedGenre != null) mhf.getMusicViewModel().setFullscreen(null); mhf.switchSection(newSection) }
                }
            }
            // The callback runs only while the TextView is enabled. The payload must be a () ->
            // Unit.
            6 -> if ((target as android.widget.TextView).isEnabled) (payload as () -> Unit)()
            7 -> { val pef = payload as ProfileEditFragment
                // A null file clears both avatar and error in the state. Otherwise the name goes
                // to setAvatar.
                val selectedFile = target as String?
                if (selectedFile == null) pef.viewModel.state.update { it.copy(avatar = null, error = null) }
                else pef.viewModel.setAvatar(selectedFile)
            }
            8 -> { val pf3 = target as ProfilesFragment; val tappedProfile = payload as PerfilModel
                // setItems passes the chosen index to SongItemListener: 0 for "Editar" and 1 for
                // "Eliminar".
                android.app.AlertDialog.Builder(pf3.requireContext()).setTitle(tappedProfile.nombre).setItems(arrayOf(
                    "Editar",
                    "Eliminar"
                ), SongItemListener(0, pf3, tappedProfile)).show()
            }
            9 -> { val pinDigit = target as String; val pf2 = payload as PinFragment
                // The one reserved label deletes a digit. Any other string is appended as it is.
                if (pinDigit == "\u232B") pf2.viewModel.deleteDigit() else pf2.viewModel.appendDigit(pinDigit)
            }
            else -> { val ca3 = target as ChannelGridAdapter; val tappedProfile2 = payload as PerfilModel
                ca3.owner(tappedProfile2) }
        }
    }
}
