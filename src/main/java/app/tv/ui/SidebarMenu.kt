/*
 * Builds a full-screen overlay that swallows touches, with a fixed-width left panel holding one
 * focusable row for each entry in NavItems.profileNavItems. When a row gains focus, selectedItem
 * updates and the label turns bold. A click passes the row's entry to onItemSelected. BACK and
 * DPAD_LEFT are consumed and call onDismiss. firstItem holds the row at DEFAULT_INDEX, and both
 * callbacks are replaceable vars that default to no-ops.
 */
package app.tv.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.styleText

/**
 * Menu lateral izquierdo con navegacion por DPAD.
 */
class SidebarMenu(context: Context) : FrameLayout(context, null) {

    /** Callback invocado al pulsar un item del menu. */
    var onItemSelected: (MenuSelection) -> Unit = { _ -> }

    /** Callback invocado al solicitar cierre del menu (BACK/LEFT). */
    var onDismiss: () -> Unit = {}

    /** Seleccion actualmente resaltada. */
    var selectedItem: MenuSelection = MenuDefaults.HOME

    internal val menuLayout: LinearLayout

    /**
     * This stays null when profileNavItems is empty.
     */
    internal var firstItem: LinearLayout? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // Fondo semi-transparente
        setBackgroundColor(-1157627904)
        // Being clickable with an empty listener makes the dimmed area consume touches, so views
        // underneath never receive them.
        isClickable = true
        setOnClickListener { _ -> /* Bloquea clicks hacia abajo */ }

        // Panel del menu (izquierda)
        menuLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(-15921894)
            setPadding(dpToPx(16), dpToPx(24), dpToPx(16), dpToPx(24))
            isClickable = true
            setOnClickListener { _ -> /* Bloquea clicks hacia abajo */ }
        }
        // The panel is 300dp wide, fills the height and is pinned to the start edge.
        val menuParams = LayoutParams(dpToPx(300), LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.START
        }
        addView(menuLayout, menuParams)

        // Items del menu
        for ((menuIdx, entry) in NavItems.profileNavItems.withIndex()) {
            val color = if (entry.item == MenuDefaults.LOGOUT) -1074534 else -1
            val icon = ImageView(context).apply {
                // mutate keeps the tint from affecting other users of the same drawable resource.
                setImageDrawable(context.getDrawable(entry.iconRes)?.mutate()?.apply { setTint(color) })
            }
            val label = TextView(context).apply {
                styleText(entry.label, color, 16f)
                setTypeface(Typeface.DEFAULT)
                gravity = Gravity.CENTER_VERTICAL
            }
            val item = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                isFocusable = true
                isClickable = true
                setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12))
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = dpToPx(8).toFloat()
                    setColor(0)
                }
            }
            item.addView(icon, LinearLayout.LayoutParams(dpToPx(24), dpToPx(24)))
            item.addView(View(context).apply { layoutParams = LinearLayout.LayoutParams(dpToPx(14), dpToPx(14)) })
            item.addView(label, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            item.setOnFocusChangeListener { _, hasFocus ->
                selectedItem = if (hasFocus) entry.item else selectedItem
                label.setTypeface(if (hasFocus) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            }
            item.setOnClickListener {
                onItemSelected(entry.item)
            }
            // Only the row at index 0 is stored.
            if (menuIdx == DEFAULT_INDEX) firstItem = item
            menuLayout.addView(item)
            // A 2dp spacer follows every row, including the last.
            menuLayout.addView(View(context).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(2), dpToPx(2))
            })
        }
    }

    /**
     * The result is truncated toward zero; for example, 16dp at density 1.5 gives 24px, and 300dp
     * gives 450px.
     */
    fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()

    /** Intercepta BACK y LEFT para cerrar el menu. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // BACK is consumed on both down and up, but dismisses only on up, so one press fires once.
        // LEFT dismisses on down and never moves focus. All other keys dispatch normally.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) onDismiss()
            return true
        }
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (event.action == KeyEvent.ACTION_DOWN) onDismiss()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

}
