/*
 * Packs many one-shot UI callbacks into one Function0: the constructor fixes a case number and a
 * receiver, and each invoke runs the single action that case names on that receiver. Every case
 * casts the receiver to the view model type it expects, so a caller must pair each number with a
 * matching receiver or a ClassCastException is thrown.
 */
package app.library

import app.password.PasswordViewModel
import pin.PinViewModel
import app.player.ui.PlayerViewModel
import app.profile.ProfileViewModel
import app.profiles.manage.ManageProfilesViewModel
import app.recovery.RecoveryViewModel
import app.register.RegisterViewModel
import kotlinx.coroutines.flow.update
import u0.a_2

/**
 * Holds no state beyond its two constructor values, so invoking one instance again repeats the
 * same action.
 */
class ActionRef(caseIndex: Int, receiver: Any) : Function0<Unit> {
    private val caseIndex: Int = caseIndex
    private val receiver: Any = receiver
    override fun invoke() {
        // Cases 0 to 4 use MusicViewModel, 5 to 8 ManageProfilesViewModel, 9 PinViewModel, 10
        // ProfileViewModel, 11 RecoveryViewModel, 12 and 13 RegisterViewModel and
        // PasswordViewModel, and 15 on PlayerViewModel; any number outside 0 to 28, negatives
        // included, falls to the last branch and dismisses the stream limit.
        when (caseIndex) {
            0 -> {
                val viewModel = receiver as MusicViewModel
                // The new value is the negation of the one held in state, so false leads to
                // setShuffleEnabled(true); the state itself is not written here.
                val value = viewModel.mutableState.value.shuffleEnabled
                viewModel.player.setShuffleEnabled(!value)
            }
            1 -> {
                (receiver as MusicViewModel).togglePlayPause()
            }
            2 -> {
                val viewModel = receiver as MusicViewModel
                // Cases 2 and 3 both start from index 0 of the displayed songs and differ only in
                // the last argument to playSongAt.
                viewModel.playSongAt(viewModel.mutableState.value.displayedSongs, 0, false)
            }
            3 -> {
                val viewModel = receiver as MusicViewModel
                viewModel.playSongAt(viewModel.mutableState.value.displayedSongs, 0, true)
            }
            4 -> {
                (receiver as MusicViewModel).togglePlayPause()
            }
            5 -> {
                val viewModel = receiver as ManageProfilesViewModel
                // Cases 5 and 10 to 13 each clear only the error field and copy the rest of the
                // state unchanged.
                viewModel.state.update { it.copy(error = null) }
            }
            6 -> {
                (receiver as ManageProfilesViewModel).hideDialog()
            }
            7 -> {
                (receiver as ManageProfilesViewModel).confirmAction()
            }
            8 -> {
                (receiver as ManageProfilesViewModel).hideDialog()
            }
            9 -> {
                val viewModel = receiver as PinViewModel
                viewModel.state.update { it.copy(pin = "") }
            }
            10 -> {
                val viewModel = receiver as ProfileViewModel
                viewModel.state.update { it.copy(error = null) }
            }
            11 -> {
                val viewModel = receiver as RecoveryViewModel
                viewModel.mutableState.update { it.copy(error = null) }
            }
            12 -> {
                val viewModel = receiver as RegisterViewModel
                viewModel.state.update { it.copy(error = null) }
            }
            13 -> {
                val viewModel = receiver as PasswordViewModel
                viewModel.state.update { it.copy(error = null) }
            }
            14 -> {
                val viewModel = receiver as PasswordViewModel
                // Clears aviso while leaving error as it is, the reverse of case 13.
                viewModel.state.update { it.copy(aviso = null) }
            }
            15 -> {
                (receiver as PlayerViewModel).cerrarAvisoPremiumCanal()
            }
            16 -> {
                (receiver as PlayerViewModel).cerrarAvisoPremiumCanal()
            }
            17 -> {
                (receiver as PlayerViewModel).cerrarAvisoPremiumEpisodio()
            }
            18 -> {
                (receiver as PlayerViewModel).cerrarAvisoPremiumEpisodio()
            }
            19 -> {
                (receiver as PlayerViewModel).togglePlayPause()
            }
            20 -> {
                (receiver as PlayerViewModel).hideChannelList()
            }
            21 -> {
                (receiver as PlayerViewModel).hideSubtitles()
            }
            22 -> {
                (receiver as PlayerViewModel).hideQuality()
            }
            23 -> {
                (receiver as PlayerViewModel).hideQuality()
            }
            24 -> {
                (receiver as PlayerViewModel).hideAudio()
            }
            25 -> {
                (receiver as PlayerViewModel).playNextEpisode()
            }
            26 -> {
                (receiver as PlayerViewModel).dismissNextEpisode()
            }
            27 -> {
                val viewModel = receiver as PlayerViewModel
                // The connectivity monitor is reset before the restart, so the restarted playback
                // does not begin with the monitor's earlier state.
                viewModel.connectivityMonitor.reset()
                viewModel.restartFromPosition(a_2(25))
            }
            28 -> {
                (receiver as PlayerViewModel).markSeeking()
            }
            else -> {
                (receiver as PlayerViewModel).dismissStreamLimit()
            }
        }
    }
}
