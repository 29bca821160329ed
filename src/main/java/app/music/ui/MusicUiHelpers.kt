/*
 * Holds shared music UI helpers: a stable placeholder icon per playlist id, a play or pause label
 * chosen by player state, dp-to-pixel conversions, and a song options dialog. The dialog remembers
 * the focused view and restores it on dismiss, unless the user went on to choose a playlist.
 */
package app.music.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.branodor.features.music.data.model.SongModel

import labels.IconLabels
import app.player2.TrackHolder as LoginState
import app.playlist.addto.PlaylistDialogViewModel as PlaylistDetailViewModel2
import app.ui.util.AppUiUtils

object MusicUiHelpers {
    val placeholderIcons = intArrayOf(
        2131230888, 2131230885, 2131230886, 2131230892, 2131230891, 2131230889, 2131230890, 2131230887
    )

    /**
     * Clearing the sign bit keeps the index non-negative: a hashCode of -1 becomes 2147483647, and
     * 2147483647 % 8 = 7. The same id always maps to the same entry.
     */
    fun playlistIconFor(playlistId: String): Int = placeholderIcons[(playlistId.hashCode() and 0x7fffffff) % placeholderIcons.size]

    /**
     * Playing shows Pausar and paused shows Continuar with their own icons; every other state uses
     * the caller's text and playLabelRes.
     */
    fun setPlaybackLabel(view: TextView, state: LoginState, texto: String, playLabelRes: Int) = when (state) {
        LoginState.SONANDO -> IconLabels.setTextWithIcon(view, "Pausar", 2131231008)
        LoginState.EN_PAUSA -> IconLabels.setTextWithIcon(view, "Continuar", 2131231009)
        else -> IconLabels.setTextWithIcon(view, texto, playLabelRes)
    }

    /**
     * scaleDp and dpToPx share one formula and both truncate toward zero.
     */
    fun Fragment.scaleDp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    fun Fragment.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    fun scaleDp(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()

    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()

    /**
     * Adds v at full width and wrap-content height with an 8dp top margin taken from the
     * fragment's density.
     */
    fun LinearLayout.addWithTopMargin(fragment: Fragment, v: View) = addView(v, LinearLayout.LayoutParams(
        -1, -2
    ).apply {
        topMargin = fragment.dpToPx(8)
    })

    fun showSongOptionsDialog(
        fragment: Fragment,
        cancion: SongModel,
        playlistsVm: PlaylistDetailViewModel2,
        onDismiss: (() -> Unit)?,
    ) {
        val ctx = fragment.requireContext()
        // Read before the dialog opens, so focus can go back to this view afterwards.
        val prevFocus = fragment.view?.findFocus()
        var handled = false
        var dialog: Dialog? = null
        // Runs each time the dialog opens, before any option is picked.
        playlistsVm.toggleSong(cancion.id)
        val container = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(20, ctx), dpToPx(8, ctx), dpToPx(20, ctx), dpToPx(12, ctx))
        }

        // Text and icon follow esFavorito; this row only dismisses and calls onDismiss.
        val favText = if (cancion.esFavorito) "Quitar de favoritos" else "Agregar a favoritos"
        val favIcon = if (cancion.esFavorito) "💔" else "♥"

        container.addView(AppUiUtils.createAccountRow(
            ctx, favText, null, favIcon
        ) {
            dialog?.dismiss()
            onDismiss?.invoke()
        }, LinearLayout.LayoutParams(-1, -2).apply {
            topMargin = dpToPx(8, ctx)
        })
        container.addView(AppUiUtils.createAccountRow(
            ctx, "Agregar a playlist", null, "➕"
        ) {
            // Marks the dismiss as handled so focus is not pulled back to prevFocus while the
            // playlist dialog is opening.
            handled = true
            dialog?.dismiss()

            // The playlist choice is the built selection dialog (lists the playlists and adds the song).
            PlaylistSelectionRulesDialogFragment.newInstance(PlaylistMediaType.MUSICA, cancion.id)
                .show(fragment.childFragmentManager, PLAYLIST_SELECTION_RULES_TAG)
        }, LinearLayout.LayoutParams(-1, -2).apply {
            topMargin = dpToPx(8, ctx)
        })
        // The row click lambdas read dialog when clicked, which is after this assignment.
        dialog = AlertDialog.Builder(ctx).setTitle(cancion.titulo).setView(container)
            .setNegativeButton("Cancelar", null)
            .setOnDismissListener { if (!handled) prevFocus?.requestFocus() }
            .create()
        dialog.show()
        // Posted so focus goes to the first row once the dialog's views are laid out.
        container.post {
            container.getChildAt(0)
                ?.requestFocus()
        }
    }
}
