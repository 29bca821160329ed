/*
 * Builds the add-to-playlist dialogs for a song. Variant 0 lists the state's playlists after a
 * leading row for a new one, and every other variant opens a form for a new playlist. Both first
 * set the given flag and close the dialog held in the given reference. The list's new-playlist row
 * is another instance of this class with variant 1, given this list dialog's own flag and holder,
 * so choosing it closes the list and opens the form.
 */
package app.music.ui

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.series.detail.ActionLambda
import app.series.ui.DismissFocusListener
import app.playlist.addto.PlaylistDetailViewModel2
import app.ui.util.AppUiUtils
import com.branodor.features.music.data.model.SongModel

/** Muestra el diálogo para agregar una canción a una playlist o crear una nueva. */
class PlaylistDialogAction(
    private val dismissedFlag: kotlin.jvm.internal.Ref.BooleanRef,
    private val dialogRef: kotlin.jvm.internal.Ref.ObjectRef<AlertDialog?>,
    private val fragment: Fragment,
    private val song: SongModel,
    private val viewModel: PlaylistDetailViewModel2,
    private val anchorView: View?,
    private val variant: Int
) : () -> Unit {

    override fun invoke() {
        when (variant) {
        0 -> {
                // Set before dismiss, so a FocusRestoreListener sharing this flag skips restoring
                // focus when the previous dialog closes.
                dismissedFlag.element = true
                dialogRef.element?.dismiss()
                val ctx                 = fragment.requireContext()
                val state                       = viewModel.state.value
                // Falls back to whatever holds focus in the fragment view, so focus has somewhere
                // to return when this dialog closes.
                val anchor    = anchorView
                    ?: fragment.view?.findFocus()
                // A fresh flag and holder for this dialog, shared with its rows and its dismiss
                // listener.
                val suppressFocusRestore = kotlin.jvm.internal.Ref.BooleanRef()
                val dialogHolder         = kotlin.jvm.internal.Ref.ObjectRef<AlertDialog?>()

                val container = LinearLayout(ctx).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(fragment.dpToPx(20), fragment.dpToPx(8), fragment.dpToPx(20), fragment.dpToPx(12))
                }

                container.addWithTopMargin(fragment, AppUiUtils.createAccountRow(ctx, "➕  Nueva playlist", null, null, onClick = PlaylistDialogAction(suppressFocusRestore, dialogHolder, fragment, song, viewModel, anchor, 1)))

                // Playlists whose id is in playlistsWithSong get a tick row; the rest get a row
                // that adds the song, with a count such as 1 → "1 canción" and 3 → "3 canciones".
                state.playlists.forEach { playlist ->
                    when (playlist.id) {
                        in state.playlistsWithSong -> container.addWithTopMargin(
                            fragment,
                            AppUiUtils.createAccountRow(
                                context   = ctx,
                                title     = playlist.nombre,
                                subtitle  = "ya agregada",
                                initial   = "✓",
                                onClick   = AlreadyAddedAction(1, ctx, playlist)
                            )
                        )
                        else                      -> container.addWithTopMargin(
                            fragment,
                            AppUiUtils.createAccountRow(
                                context   = ctx,
                                title     = playlist.nombre,
                                subtitle  = if (playlist.totalCanciones == 1) "1 canción" else "${playlist.totalCanciones} canciones",
                                initial   = "＋",
                                onClick   = ActionLambda(viewModel, playlist, song, dialogHolder, 4)
                            )
                        )
                    }
                }

                // The loading line appears only while loading and with no playlists yet; playlists
                // already in state are listed even while loading.
                if (state.isLoading && state.playlists.isEmpty()) {
                    container.addWithTopMargin(fragment, TextView(ctx).apply {
                        text     = "Cargando…"
                        setTextColor(0x99FFFFFF.toInt())
                        textSize = 14f
                        setPadding(fragment.dpToPx(16), fragment.dpToPx(12), fragment.dpToPx(16), fragment.dpToPx(12))
                    })
                }

                val dialog = AlertDialog.Builder(ctx)
                    .setTitle("Agregar a playlist")
                    .setView(ScrollView(ctx).also { it.addView(container) })
                    .setNegativeButton("Cancelar", null)
                    .setOnDismissListener(FocusRestoreListener(suppressFocusRestore, anchor, 1))
                    .create()
                // Filled in before show, so row actions given dialogHolder find the dialog there
                // once they run.
                dialogHolder.element = dialog
                dialog.show()
                // Posted to run after the dialog is laid out; child 0 is always the new-playlist
                // row, since it is added first.
                container.post { container.getChildAt(0)?.requestFocus() }
            }
        else -> {
                dismissedFlag.element = true
                dialogRef.element?.dismiss()
                val ctx = fragment.requireContext()
                val anchor = anchorView ?: fragment.view?.findFocus()
                // Form for the new playlist; the Crear button hands both fields to
                // CreatePlaylistClickListener2, which does nothing when the name is blank.
                val etNombre = EditText(ctx).apply { hint = "Nombre *"; setSingleLine(true) }
                val etDesc   = EditText(ctx).apply { hint = "Descripción (opcional)"; minLines = 2 }
                val layout = LinearLayout(ctx).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(fragment.dp(20), fragment.dp(16), fragment.dp(20), fragment.dp(8))
                    addView(etNombre)
                    addView(View(ctx), LinearLayout.LayoutParams(1, fragment.dp(8)))
                    addView(etDesc)
                }
                AlertDialog.Builder(ctx)
                    .setTitle("Nueva playlist")
                    .setView(layout)
                    .setPositiveButton("Crear", CreatePlaylistClickListener2(etNombre, etDesc, viewModel, fragment, song))
                    .setNegativeButton("Cancelar", null)
                    .setOnDismissListener(DismissFocusListener(anchor, 1))
                    .show()
            }
        }
    }
}
