/*
 * Builds a horizontal, focusable list row laid out as index, title, icon and subtitle, and colors
 * it from two inputs: view focus and the highlighted flag. The focus listener calls refreshState
 * on every focus change. Setting highlighted is a plain assignment, so callers must call
 * refreshState afterwards to repaint. The click and long-click listeners read onClick and
 * onLongClick when they fire, so both can be reassigned at any time.
 */
package app.music.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.grid.KeyboardStyles
import com.branodor.app.R

/**
 * Fila horizontal compacta con título + subtítulo.
 */
internal class ActionRowView(context: Context) : LinearLayout(context) {

    val titleView: TextView
    // Vista del número de fila. Su color sigue al estado de foco.
    val indexView: TextView
    val subtitleView: TextView
    val iconView: ImageView
    var onClick: () -> Any? = {}
    // Acción de pulsación larga.
    var onLongClick: () -> Any? = {}

    // Marca persistente: la fila se muestra resaltada aunque no tenga el foco.
    var highlighted: Boolean = false

    // Tinte del ícono cuando la fila tiene el foco.
    companion object {
        private val focusedTint = ColorStateList.valueOf(0xFFFFFFFF.toInt())
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isFocusable = true
        isClickable = true
        setPadding(dp(12), 0, dp(12), 0)
        // The padding is horizontal only, so the 38dp minimum sets the row height whenever the
        // text is shorter.
        minimumHeight = dp(38)

        indexView = TextView(context).apply {
            textSize = 13f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            gravity = Gravity.END
        }
        // The index column has a fixed 20dp width and end-aligned text, so numbers line up across
        // rows.
        addView(indexView, LayoutParams(dp(20), LayoutParams.WRAP_CONTENT))

        titleView = TextView(context).apply {
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 15f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        // Zero width with weight 1 gives the title all space left after the fixed index, icon and
        // subtitle columns. Long titles end in an ellipsis.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
            leftMargin = dp(12)
        })

        iconView = ImageView(context).apply {
            setImageResource(R.drawable.ic_action)
        }
        addView(iconView, LayoutParams(dp(24), dp(24)).apply {
            leftMargin = dp(8)
        })

        subtitleView = TextView(context).apply {
            textSize = 12f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            gravity = Gravity.END
        }
        addView(subtitleView, LayoutParams(dp(44), LayoutParams.WRAP_CONTENT).apply {
            leftMargin = dp(12)
        })

        setOnFocusChangeListener { _, _ -> refreshState() }
        setOnClickListener { onClick() }
        // Returning true consumes the long press, so a normal click does not also fire after it.
        setOnLongClickListener { onLongClick(); true }
    }

    /**
     * Aplica el estado visual actual (foco > resaltado > inactivo) a fondo, textos e ícono.
     */
    fun refreshState() {
        val focused = isFocused
        // A new rounded red drawable is created on every focused refresh; losing focus removes the
        // background entirely.
        background = if (focused) {
            android.graphics.drawable.GradientDrawable().apply {
                cornerRadius = dp(9).toFloat()
                setColor(0xFFE50914.toInt())
            }
        } else null
        // Focus wins over highlight: a focused highlighted row shows a white title, and an
        // unfocused highlighted row shows a pink one.
        titleView.setTextColor(
            if (!focused && highlighted) 0xFFEC4899.toInt() else 0xFFFFFFFF.toInt()
        )
        indexView.setTextColor(
            when {
                focused -> 0xD9FFFFFF.toInt()
                highlighted -> 0xFFEC4899.toInt()
                else -> 0x73FFFFFF
            }
        )
        subtitleView.setTextColor(if (focused) 0xD9FFFFFF.toInt() else 0x80FFFFFF.toInt())
        // A null tint draws the icon in its own colors when the row is unfocused.
        iconView.imageTintList = if (focused) focusedTint else null
    }

    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
