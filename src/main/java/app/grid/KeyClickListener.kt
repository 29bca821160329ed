package app.grid

import android.view.View
import android.widget.TextView
import java.util.Locale

/**
 * A VirtualKeyboard key's click: app.tv.ui.SidebarClickHandler's kind 4, split out since
 * SidebarClickHandler is an R8 merge of several screens' click handlers.
 */
class KeyClickListener(
    private val tappedKey: KeyDef,
    private val allKeys: VirtualKeyboard
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Special keys are matched by their exact label text, so these strings must stay
        // in step with the labels in VirtualKeyboard.
        when (val rawTappedKey = tappedKey.label) {
            "\u2190 Borrar" -> allKeys.onBackspace()
            "Limpiar" -> allKeys.onEnter()
            "ESPACIO" -> allKeys.onCharTyped(" ")
            "\u2715 Cerrar" -> allKeys.onCerrar()
            "\u21E7 abc" -> {
                allKeys.isUpperCase = !allKeys.isUpperCase
                // keyViews is indexed in parallel with rows. Only the shift key and letter
                // keys are relabelled, because other labels do not depend on case.
                for ((rowIdx, keyRow) in allKeys.rows.withIndex()) {
                    for ((colIdx, keyDef) in keyRow.withIndex()) {
                        if (keyDef.label == "\u21E7 abc" || allKeys.isLetterKey(keyDef)) {
                            (allKeys.keyViews[rowIdx][colIdx] as TextView).text = allKeys.labelFor(keyDef)
                        }
                    }
                }
            }
            else -> {
                val finalChar =
                    if (allKeys.isCredentialsMode && allKeys.isLetterKey(tappedKey) && !allKeys.isUpperCase) {
                        rawTappedKey.lowercase(Locale.ROOT)
                    } else {
                        rawTappedKey
                    }
                allKeys.onCharTyped(finalChar)
            }
        }
    }
}
