/*
 * Builds an on-screen keyboard out of focusable TextView keys laid out in five rows chosen by
 * layoutType, and turns hardware key presses into the same typing callbacks. buildLayout creates
 * the views, stores them per row in keyViews and points focusedId at the first key, so it must run
 * before focusFirstKey has anything to focus. Each key receives listeners built with this
 * keyboard. isUpperCase decides how labelFor shows the shift key and, in CREDENCIALES only, the
 * letter keys.
 */
package app.grid

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale

/**
 * Construye el layout del teclado + widgets para mostrar el teclado.
 * No usa InputMethodService.
 */
class VirtualKeyboard(
    val context: Context,
    val layoutType: KeyboardLayoutType,
    /** Callback para carácter imprimible */
    val onCharTyped: (String) -> Unit,
    /** Callback para Backspace */
    val onBackspace: () -> Unit,
    val onEnter: () -> Unit,
    val onSpace: () -> Unit = {},
    val onAction: () -> Unit = {},
    /** Callback para "Cerrar" */
    val onCerrar: () -> Unit = {}
) {

    // ---------- Layout estilo teclado de celular ----------
    // Fila 1-3: letras y números en QWERTY clásico
    val rows: List<List<KeyDef>> = run {
        // Every row in both layouts totals ten grid units, e.g. 8 single keys plus a 2-span close
        // key, or 2+6+2 on the bottom.
        val numberRow = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0").map { KeyDef(it) }
        val topRow = listOf("Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P").map { KeyDef(it) }
        val homeRow = listOf("A", "S", "D", "F", "G", "H", "J", "K", "L", "Ñ").map { KeyDef(it) }

        when (layoutType) {
            // Search shares the credentials rows, but isCredentialsMode stays false for it, so its
            // letters never follow the shift state.
            KeyboardLayoutType.CREDENCIALES, KeyboardLayoutType.BUSQUEDA -> {
                // Credenciales: última fila con guion y tecla de cierre.
                val lastRow = listOf("Z", "X", "C", "V", "B", "N", "M", "-").map { KeyDef(it) } +
                    KeyDef("✕ Cerrar", colSpan = 2, isControl = true)

                val bottomRow = listOf(
                    KeyDef("← Borrar", colSpan = 2, isControl = true),
                    KeyDef("ESPACIO", colSpan = 6, isControl = true),
                    KeyDef("Limpiar", colSpan = 2, isControl = true)
                )

                listOf(numberRow, topRow, homeRow, lastRow, bottomRow)
            }

            KeyboardLayoutType.URL -> {
                val lastRow = listOf("Z", "X", "C", "V", "B", "N", "M", "@", ".", "_").map { KeyDef(it) }

                // The URL bottom row adds a shift key and narrows the space bar to 4 units to keep
                // ten: 2+2+4+2.
                val bottomRow = listOf(
                    KeyDef("⇧ abc", colSpan = 2, isControl = true),
                    KeyDef("← Borrar", colSpan = 2, isControl = true),
                    KeyDef("ESPACIO", colSpan = 4, isControl = true),
                    KeyDef("Limpiar", colSpan = 2, isControl = true)
                )

                listOf(numberRow, topRow, homeRow, lastRow, bottomRow)
            }
        }
    }

    // ---------- Estado visual/foco ----------
    val keyViews = mutableListOf<List<View>>() // Guarda las vistas de cada fila
    // Stays -1 until buildLayout stores the first key's view id here.
    var focusedId: Int = -1
    val isCredentialsMode = layoutType == KeyboardLayoutType.CREDENCIALES

    // Teclas shift
    var isUpperCase = true

    val keyListener: KeyboardKeyListener = KeyboardKeyListener(this)

    // Up from the first row and left from a row's first key (GridKeyListener); no-ops unless the
    // screen sets them.
    @JvmField var onExitTop: () -> Unit = {}
    @JvmField var onExitLeft: () -> Unit = {}

    // ===================== Helpers =====================

    fun isLetterKey(k: KeyDef): Boolean =
        k.label.length == 1 && k.label[0].isLetter()

    // In credentials mode with shift off, "Q" shows as "q"; digits, "-" and control keys keep
    // their labels.
    fun labelFor(k: KeyDef): String {
        // "⇧ abc" muestra el estado de mayúsculas; en credenciales las letras lo siguen
        if (k.label == "⇧ abc") return if (isUpperCase) "⇧ ABC" else "⇧ abc"
        if (!k.isControl && isCredentialsMode && isLetterKey(k)) {
            return if (isUpperCase) k.label else k.label.lowercase(Locale.ROOT)
        }
        return k.label
    }

    fun createKeyBackground(focused: Boolean): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dpToPx(8).toFloat()
            // Focused keys get a 2 dp stroke and unfocused ones a 1 dp stroke, both on an 8 dp
            // rounded rectangle.
            if (focused) {
                setColor(0x59E50914)
                setStroke(dpToPx(2), 0xFFE50914.toInt())
            } else {
                setColor(0x0FFFFFFF)
                setStroke(dpToPx(1), 0x17FFFFFF)
            }
        }
    }

    fun dpToPx(dp: Int): Int {
        val density = context.resources.displayMetrics.density
        // Truncates toward zero: at density 1.5, 38 dp is 57 px and 1 dp is 1 px.
        return (dp * density).toInt()
    }

    // ===================== Construcción de vistas =====================

    fun buildLayout(): LinearLayout {
        val rootLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        rows.forEachIndexed { rowIndex, rowKeys ->
            val rowLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.START
            }

            val rowViews = mutableListOf<View>()
            val rowSpacingDp = 6
            val unitWidthDp = 38

            rowKeys.forEachIndexed { keyIndex, key ->
                val colSpan = key.colSpan
                // Wide keys absorb the gaps they cover: span 2 is 2*38+6 = 82 dp. With the 6 dp
                // end margin it takes 88 dp, exactly two single keys with their margins, so
                // columns line up across rows.
                val totalWidth = (colSpan - 1) * rowSpacingDp + colSpan * unitWidthDp

                val textView = TextView(context).apply {
                    id = View.generateViewId()
                    text = labelFor(key)
                    setTextColor(Color.WHITE)
                    textSize = if (key.isControl) 11f else 14f
                    typeface = if (key.isControl) KeyboardStyles.BOLD_TYPEFACE else Typeface.DEFAULT
                    gravity = Gravity.CENTER
                    isFocusable = true
                    isClickable = true
                    background = createKeyBackground(false)

                    onFocusChangeListener = KeyFocusListener(this@VirtualKeyboard)

                    setOnClickListener(
                        KeyClickListener(
                            key,
                            this@VirtualKeyboard
                        )
                    )

                    // Each key's listener gets its row and column index, which match its position
                    // in keyViews.
                    setOnKeyListener(GridKeyListener(keyIndex, this@VirtualKeyboard, rowIndex))
                }

                rowViews.add(textView)

                val params = LinearLayout.LayoutParams(dpToPx(totalWidth), dpToPx(40)).apply {
                    marginEnd = dpToPx(6)
                }
                rowLayout.addView(textView, params)
            }

            // keyViews keeps the same row and column order as rows, so keyViews[r][c] is the view
            // for rows[r][c].
            keyViews.add(rowViews)
            rootLayout.addView(rowLayout, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = dpToPx(6) })
        }

        // Guarda el id de la primera tecla
        focusedId = keyViews[0][0].id
        return rootLayout
    }

    // ===================== Lógica de teclado =====================

    // Procesa key events: borrado y caracteres tipeados
    fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down events are handled; releases are reported as unhandled.
        if (event.action != KeyEvent.ACTION_DOWN) return false

        if (keyCode == KeyEvent.KEYCODE_DEL) {
            onBackspace()
            return true
        }
        val uc = event.unicodeChar
        // unicodeChar is 0 for keys without a character, such as D-pad keys, and control
        // characters such as newline are excluded, so both return false. Pressing A yields "a" or
        // "A" according to the event's meta state.
        if (uc != 0 && !Character.isISOControl(uc)) {
            onCharTyped(uc.toChar().toString())
            return true
        }
        return false
    }

    // Hace foco en la primera tecla
    fun focusFirstKey() {
        // Does nothing when buildLayout has not run yet, since keyViews is empty.
        val firstRow = keyViews.firstOrNull()
        val firstView = firstRow?.firstOrNull()
        firstView?.requestFocus()
    }
}
