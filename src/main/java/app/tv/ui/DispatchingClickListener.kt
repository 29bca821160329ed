/*
 * Routes a View click to one of many actions chosen by the integer kind, with target holding the
 * object that action works on. onClick casts target to the type that kind expects, then calls a
 * stored callback, changes the player's track selection, toggles UI state or starts work on a view
 * model. Whoever creates the listener must pair kind and target correctly, because a wrong pairing
 * fails at the cast. Any kind not listed, including values above 27, goes to the profile edit
 * branch.
 */
package app.tv.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.viewModelScope
import app.browse.ChannelCardView
import app.home.ChannelItemView
import app.home.MediaListAdapter
import com.google.android.material.datepicker.k
import inputfield.ListPresenter
import inputfield.PasswordField
import inputfield.StatePresenter
import kotlinx.coroutines.launch
import mediautil.MediaUtil
import app.movies.ui.MovieCardView
import app.movies.ui.MovieDetailFragment
import app.movies.ui.PlanCardView
import playercontrols.PlaybackControls
import playercontrols.TrackOptionHolder
import playercontrols.TrackPickerHost
import playercontrols.TrackPickerSheet
import app.auth.tv.ProfileEditFragment
import app.series.ui.EpisodeCardView
import app.series.ui.PosterCardView
import app.series.ui.SeriesDetailFragment
import app.ui2.SidebarLayoutAction
import app.music.ui.ActionRowView
import app.music.ui.SelectableTileView
import tiles.TabHolder

/**
 * kind is fixed at construction, so each instance serves exactly one action.
 */
class DispatchingClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as SidebarMenu)
                .onDismiss
                .invoke()

            1 -> (target as SidebarLayoutAction)
                .invoke()

            2 -> (target as TierPosterCard)
                .onClick
                .invoke()

            3 -> (target as MediaCard)
                .onClick
                .invoke()

            4 -> (target as CompactPosterCard)
                .onClick
                .invoke()

            5 -> {
                val holder = target as ContinueWatchingCardHolder
                // If the holder has no bound item, the click is ignored.
                val item = holder.item
                    ?: return

                // Only the exact string "pelicula" resumes as a movie. Any other tipo value,
                // including an empty one, takes the series path.
                if (item.tipo == "pelicula") {
                    holder.onResumeMovie.invoke(item.contentId)
                } else {
                    holder.onResumeSerie.invoke(item.contentId)
                }
            }

            6 -> (target as ChannelItemView)
                .onClick
                .invoke()

            // The new toggled value is the negation of the sheet's current one.
            7 -> (target as TrackPickerSheet)
                .setToggled(
                    !(target as TrackPickerSheet).isToggled
                )

            8 -> {
                val holder = target as TrackPickerHost
                val sheet = holder.sheet
                val player = sheet.player

                // The reset happens only when a player is attached and reports support for command
                // 29. Otherwise the click does nothing and the settings window stays open.
                if (player?.supportsCommand(29) == true) {
                    val parameters = player.selectionParameters()
                    val deviceInfo = MediaUtil.deviceInfo

                    // Clears the overrides for track type 1 and re-enables that type, leaving all
                    // other selection parameters unchanged.
                    player.applySelectionParameters(
                        parameters
                            .toBuilder()
                            .clearOverrides(1)
                            .setTypeDisabled(1, false)
                            .build()
                    )

                    (sheet.settingsAdapter.descriptions as Array<String>)[1] = sheet.getResources().getString(
                        2131951734
                    )

                    // The window closes only after the new parameters have been applied and the
                    // second description entry has been replaced.
                    sheet.settingsWindow.dismiss()
                }
                Unit
            }

            9 -> {
                val holder = target as TrackOptionHolder
                val position = holder.bindingAdapterPosition
                val sheet = holder.sheet
                val anchor = sheet.anchorView

                // The adapter position picks the submenu: 0 and 1 open the two option lists at the
                // sheet's anchor. Any other value, including -1 for a holder with no position,
                // just closes the window.
                when (position) {
                    0 -> sheet.showSettings(
                        sheet.primaryOptionsAdapter,
                        anchor
                    )

                    1 -> sheet.showSettings(
                        sheet.secondaryOptionsAdapter,
                        anchor
                    )

                    else -> sheet.settingsWindow.dismiss()
                }
                Unit
            }

            10 -> {
                val holder = target as TrackPickerHost
                val sheet = holder.sheet
                val player = sheet.player

                if (player?.supportsCommand(29) == true) {
                    // Clears the overrides of type 3 and resets text roles, languages and flags to
                    // their builder defaults, keeping the rest of the parameters.
                    player.applySelectionParameters(
                        player.selectionParameters()
                            .toBuilder()
                            .clearOverrides(3)
                            .resetTextRoles()
                            .resetTextLanguages()
                            .resetTextFlags()
                            .build()
                    )

                    sheet.settingsWindow.dismiss()
                }
                Unit
            }

            11 -> {
                val controls = target as PlaybackControls
                // Pending work is cancelled on every click, before any animator starts. A view
                // with neither id gets only the cancel.
                controls.cancelPending()

                if (v.id == 2131427585) {
                    controls.showAnimator.start()
                } else if (v.id == 2131427584) {
                    controls.hideAnimator.start()
                }
                Unit

            }

            12 -> (target as ChannelCardView)
                .onClick
                .invoke()

            13 -> (target as EpisodeCardView)
                .onClick
                .invoke()

            14 -> (target as PosterCardView)
                .onClick
                .invoke()

            15 -> {
                val viewModel = (target as SeriesDetailFragment)
                    .viewModel

                // The update runs in a coroutine in the view model's scope, so onClick returns at
                // once, and the work stops if that scope is cancelled.
                viewModel.viewModelScope.launch {
                    viewModel.updateDownloadStatus()
                }
                Unit
            }

            16 -> (target as PlanCardView)
                .onClick
                .invoke()

            17 -> (target as MovieDetailFragment)
                .viewModel
                .toggleFavorite()

            18 -> (target as MovieCardView)
                .onClick
                .invoke()

            19 -> {
                // owner is cast to a no-argument function and called; a value that is not a
                // function throws at the cast.
                val owner = (target as MediaListAdapter)
                    .owner as Function0<*>

                owner.invoke()
            }

            20 -> (target as SelectableTileView)
                .onClick
                .invoke()

            21 -> (target as ActionRowView)
                .onClick
                .invoke()

            22 -> {
                val job = (target as LaunchRefreshJob)
                    .callback as Function0<*>

                job.invoke()
            }

            23 -> (target as TabHolder)
                .onClick
                .invoke()

            24 -> {
                (target as k)
                    .h()

                throw NullPointerException()
            }

            25 -> {
                val presenter = target as ListPresenter
                val editText = presenter.editText

                // If there is no edit text, nothing is cleared and the state is not refreshed.
                if (editText != null) {
                    editText.text?.clear()
                    presenter.refreshState()
                }
            }

            26 -> (target as StatePresenter)
                .toggle()

            27 -> {
                val field = target as PasswordField
                val current = field.editText

                if (current != null) {
                    // The cursor end is saved before the transformation changes and restored
                    // afterwards. A selectionEnd below 0, meaning no selection, skips the restore.
                    val cursorPosition = current.selectionEnd
                    // Reads the field's edit text again to decide. A PasswordTransformationMethod
                    // means the text is masked, so it gets unmasked; anything else, including
                    // null, gets masked.
                    val isMasked = field.editText
                        ?.transformationMethod is PasswordTransformationMethod

                    if (isMasked) {
                        current.transformationMethod = null
                    } else {
                        current.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    if (cursorPosition >= 0) {
                        current.setSelection(cursorPosition)
                    }

                    // State is refreshed after the swap so that it reflects the new masking.
                    field.refreshState()
                }
                Unit
            }

            else -> {
                val fragment = target as ProfileEditFragment
                // Reads the current value once and writes its negation, so each click flips kids
                // mode.
                val isKidsProfile = fragment
                    .viewModel
                    .uiState
                    .value
                    .isKids

                fragment.viewModel.setKidsMode(!isKidsProfile)
            }
        }
    }
}
