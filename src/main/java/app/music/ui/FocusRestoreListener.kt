package app.music.ui

import android.content.DialogInterface
import android.view.View

/** Devuelve el foco al view de anclaje al cerrar el diálogo, salvo que [dismissedFlag] esté activo. */
class FocusRestoreListener(
    private val dismissedFlag: kotlin.jvm.internal.Ref.BooleanRef,
    private val anchorView: View?,
    private val variant: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
                // The flag is set when another dialog replaces this one, so focus is left to that
                // dialog.
                if (!dismissedFlag.element) anchorView?.requestFocus()
    }
}
