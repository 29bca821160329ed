/*
 * Reads a name and description from two inputs when the dialog button is pressed. If i0 does not
 * hold for the name, it starts a BrowseLoadContinuation on the music view model with a
 * DispatchLambda as its completion action.
 */
package app.music.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import zennotec.BrowseLoadContinuation;
import zennotec.ZennoTecViewModel;
import app.series.ui.DispatchLambda;

public final class CreateDialogClickListener implements DialogInterface.OnClickListener {
   public final EditText nameInput;
   public final EditText descriptionInput;
   public final MusicHubFragment fragment;
   public final Context context;

   public CreateDialogClickListener(EditText nameInput, EditText descriptionInput, MusicHubFragment fragment, Context context) {
      this.nameInput = nameInput;
      this.descriptionInput = descriptionInput;
      this.fragment = fragment;
      this.context = context;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      String name = v9.e_2.D0(this.nameInput.getText().toString()).toString();
      String description = v9.e_2.D0(this.descriptionInput.getText().toString()).toString();
      String optionalDescription = description;
      // A description for which i0 holds is passed on as null rather than as its text.
      if (v9.e_2.i0(description)) {
         optionalDescription = null;
      }

      // The pressed button (which) is never read; only the name decides whether any work starts.
      if (!v9.e_2.i0(name)) {
         MusicHubFragment fragment = this.fragment;
         ZennoTecViewModel viewModel = fragment.getMusicViewModel();
         DispatchLambda onDone = new DispatchLambda(9, fragment, this.context);
         // The job goes to x9.A_2.w together with V_2.i(viewModel) and the value 3; name, optional
         // description and the DispatchLambda built above all travel inside the
         // BrowseLoadContinuation.
         x9.A_2.w(androidx.lifecycle.V_2.i(viewModel), null, null, new BrowseLoadContinuation(viewModel, name, optionalDescription, onDone, null), 3);
      }

   }
}
