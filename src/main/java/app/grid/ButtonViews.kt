/*
 * Builds a small rounded, focusable key view whose label switches between a fixed glyph and a
 * loading marker. Also normalizes typed text into a comparable uppercase form.
 */
package app.grid

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.tv.ui.ClickListener
import java.text.Normalizer
import java.util.Locale

object ButtonViews {

    val emoji: String = String(Character.toChars(0x1F3A4))

    fun createKeyView(context: Context, onClick: () -> Unit): TextView {
        // Converts a dp value to whole pixels with the context's density, truncating; at density
        // 2, m(10) gives 20.
        val m = { v: Int -> (v * context.resources.displayMetrics.density).toInt() }
        return TextView(context).apply {
            id = View.generateViewId()
            text = emoji;
            textSize = 18f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            isFocusable = true;
            isClickable = true
            setPadding(m(10).toInt(), m(6).toInt(), m(10).toInt(), m(6).toInt())
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0xFF231833.toInt())
                cornerRadius = m(8).toInt().toFloat()
            }
            onFocusChangeListener = MicFocusListener(m)
            setOnClickListener(ClickListener(2, onClick))
        }
    }

    fun TextView.setTextOrLoading(loading: Boolean) {
        text = if (loading) "..." else emoji
    }

    // Quita espacios y acentos y pasa a mayúsculas, conservando la Ñ
    fun normalizeKey(texto: String): String {
        val sb = StringBuilder(texto.length)
        for (c in texto) {
            if (c.isWhitespace()) continue
            if (c == 'Ñ' || c == 'ñ') {
                // Handled apart because NFD would split ñ into n plus a combining tilde, which the
                // filter below would strip; uppercasing keeps it as Ñ.
                sb.append(Character.toUpperCase(c))
            } else {
                // Every other character is decomposed on its own and its non-spacing marks
                // dropped, so "á b" yields "AB" and "niño" yields "NIÑO".
                val deacc = Normalizer.normalize(c.toString(), Normalizer.Form.NFD)
                    .filterNot { it.category == CharCategory.NON_SPACING_MARK }
                sb.append(deacc.uppercase(Locale.ROOT))
            }
        }
        return sb.toString()
    }
}
