/*
 * Same-shaped dialog handler for SongsFragment: reads name and description and replaces a
 * description that passes i0 with null. Unless i0 holds for the name, it passes a RenamePlaylist
 * built from the library view model, name and description to x9.A_2.w.
 */
package app.music.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import app.playlist.addto.PlaylistDetailViewModel;
import app.playlist.addto.RenamePlaylist;

public final class CreatePlaylistClickListener implements DialogInterface.OnClickListener {
   public final EditText nameInput;
   public final EditText descriptionInput;
   public final SongsFragment fragment;

   public CreatePlaylistClickListener(EditText nameInput, EditText descriptionInput, SongsFragment fragment) {
      this.nameInput = nameInput;
      this.descriptionInput = descriptionInput;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      String name = v9.e_2.D0(this.nameInput.getText().toString()).toString();
      String description = v9.e_2.D0(this.descriptionInput.getText().toString()).toString();
      if (v9.e_2.i0(description)) {
         description = null;
      }

      // The which argument is never read, so every dialog button that reaches this listener
      // behaves alike.
      if (!v9.e_2.i0(name)) {
         PlaylistDetailViewModel viewModel = this.fragment.getLibraryViewModel();
         x9.A_2.w(androidx.lifecycle.V_2.i(viewModel), null, null, new RenamePlaylist(viewModel, name, description, null), 3);
      }

   }
}
