/*
 * Builds the side menu once at construction: a menu button, then one focusable row for each
 * NavItems.mainNavItems entry, with each row's views recorded in menuItems. The selection lives in
 * selectedItem, and assigning it restyles every row through refreshItems and
 * safeUpdateItemVisuals. Those derive each row's look from whether it is selected and whether it
 * has focus. A click on a row only reports its entry through onItemSelected, so the host must
 * assign selectedItem itself for the highlight to move.
 */
package app.tv.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.styleText

/**
 * The TV home's left menu: a menu button that opens the profile overlay, then the main sections
 * (NavItems.mainNavItems), each an icon and a label. Focusing a section selects it
 * (FocusListener); DPAD right hands focus to the content grid (KeyListener).
 */
class SideMenu(context: Context) : LinearLayout(context) {

    /** The highlighted section. */
    var selectedItem: MenuSelection = MenuDefaults.HOME
        set(value) {
            // Any assignment, even of the same value, repaints every row.
            field = value
            refreshItems()
        }

    /**
     * Receives the clicked row's entry.item; calling it does not change selectedItem.
     */
    var onItemSelected: (MenuSelection) -> Unit = {}

    var onMenuClick: () -> Unit = {}

    @JvmField
    var onRequestGridFocus: () -> Unit = {}

    /** The section rows: each entry's row, icon, label and selection bar. */
    val menuItems = ArrayList<EntryViewRefs>()

    init {
        orientation = VERTICAL
        setBackgroundColor(0xFF12121C.toInt())
        setPadding(dp(12), dp(24), dp(12), dp(24))

        val menuButton = TextView(context).apply {
            styleText("\u2630  Men\u00FA", Color.WHITE, 15f)
            gravity = Gravity.CENTER_VERTICAL
            isFocusable = true
            isClickable = true
            setPadding(dp(12), dp(10), dp(12), dp(10))
            background = createItemBackground(selected = false, focused = false)
            // The menu button is never drawn as selected: only focus changes its background.
            setOnFocusChangeListener { v, hasFocus -> v.background = createItemBackground(false, hasFocus) }
            setOnClickListener { onMenuClick() }
            setOnKeyListener(KeyListener(this@SideMenu, 0))
        }
        addView(menuButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(16) })

        for (entry in NavItems.mainNavItems) {
            val indicator = FrameLayout(context)
            // mutate() gives this icon its own drawable state, so the later setTint does not tint
            // other users of the same resource.
            val icon = ImageView(context).apply { setImageDrawable(context.getDrawable(entry.iconRes)?.mutate()) }
            val label = TextView(context).apply { styleText(entry.label, Color.WHITE, 15f) }
            val line = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(8), dp(10), dp(12), dp(10))
                addView(indicator, LayoutParams(dp(3), dp(22)))
                addView(icon, LayoutParams(dp(22), dp(22)).apply { marginStart = dp(8) })
                addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp(12) })
            }
            // The row, not the inner line, takes focus, which is what safeUpdateItemVisuals checks
            // through container.hasFocus().
            val row = FrameLayout(context).apply {
                isFocusable = true
                isClickable = true
                addView(line)
                onFocusChangeListener = FocusListener(this@SideMenu, icon, label, indicator)
                setOnKeyListener(KeyListener(this@SideMenu, 1))
                setOnClickListener { onItemSelected(entry.item) }
            }
            menuItems.add(EntryViewRefs(entry, row, icon, label, indicator))
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(4) })
        }
        // Paints the rows once they all exist, so the default HOME row starts highlighted.
        refreshItems()
    }

    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /** Red when focused, a dark tint when selected, clear otherwise. */
    fun createItemBackground(selected: Boolean, focused: Boolean): GradientDrawable = GradientDrawable().apply {
        cornerRadius = dp(8).toFloat()
        setColor(if (focused) 0xFFE50914.toInt() else if (selected) 0xFF2A2A3E.toInt() else Color.TRANSPARENT)
    }

    /** Restyles [item] for its selection and focus: background, tint, text colour and the selection bar. */
    fun safeUpdateItemVisuals(item: EntryViewRefs) {
        // Example: the selected row without focus gets the dark tint, a white icon and label, bold
        // text and the red bar. A focused row that is not selected is red and white, with regular
        // weight and no bar.
        val selected = item.entry.item == selectedItem
        // hasFocus() is also true when a child of the row holds focus; a missing container counts
        // as unfocused.
        val focused = item.container?.hasFocus() == true
        item.container?.background = createItemBackground(selected, focused)
        val color = if (focused || selected) Color.WHITE else 0xFF8A8AA5.toInt()
        item.poster?.drawable?.setTint(color)
        item.title?.setTextColor(color)
        item.title?.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        item.focusView?.setBackgroundColor(if (selected) 0xFFE50914.toInt() else Color.TRANSPARENT)
    }

    fun refreshItems() {
        menuItems.forEach { safeUpdateItemVisuals(it) }
    }
}
