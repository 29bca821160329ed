package app.profile.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.auth.tv.ProfilesFragment

/**
 * The profile-limit dialog's "Abrir WhatsApp" button (ProfileLimitClickListener):
 * app.series.ui.DialogClickListener's kind 2, split out since DialogClickListener is an R8 merge
 * of three dialog listeners that can't build.
 */
class WhatsAppClickListener(val target: ProfilesFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val f = target
        // searchQuery becomes the number in the wa.me link, and the message is URL-encoded into
        // the text parameter.
        val uri =
            Uri.parse(
                "https://wa.me/" +
                    f.searchQuery +
                    "?text=" +
                    Uri.encode(
                        "Hola, quiero agregar más perfiles a mi cuenta NovaStream.",
                    ),
            )
        // 268435456 is FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent("android.intent.action.VIEW", uri).addFlags(268435456)
        // A failed start, such as no app handling the link, is swallowed and the dialog is still
        // dismissed.
        runCatching { f.startActivity(intent) }
        dialog?.dismiss()
    }
}
