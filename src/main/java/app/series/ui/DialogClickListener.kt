/*
 * Handles a dialog button, with the action picked by kind. Kind 0 invokes target as a
 * ClickHandler. Kind 1 launches LoadPlaylistSongs in the view model scope of a SongsFragment's
 * library view model. Any other kind opens a chat link for a ProfilesFragment. target must match
 * kind, or the cast throws ClassCastException, and which is ignored.
 */
package app.series.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.auth.tv.ProfilesFragment
import app.music.ui.SongsFragment
import app.playlist.addto.LoadPlaylistSongs
import kotlinx.coroutines.launch

class DialogClickListener(
    val kind: Int,
    val target: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        when (kind) {
            0 -> (target as ClickHandler).invoke()
            1 -> {
                val vm = (target as SongsFragment).getLibraryViewModel()
                vm.viewModelScope.launch { LoadPlaylistSongs(vm) }
            }
            else -> {
                val f = target as ProfilesFragment
                // searchQuery becomes the link path, and Uri.encode escapes the spaces and
                // accented letters of the fixed message.
                val uri =
                    Uri.parse(
                        "https://wa.me/" +
                            f.searchQuery +
                            "?text=" +
                            Uri.encode(
                                "Hola, quiero agregar más perfiles a mi cuenta NovaStream.",
                            ),
                    )
                val intent = Intent("android.intent.action.VIEW", uri).addFlags(268435456)
                // A failed start, for example when no app can handle the link, is swallowed, and
                // the dialog is dismissed either way; only this branch dismisses it.
                runCatching { f.startActivity(intent) }
                dialog?.dismiss()
            }
        }
    }
}
