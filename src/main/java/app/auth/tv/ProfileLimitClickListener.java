/*
 * Handles clicks for two actions on a profiles screen, picked by the mode given at construction:
 * mode 0 passes the click to the fragment's select listener, and any other mode builds a Spanish
 * dialog about the plan's profile limit. The dialog reads the fragment's columns and searchQuery
 * fields when clicked, so it shows their current values.
 */
package app.auth.tv;

import android.app.AlertDialog;
import android.view.View;

import app.profile.ui.WhatsAppClickListener;
import kotlin.text.StringsKt;

public final class ProfileLimitClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfilesFragment fragment;

    public ProfileLimitClickListener(ProfilesFragment profilesFragment, int i) {
        this.mode = i;
        this.fragment = profilesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        ProfilesFragment profilesFragment = this.fragment;
        switch (i) {
            case 0:
                profilesFragment.selectListener.invoke();
                return;
            default:
                // Explains the plan's profile limit and offers WhatsApp contact when a number is set
                int profileCount = profilesFragment.columns;
                // Only a count of exactly 1 gets the singular text; every other count, 0 included,
                // takes the helper path with the plural suffix.
                String str = profileCount == 1 ? "1 perfil" : androidx.recyclerview.widget.d_2.f(profileCount, " perfiles");
                StringBuilder sb = new StringBuilder();
                sb.append("Tu plan incluye " + str + ".\n\n");
                sb.append("Para habilitar perfiles adicionales se aplica un pago extra. ");
                // This blank check is repeated below, so the message text and the WhatsApp button
                // always agree on whether a number exists.
                if (!StringsKt.isBlank(profilesFragment.searchQuery)) {
                    sb.append("Escríbenos por WhatsApp:\n\n+" + profilesFragment.searchQuery);
                } else {
                    sb.append("Contacta a tu proveedor para activarlos.");
                }
                String message = sb.toString();
                // The close button has a null listener, so it only dismisses the dialog.
                AlertDialog.Builder negativeButton = new AlertDialog.Builder(profilesFragment.requireContext()).setTitle("Perfil adicional").setMessage(message).setNegativeButton("Cerrar", null);
                if (!StringsKt.isBlank(profilesFragment.searchQuery)) {
                    negativeButton.setPositiveButton("Abrir WhatsApp", new WhatsAppClickListener(profilesFragment));
                }
                negativeButton.show();
                return;
        }
    }
}
